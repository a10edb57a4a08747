/*
 * Shows an offer's employer section, with the company name, the logo and links to the employer's
 * offers and profile, all read from a native module handle. The constructor registers this view
 * with the native side and then fills the views in init, so registration happens before any native
 * query. Clicks on the two links go to native open calls. The private callback methods take a
 * module and push a controller into the hosting MainActivity, while callbackLogoUpdated replaces
 * the logo.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.controller.EmployerProfileController;
import pl.cyvofen.pracuj.controller.ListingEmployerOffersController;
import pl.cyvofen.pracuj.fragments.EmployerProfileDeprecatedFragment;

public class OfferDetailsEmployer extends LinearLayout {
    @BindView(R.id.ll_container)
    LinearLayout mContainer;
    @BindView(R.id.tv_company)
    TextView     mCompany;
    @BindView(R.id.tv_employer_offers)
    TextView     mOffers;
    @BindView(R.id.tv_employer_profile)
    TextView     mProfile;
    @BindView(R.id.iv_logo)
    ImageView    mLogo;

    /**
     * Native module handle; every native method in this class receives its pointer() value.
     */
    private ObjectNative mModule;

    public OfferDetailsEmployer(Context context, ObjectNative module) {
        super(context);
        mModule = module;
        // This runs before init, so registration is in place before the first native query.
        nativeCallbacksOfferDetailsEmployer(mModule.pointer());
        init();
    }

    private native void nativeCallbacksOfferDetailsEmployer(long pointer);

    private native String nativeName(long pointer);

    private native boolean nativeProfileAvailable(long pointer);

    private native boolean nativeListingAvailable(long pointer);

    private native void nativeProfileOpen(long pointer);

    private native void nativeListingOpen(long pointer);

    private native byte[] nativeLogo(long pointer);

    /**
     * This requires the view's context to be a MainActivity; with any other context the cast
     * throws ClassCastException. The same holds for the two profile callbacks below.
     */
    private void callbackListingOpen(final ObjectNative module) {
        MainActivity context = (MainActivity) getContext();
        context.loadController(new ListingEmployerOffersController(context, module));
    }

    private void callbackLogoUpdated(final byte[] logo) {
        setLogo(logo);
    }

    private void callbackProfileOpen(final ObjectNative module) {
        MainActivity context = (MainActivity) getContext();
        context.loadController(new EmployerProfileController(context, module));
    }

    private void callbackProfileDeprecatedOpen(final ObjectNative module) {
        MainActivity context = (MainActivity) getContext();
        context.loadController(new EmployerProfileDeprecatedFragment(context, module));
    }

    void init() {
        // Because this view is passed as the root, inflate adds the layout to it and returns it,
        // so the bound fields are set before the lines below use them.
        ButterKnife.bind(this, inflate(getContext(), R.layout.offer_details_details_employer_layout, this));
        setOrientation(VERTICAL);
        setId(R.id.section_employers);
        setClipChildren(false);

        mCompany.setText(nativeName(mModule.pointer()));
        // Each link is shown only when native code reports it as available. GONE also removes the
        // link from the layout instead of leaving a gap.
        mOffers.setVisibility(nativeListingAvailable(mModule.pointer()) ? VISIBLE : GONE);
        mProfile.setVisibility(!nativeProfileAvailable(mModule.pointer()) ? GONE : VISIBLE);

        setLogo(nativeLogo(mModule.pointer()));
    }

    @OnClick(R.id.tv_employer_offers)
    protected void onOffersClick() {
        nativeListingOpen(mModule.pointer());
    }

    @OnClick(R.id.tv_employer_profile)
    public void onProfileClick() {
        nativeProfileOpen(mModule.pointer());
    }

    /**
     * Null or empty bytes show the ico_logo placeholder. Other bytes go to BitmapFactory, which
     * returns null for data it cannot decode, and that null is passed to the ImageView as it is.
     */
    public void setLogo(byte[] logo) {
        if ((logo == null) || (logo.length == 0)) {
            mLogo.setImageResource(R.drawable.ico_logo);
        } else {
            mLogo.setImageBitmap(BitmapFactory.decodeByteArray(logo, 0, logo.length));
        }
    }

    @Override
    public void setZ(float z) {
        mContainer.setZ(z);
    }
}
