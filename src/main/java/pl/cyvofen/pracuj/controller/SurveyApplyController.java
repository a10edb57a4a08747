package pl.cyvofen.pracuj.controller;

import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.tools.CommunicationView;
import pl.cyvofen.pracuj.tools.StringTool;

/**
 * Survey screen: an employer header first, then each section's question panel followed by its
 * answer views. Everything is built from the native module once callbackFetch fires.
 */
public class SurveyApplyController extends Controller {
  /// View components.
  /// Content container.
  @BindView(R.id.ll_survey_apply_content_container) protected LinearLayout mContent;
  /// Validation view.
  @BindView(R.id.v_survey_apply_content_validation) protected CommunicationView mValidationView;
  @BindView(R.id.iv_survey_apply_background_image) ImageView mBackgroundImage;

  /// Answer views per section.
  private TextView[][] mAnswers;
  /// Sections.
  private Section[] mSections;
  /**
   * Like mAnswers and mSections, this is null until setupQuestions runs. It holds one logo view
   * per employer, indexed the same way as nativeLogo and nativeEmployer.
   */
  private ShapeableImageView[] mLogos;

  /// Constructor.
  /// @param [in] Activity
  /// @param [in] Pre module respond with sections to list.
  public SurveyApplyController(@NonNull MainActivity activity, @NonNull ObjectNative survey) {
    // The native registration below reads mModule, so it can only follow this call. After it,
    // native code may call the callback* and variant* methods.
    super(activity, survey);

    // Start of callback.
    this.nativeCallbacks(this.mModule.pointer());
  }

  /// Native <- C++ functions.
  /// Register callback into C++ instance.
  private native void nativeCallbacks(long module);

  /// Process request to fetch all content and next redirect.
  private native void nativeFetch(long module, final Runnable callback);

  /// Finish and send all data.
  private native void nativeFinish(long module, final Runnable callback);

  /// Skip entire process.
  private native void nativeSkip(long module);

  /// Fetch count of sections.
  private native int nativeSectionsCount(final long module);

  /// Fetch section.
  private native Section nativeSection(long module, final int section);

  /// Fetch count of employers.
  private native int nativeEmployerCount(long module);

  /// Fetch logo of employer.
  private native byte[] nativeLogo(long module, final int section);

  /// Fetch name of employer.
  private native String nativeEmployer(long module, final int section);

  /// Fetch banner.
  private native byte[] nativeBanner(long module, final int section);

  /// Native -> C++ functions.
  /// Inform when processing has changed.
  @Override
  protected void callbackProcessingStateChanged(final boolean shown) {
    // shown is true while native processing runs, and the progress dialog follows it.
    if (shown) {
      this.mActivity.showProgressDialog();
    } else {
      this.mActivity.hideProgressDialog();
    }
  }

  /// Constructor for run time created variant.
  private SectionMulti variantSectionMulti(ObjectNative handle) {
    // Private and unreferenced from Java, so reached only through JNI. These three wrap a native
    // handle in the Section subclass that matches its variant.
    return new SectionMulti(handle);
  }

  /// Constructor for run time created variant.
  private SectionOpen variantSectionOpen(ObjectNative handle) {
    return new SectionOpen(handle);
  }

  /// Constructor for run time created variant.
  private SectionSingle variantSectionSingle(ObjectNative handle) {
    return new SectionSingle(handle);
  }

  /// Content was fetched.
  private void callbackFetch() {
    // Rebuilds the whole list. mContent must already be bound, which createView ensures by binding
    // before fetching.
    this.setupQuestions();
  }

  /// Logo of employer was updated.
  private void callbackLogoUpdated(final int section, final byte[] data) {
    // Logo updates that arrive before setupQuestions has sized mLogos are dropped. section must be
    // below the employer count.
    if (this.mLogos == null) {
      return;
    }

    // Null or empty data leaves the current logo and its visibility unchanged, unlike the banner,
    // which is hidden.
    if (data != null && data.length > 0) {
      this.mLogos[section].setImageBitmap(BitmapFactory.decodeByteArray(data,
          0, data.length));
      this.mLogos[section].setVisibility(View.VISIBLE);
    }
  }

  /// Banner was updated.
  private void callbackBannerUpdated(final int section, final byte[] data) {
    // Null or empty data hides the banner; section is not used.
    if (data != null && data.length > 0) {
      this.mBackgroundImage.setImageBitmap(BitmapFactory.decodeByteArray(data,
              0, data.length));
      this.mBackgroundImage.setVisibility(View.VISIBLE);
    } else {
      this.mBackgroundImage.setVisibility(View.GONE);
    }
  }

  /// Open listing thank you page.
  private void callbackListingOpen(ObjectNative handle) {
    this.mActivity.loadController(new ListingThankYouPageController(this.mActivity, handle));
  }

  /// Show validation alert.
  private void callbackValidation(final Pair<String, long[]> result) {
    // Replaces any earlier alert text instead of appending to it.
    this.mValidationView.clearText();
    this.mValidationView.addText(StringTool.getLocalText(this.mActivity,
        result.first()));
    this.mValidationView.show(CommunicationView.ECommunicationType.RED, true);

    // Highlight red.
    for (long i : result.second()) {
      // Each entry is a section position in mAnswers, and only that section's first answer view is
      // marked red. onPositiveClicked clears it, and for single sections answerUpdate does too.
      this.mAnswers[(int) i][0].setBackgroundResource(R.drawable.frame_red_round_corners_10);
    }
  }

  /// Show validation alert.
  private void callbackValidation32bit(final Pair<String, int[]> result) {
    // Same as callbackValidation, but positions arrive as int instead of long.
    this.mValidationView.clearText();
    this.mValidationView.addText(StringTool.getLocalText(this.mActivity,
        result.first()));
    this.mValidationView.show(CommunicationView.ECommunicationType.RED, true);

    // Highlight red.
    for (int i : result.second()) {
      this.mAnswers[i][0].setBackgroundResource(R.drawable.frame_red_round_corners_10);
    }
  }

  /// Inflate lifecycle.
  @Override
  protected void createView(@NonNull ViewGroup container) {
    this.mMainView = LayoutInflater.from(this.mActivity).inflate(R.layout.survey_apply_layout, container, false);
    // Binding must come before fetch, because the fetch callback fills mContent.
    ButterKnife.bind(this, this.mMainView);

    this.fetch();
  }

  /// Remote content fetching.
  private void fetch() {
    // The callback is this method itself, so running it repeats the same request.
    this.nativeFetch(this.mModule.pointer(), this::fetch);
  }

  /// Finish and send answers.
  private void finish() {
    // Same pattern as fetch: running the callback sends the answers again.
    this.nativeFinish(this.mModule.pointer(), this::finish);
  }

  /// No title.
  @Override
  public String getTitle() {
    return null;
  }

  /// Request for state of menu and back button in main activity.
  @Override
  public MainActivity.MenuState getMenuState() {
    return MainActivity.MenuState.MENU_GONE_BACK_GONE;
  }

  /// On back clicked.
  @OnClick(R.id.iv_apply_toolbar_back)
  public void onBackedClicked() {
    this.mActivity.onBackPressed();
  }

  /// Action on error cancel.
  @Override
  public Runnable onErrorCancel(final int state, final int status, final String message, final ObjectNative handle) {
    // The handle is destroyed only when the returned Runnable runs, not when this method is
    // called. A null handle is skipped.
    return () -> {
      if (handle != null) {
        handle.destroy();
      }
    };
  }

  /// Press positive.
  @OnClick(R.id.tv_survey_apply_next)
  public void onPositiveClicked() {
    // Reset all alert on screen.
    this.mValidationView.reset(true);
    // mAnswers stays null until content is fetched, so a press before then skips the highlight
    // reset.
    if (this.mAnswers != null) {
      for (final TextView[] item : this.mAnswers) {
        // Reset highlight.
        item[0].setBackgroundResource(R.drawable.button_secondary_10);
      }
    }

    // Highlights are cleared first, so only failures reported for this attempt stay red.
    this.finish();
  }

  /// Press negative.
  @OnClick(R.id.tv_survey_apply_skip)
  public void onNegativeClicked() {
    // Send back to module to change page.
    this.nativeSkip(this.mModule.pointer());
  }

  /// Setup section for single variant.
  private void setupSingleAnswer(final SectionSingle section,
      final int position) {
    // Create memory for section.
    this.mAnswers[position] = new TextView[1];

    // Create answer view.
    final TextView single = (TextView) LayoutInflater
        .from(this.mActivity).inflate(R.layout.survey_apply_section_single,
            this.mContent, false);
    final String answer = section.answer();
    // A null or empty answer shows the choose-answer placeholder; answerUpdate applies the same
    // rule.
    single.setText(TextUtils.isEmpty(answer) ? this.mActivity.getString(R.string.survey_apply_choose_answer) : answer);
    // Add show picker after click.
    single.setOnClickListener((v) -> section.pickerOpen());
    // Preserve click callback.
    this.mAnswers[position][0] = single;
    // Update content of section on communication.
    section.setCallbacks(new SingleSectionCallbacks() {
      /// Meta: Section callback.
      /// Answer was picked from module.
      public void answerUpdate(String value) {
        // Picking an answer clears the alert and this section's red frame, leaving other sections
        // marked.
        mValidationView.reset(false);
        // Reset highlight.
        mAnswers[position][0].setBackgroundResource(R.drawable.button_secondary_10);

        // Show picked answer.
        single.setText(TextUtils.isEmpty(value) ? mActivity.getString(R.string.survey_apply_choose_answer) : value);
      }

      /// Picker was opened in module.
      public void pickerOpen(ObjectNative handle) {
        mActivity.loadController(new SurveyApplyPickerController(mActivity, handle));
      }
    });
    // Add answer to content.
    this.mContent.addView(single);
  }

  /// Setup section for open variant.
  private void setupOpenAnswer(final SectionOpen section,
      final int position) {
    // Create memory for section.
    this.mAnswers[position] = new TextView[1];

    // Create answer input.
    final EditText open = (EditText) LayoutInflater
        .from(this.mActivity).inflate(R.layout.survey_apply_section_open,
            this.mContent, false);
    final String answer = section.answer();
    // The text is set before the watcher is added, so the stored answer is not sent back to native
    // code during setup.
    if (!TextUtils.isEmpty(answer)) {
      open.setText(answer);
    }

    // Based on text capture.
    open.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Every edit, including clearing the field, is pushed to the native section at once.
        section.answer(s.toString());
      }
    });

    // Hide keyboard when focus is lost.
    open.setOnFocusChangeListener((view, edtFocused) -> {
      if (!edtFocused) {
        SurveyApplyController.this.mActivity.hideKeyboard(view);
      }
    });
    // Filter.
    open.setFilters(new InputFilter[] {
      new InputFilter.LengthFilter(section.answerLimit())
    });
    // Preserve click callback.
    this.mAnswers[position][0] = open;
    // Add answer to content.
    this.mContent.addView(open);
  }

  /// Setup answer.
  private void setupMultiAnswer(final SectionMulti section,
      final int position) {
    // Capture answer count.
    final int count = section.answersCount();
    // Create memory for section.
    this.mAnswers[position] = new TextView[count];
    // Append X items.
    for (int i = 0; i < count; ++i) {
      final Pair<String, Boolean> answer = section.answer(i);
      final AppCompatCheckBox multi = (AppCompatCheckBox) LayoutInflater
          .from(this.mActivity).inflate(R.layout.survey_apply_section_multi,
          this.mContent, false);
      // The checked state is set before the listener exists, so restoring it does not toggle the
      // native answer.
      multi.setChecked(answer.second());
      multi.setText(answer.first());
      // A copy of i, because the loop variable cannot be captured by the lambda.
      final int index = i;
      multi.setOnCheckedChangeListener((view, edtChecked) -> {
        // The native side toggles instead of setting, so it stays in step only while every check
        // change passes through here.
        section.answerToggle(index);
      });
      // Preserve click callback.
      this.mAnswers[position][i] = multi;
      // Add answer to content.
      this.mContent.addView(multi);
    }
  }

  /// Setup header section.
  private void setupHeaderSection() {
    // mLogos must hold at least the employer count; setupQuestions allocates it before calling
    // this.
    for (int i = 0; i < this.nativeEmployerCount(this.mModule.pointer()); ++i) {
      // Header.
      final View shell = LayoutInflater.from(this.mActivity)
          .inflate(R.layout.survey_apply_section_header, this.mContent, false);
      // Employer name and logo.
      final TextView text = shell.findViewById(R.id.tv_survey_apply_section_header_employer);
      final ShapeableImageView image = shell.findViewById(R.id.siv_survey_apply_section_header_logo);
      final byte[] logo = this.nativeLogo(this.mModule.pointer(), i);

      // The logo becomes visible only for non-empty data. callbackLogoUpdated may fill it later
      // through mLogos.
      if (logo != null && logo.length > 0) {
        image.setImageBitmap(BitmapFactory.decodeByteArray(logo, 0,
                logo.length));
        image.setVisibility(View.VISIBLE);
      }

      this.mLogos[i] = image;
      text.setText(this.nativeEmployer(this.mModule.pointer(), i));
      this.mContent.addView(shell);

      // Add separator between employers.
      if (i < this.nativeEmployerCount(this.mModule.pointer()) - 1) {
        final View separator = LayoutInflater.from(this.mActivity)
            .inflate(R.layout.separator_line_horizontal,
                this.mContent, false);
        this.mContent.addView(separator);
      }
    }
  }

  /// Populate native -> java side all sections and setup them.
  private void setupQuestions() {
    // Delete all elements in content box.
    this.mContent.removeAllViews();
    // Capture all sections.
    this.mSections = new Section[this.nativeSectionsCount(this.mModule.pointer())];
    // Create memory for answers matrix.
    this.mAnswers = new TextView[this.mSections.length][];
    // Capture count of employers.
    this.mLogos = new ShapeableImageView[this.nativeEmployerCount(this.mModule.pointer())];
    // Append X items.
    final int count = this.mSections.length;
    // Set up header section of list.
    this.setupHeaderSection();

    // Append X items.
    for (int i = 0; i < count; ++i) {
      // The panel is added before setup*Answer appends the answers, so each question sits above
      // its own answers, below the employer header.
      final TextView panel = (TextView)LayoutInflater
          .from(this.mActivity).inflate(R.layout.survey_apply_item_panel,
              this.mContent, false);
      // Add panel to content.
      this.mContent.addView(panel);
      // Capture for use later.
      this.mSections[i] = this.nativeSection(this.mModule.pointer(), i);

      // Setup section.
      // Multi select.
      if (this.mSections[i].variant() == Section.EVariant.Multi) {
        // The casts rely on variant() matching the subclass; each subclass constructor passes its
        // own variant.
        final SectionMulti section = (SectionMulti) this.mSections[i];
        // Question panel.
        panel.setText(section.question());
        // Answers under question.
        this.setupMultiAnswer(section, i);
      } else {
        // Open.
        if (this.mSections[i].variant() == Section.EVariant.Open) {
          final SectionOpen section = (SectionOpen) this.mSections[i];
          // Question panel.
          panel.setText(section.question());
          // Answers under question.
          this.setupOpenAnswer(section, i);
        } else {
          // Single.
          if (this.mSections[i].variant() == Section.EVariant.Single) {
            final SectionSingle section = (SectionSingle) this.mSections[i];
            // Question panel.
            panel.setText(section.question());
            // Answers under question.
            this.setupSingleAnswer(section, i);
          }
        }
      }
    }
  }

  /// Base section for all variants of questions.
  public static class Section {
    /// Controller of section.
    protected final ObjectNative mSection;
    /// Type of section.
    private final EVariant mVariant;

    /// Variant of section type.
    public enum EVariant {
      Multi,
      Open,
      Single
    }

    /// Constructor.
    protected Section(ObjectNative section, final EVariant variant) {
      this.mSection = section;
      this.mVariant = variant;
    }

    /// Destructor.
    public void destroy() {
      this.mSection.destroy();
    }

    /// Retrieve variant of section.
    public EVariant variant() { return this.mVariant; }
  }

  /// Controller of single select section (data provider).
  public static class SectionSingle extends Section {
    /// Interface callbacks from section.
    private SingleSectionCallbacks mCallbacks;

    /// Constructor.
    /// Pointer to section delivered from server.
    protected SectionSingle(ObjectNative section) {
      // Only single sections register for native callbacks, so only they receive callback* calls.
      super(section, EVariant.Single);

      // Start of callback.
      this.nativeCallbacks(this.mSection.pointer());
    }

    /// Register into C++ callbacks.
    private native void nativeCallbacks(long pointer);

    /// Retrieve question.
    private native String nativeQuestion(long pointer);

    /// Retrieve answer.
    private native String nativeAnswer(long pointer);

    /// Retrieve single picker content and open it.
    private native void nativePickerOpen(long pointer);

    /// Answer was picked from module.
    private void callbackAnswerUpdated(String answer) {
      // Read once into a local, so the null check and the call use the same reference. Updates
      // that arrive before setCallbacks are dropped.
      final SingleSectionCallbacks callbacks = this.mCallbacks;
      if (callbacks != null) {
        callbacks.answerUpdate(answer);
      }
    }

    /// Picker was opened in module.
    private void callbackPickerOpen(ObjectNative picker) {
      final SingleSectionCallbacks callbacks = this.mCallbacks;
      if (callbacks != null) {
        callbacks.pickerOpen(picker);
      }
    }

    /// Builder: Question.
    public String question() { return this.nativeQuestion(this.mSection.pointer()); }

    /// Builder: Answer.
    public String answer() { return this.nativeAnswer(this.mSection.pointer()); }

    /// Open picker.
    public void pickerOpen() {
      this.nativePickerOpen(this.mSection.pointer());
    }

    /// Interface content.
    public void setCallbacks(SingleSectionCallbacks callbacks) {
      // Replaces any earlier callbacks; passing null stops updates from reaching the view.
      this.mCallbacks = callbacks;
    }
  }

  /**
   * Implemented in setupSingleAnswer to refresh the answer view and open the picker screen.
   */
  public interface SingleSectionCallbacks {
    /// Meta: Section callback.
    /// Answer was picked from module.
    void answerUpdate(String value);

    /// Picker was opened in module.
    void pickerOpen(ObjectNative open);
  }

  /// Controller of open select section (data provider).
  public static class SectionOpen extends Section {
    /// Constructor.
    /// Pointer to section delivered from server.
    protected SectionOpen(ObjectNative section) {
      super(section, EVariant.Open);
    }

    /// Retrieve question.
    private native String nativeQuestion(long pointer);

    /// Modify answer content.
    private native boolean nativeAnswerSet(long pointer, String value);

    /// Retrieve answer content.
    private native String nativeAnswerGet(long pointer);

    /// Retrieve answer limit content.
    private native int nativeAnswerLimit(long pointer);

    /// Builder: Question.
    public String question() { return this.nativeQuestion(this.mSection.pointer()); }

    /// Builder: Answer limit.
    public int answerLimit() { return this.nativeAnswerLimit(this.mSection.pointer()); }

    /// Update answer.
    public void answer(final String value) { this.nativeAnswerSet(this.mSection.pointer(), value); }

    /// Builder: answer.
    public String answer() { return this.nativeAnswerGet(this.mSection.pointer()); }
  }

  /// Controller of multi select section (data provider).
  public static class SectionMulti extends Section {
    /// Constructor.
    /// Pointer to section delivered from server.
    protected SectionMulti(ObjectNative section) {
      super(section, EVariant.Multi);
    }

    /// Retrieve question.
    private native String nativeQuestion(long pointer);

    /// Switch between answers.
    private native void nativeAnswerToggle(long pointer, int position);

    /// Retrieve answer based on position.
    private native Pair<String, Boolean> nativeAnswer(long pointer, int position);

    /// Retrieve count of answers.
    private native int nativeAnswersCount(long pointer);

    /// Builder: Question
    public String question() { return this.nativeQuestion(this.mSection.pointer()); }

    /// Builder: Count of answers.
    public int answersCount() { return this.nativeAnswersCount(this.mSection.pointer()); }

    /// Builder: Answer text and checked state at position.
    public Pair<String, Boolean> answer(int position) {
      // position runs from 0 to answersCount() - 1, and the pair holds the answer text and its
      // checked state.
      return this.nativeAnswer(this.mSection.pointer(), position);
    }

    /// Toggle answer.
    public void answerToggle(int position) {
      this.nativeAnswerToggle(this.mSection.pointer(), position);
    }
  }
}
