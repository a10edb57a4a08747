package pl.cyvofen.pracuj.controller.onboarding;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.controller.Controller;
import pl.cyvofen.pracuj.tools.StringTool;
import pl.cyvofen.pracuj.widget.dialogs.DialogWithImageOnTop;

/**
 * The OnboardingResultController class is a Controller {@link Controller} that handles Onboarding Result view.
 */
public class OnboardingResultController extends Controller {

  //==================================================================================================
  //                                            STATIC CLASSES                                        |
  //==================================================================================================

  /**
   * The Offer static class hold all necessary information about single offer.
   */
  public static class Offer {

    /**
     * Offer's identification number.
     */
    private final int mId;
    /**
     * Offer's job title.
     */
    private final String mJobTitle;
    /**
     * Offer's company name.
     */
    private final String mCompany;
    /**
     * Offer's location.
     */
    private final String mLocation;
    /**
     * Offer's logo encoded in byte array.
     */
    private final byte[] mLogo;

    /**
     * Constructor.
     * @param id        The offer identification number.
     * @param jobTitle  The job title.
     * @param company   The company name.
     * @param location  The location.
     * @param logo      The logo encoded in byte array.
     */
    private Offer(int id, String jobTitle, String company, String location, byte[] logo) {
      mId       = id;
      mJobTitle = jobTitle;
      mCompany  = company;
      mLocation = location;
      mLogo     = logo;
    }

    /**
     * The getCompany method returns offer's company name.
     * @return  Offer's company name.
     */
    public String getCompany() {
      return mCompany;
    }

    /**
     * The getId method returns offer's identification number.
     * @return  Offer's identification number.
     */
    public int getId() {
      return mId;
    }

    /**
     * The getJobTitle method returns offer's job title.
     * @return  Offer's job title.
     */
    public String getJobTitle() {
      return mJobTitle;
    }

    /**
     * The getLocation method returns offer's location.
     * @return  Offer's location.
     */
    public String getLocation() {
      return mLocation;
    }

    /**
     * The getLogo method returns offer's logo encoded in byte array.
     * @return  Offer's logo encoded in byte array.
     */
    public byte[] getLogo() {
      return mLogo;
    }
  }

  //==================================================================================================
  //                                            VIEW FIELDS                                           |
  //==================================================================================================

  @BindView(R.id.ll_card)
  protected LinearLayout mCardView;
  @BindView(R.id.tv_job_title)
  protected TextView mJobTitleView;
  @BindView(R.id.tv_company_name_location)
  protected TextView mCompanyNameWithLocationView;
  @BindView(R.id.tv_finish)
  protected TextView mFinishOnboardingButton;
  @BindView(R.id.iv_logo)
  protected ImageView mLogo;
  @BindView(R.id.rl_internet_connection)
  protected RelativeLayout mConnectionProblemsView;
  @BindView(R.id.pb_progress)
  protected View mProgress;
  @BindView(R.id.iv_positive)
  protected View mPositiveButton;
  @BindView(R.id.iv_negative)
  protected View mNegativeButton;

  //==================================================================================================
  //                                            GLOBAL FIELDS                                         |
  //==================================================================================================

  /**
   * Dialog that shows notifications to user.
   */
  private DialogWithImageOnTop mDialog;
  /**
   * Disables native callbacks once onboarding is being finished.
   */
  private boolean mDisableCallback = false;

  //==================================================================================================
  //                                            CONSTRUCTORS                                          |
  //==================================================================================================

  /**
   * Constructor.
   *
   * @param activity The MainActivity.
   * @param on       The native Controller object.
   */
  public OnboardingResultController(MainActivity activity, ObjectNative on) {
    super(activity, on);
    // Registers this object with the native module. The private callback* methods are never called
    // from Java, so they are reached only from native code, and their names and parameter types
    // must stay as they are.
    nativeSetCallbacks(mModule.pointer());
  }

  //==================================================================================================
  //                                       JNI CALLBACKS METHODS                                      |
  //==================================================================================================

  /**
   * The callbackFetchOffers after data fetching.
   *
   * @param success Whether offers where fetched successfully.
   * @param offers  Fetched offer to show.
   */
  private void callbackFetchOffers(boolean success, Offer offers) {
    // A failed fetch does nothing here. Errors come in through callbackErrorDeprecated instead.
    if (!success) {
      /* Nothing to show. */
    } else if (offers != null) {
      /* Show the matching offer. */
      setProgressVisibility(View.GONE);
      // The first offer appears without the fade, right after the progress bar starts sliding out.
      refreshViewWithOffer(offers, false);
    } else {
      /* No match. */
      mDialog.showDialog(R.drawable.bakground_no_results, 0,
        R.string.onboarding_no_results_label, R.string.label_check, R.string.label_back,
        () -> {
          /* Doesn't go back */
          mDisableCallback = true;
          // The flag is set before finishing so that any later native callbacks are ignored while
          // this screen is being left. onFinishClicked is handed over as the retry action.
          nativeFinish(mModule.pointer(), this::onFinishClicked);
          mActivity.checkMenuItem(R.id.mb_menu_search);
        },
        () -> nativeBack(mModule.pointer()));
    }
  }

  /**
   * The callbackOfferChanged method shows the given offer.
   *
   * @param offer The next offer.
   */
  private void callbackOfferChanged(Offer offer) {
    /* Views are hidden now. */
    if (mDisableCallback)
      return;

    // Offers pushed by the native side replace the card without animation. Only user ratings go
    // through checkOffer and fade.
    refreshViewWithOffer(offer, false);
  }

  /**
   * The callbackOpenOnboardingCategory method opens the next onboarding category.
   *
   * @param controllerPtr Next category native controller pointer.
   */
  private void callbackOpenOnboardingCategory(ObjectNative controllerPtr) {
    /* Views are hidden now. */
    if (mDisableCallback)
      return;

    mActivity.loadController(new OnboardingCategoryController(mActivity, controllerPtr));
  }

  /**
   * The callbackValidation method enables or disables the finish button.
   *
   * @param state The validation state.
   */
  private void callbackValidation(boolean state) {
    /* Views are hidden now. */
    if (mDisableCallback)
      return;

    mFinishOnboardingButton.setEnabled(state);
  }

  //==================================================================================================
  //                                            PRIVATE METHODS                                       |
  //==================================================================================================

  /**
   * The refreshViewWithOffer refresh the displayed offers and applies give transition.
   *
   * @param offer     The shown offers.
   * @param animation If set then apply animation transition.
   */
  private void refreshViewWithOffer(Offer offer, boolean animation) {
    if (animation) {
      /* Fade out current offer. */
      Animation out = AnimationUtils.loadAnimation(mActivity, R.anim.fade_out);
      out.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {/* empty */}

        @Override
        public void onAnimationEnd(Animation animation) {
          /* Swap the data and fade the card back in. */
          if (!viewAttached()) return;
          // The card stays hidden while its texts and logo change. It is shown again only for the
          // fade-in.
          mCardView.setVisibility(View.INVISIBLE);
          setData(offer);
          mCardView.setVisibility(View.VISIBLE);
          Animation in = AnimationUtils.loadAnimation(mActivity, R.anim.fade_in);
          mCardView.startAnimation(in);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {/* empty */}
      });
      mCardView.startAnimation(out);
    } else
      setData(offer);
  }

  /**
   * The setData method fills views with value from given offers.
   *
   * @param offer   One of the offers.
   */
  private void setData(Offer offer) {
    // A null offer leaves the card showing its previous content.
    if (offer == null)
      return;

    /* Show data on screen. */
    mJobTitleView.setText(offer.mJobTitle);
    // Company goes on the first line and location on the second.
    mCompanyNameWithLocationView.setText(offer.mCompany + "\n" + offer.mLocation);
    Drawable logo;
    // Offers without logo bytes show the missing-logo placeholder.
    if (offer.mLogo == null)
      logo = getResources().getDrawable(R.drawable.ico_missing_logo);
    else
      logo = new BitmapDrawable(getResources(), BitmapFactory.decodeByteArray(offer.mLogo, 0, offer.mLogo.length));
    mLogo.setImageDrawable(logo);
  }

  /**
   * The setProgressVisibility shows and hide progress bar with animation.
   *
   * @param prop  Should be set on: View#VISIBLE, View#GONE, View#INVISIBLE.
   */
  private void setProgressVisibility(final int prop) {
    // The target state is already set, so no enter or exit animation is played.
    if (mProgress.getVisibility() == prop) {
      mProgress.setVisibility(prop);
      return;
    }

    // Only VISIBLE slides in. GONE and INVISIBLE both use the slide-out animation.
    Animation animation = AnimationUtils.loadAnimation(mActivity,
      prop == View.VISIBLE ? R.anim.enter_from_down : R.anim.exit_to_down);
    // VISIBLE is applied when the animation starts so the slide-in can be seen. GONE is applied
    // only when it ends so the slide-out plays to the end.
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        /* Show progress bar if it wasn't visible yet. */
        if (prop == View.VISIBLE)
          mProgress.setVisibility(prop);
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        /* Hide progress bar if it was shown. */
        if (prop == View.GONE)
          mProgress.setVisibility(prop);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {/* empty */}
    });
    mProgress.startAnimation(animation);
  }

  //==================================================================================================
  //                                       NATIVE CALLBACKS METHODS                                   |
  //==================================================================================================


  @Override
  public void callbackErrorDeprecated(int nativeState, int controllerState, String message, ObjectNative nativePtr) {
    /* Views are hidden now. */
    if (mDisableCallback)
      return;

    // The native object passed with the error is not kept, so it is released here.
    if (nativePtr != null)
      nativePtr.destroy();

    /* Connection problem: show the retry view. */
    if (message.contentEquals("error_global_connection_problem")) {
      Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.enter_from_down);
      mConnectionProblemsView.setVisibility(View.VISIBLE);
      mConnectionProblemsView.startAnimation(animation);
      setProgressVisibility(View.GONE);
    } else {
      String error = StringTool.getLocalText(mActivity, message);
      if (error != null)
        Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * The checkOffer method animates the next offer or finishes onboarding if given offer is null.
   *
   * @param offer The current offer.
   */
  public void checkOffer(Offer offer) {
    /* No more offers: finish onboarding. */
    if (offer == null) {
      // When finishing is allowed, the user confirms first. Progress and nativeFinish start only
      // on OK. Otherwise finishing starts at once with no dialog.
      if (mFinishOnboardingButton.isEnabled()) {
        mDialog.showDialog(R.drawable.background_matching_offers, 0, R.string.onboarding_matching_offers,
          R.string.ok, 0, () -> {
            nativeFinish(mModule.pointer(), this::onFinishClicked);
            setProgressVisibility(View.VISIBLE);
          }, null);
      } else {
        setProgressVisibility(View.VISIBLE);
        nativeFinish(mModule.pointer(), this::onFinishClicked);
      }
    }
    /* Or we have more offers left */
    else {
      // A user rating with offers left fades the card out and the next offer in.
      refreshViewWithOffer(offer, true);
    }
  }

  //==================================================================================================
  //                                       UI RELATED EVENTS METHODS                                  |
  //==================================================================================================

  /**
   * The close method is triggered by close ImageView.
   */
  @OnClick(R.id.iv_close)
  public void close() {
    nativeClose(mModule.pointer());
  }

  @Override
  protected void createView(ViewGroup container) {
    // Not attached to the container here. The container only supplies layout parameters.
    mMainView = LayoutInflater.from(mActivity).inflate(R.layout.onboarding_result_layout, container, false);
    ButterKnife.bind(this, mMainView);
    // With no native module, no dialog is created and nothing is fetched.
    if (mModule != null) {
      mDialog = new DialogWithImageOnTop(mActivity);
      // The first fetch runs 200 ms after the view is created, and only if the view is still
      // attached by then.
      new Handler().postDelayed(() -> {
        if (viewAttached())
          resetView();
      }, 200);
    }
  }

  /**
   * The onBackClicked method is triggered by BACK icon.
   */
  @OnClick(R.id.iv_back)
  public void onBackClicked() {
    /* Go to previous Controller. */
    mActivity.onBackPressed();
  }

  /**
   * The onFinishClicked method finishes onboarding.
   */
  @OnClick(R.id.tv_finish)
  public void onFinishClicked() {
    /* Show progress and notify the native module. */
    setProgressVisibility(View.VISIBLE);
    // The same method is handed over as the retry action, so a retry shows progress again before
    // finishing.
    nativeFinish(mModule.pointer(), this::onFinishClicked);
  }

  /**
   * The onNegativeClicked dislike's the current offer and goes to the next one.
   */
  @OnClick(R.id.iv_negative)
  public void onNegativeClicked() {
    /* Go to another offer. */
    Offer next = nativeNextOffer(mModule.pointer(), false);
    // false rates the current offer negatively. A null result is handled by checkOffer as no
    // offers left.
    checkOffer(next);
  }

  /**
   * The onPositiveClicked like's the current offer and goes to the next one.
   */
  @OnClick(R.id.iv_positive)
  public void onPositiveClicked() {
    /* Go to another offer. */
    Offer next = nativeNextOffer(mModule.pointer(), true);
    // true rates the current offer positively.
    checkOffer(next);
  }

  /**
   * The onRefreshClicked fetches offers again.
   */
  @OnClick(R.id.tv_refresh)
  public void onRefreshClicked() {
    // Hides the retry view and starts the fetch again.
    resetView();
  }

  /**
   * The resetView method hides connection problem view and fetches offers again.
   */
  public void resetView() {
      /* Hide error view. */
    if (mConnectionProblemsView.getVisibility() == View.VISIBLE) {
      // The retry view is set to GONE only after its slide-out ends.
      Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.exit_to_down);
      animation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {/* empty */}

        @Override
        public void onAnimationEnd(Animation animation) {
          mConnectionProblemsView.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {/* empty */}
      });
      mConnectionProblemsView.startAnimation(animation);
    }
      /* Show progress bar. */
    setProgressVisibility(View.VISIBLE);
    // resetView is handed over as the retry action, so a retry also hides the error view and shows
    // progress again.
    nativeFetchOffers(mModule.pointer(), this::resetView);
  }

  //==================================================================================================
  //                                       NATIVE CALLS METHODS                                       |
  //==================================================================================================

  /**
   * Notify native Controller about BACK button press.
   *
   * @param modulePtr The controller native pointer.
   */
  private native void nativeBack(long modulePtr);

  /**
   * Notify native Controller about CLOSE button press.
   *
   * @param modulePtr The controller native pointer.
   */
  private native void nativeClose(long modulePtr);

  /**
   * Fetch offer from native module.
   */
  private native void nativeFetchOffers(long modulePtr, Runnable resetView);

  /**
   * Notify native Controller about FINISH button press.
   *
   * @param modulePtr The controller native pointer.
   */
  private native void nativeFinish(long modulePtr, Runnable retry);

  /**
   * Rate the current offer and get the next one from native Controller.
   *
   * @param modulePtr The controller native pointer.
   */
  private native Offer nativeNextOffer(long modulePtr, boolean state);

  /**
   * Initialize native callbacks.
   * @param modulePtr The controller native pointer.
   */
  private native void nativeSetCallbacks(long modulePtr);

  //==================================================================================================
  //                                          OVERRIDDEN METHODS                                      |
  //==================================================================================================

  @Override
  public int getStatusBarColor() {
    // The status bar is transparent over this screen.
    return R.color.color_transparent;
  }

  @Override
  protected int getSystemUiVisibility() {
    // The layout extends behind the status bar. STABLE keeps insets the same when system bars show
    // or hide.
    return View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
  }
}
