/*
 * Builds the top header of an employer profile. It inflates a layout, binds a logo, title,
 * subtitle and text background, and fills them from native calls using the section's main and font
 * colours. The logo is drawn from a byte array both during init and whenever callbackLogoUpdated
 * receives new bytes, and both paths go through updateLogo. Unlike EmployerProfileWorkInformation,
 * getTitle returns the native title.
 */
package pl.cyvofen.pracuj.widget.employer;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;

@SuppressLint("ViewConstructor")
public class EmployerProfileZoneHeader extends EmployerProfileBaseSection {

    //view
    @BindView(R.id.ll_employer_profile_section_header_texts_container)
    View mBackground;
    @BindView(R.id.siv_employer_profile_section_header_logo_image)
    ShapeableImageView mLogo;
    @BindView(R.id.tv_employer_profile_section_header_message)
    TextView mSubtitle;
    @BindView(R.id.tv_employer_profile_section_header_title)
    TextView mTitle;

    // constructor
    public EmployerProfileZoneHeader(final @NonNull MainActivity activity, final ObjectNative module, final int id, final int index) {
        super(activity, module, id, index);

        // method
        nativeCallbacksEmployerProfileEmployerZoneHeader(getModulePointer());
        // Callbacks are registered with the module before init reads the logo, title and subtitle.
        init();
    }

    // callback
    private void callbackLogoUpdated(final byte[] logoByteArray) {
        // Goes through the same check as the initial load, so null or empty bytes leave the
        // current logo in place.
        updateLogo(logoByteArray);
    }

    // native
    private native void nativeCallbacksEmployerProfileEmployerZoneHeader(final long module);

    private native byte[] nativeLogo(final long module);
    private native String nativeSubtitle(final long module);
    private native String nativeTitle(final long module);

    // publics
    @Override
    public String getTitle() {
        // Read from native code on each call rather than from the mTitle view.
        return nativeTitle(getModulePointer());
    }

    @Override
    public void init() {
        View rootView;

        // root
        rootView = FrameLayout.inflate(getContext(), R.layout.employer_profile_section_header_layout, this);
        ButterKnife.bind(this, rootView);

        // image
        updateLogo(nativeLogo(getModulePointer()));

        // background
        mBackground.setBackgroundColor(mMainColor);

        // title
        mTitle.setText(nativeTitle(getModulePointer()));
        mTitle.setTextColor(mFontColor);

        // description
        mSubtitle.setText(nativeSubtitle(getModulePointer()));
        mSubtitle.setTextColor(mFontColor);
    }

    // helper
    private void updateLogo(final byte[] logoByteArray) {
        // Decodes the whole array into a bitmap; null or zero-length input is skipped and nothing
        // is set.
        if (null != logoByteArray && logoByteArray.length > 0)
            mLogo.setImageBitmap(BitmapFactory.decodeByteArray(logoByteArray, 0, logoByteArray.length));
    }
}
