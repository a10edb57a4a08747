/*
 * Builds the top of an offer's detail screen: a background image, the company logo, the job title
 * and the company name, filled from a native module handle. The constructor registers callbacks
 * with native code and then runs init. init reads the current values and feeds the starting
 * background and logo bytes through the same callback methods that later updates use. It also
 * pushes the title and company to the OfferDetailsNavigation, and scrollOffsetChanged keeps the
 * navigation's mode in step with where the title sits on screen.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;

public class OfferDetailsHeader extends LinearLayout {
    @BindView(R.id.iv_offer_details_header_background)
    protected ImageView mBackground;
    @BindView(R.id.tv_offer_details_header_company_name)
    protected TextView  mCompanyName;
    @BindView(R.id.tv_offer_details_header_job_title)
    protected TextView  mJobTitle;
    @BindView(R.id.iv_offer_details_header_logo)
    protected ImageView mLogo;
    @BindView(R.id.v_offer_details_header_separator_h)
    protected View      mSeparatorH;

    /**
     * Set by setArchival; while it is true, callbackBackgroundUpdated drops new backgrounds.
     */
    private boolean                    mArchival;
    private OfferDetailsNavigation     mNavigation;
    private ObjectNative               mModule;

    public OfferDetailsHeader(@NonNull OfferDetailsNavigation navigation, ObjectNative module) {
        // The view takes its context from the navigation, so both share the same host.
        super(navigation.getContext());
        mNavigation = navigation;
        mModule     = module;
        nativeCallbacksOfferDetailsHeader(mModule.pointer());
        init();
    }

    private native void nativeCallbacksOfferDetailsHeader(long pointer);

    private native byte[] nativeBackground(long pointer);

    private native String nativeJobTitle(long pointer);

    private native String nativeCompanyName(long pointer);

    private native byte[] nativeLogo(long pointer);

    private native int nativeColour(long pointer);

    private void callbackBackgroundUpdated(final byte[] background) {
        // Null input is skipped. During init mArchival is still false, so the first background is
        // applied whenever it is present. BitmapFactory returns null for an empty or undecodable
        // array, and setBackgroundLogo ignores that null.
        if (background != null && !mArchival) {
            setBackgroundLogo(BitmapFactory.decodeByteArray(background, 0, background.length));
        }
    }

    private void callbackLogoUpdated(final byte[] logo) {
        if (logo != null) {
            setLogo(BitmapFactory.decodeByteArray(logo, 0, logo.length));
        }
    }

    private void init() {
        setId(R.id.section_header);
        inflate(getContext(), R.layout.offer_details_header_layout, this);
        ButterKnife.bind(this, this);
        // The placeholder stays until logo bytes decode; callbackLogoUpdated leaves it in place
        // when native code returns null.
        mLogo.setImageResource(R.drawable.ico_logo);
        mJobTitle.setText(nativeJobTitle(mModule.pointer()));
        mCompanyName.setText(nativeCompanyName(mModule.pointer()));
        // The navigation receives the texts as the views hold them. A null from native code
        // therefore reaches it as empty text, since TextView stores null as an empty string.
        mNavigation.setText(mJobTitle.getText(), mCompanyName.getText());
        callbackBackgroundUpdated(nativeBackground(mModule.pointer()));
        callbackLogoUpdated(nativeLogo(mModule.pointer()));
    }

    private void setBackgroundLogo(Bitmap logo) {
        if (logo != null) {
            mBackground.setAdjustViewBounds(true);
            mBackground.setImageBitmap(logo);
            mBackground.startAnimation(AnimationUtils.loadAnimation(mLogo.getContext(), R.anim.enter_from_top));
        }
    }

    public void destroy() {
        // Releases the native module whose pointer every native call in this class uses, so this
        // belongs after the header's last native call.
        mModule.destroy();
    }

    public void scrollOffsetChanged() {
        int[] locationJob    = new int[2];
        int[] locationToolbar = new int[2];

        mJobTitle.getLocationOnScreen(locationJob);
        mNavigation.getLocationOnScreen(locationToolbar);
        // The mode is true once the title's screen y, minus half the navigation height, is above
        // the navigation's y. For example, title y 300, half height 28 and navigation y 250 give
        // 272 < 250, which is false. After scrolling to title y 270 the check gives 242 < 250,
        // which is true.
        mNavigation.setMode(locationJob[1] - (getResources().getDimensionPixelSize(R.dimen.offer_details_navigation_height) / 2) < locationToolbar[1]);
    }

    public void setArchival(boolean visible) {
        // The argument only sets mArchival; every call clears the image and applies the native
        // colour.
        mArchival = visible;
        mBackground.setImageResource(R.color.color_transparent);
        mBackground.setBackgroundColor(nativeColour(mModule.pointer()));
    }

    public void setLogo(final Bitmap pLogo) {
        if (pLogo != null) {
            // Stops a running logo animation before the new fade starts, so a quick second update
            // restarts the sequence.
            mLogo.clearAnimation();
            Animation hide = AnimationUtils.loadAnimation(mLogo.getContext(), R.anim.fade_out);
            hide.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The bitmap is swapped only after the fade-out ends and is then faded back
                    // in, so the logo never changes while fully visible.
                    mLogo.setImageBitmap(pLogo);
                    mLogo.startAnimation(AnimationUtils.loadAnimation(mLogo.getContext(), R.anim.fade_in));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mLogo.startAnimation(hide);
        }
    }

    public void setLogoClickListener(OnClickListener listener) {
        mLogo.setOnClickListener(listener);
    }

    public void setVisibilitySeparatorH(boolean visible) {
        mSeparatorH.setVisibility(visible ? VISIBLE : GONE);
    }
}
