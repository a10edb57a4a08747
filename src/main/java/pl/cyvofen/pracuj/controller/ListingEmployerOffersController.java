/*
 * Shows one employer's offers with a header of logo, company name, location and total offer count.
 * The header is read from the native module in createView and refreshed by callbackInfoUpdated and
 * callbackLogoUpdated. The app bar is hidden when the view is created and shown on the first poll
 * callback. setCallbacks adds the employer-specific native registration to the base one, skipping
 * it when mModule is null.
 */
package pl.cyvofen.pracuj.controller;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;

@SuppressLint("squid:MaximumInheritanceDepth")
public class ListingEmployerOffersController extends ListingController {
    @BindView(R.id.iv_logo)
    ImageView mLogo;
    @BindView(R.id.tv_job_company)
    TextView mCompany;
    @BindView(R.id.tv_job_location)
    TextView mLocation;
    @BindView(R.id.tv_offers_count_value)
    TextView mCounter;

    public ListingEmployerOffersController(MainActivity mainActivity, ObjectNative module) {
        super(mainActivity, module, null, 0);
    }

    @Override
    protected int getSwipeDirection(int position) {
        // Position 0 gives 8; every other position gives 0.
        return position == 0 ? 8 : 0;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.offers_list_employer_layout;
    }

    @Override
    protected void callbackListingPoll(int requestType) {
        super.callbackListingPoll(requestType);

        // Reveals the app bar hidden in createView once poll results arrive; later polls leave it
        // visible.
        if (mAppBarLayout.getVisibility() == View.GONE)
            mAppBarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void createView(@NonNull ViewGroup container) {
        super.createView(container);

        mAppBarLayout.setVisibility(View.GONE);

        logoSet(nativeLogo(mModule.pointer()));

        mCompany.setText(nativeName(mModule.pointer()));
        mCounter.setText(String.valueOf(nativeTotalOffersCount(mModule.pointer())));
        mLocation.setText(nativeAddress(mModule.pointer()));
    }

    @Override
    public void setCallbacks() {
        super.setCallbacks();

        if (mModule != null)
            nativeCallbacksListingEmployerOffers(mModule.pointer());
    }

    /**
     * Null or empty bytes hide the logo view and leave any earlier bitmap in it; otherwise the
     * bytes are decoded and shown.
     */
    private void logoSet(@Nullable byte[] logo) {
        boolean exist = logo != null && logo.length > 0;

        if (exist)
            mLogo.setImageBitmap(BitmapFactory.decodeByteArray(logo, 0, logo.length));

        mLogo.setVisibility(exist ? View.VISIBLE : View.GONE);
    }

    private void callbackInfoUpdated(String location, int totalOffersCount) {
        mLocation.setText(location);
        // The count is shown as plain decimal text, such as "12".
        mCounter.setText(String.valueOf(totalOffersCount));
    }

    private void callbackLogoUpdated(byte[] logo) {
        logoSet(logo);
    }

    private native String nativeAddress(long modulePointer);

    private native void nativeCallbacksListingEmployerOffers(long modulePointer);

    private native byte[] nativeLogo(long modulePointer);

    private native String nativeName(long modulePointer);

    private native int nativeTotalOffersCount(long modulePointer);
}
