/*
 * Shows an employer header above a listing: the company name, the logo, and links to the
 * employer's offers and profile, all read from the native module through its pointer. createView
 * fills the header once. setCallbacks registers native callbacks, which can replace the logo or
 * hand over a module for opening the offers listing or the profile. Clicks on the two links only
 * notify the native side through nativeListingOpen and nativeProfileOpen.
 */
package pl.cyvofen.pracuj.controller;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.BindView;
import butterknife.OnClick;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.fragments.EmployerProfileDeprecatedFragment;

@SuppressLint("squid:MaximumInheritanceDepth")
public class ListingEmployerOffersRecommendedController extends ListingController {

    @BindView(R.id.tv_company)
    TextView mCompany;

    @BindView(R.id.tv_employer_offers)
    TextView mEmployerOffers;

    @BindView(R.id.tv_employer_profile)
    TextView mEmployerProfile;

    @BindView(R.id.iv_logo)
    ImageView mLogo;

    public ListingEmployerOffersRecommendedController(MainActivity activity, ObjectNative module) {
        super(activity, module, null, 0);
    }

    /**
     * Replacement logo bytes go through the same decode and fallback path as the logo set in
     * createView.
     */
    private void callbackLogoUpdated(byte[] data) {
        logoSet(data);
    }

    // Falls back to the blank logo when no image data is available
    private void logoSet(byte[] data) {
        Bitmap logo = null;

        // A null array and an empty array both take the blank-logo branch. If the bytes are
        // present but cannot be decoded, decodeByteArray returns null and the image view is
        // cleared.
        if (data != null && data.length != 0) {
            logo = BitmapFactory.decodeByteArray(data, 0, data.length);
        } else {
            logo = BitmapFactory.decodeResource(getResources(), R.drawable.blank_logo);
        }

        mLogo.setImageBitmap(logo);
    }

    // Callbacks

    public void callbackListingOpen(ObjectNative module) {
        // The employer's offer listing opens with its employer header, as from the offer details.
        mActivity.loadController(new ListingEmployerOffersController(mActivity, module));
    }

    /**
     * Opens the employer profile by loading it through the activity in the same way as the offers
     * listing.
     */
    public void callbackProfileOpen(ObjectNative module) {
        mActivity.loadController(new EmployerProfileDeprecatedFragment(mActivity, module));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.offers_list_employer_recommended_layout;
    }

    @Override
    protected int getSwipeDirection(int virtualPosition) {
        // Only the row at virtual position 0 can be swiped, and only to the right; every other
        // position returns 0, which disables swiping for that row.
        return virtualPosition == 0 ? ItemTouchHelper.RIGHT : 0;
    }

    // Native

    private native String nativeName(long pointer);
    private native byte[] nativeLogo(long pointer);

    private native boolean nativeListingAvailable(long pointer);
    private native boolean nativeProfileAvailable(long pointer);

    private native void nativeListingOpen(long pointer);
    private native void nativeProfileOpen(long pointer);
    
    private native void nativeCallbacksListingEmployerOffers(long pointer);

    // Listing

    @Override
    public void createView(ViewGroup parent) {
        super.createView(parent);

        // The name is fetched once and used for both the screen title and the company label.
        String name = nativeName(mModule.pointer());

        mScreenTitle.setText(name);
        logoSet(nativeLogo(mModule.pointer()));
        mCompany.setText(name);

        // A link the native side reports as unavailable is set to GONE, so it takes no layout
        // space.
        mEmployerOffers.setVisibility(nativeListingAvailable(mModule.pointer()) ? View.VISIBLE : View.GONE);
        mEmployerProfile.setVisibility(nativeProfileAvailable(mModule.pointer()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCallbacks() {
        super.setCallbacks();

        // The base callbacks are always registered first; the native listing callbacks are added
        // only when a module exists.
        if (mModule != null) {
            nativeCallbacksListingEmployerOffers(mModule.pointer());
        }
    }

    @OnClick(R.id.tv_employer_offers)
    public void openOffers() {
        nativeListingOpen(mModule.pointer());
    }

    @OnClick(R.id.tv_employer_profile)
    public void openProfile() {
        nativeProfileOpen(mModule.pointer());
    }
}
