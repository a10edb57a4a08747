/*
 * Runs a survey screen whose content and flow come from a native module. On view creation it asks
 * the module whether the current step is final, sets the header texts to match, and then rebuilds
 * the content list from the module's sections: multi-choice sections get a heading and checkboxes,
 * and single-choice sections get a heading and a tappable answer field. User actions (next, skip,
 * checkbox toggles, picker taps) go to native code, and native code calls the private callback
 * methods to open the next screen, show validation errors or push updated answers. mSections and
 * mAnswers share section indices and are rebuilt together in setupQuestions, and validation
 * indices from native code are looked up in mAnswers by those indices.
 */
package pl.cyvofen.pracuj.controller;

import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.tools.CommunicationView;
import pl.cyvofen.pracuj.tools.StringTool;

public class SurveyApplyLegacyController extends Controller {

    /**
     * Filled by SurveyApplyLegacyController_ViewBinding when createView binds the inflated layout,
     * so these fields are null until then.
     */
    protected @BindView(R.id.ll_content) LinearLayout mContent;
    protected @BindView(R.id.v_validation) CommunicationView mValidationView;
    protected @BindView(R.id.tv_message_light) TextView mMessageLight;
    protected @BindView(R.id.tv_message_bold) TextView mMessageBold;
    protected @BindView(R.id.iv_bg_ico) View mIcon;
    protected @BindView(R.id.tv_next) TextView mNextView;

    /**
     * Native section wrappers owned by this controller, released in destroySections before each
     * rebuild and on destroy.
     */
    private Section[] mSections;
    /**
     * Per section index, the views that show its answers: one view for a single section and one
     * checkbox per answer for a multi section. Only entry [0] of each row gets the red frame or
     * gets reset.
     */
    private TextView[][] mAnswers;

    public SurveyApplyLegacyController(@NonNull MainActivity activity, @NonNull ObjectNative module) {
        super(activity, module);

        // Registers this object for the native callbacks below; this runs before createView, so
        // the bound view fields are still null at this point.
        nativeCallbacks(mModule.pointer());
    }

    @Override
    public MainActivity.MenuState getMenuState() {
        return MainActivity.MenuState.MENU_GONE_BACK_GONE;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @OnClick(R.id.iv_back)
    public void onBackedClicked() {

        mActivity.onBackPressed();
    }

    @OnClick(R.id.tv_next)
    public void onPositiveClicked() {

        // Clears the old message and resets the first answer view of every section to the normal
        // background before native validation runs, so only the sections that fail this attempt
        // are marked red again.
        mValidationView.reset(true);

        for (TextView[] answerViews : mAnswers) {

            answerViews[0].setBackgroundResource(R.drawable.button_secondary);
        }

        // Hands the step to native code; the result arrives through the callback methods below.
        nativeNext(mModule.pointer());
    }

    @OnClick(R.id.tv_skip)
    public void onNegativeClicked() {

        nativeSkip(mModule.pointer());
    }

    @Override
    protected void createView(@NonNull ViewGroup container) {

        mMainView = LayoutInflater.from(mActivity).inflate(R.layout.survey_apply_legacy_layout, container, false);
        ButterKnife.bind(this, mMainView);
        setupContent();
    }

    @Override
    public void destroy() {

        // Native section handles are released before the base class teardown.
        destroySections();
        super.destroy();
    }

    private void destroySections() {

        // Null if setupQuestions never ran, for example when the controller is destroyed before
        // its view is created.
        if (mSections != null) {

            for (Section section : mSections) {

                section.destroy();
            }
        }
    }

    // The callback* methods are invoked by native code.
    private void callbackListingOpen(ObjectNative listing) {

        // Both open callbacks load a new controller for the given native object rather than
        // updating this screen.
        mActivity.loadController(new ListingThankYouPageController(mActivity, listing));
    }

    private void callbackSurveyApplyLegacyOpen(ObjectNative survey) {

        mActivity.loadController(new SurveyApplyLegacyController(mActivity, survey));
    }

    /**
     * first is a text key localised through StringTool, and second lists the section indices to
     * mark. The message always shows, but frames turn red only on the final step. Example: second
     * = {0, 2} on the final step gives mAnswers[0][0] and mAnswers[2][0] the red frame.
     */
    private void callbackValidation(Pair<String, long[]> validation) {

        mValidationView.clearText();
        mValidationView.addText(StringTool.getLocalText(mActivity, validation.first()));
        mValidationView.show(CommunicationView.ECommunicationType.RED, true);

        if (nativeStepFinal(mModule.pointer())) {

            for (long idx : validation.second()) {

                // The native long index is narrowed to int to index the array.
                mAnswers[(int)idx][0].setBackgroundResource(R.drawable.frame_red_round_corners_30);
            }
        }
    }

    /**
     * Same handling as callbackValidation, but the indices arrive as int, so no narrowing is
     * needed.
     */
    private void callbackValidation32bit(Pair<String, int[]> validation) {

        mValidationView.clearText();
        mValidationView.addText(StringTool.getLocalText(mActivity, validation.first()));
        mValidationView.show(CommunicationView.ECommunicationType.RED, true);

        if (nativeStepFinal(mModule.pointer())) {

            for (int idx : validation.second()) {

                mAnswers[idx][0].setBackgroundResource(R.drawable.frame_red_round_corners_30);
            }
        }
    }

    private void setupContent() {

        // On the final step the bold message and the send label show, the icon is hidden and the
        // light message gets a right margin. Otherwise the icon shows and the bold message is
        // hidden.
        if (nativeStepFinal(mModule.pointer())) {

            ((ViewGroup.MarginLayoutParams)mMessageLight.getLayoutParams()).rightMargin = getResources().getDimensionPixelSize(R.dimen.margin_10_dp);
            mIcon.setVisibility(View.GONE);
            mMessageBold.setVisibility(View.VISIBLE);
            mMessageBold.setText(R.string.survey_apply_message_bold_second_screen_legacy);
            mMessageLight.setText(R.string.survey_apply_message_light_second_screen_legacy);
            mNextView.setText(R.string.send);

        } else {

            mIcon.setVisibility(View.VISIBLE);
            mMessageBold.setVisibility(View.GONE);
            mMessageLight.setText(R.string.survey_apply_message_light_first_screen_legacy);
        }

        setupQuestions();
    }

    /**
     * Builds one checkbox per native answer, taking its text from pair.first and its checked state
     * from pair.second. toggledIdx is a per-iteration copy because the lambda can only capture an
     * effectively final variable.
     */
    private void setupMultiAnswer(SectionLegacyMulti multi, int sectionIdx) {

        int answersCount = multi.answersCount();
        mAnswers[sectionIdx] = new TextView[answersCount];

        for (int answerIdx = 0; answerIdx < answersCount; ++answerIdx) {

            Pair<String, Boolean> pair = multi.answer(answerIdx);

            AppCompatCheckBox checkBox = (AppCompatCheckBox)LayoutInflater.from(mActivity).inflate(R.layout.survey_apply_legacy_recruitment_layout, mContent, false);
            checkBox.setChecked(pair.second());
            checkBox.setText(pair.first());
            int toggledIdx = answerIdx;
            // The listener is attached after setChecked, so setting the initial state does not
            // send a toggle to native code.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> multi.answerToggle(toggledIdx));

            mAnswers[sectionIdx][answerIdx] = checkBox;

            mContent.addView(checkBox);
        }
    }

    private void setupQuestions() {

        // Old views and sections are dropped before the native count is read, so a rebuild neither
        // duplicates rows nor keeps stale handles.
        mContent.removeAllViews();
        destroySections();
        mSections = new Section[nativeSectionsCount(mModule.pointer())];
        mAnswers = new TextView[mSections.length][];
        int sectionsCount = mSections.length;
        boolean stepFinal = nativeStepFinal(mModule.pointer());

        for (int idx = 0; idx < sectionsCount; ++idx) {

            mSections[idx] = nativeSection(mModule.pointer(), idx);

            // The variant is compared against the constants that nativeFill sets. A section
            // matching neither value gets no views, and its mAnswers slot stays null.
            if (mSections[idx].variant() == ESectionVariant.Multi) {

                SectionLegacyMulti multi = (SectionLegacyMulti)mSections[idx];

                TextView sectionName = new TextView(new ContextThemeWrapper(mActivity, R.style.TextViewSurveyMultiLegacy));
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only multi-section headings get this bottom margin; single-section headings use
                // plain layout params.
                params.bottomMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.margin_10_dp);

                sectionName.setLayoutParams(params);
                sectionName.setText(multi.question());
                mContent.addView(sectionName);

                setupMultiAnswer(multi, idx);

            } else if (mSections[idx].variant() == ESectionVariant.Single) {

                SectionLegacySingle question = (SectionLegacySingle)mSections[idx];

                TextView sectionName = new TextView(new ContextThemeWrapper(mActivity, R.style.TextViewSurveySingleLegacy));
                sectionName.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.WRAP_CONTENT));
                sectionName.setText(question.question());
                mContent.addView(sectionName);

                setupSingleAnswer(question, idx);
            }

            // Dividers appear only between sections and only on non-final steps. For example,
            // three sections give dividers after indices 0 and 1 and none after the last.
            if (!stepFinal && idx < sectionsCount - 1) {

                View dividerView = new View(mActivity);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , mActivity.getResources().getDimensionPixelSize(R.dimen.divider_height));
                params.topMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.margin_20_dp);
                params.bottomMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.margin_15_dp);
                params.leftMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.margin_10_dp);
                params.rightMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.margin_10_dp);
                dividerView.setLayoutParams(params);
                dividerView.setBackgroundResource(R.color.color_gl_f1f1f1);
                mContent.addView(dividerView);
            }
        }
    }

    /**
     * Shows the current native answer, or a placeholder when it is null or empty. A tap asks
     * native code to open a picker, which comes back through callbackPickerOpen to pickerOpen
     * below and loads SurveyApplyLegacyPickerController.
     */
    private void setupSingleAnswer(SectionLegacySingle single, int sectionIndex) {

        mAnswers[sectionIndex] = new TextView[1];

        TextView answerView = (TextView)LayoutInflater.from(mActivity).inflate(R.layout.survey_apply_legacy_question_layout, mContent, false);
        String answer = single.answer();
        answerView.setText(TextUtils.isEmpty(answer) ? mActivity.getString(R.string.survey_apply_choose_answer) : answer);
        answerView.setOnClickListener(v -> single.pickerOpen());

        mAnswers[sectionIndex][0] = answerView;

        // answerUpdate hides the validation message and clears the red frame only for this
        // section, then shows the new value or the placeholder.
        single.setCallbacks(new SingleSectionCallbacks() {
            @Override
            public void answerUpdate(String value) {

                mValidationView.reset(false);
                mAnswers[sectionIndex][0].setBackgroundResource(R.drawable.button_secondary);

                answerView.setText(TextUtils.isEmpty(value) ? mActivity.getString(R.string.survey_apply_choose_answer) : value);
            }

            @Override
            public void pickerOpen(ObjectNative picker) {

                mActivity.loadController(new SurveyApplyLegacyPickerController(mActivity, picker));
            }
        });

        mContent.addView(answerView);
    }

    /**
     * Holds the variant codes that setupQuestions compares with Section.variant().
     */
    public static class ESectionVariant {

        public static final int Multi;
        public static final int Single;

        // The actual values are written by native code in nativeFill().
        static {

            Multi = 0;
            Single = 0;
            nativeFill();
        }

        public static native void nativeFill();
    }

    public interface SingleSectionCallbacks {

        void answerUpdate(String value);
        void pickerOpen(ObjectNative picker);
    }

    /**
     * Wraps a native section handle together with its variant code, which is fixed at
     * construction. destroy releases the handle. Instances come from nativeSection.
     */
    public static class Section {

        protected final ObjectNative mSection;
        private final int mVariant;

        protected Section(ObjectNative module, int variant) {

            mSection = module;
            mVariant = variant;
        }

        public int variant() {

            return mVariant;
        }

        public void destroy() {

            mSection.destroy();
        }
    }

    /**
     * Every accessor queries native code by handle on each call, with no Java-side caching, so
     * counts and checked states always reflect native state.
     */
    public static class SectionLegacyMulti extends Section {

        protected SectionLegacyMulti(ObjectNative module, int variant) {

            super(module, variant);
        }

        public String question() {

            return nativeQuestion(mSection.pointer());
        }

        public int answersCount() {

            return nativeAnswersCount(mSection.pointer());
        }

        public Pair<String, Boolean> answer(int index) {

            return nativeAnswer(mSection.pointer(), index);
        }

        public void answerToggle(int index) {

            nativeAnswerToggle(mSection.pointer(), index);
        }

        private native String nativeQuestion(long sectionId);
        private native int nativeAnswersCount(long sectionId);
        private native Pair<String, Boolean> nativeAnswer(long sectionId, int index);
        private native void nativeAnswerToggle(long sectionId, int index);
    }

    /**
     * The constructor registers native callbacks straight away, but answer and picker events are
     * dropped until setCallbacks supplies a listener.
     */
    public static class SectionLegacySingle extends Section {

        private SingleSectionCallbacks mCallbacks;

        protected SectionLegacySingle(ObjectNative module, int variant) {

            super(module, variant);

            nativeCallbacks(mSection.pointer());
        }

        public String question() {

            return nativeQuestion(mSection.pointer());
        }

        public void pickerOpen() {

            nativePickerOpen(mSection.pointer());
        }

        public String answer() {

            return nativeAnswer(mSection.pointer());
        }

        public void setCallbacks(SingleSectionCallbacks callbacks) {

            mCallbacks = callbacks;
        }

        /**
         * Ignored while no listener is set, for example between construction and
         * setupSingleAnswer.
         */
        private void callbackPickerOpen(ObjectNative picker) {

            if (mCallbacks != null) {

                mCallbacks.pickerOpen(picker);
            }
        }

        private void callbackAnswerUpdated(String answer) {

            if (mCallbacks != null) {

                mCallbacks.answerUpdate(answer);
            }
        }

        private native String nativeQuestion(long sectionId);
        private native void nativePickerOpen(long sectionId);
        private native String nativeAnswer(long sectionId);
        private native void nativeCallbacks(long sectionId);
    }

    /**
     * Every native method here takes the module pointer; nativeSection returns either a
     * SectionLegacyMulti or a SectionLegacySingle, depending on the variant that setupQuestions
     * casts by.
     */
    private native Section nativeSection(long id, int index);
    private native int nativeSectionsCount(long id);
    private native void nativeNext(long id);
    private native void nativeCallbacks(long id);
    private native void nativeSkip(long id);
    private native boolean nativeStepFinal(long id);
}
