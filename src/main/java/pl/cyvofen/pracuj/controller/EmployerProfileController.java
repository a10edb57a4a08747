/*
 * Shows an employer profile screen whose content is assembled section by section from a native
 * module. createView inflates and binds the layout, then initView registers native callbacks and
 * starts a fetch. Private callback methods with no caller in this class then add each ready
 * section, refresh the colours, set up the language spinner or show a job-alert dialog. Every
 * section view is kept in mContainers, and clearEmployerProfile destroys all of them before a
 * reload, a language change or teardown. A scroll listener keeps a horizontal bar of radio "chips"
 * in step with the section being read, and each chip scrolls to its own section.
 */
package pl.cyvofen.pracuj.controller;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayDeque;
import java.util.Deque;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.adapters.LangImageSpinnerAdapter;
import pl.cyvofen.pracuj.tools.CommonTools;
import pl.cyvofen.pracuj.widget.dialogs.JobAlertLimitDialog;
import pl.cyvofen.pracuj.widget.employer.EmployerProfileActions;
import pl.cyvofen.pracuj.widget.employer.EmployerProfileAdvantages;
import pl.cyvofen.pracuj.widget.employer.EmployerProfileBaseSection;
import pl.cyvofen.pracuj.widget.employer.EmployerProfileBasicInformation;
import pl.cyvofen.pracuj.widget.employer.EmployerProfileBenefits;
import pl.cyvofen.pracuj.widget.employer.EmployerProfileEmployees;
import pl.cyvofen.pracuj.widget.employer.EmployerProfileHeader;
import pl.cyvofen.pracuj.widget.employer.EmployerProfileLocations;
import pl.cyvofen.pracuj.widget.employer.EmployerProfileOffers;
import pl.cyvofen.pracuj.widget.employer.EmployerProfileRating;
import pl.cyvofen.pracuj.widget.employer.EmployerProfileRecruitment;
import pl.cyvofen.pracuj.widget.employer.EmployerProfileUtils;
import pl.cyvofen.pracuj.widget.employer.EmployerProfileWorkInformation;
import pl.cyvofen.pracuj.widget.employer.EmployerProfileZoneHeader;

public class EmployerProfileController extends Controller {
    /**
     * Chip tags are this prefix plus the section title, while the section view is tagged with the
     * bare title. For a title of "Benefits" the chip is "BTN:Benefits" and the section is
     * "Benefits", so a tag lookup cannot confuse the two.
     */
    private static final String BUTTON_TAG_PREFIX = "BTN:";
    @BindView(R.id.tv_employer_profile_back)
    protected TextView mBackText;
    @BindView(R.id.s_employer_profile_language)
    protected Spinner mLanguageView;
    @BindView(R.id.hsv_employer_profile_view_controller)
    protected HorizontalScrollView mControllerView;
    @BindView(R.id.rg_employer_profile_control_items_container)
    protected RadioGroup mControlItemsContainer;
    @BindView(R.id.ll_employer_profile_main_container)
    protected LinearLayout mMainItemsContainer;
    @BindView(R.id.nsv_employer_profile_main_scroll)
    protected NestedScrollView mMainScroll;
    @BindView(R.id.pb_employer_profile_progress)
    View mProgress;
    /**
     * Used as a stack: addSection pushes at the head and clearEmployerProfile polls from the head
     * until it is empty, destroying each section.
     */
    private final Deque<SectionContainer> mContainers = new ArrayDeque<>();
    /**
     * Cached language names, rebuilt by setupLanguages only when the native count differs from
     * this array's length.
     */
    private String[] mLanguages;
    /**
     * Set only by variantSectionLocations. While it is non-null, attach and detach resume and
     * pause it.
     */
    private EmployerProfileLocations mLocations;
    /**
     * mMainColor and mFontColor are filled by setupColors and read by every section factory, each
     * chip and the job-alert dialog.
     */
    private int mMainColor;
    private int mFontColor;

    private native void nativeClose(long pointer);

    private native void nativeLanguageSet(long pointer, int which, Runnable on_failed);

    private native void nativeFetch(long pointer, int company, Runnable on_failed);

    private native void nativeCallbacksEmployerProfile(long pointer);

    private native int nativeLanguageCount(long pointer);

    private native String nativeLanguage(long pointer, int which);

    private native int nativeLanguageCurrentIndex(long pointer);

    private native SectionContainer nativeSection(long pointer, int section);

    private native Pair<Integer, Integer> nativeColour(long pointer);

    private native void nativeRedirectToJobAlert(long pointer);

    public EmployerProfileController(@NonNull MainActivity activity, ObjectNative module) {
        super(activity, module);
    }

    @Override
    protected void createView(@NonNull ViewGroup container) {
        mMainView = LayoutInflater.from(mActivity).inflate(R.layout.employer_profile, container, false);
        ButterKnife.bind(this, mMainView);
        initView();
    }

    @Override
    public void attach() {
        // The superclass attaches first, then the locations section resumes. detach reverses this
        // order.
        super.attach();
        if (mLocations != null) {
            mLocations.resume();
        }
    }

    @Override
    public void detach() {
        if (mLocations != null) {
            mLocations.pause();
        }
        super.detach();
    }

    @Override
    public void destroy() {
        // Sections are destroyed and the containers emptied before the superclass tears down.
        clearEmployerProfile();
        super.destroy();
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public MainActivity.MenuState getMenuState() {
        return MainActivity.MenuState.MENU_GONE_BACK_GONE;
    }

    @OnClick(R.id.tv_employer_profile_back)
    public void back() {
        mActivity.onBackPressed();
    }

    @Override
    protected void callbackProcessingStateChanged(boolean on) {
        super.callbackProcessingStateChanged(on);
        // The progress view is visible only while native processing is on.
        mProgress.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void callbackErrorDeprecated(int OutId, int LogId, String Str, ObjectNative reference) {
        // The global connection-problem error is passed to the superclass. Any other error opens a
        // dialog whose first action closes the module. Its second action retries through the given
        // reference and then destroys it, or closes the module when there is no reference.
        if (!Str.contentEquals("error_global_connection_problem")) {
            CommonTools.showErrorDialog(mActivity, OutId, LogId, Str,
                    () -> nativeClose(mModule.pointer()),
                    () -> {
                        if (reference == null) {
                            nativeClose(mModule.pointer());
                        } else {
                            nativeTryAgain(reference.pointer());
                            reference.destroy();
                        }
                    });
        } else {
            super.callbackErrorDeprecated(OutId, LogId, Str, reference);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initView() {
        // Reacts only once there is more than one section, because the first child is used as the
        // header.
        mMainScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (mMainItemsContainer.getChildCount() > 1) {
                // The chip bar appears once the header has scrolled behind it. With a header 800
                // px tall and a bar 120 px tall, it shows at scrollY 680 and hides again below
                // that.
                screenSubMenuVisibility(scrollY >= mMainItemsContainer.getChildAt(0).getMeasuredHeight() - mControllerView.getMeasuredHeight());
                // Every section whose top has reached the bar's bottom edge selects its chip in
                // turn, so the last one passed wins. A child at top 0 or without a String tag (an
                // untitled section) is skipped.
                for (int i = 0; i < mMainItemsContainer.getChildCount(); i++) {
                    int y = mMainItemsContainer.getChildAt(i).getTop();
                    if (y > 0 && scrollY >= y - mControllerView.getMeasuredHeight()) {
                        final Object tag = mMainItemsContainer.getChildAt(i).getTag();
                        if (tag instanceof String) {
                            scrollTopScrollbarToChips((String) tag);
                        }
                    }
                }
            }
        });
        // Native callbacks are registered before the first fetch so that results have somewhere to
        // go.
        nativeCallbacksEmployerProfile(getModulePointer());
        loadEmployerProfile();
    }

    private void addSection(final String title, final SectionContainer container) {
        // A null title still adds the section to the page, but it gets no chip and no tag, so the
        // scroll listener ignores it.
        if (title != null) {
            final ColorStateList textColorsStateList = EmployerProfileUtils.getColorStateList(mMainColor, getColor(R.color.black));

            final RadioButton radioButtonChip = new RadioButton(new ContextThemeWrapper(getContext(), R.style.EmployerProfileSectionSelectorButton));
            radioButtonChip.setGravity(Gravity.CENTER);
            radioButtonChip.setTextColor(textColorsStateList);
            radioButtonChip.setText(title);
            radioButtonChip.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            radioButtonChip.setButtonDrawable(null);
            radioButtonChip.setBackgroundResource(R.drawable.button_transparent);

            // An empty title gets an icon instead of text, tinted with the same colour states as
            // the text.
            if (title.equals("")) {
                final Drawable drawable = getResources().getDrawable(R.drawable.vec_work_remote);
                drawable.setTintList(textColorsStateList);
                radioButtonChip.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            }

            radioButtonChip.setOnClickListener(p -> {
                // Scrolls so that the section's top sits just below the chip bar. A section at top
                // 0 scrolls to 0. With duplicate titles the lookup returns the first matching
                // view.
                final int y = mMainItemsContainer.findViewWithTag(title).getTop();
                mMainScroll.smoothScrollTo(0, y > 0 ? y - mControllerView.getMeasuredHeight() : 0);
            });
            radioButtonChip.setTag(BUTTON_TAG_PREFIX + title);
            container.section().setTag(title);
            mControlItemsContainer.addView(radioButtonChip);
        }
        mContainers.push(container);
        mMainItemsContainer.addView(container.section());
    }

    private void screenSubMenuVisibility(final boolean pVisible) {
        // Returns early when the bar is already in the requested state, so that repeated scroll
        // events do not restart the animation.
        if (!pVisible && mControllerView.getVisibility() == View.GONE ||
                pVisible && mControllerView.getVisibility() == View.VISIBLE) {
            return;
        }
        final Animation animation;
        // Cancels any animation still running, so that a quick reversal starts the new one at
        // once.
        mControllerView.clearAnimation();
        animation = AnimationUtils.loadAnimation(mActivity, pVisible ? R.anim.enter_from_top :
                R.anim.exit_to_top);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation anim) {
                // VISIBLE is set when the enter animation starts, so the bar slides in visibly.
                // GONE is set only when the exit animation ends, so the exit can be seen.
                if (pVisible) {
                    mControllerView.setVisibility(View.VISIBLE);
                }
            }

            public void onAnimationRepeat(Animation anim) {
            }

            public void onAnimationEnd(Animation anim) {
                if (!pVisible) {
                    mControllerView.setVisibility(View.GONE);
                }
            }
        });
        mControllerView.startAnimation(animation);
    }

    private void scrollTopScrollbarToChips(final String tag) {
        View chipView = mControlItemsContainer.findViewWithTag(BUTTON_TAG_PREFIX + tag);
        // Centres the chip in the bar: left minus half the spare width. With left 500, bar width
        // 1080 and chip width 200, the offset is 500 − 440 = 60.
        int offset = chipView.getLeft() - (mControllerView.getWidth() - chipView.getWidth()) / 2;
        ((RadioButton) chipView).setChecked(true);
        mControllerView.smoothScrollTo(offset, 0);
    }

    private void clearEmployerProfile() {
        // The spinner stays hidden until setupLanguages finds more than one language again.
        mLanguageView.setVisibility(View.GONE);
        mMainItemsContainer.removeAllViews();
        mControlItemsContainer.removeAllViews();
        for (; ; ) {
            final SectionContainer view = mContainers.pollFirst();
            if (view != null) {
                view.section().destroy();
            } else {
                break;
            }
        }
        // Dropping the reference stops attach and detach from resuming or pausing a destroyed
        // section.
        mLocations = null;
    }

    private void setupColors() {
        // first is the main colour and second is the font colour. Sections created later pick
        // these up through the factories.
        Pair<Integer, Integer> result = nativeColour(getModulePointer());
        mMainColor = result.first();
        mFontColor = result.second();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The thumb drawable getter needs API 29 and may return null. When present, the thumb
            // is tinted with the main colour.
            if (mControllerView.getHorizontalScrollbarThumbDrawable() != null) {
                mControllerView.getHorizontalScrollbarThumbDrawable().setColorFilter(new BlendModeColorFilter(mMainColor, BlendMode.SRC_ATOP));
            }
        }
    }

    private void setupLanguages() {
        int countOfLangs = nativeLanguageCount(getModulePointer());
        // A single language leaves the spinner hidden, but the adapter is still filled.
        if (countOfLangs > 1) {
            mLanguageView.setVisibility(View.VISIBLE);
        }
        // When the count is unchanged, the existing adapter, selection and listener are kept as
        // they are.
        if (mLanguages != null && mLanguages.length == countOfLangs) {
            return;
        }
        mLanguages = new String[countOfLangs];
        for (int i = 0; i < countOfLangs; ++i) {
            mLanguages[i] = nativeLanguage(getModulePointer(), i);
        }
        mLanguageView.setAdapter(new LangImageSpinnerAdapter(mActivity, mLanguages));
        // The selection is set while no listener is attached, so it does not trigger a reload.
        mLanguageView.setSelection(nativeLanguageCurrentIndex(getModulePointer()), false);
        // The listener is attached 500 ms later, so selection events fired before then cannot
        // clear the profile. After that, each selection clears the page and asks native code for
        // that language.
        mLanguageView.postDelayed(() -> mLanguageView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                clearEmployerProfile();
                languageSet(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        }), 500);
    }

    private void languageSet(final int which) {
        // On failure the same language is requested again, with no limit on attempts.
        nativeLanguageSet(getModulePointer(), which, () -> languageSet(which));
    }

    private void loadEmployerProfile() {
        clearEmployerProfile();
        // Company 0 is passed as is. The failure callback reruns this method, which clears any
        // partial sections before fetching again.
        nativeFetch(getModulePointer(), 0, this::loadEmployerProfile);
    }

    private void callbackJobAlertDialogShow(String titleString, String descriptionString, String btnPositiveText, String btnNegativeText) {
        // Every section that implements OnLoadingListener is told loading is off before the dialog
        // appears. Confirming the dialog asks native code to redirect to job alerts.
        for (SectionContainer view : mContainers) {
            if (view.section() instanceof OnLoadingListener) {
                ((OnLoadingListener) view.section()).onLoading(false);
            }
        }
        new JobAlertLimitDialog(mActivity, () -> nativeRedirectToJobAlert(getModulePointer())).showDialog(titleString, descriptionString, btnPositiveText, btnNegativeText, mMainColor, mFontColor);
    }

    private void callbackLoadFinished() {
        setupLanguages();
    }

    private void callbackSectionReady(int index) {
        // Colours are refreshed before nativeSection, so a section it builds through the factories
        // below uses the current colours.
        setupColors();
        final SectionContainer container = nativeSection(getModulePointer(), index);
        // A null container or one without a view is silently skipped.
        if (container != null && container.section() != null) {
            addSection(container.title(), container);
        }
    }

    //region class
    public static class EActionState {
        /**
         * Both blank finals must be assigned exactly once in the static initializer, so they start
         * at 0 and nativeFill runs during class initialization.
         */
        public static final int ACTIVE;
        public static final int INACTIVE;

        // values are filled in by native code
        static {
            ACTIVE = 0;
            INACTIVE = 0;
            nativeFill();
        }

        private static native void nativeFill();
    }

    //endregion

    //region Sections
    private SectionContainer variantSectionHeader(ObjectNative module) {
        // The private factories below have no caller in this class. Each wraps a new section view,
        // built with the current colours, together with its native module.
        return new SectionContainer(module, new EmployerProfileHeader(mActivity, module, mMainColor, mFontColor));
    }

    private SectionContainer variantSectionAdvantages(ObjectNative module) {
        return new SectionContainer(module, new EmployerProfileAdvantages(mActivity, module, mMainColor, mFontColor));
    }

    private SectionContainer variantSectionActions(ObjectNative module) {
        return new SectionContainer(module, new EmployerProfileActions(mActivity, module, mMainColor, mFontColor));
    }

    private SectionContainer variantSectionZoneHeader(ObjectNative module) {
        return new SectionContainer(module, new EmployerProfileZoneHeader(mActivity, module, mMainColor, mFontColor));
    }

    private SectionContainer variantSectionBasicInformation(ObjectNative module) {
        return new SectionContainer(module, new EmployerProfileBasicInformation(mActivity, module, mMainColor, mFontColor));
    }

    private SectionContainer variantSectionEmployees(ObjectNative module) {
        return new SectionContainer(module, new EmployerProfileEmployees(mActivity, module, mMainColor, mFontColor));
    }

    private SectionContainer variantSectionLocations(ObjectNative module) {
        // This is the only section kept in a field. It is created and resumed at once, then paused
        // and resumed by detach and attach until clearEmployerProfile drops it.
        mLocations = new EmployerProfileLocations(mActivity, module, mMainColor, mFontColor);
        mLocations.create();
        mLocations.resume();
        return new SectionContainer(module, mLocations);
    }

    private SectionContainer variantSectionWorkInformation(ObjectNative module) {
        return new SectionContainer(module, new EmployerProfileWorkInformation(mActivity, module, mMainColor, mFontColor));
    }

    private SectionContainer variantSectionRating(ObjectNative module) {
        return new SectionContainer(module, new EmployerProfileRating(mActivity, module, mMainColor, mFontColor));
    }

    private SectionContainer variantSectionRecruitment(ObjectNative module) {
        return new SectionContainer(module, new EmployerProfileRecruitment(mActivity, module, mMainColor, mFontColor));
    }

    private SectionContainer variantSectionBenefits(ObjectNative module) {
        return new SectionContainer(module, new EmployerProfileBenefits(mActivity, module, mMainColor, mFontColor));
    }

    private SectionContainer variantSectionOffers(ObjectNative module) {
        return new SectionContainer(module, new EmployerProfileOffers(mActivity, module, mMainColor, mFontColor));
    }

    //endregion

    public interface OnLoadingListener {
        /**
         * Implemented by sections that show their own loading state. callbackJobAlertDialogShow
         * calls it with false.
         */
        void onLoading(boolean on);
    }

    //region SectionContainer
    public static class SectionContainer {
        /**
         * The native module handle paired with the view that renders it. destroy is called on the
         * view, not the module.
         */
        ObjectNative mModule;

        EmployerProfileBaseSection mSectionView;

        public SectionContainer(ObjectNative module, EmployerProfileBaseSection sectionView) {
            mModule = module;
            mSectionView = sectionView;
        }

        public ObjectNative module() {
            return mModule;
        }

        public EmployerProfileBaseSection section() {
            return mSectionView;
        }

        public String title() {
            // The title comes from the view. It decides whether addSection creates a chip, and
            // whether that chip shows text or an icon.
            return mSectionView.getTitle();
        }
    }

}
