/*
 * Shows one step of an older application survey whose state lives in native code; this controller
 * only draws it and forwards taps. createView calls setupContent, which picks the first-step or
 * final-step text using nativeStepFinal. It then calls setupQuestions, which asks native code for
 * each section and builds a question label plus either checkboxes (multi) or a tappable answer
 * field (single). The answer views are kept in mAnswers by section index, so validation can
 * outline them in red and the next button can clear that outline. Native code reports back through
 * the private callback methods, which show validation messages or load the next survey or listing
 * controller.
 */
package pl.cyvofen.pracuj.controller;

import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.tools.CommunicationView;
import pl.cyvofen.pracuj.tools.StringTool;

/**
 * Controller for Apply survey screen.
 */
public class SurveyApplyDeprecatedController extends Controller {

    /*
     * Interfaces
     */
    public interface SingleSectionCallbacks {
        /**
         * Receives a single section's new answer. The string may be empty, and setupSingleAnswer
         * then shows the choose-an-answer prompt instead.
         */
        void answerUpdate(String pAnswer);

        /**
         * Receives the native picker object, which the controller opens as its own screen.
         */
        void pickerOpen(ObjectNative pPicker);
    }

    /*
     * Binding Views
     */
    @BindView(R.id.iv_bg_ico)
    protected View mIcon;
    @BindView(R.id.v_validation)
    protected CommunicationView mValidationView;
    @BindView(R.id.ll_content)
    protected LinearLayout mContent;
    @BindView(R.id.tv_next)
    protected TextView mNextView;
    @BindView(R.id.tv_message_bold)
    protected TextView mMessageBold;
    @BindView(R.id.tv_message_light)
    protected TextView mMessageLight;

    /*
     * Section Variant
     */
    public static class ESectionVariant {

        /**
         * The Java assignments of 0 in the static block only give these final fields a value; the
         * values actually used come from nativeFill. Section variants should be compared only
         * against these fields.
         */
        public static final int Single;
        public static final int Multi;

        static {

            // Values are filled in by native code
            Multi = 0;
            Single = 0;
            nativeFill();
        }

        public static native void nativeFill();
    }

    /*
     * Section Interface
     */
    public static class Section {

        /**
         * Native handle. Every subclass accessor passes its pointer() to native code, and destroy
         * releases the handle.
         */
        protected final ObjectNative mSection;

        /**
         * setupQuestions compares this with ESectionVariant to decide which subclass cast is
         * valid.
         */
        private final int mVariant;

        protected Section(ObjectNative pSection, int pVariant) {

            // Constructor
            mSection = pSection;
            mVariant = pVariant;
        }

        public int variant() {

            // Return Variant
            return mVariant;
        }

        public void destroy() {

            // Finish
            mSection.destroy();
        }
    }

    /*
     * Section Multi
     */
    public static class SectionDeprecatedMulti extends Section {

        /**
         * Returns the answer's label and its checked state, for an index from 0 to
         * nativeAnswersCount minus 1.
         */
        private native pl.cyvofen.hermes.ext.tuple.Pair<String, Boolean> nativeAnswer(long pSection, int pIndex);

        private native void nativeAnswerToggle(long pSection, int pIndex);

        private native int nativeAnswersCount(long pSection);

        private native String nativeQuestion(long pSection);

        protected SectionDeprecatedMulti(ObjectNative pSection, int pVariant) {

            // Constructor
            super(pSection, pVariant);
        }

        public pl.cyvofen.hermes.ext.tuple.Pair<String, Boolean> answer(int pIndex) {

            // Return current value
            return nativeAnswer(mSection.pointer(), pIndex);
        }

        /**
         * Flips the stored state rather than setting it, so it must run exactly once per checkbox
         * change to stay in step with what the user sees.
         */
        public void answerToggle(int pIndex) {

            // Update value
            nativeAnswerToggle(mSection.pointer(), pIndex);
        }

        public int answersCount() {

            // Return current items
            return nativeAnswersCount(mSection.pointer());
        }

        public String question() {

            // Return question
            return nativeQuestion(mSection.pointer());
        }
    }

    /*
     * Section Single
     */
    public static class SectionDeprecatedSingle extends Section {

        private SurveyApplyDeprecatedController.SingleSectionCallbacks mCallbacks;

        private native String nativeAnswer(long pSection);

        /**
         * Called from the constructor with this section's pointer. The two private callback
         * methods below have no Java callers here, so they are entered from native code.
         */
        private native void nativeCallbacks(long pSection);

        private native void nativePickerOpen(long pSection);

        private native String nativeQuestion(long pSection);

        protected SectionDeprecatedSingle(ObjectNative pSection, int pVariant) {

            // Constructor
            super(pSection, pVariant);

            // Initialize callbacks
            nativeCallbacks(mSection.pointer());
        }

        /**
         * mCallbacks is read once into a local, so the null check and the call use the same
         * reference. An update that arrives before setCallbacks is dropped.
         */
        @SuppressWarnings("unused")
        private void callbackAnswerUpdated(String pAnswer) {

            // Update answer
            SurveyApplyDeprecatedController.SingleSectionCallbacks callbacks = mCallbacks;

            // Check callbacks
            if (callbacks != null) {

                // Update presentation
                callbacks.answerUpdate(pAnswer);
            }
        }

        @SuppressWarnings("unused")
        private void callbackPickerOpen(ObjectNative pPicker) {

            // Open picker
            SurveyApplyDeprecatedController.SingleSectionCallbacks callbacks = mCallbacks;

            // Check callbacks
            if (callbacks != null) {

                // Update presentation
                callbacks.pickerOpen(pPicker);
            }
        }

        /**
         * Empty when nothing has been chosen yet.
         */
        public String answer() {

            // Return current value
            return nativeAnswer(mSection.pointer());
        }

        public void setCallbacks(SurveyApplyDeprecatedController.SingleSectionCallbacks pCallbacks) {

            // Update callbacks
            mCallbacks = pCallbacks;
        }

        /**
         * The native side answers by calling callbackPickerOpen, which passes the picker on to
         * SingleSectionCallbacks.pickerOpen.
         */
        public void pickerOpen() {

            // Open picker
            nativePickerOpen(mSection.pointer());
        }

        public String question() {

            // Return question
            return nativeQuestion(mSection.pointer());
        }
    }

    /*
     * Members
     */
    private pl.cyvofen.pracuj.controller.SurveyApplyDeprecatedController.Section[] mSections;
    /**
     * Holds one row per section, in section order. A multi section's row has one view per answer,
     * and a single section's row has one view. Validation highlighting and resetting touch only
     * element 0 of each row.
     */
    private TextView[][] mAnswers;

    /*
     * JNI Constructor
     */
    public SurveyApplyDeprecatedController(@NonNull MainActivity pActivity, @NonNull ObjectNative pController) {

        // Constructor
        super(pActivity, pController);

        // Initialize callbacks
        nativeCallbacks(mModule.pointer());
    }

    /*
     * Controller implementation
     */
    @Override
    public String getTitle() {

        // Return title
        return null;
    }

    @Override
    protected void createView(@NonNull ViewGroup pContainer) {

        // Inflate layout
        mMainView = LayoutInflater.from(mActivity).inflate(R.layout.survey_apply_legacy_layout,
                pContainer, false);
        // Fills the @BindView fields and wires the @OnClick methods. This must run before
        // setupContent, which uses those views.
        ButterKnife.bind(this, mMainView);

        // Setup content
        setupContent();
    }

    @Override
    public pl.cyvofen.pracuj.activities.MainActivity.MenuState getMenuState() {

        // Return state
        return MainActivity.MenuState.MENU_GONE_BACK_GONE;
    }

    /*
     * Callbacks
     */
    private void callbackValidation(pl.cyvofen.hermes.ext.tuple.Pair<String, long[]> pData) {

        // Show validation
        mValidationView.clearText();
        // The validation message from native code is localized through StringTool. clearText
        // first, so each validation replaces the previous text instead of adding to it.
        mValidationView.addText(StringTool.getLocalText(mActivity, pData.first()));
        // Boxes are highlighted only on the final step. Each index is a section index into
        // mAnswers; for example, indices {0, 2} put the red frame on the first answer view of
        // sections 0 and 2.
        mValidationView.show(CommunicationView.ECommunicationType.RED, true);

        // Highlight controls
        if (nativeStepFinal(mModule.pointer())) {

            // Process entries
            for (long index : pData.second()) {

                // Highlight
                mAnswers[(int) index][0].setBackgroundResource(R.drawable.frame_round_corners_red_drawable);
            }
        }
    }

    /**
     * Same as callbackValidation, but receives the section indices as int values instead of long.
     */
    @SuppressWarnings("unused")
    private void callbackValidation32bit(pl.cyvofen.hermes.ext.tuple.Pair<String, int[]> pData) {

        // Show validation
        mValidationView.clearText();
        mValidationView.addText(StringTool.getLocalText(mActivity, pData.first()));
        mValidationView.show(CommunicationView.ECommunicationType.RED, true);

        // Highlight controls
        if (nativeStepFinal(mModule.pointer())) {

            // Process entries
            for (int index : pData.second()) {

                // Highlight
                mAnswers[index][0].setBackgroundResource(R.drawable.frame_round_corners_red_drawable);
            }
        }
    }

    /**
     * The next survey step gets a new controller with its own native object, so each step builds
     * its views from scratch.
     */
    private void callbackSurveyApplyOpen(ObjectNative pSurveyApply) {

        // Open survey apply
        mActivity.loadController(new SurveyApplyDeprecatedController(mActivity, pSurveyApply));
    }

    /**
     * Leaves the survey for the listing thank-you page, using the listing object that native code
     * supplies.
     */
    private void callbackListingOpen(ObjectNative pListing) {

        // Open listing
        mActivity.loadController(new ListingThankYouPageController(mActivity, pListing));
    }

    /*
     * Private implementation
     */
    private void setupContent() {

        // Check if last step
        if (nativeStepFinal(mModule.pointer())) {

            // Set margin
            ((ViewGroup.MarginLayoutParams) mMessageLight.getLayoutParams()).rightMargin = getResources()
                    .getDimensionPixelSize(R.dimen.margin_10_dp);

            // Remove icon
            mIcon.setVisibility(View.GONE);

            // Show message codes
            mMessageBold.setVisibility(View.VISIBLE);
            // Final step: the bold message is shown and the button reads send.
            mMessageBold.setText(R.string.survey_apply_message_bold_second_screen_legacy);
            mMessageLight.setText(R.string.survey_apply_message_light_second_screen_legacy);

            // Title
            mNextView.setText(R.string.send);

        } else {

            // Show icon
            mIcon.setVisibility(View.VISIBLE);

            // Show message
            mMessageBold.setVisibility(View.GONE);
            // First step: only the light message is set, and mNextView keeps the text it has from
            // the layout.
            mMessageLight.setText(R.string.survey_apply_message_light_first_screen_legacy);
        }

        // Setup questions
        setupQuestions();
    }

    private void setupQuestions() {

        // Remove all entries
        mContent.removeAllViews();

        // Cache data from JNI
        int count;
        // The count is read once and sizes both arrays. Each call replaces mSections and mAnswers
        // and rebuilds the views from an empty container.
        mSections = new Section[count = nativeSectionsCount(mModule.pointer())];
        mAnswers = new TextView[mSections.length][];
        // Read once and used only to decide whether dividers are drawn.
        boolean last = nativeStepFinal(mModule.pointer());

        // Process questions
        for (int index = 0; index < count; index++) {

            // Fetch section
            mSections[index] = nativeSection(mModule.pointer(), index);

            // Check type
            if (mSections[index].variant() == ESectionVariant.Multi) {

                // Cache entry
                SectionDeprecatedMulti section = (SectionDeprecatedMulti) mSections[index];

                // Setup question
                TextView question = new TextView(new ContextThemeWrapper(mActivity, R.style.TextViewSurveyMultiLegacy));
                // Multi questions get a 10 dp bottom margin above their checkbox list; single
                // questions get no margin.
                ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                margin.bottomMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.margin_10_dp);
                question.setLayoutParams(margin);
                question.setText(section.question());
                mContent.addView(question);

                // Setup answers
                setupMultiAnswer(section, index);

            } else if (mSections[index].variant() == ESectionVariant.Single) {

                // Cache entry
                SectionDeprecatedSingle section = (SectionDeprecatedSingle) mSections[index];

                // Setup question
                TextView question = new TextView(new ContextThemeWrapper(mActivity, R.style.TextViewSurveySingleLegacy));
                // A section whose variant matches neither Multi nor Single adds no views and
                // leaves its mAnswers row null.
                question.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
                question.setText(section.question());
                mContent.addView(question);

                // Setup answers
                setupSingleAnswer(section, index);
            }

            // Add line
            if (!last && index < count - 1) {

                // Create line
                View line;

                // Set styles
                line = new View(mActivity);
                // A divider goes after every section except the last, and only on non-final steps.
                // For example, three sections on the first step get dividers after sections 0 and
                // 1.
                ViewGroup.MarginLayoutParams lineParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, mActivity.getResources().getDimensionPixelSize(R.dimen.divider_height));
                lineParams.topMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.margin_20_dp);
                lineParams.bottomMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.margin_15_dp);
                lineParams.leftMargin = lineParams.rightMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.margin_10_dp);
                line.setLayoutParams(lineParams);
                line.setBackgroundResource(R.color.color_gl_f1f1f1);

                // Add line
                mContent.addView(line);
            }
        }
    }

    private void setupMultiAnswer(SectionDeprecatedMulti pSection, final int pSectionIndex) {

        // Process answers
        mAnswers[pSectionIndex] = new TextView[pSection.answersCount()];

        // Creates one checkbox per native answer, so the row length equals answersCount.
        for (int index = 0; index < mAnswers[pSectionIndex].length; index++) {

            // Cache data from native
            pl.cyvofen.hermes.ext.tuple.Pair<String, Boolean> data = pSection.answer(index);

            // Create control
            final int answerIndex = index;
            // Final copies so the listener lambda can capture the index and the section.
            final SectionDeprecatedMulti section = pSection;
            // The cast requires the root of survey_apply_recruitment_legacy_layout to be an
            // AppCompatCheckBox.
            CheckBox answer = (AppCompatCheckBox) LayoutInflater.from(mActivity).inflate(R.layout.survey_apply_recruitment_legacy_layout, mContent, false);
            // The initial state is set before the listener is attached. Otherwise setChecked would
            // fire answerToggle and flip the native state away from what is displayed.
            answer.setChecked(data.second());
            answer.setText(data.first());

            // Attach listener
            answer.setOnCheckedChangeListener((pButton, pIsChecked) -> {

                // Update state
                section.answerToggle(answerIndex);
            });

            // Add value
            mAnswers[pSectionIndex][answerIndex] = answer;
            mContent.addView(answer);
        }
    }

    private void setupSingleAnswer(final SectionDeprecatedSingle pSection, final int pSectionIndex) {

        // Process answer
        mAnswers[pSectionIndex] = new TextView[1];

        // Create control
        final TextView answer = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.survey_apply_question_legacy_layout, mContent, false);
        final String data = pSection.answer();
        // An empty or null answer shows the choose-an-answer prompt instead of a blank field.
        answer.setText(TextUtils.isEmpty(data) ? mActivity.getString(R.string.survey_apply_choose_answer) : data);
        // A tap asks native code to open the picker; the picker screen comes back through the
        // pickerOpen callback below.
        answer.setOnClickListener(pPickerView -> pSection.pickerOpen());

        // Attach callbacks
        pSection.setCallbacks(new SingleSectionCallbacks() {
            @Override
            public void answerUpdate(String pAnswer) {

                // Reset
                mValidationView.reset(false);
                // When the answer changes, the validation banner is hidden and this section's red
                // frame goes back to gray.
                mAnswers[pSectionIndex][0].setBackgroundResource(R.drawable.frame_round_corners_gray_drawable);

                // Update presentation
                answer.setText(TextUtils.isEmpty(pAnswer) ? mActivity.getString(R.string.survey_apply_choose_answer) : pAnswer);
            }

            @Override
            public void pickerOpen(ObjectNative pPicker) {

                // Open picker
                mActivity.loadController(new SurveyApplyDeprecatedPickerController(mActivity, pPicker));
            }
        });

        // Add value
        mAnswers[pSectionIndex][0] = answer;
        // Stored in slot 0, which validation highlighting and resetting both use.
        mContent.addView(answer);
    }

    /*
     * Listeners
     */
    @OnClick(R.id.iv_back)
    public void onBackedClicked() {

        // Back
        mActivity.onBackPressed();
    }

    /**
     * Skipping is decided by native code, which reports the result through the callbacks.
     */
    @OnClick(R.id.tv_skip)
    public void onNegativeClicked() {

        // Skip step
        nativeSkip(mModule.pointer());
    }

    /**
     * Clears the banner and every red frame before nativeNext, so only the problems found by this
     * validation get highlighted again.
     */
    @OnClick(R.id.tv_next)
    public void onPositiveClicked() {

        // Reset validation view
        mValidationView.reset(true);

        // Reset highlight
        for (TextView[] answer : mAnswers) {

            // Reset view
            answer[0].setBackgroundResource(R.drawable.frame_round_corners_gray_drawable);
        }

        // Execute action
        nativeNext(mModule.pointer());
    }

    /*
     * JNI
     */
    private native void nativeCallbacks(long pController);

    /**
     * True on the survey's last step. It decides the texts, the dividers and whether validation
     * highlights boxes.
     */
    private native boolean nativeStepFinal(long pController);

    private native int nativeSectionsCount(long pController);

    private native void nativeNext(long pController);

    private native void nativeSkip(long pController);

    /**
     * The returned object is expected to be the Section subclass that matches its variant, because
     * setupQuestions casts it by variant.
     */
    private native Section nativeSection(long pController, int pSection);
}
