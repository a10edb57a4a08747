/*
 * Extends the advanced offer search screen into a job alert form whose state lives in the native
 * module and is reached through its pointer. In editor mode it adds a status switch and one
 * frequency selector per channel (push, then mail) below a message banner; creator mode adds only
 * the banner. The constructor registers this instance for callbacks, and the callback methods push
 * native changes back into the views: status text and switch, banner warnings and the selected
 * frequency. Views are built in initSections, and each callback checks for null, so a callback
 * before then changes nothing. Save and delete go straight to native calls.
 */
package pl.cyvofen.pracuj.controller;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.data.veles;
import pl.cyvofen.pracuj.tools.CommunicationView;
import pl.cyvofen.pracuj.tools.StringTool;
import pl.cyvofen.pracuj.widget.SectionToggleView;

public class JobAlertEditController extends AdvancedOfferSearchController {

  //------------------------------------------------------------
  // Private - Controls

  private TextView mStatusText;
  /**
   * mStatusText and mStatusSwitch are set only by buildToggle, so they stay null in creator mode
   * and the status callback skips them.
   */
  private SwitchCompat mStatusSwitch;

  @BindView(R.id.tv_main_action) protected TextView mMainAction;
  @BindView(R.id.sv_scroll) NestedScrollView mScroll;

  /**
   * Created by buildCommunicationView in both modes; null until initSections runs, which is why
   * each callback tests it.
   */
  protected CommunicationView mInfo;

  //------------------------------------------------------------
  // Private - Data

  private SparseArray<SectionToggleView> mFrequency = new SparseArray<>();
  /**
   * True for editor mode, false for creator mode; it picks the title, shows or hides the tool
   * action and decides whether the status and frequency sections are built.
   */
  private boolean mEditor = false;

  //------------------------------------------------------------
  // Public

  public JobAlertEditController(MainActivity activity, ObjectNative module, boolean editor) {
    super(activity, module);

    mEditor = editor;

    // Register for callbacks
    nativeCallbacksJobAlertEdit(module.pointer());
  }

  //------------------------------------------------------------
  // Private

  private View buildCommunicationView(){

    // Kept in mInfo so the status, empty-alert and error callbacks all write into this one banner.
    mInfo = new CommunicationView(mActivity);
    mInfo.setId(R.id.v_information);

    return mInfo;
  }

  private View buildFrequency(LayoutInflater inflater, int channel) {

    LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.job_alert_edit_tags_layout,
                                                          mTop,
                                                          false);

    SectionToggleView toggle = layout.findViewById(R.id.stv_frequency);

    // Registered by channel before its options are filled, so later channel callbacks can find
    // this selector.
    mFrequency.put(channel, toggle);

    // Set label
    String tag = "";
    // A channel other than Mail or Push gets an empty label.
    if( channel == veles.jobalert.EChannel.Mail ){

      tag = getString(R.string.job_alert_edit_channel_email).toLowerCase();
    }else if( channel == veles.jobalert.EChannel.Push ){

      tag = getString(R.string.job_alert_edit_channel_notification).toLowerCase();
    }

    ((TextView) layout.findViewById(R.id.tv_tag_label)).setText(tag);

    // Set frequency options

    int active = -1;
    toggle = layout.findViewById(R.id.stv_frequency);
    // One option per native frequency; the Boolean in each pair marks the selected one. Example:
    // count 2 with (Daily, false) and (Weekly, true) gives labels daily and weekly and active 1;
    // with no flag set active stays -1, and if several are flagged the last one wins. Unknown
    // frequency codes get empty text.
    int count = nativeFrequencyCount(mModule.pointer(), channel);
    for( int i = 0; i < count; i += 1 ){

      Pair<Integer, Boolean> frequency = nativeFrequency(mModule.pointer(), channel, i);

      String text = "";
      if( frequency.first() == veles.jobalert.EFrequency.Daily ){

        text = getString(R.string.job_alert_edit_daily_frequency);
      }else if( frequency.first() == veles.jobalert.EFrequency.Weekly ){

        text = getString(R.string.job_alert_edit_weekly_frequency);
      }

      toggle.setText(i, text);

      if( frequency.second() ){

        active = i;
      }
    }

    toggle.setActive(active);

    // The listener only reports the clicked index to native and does not call setActive; the shown
    // selection is set in callbackJobAlertChannelChanged.
    toggle.setItemClickListener((i) -> {
      nativeFrequencyToggle(mModule.pointer(), channel, i);
    });

    return layout;
  }

  private View buildFrequencyLabel(LayoutInflater inflater){

    // Passing mTop with attachToRoot false gives the view mTop's layout params while leaving the
    // caller to add it.
    return inflater.inflate(R.layout.job_alert_edit_frequency_label,
                            mTop,
                            false);
  }

  private View buildToggle(LayoutInflater inflater) {

    LinearLayout layout = (LinearLayout) inflater.inflate(R.layout
                                                              .advanced_offer_search_toggle_layout,
                                                          mTop,
                                                          false);

    TextView name = layout.findViewById(R.id.tv_name);
    name.setText(getString(R.string.job_alert_edit_status_label));

    mStatusText = layout.findViewById(R.id.tv_toggle_status);
    mStatusText.setVisibility(View.VISIBLE);

    mStatusSwitch = layout.findViewById(R.id.sw_toggle);
    // Native state is toggled only when it differs from the new switch position, so setChecked
    // from callbackJobAlertActiveChanged, which makes them equal, does not toggle a second time.
    mStatusSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if( nativeAlertActive(mModule.pointer()) != isChecked ){
        nativeAlertActiveToggle(mModule.pointer());
      }
    });

    // Fills the status text, switch and banner from the current native state as soon as the
    // controls exist.
    callbackJobAlertActiveChanged(nativeAlertActive(mModule.pointer()));

    return layout;
  }

  //------------------------------------------------------------
  // Private - Callbacks

  private void callbackJobAlertActiveChanged(boolean status) {

    // Both controls exist only in editor mode.
    if( (mStatusSwitch != null) && (mStatusText != null) ){

      mStatusText.setText(getString(status ? R.string.job_alert_edit_status_active
                                           : R.string.job_alert_edit_status_inactive));

      mStatusSwitch.setChecked(status);
    }

    if( mInfo != null ){
      // Active clears the banner; inactive replaces its text with the inactive-save warning in
      // gray.
      if( status ){

        mInfo.reset(false);
      }else{

        mInfo.clearText();
        mInfo.addText(getString(R.string.job_alert_edit_warning_save_inactive));
        mInfo.show(CommunicationView.ECommunicationType.GRAY, false);
      }

      // Resets the scroll to the top whenever the banner content changes.
      mScroll.scrollTo(0, 0);
    }
  }

  /**
   * Shows a red warning in the banner; before the banner exists it does nothing.
   */
  private void callbackJobAlertCantBeEmpty() {

    if( mInfo != null ){

      mInfo.clearText();
      mInfo.addText(getString(R.string.job_alert_edit_warning_cant_be_empty));
      mInfo.show(CommunicationView.ECommunicationType.RED, false);

      mScroll.scrollTo(0, 0);
    }
  }

  /**
   * Re-reads the channel's options from native and selects the flagged index, or -1 if none; a
   * channel with no built selector, as in creator mode, is ignored.
   */
  private void callbackJobAlertChannelChanged(int channel) {

    int active = -1;
    int count = nativeFrequencyCount(mModule.pointer(), channel);
    for( int i = 0; i < count; i += 1 ){

      Pair<Integer, Boolean> frequency = nativeFrequency(mModule.pointer(), channel, i);
      if( frequency.second() == true ){

        active = i;
      }
    }

    SectionToggleView toggle = mFrequency.get(channel);

    if( toggle != null ){

      toggle.setActive(active);
    }
  }

  /**
   * Opens the removal screen for the native object received.
   */
  private void callbackJobAlertRemoveOpen(ObjectNative slave) {

    mActivity.loadController(new ListingJobAlertRemoveController(mActivity, slave));
  }

  /**
   * When the banner exists it is reset first. Any message other than the global connection problem
   * is then shown in red, the slave object is destroyed and the base handler is skipped; the
   * connection problem, or any error before the banner exists, goes to the superclass.
   */
  @Override
  public void callbackErrorDeprecated(int error, int module, String message, ObjectNative slave) {

    if( mInfo != null ) mInfo.reset(false);

    if( (!message.contentEquals("error_global_connection_problem")) && (mInfo != null) ){

      mInfo.clearText();
      mInfo.addText(StringTool.getLocalText(mActivity, message));
      mInfo.show(CommunicationView.ECommunicationType.RED, false);

      mScroll.scrollTo(0, 0);

      if( slave != null ){

        slave.destroy();
      }

      // Exit callback!
      return;
    }

    super.callbackErrorDeprecated(error, module, message, slave);
  }

  //------------------------------------------------------------
  // Protected

  @Override
  void initSections() {

    // Base sections are added first, so the banner and editor sections follow them in mTop.
    super.initSections();

    mTop.addView(buildCommunicationView());
    if( mEditor == true ){
      // Drops selectors from an earlier build before the new ones register.
      mFrequency.clear();

      LayoutInflater inflater = LayoutInflater.from(mActivity);

      mTop.addView(buildToggle(inflater)); // Status
      mTop.addView(buildSeparator(inflater));
      mTop.addView(buildFrequencyLabel(inflater));
      mTop.addView(buildFrequency(inflater, veles.jobalert.EChannel.Push));
      mTop.addView(buildFrequency(inflater, veles.jobalert.EChannel.Mail));
    }
  }

  @Override
  void initToolbar() {

    super.initToolbar();

    mTitle.setText(getString(mEditor ? R.string.job_alert_edit_title_editor_title
                                     : R.string.job_alert_edit_title_creator_title));
    // The base toolbar's offer count is hidden on this screen.
    mOfferCount.setVisibility(View.GONE);

    // Main action
    mMainAction.setText(R.string.job_alert_edit_main_action_label);

    // Tool action
    mToolAction.setVisibility(mEditor ? View.VISIBLE : View.GONE);
    mToolAction.setText(R.string.job_alert_edit_main_tool_action_label);
  }

  //------------------------------------------------------------
  // Actions

  @Override
  void onMainAction(){

    // Save
    nativeAlertSave(mModule.pointer(), this::onMainAction);
  }

  /**
   * Passes itself as the error Runnable given to nativeAlertDelete, as onMainAction does with
   * nativeAlertSave.
   */
  @OnClick(R.id.tv_tool_action)
  void onToolAction() {

    // Remove
    nativeAlertDelete(mModule.pointer(), this::onToolAction);
  }

  //------------------------------------------------------------
  // Native

  private native void nativeCallbacksJobAlertEdit(long module);

  private native boolean nativeAlertActive(long module);
  private native void nativeAlertActiveToggle(long module);

  /**
   * Frequencies are addressed by channel and index: the pair holds the frequency code and whether
   * that option is selected.
   */
  private native int nativeFrequencyCount(long module, int channel);
  private native Pair<Integer, Boolean> nativeFrequency(long module, int channel, int index);
  private native void nativeFrequencyToggle(long module, int channel, int index);

  /**
   * Receives onMainAction as the Runnable for the error case.
   */
  private native void nativeAlertSave(long module, Runnable error);

  private native void nativeAlertDelete(long module, Runnable error);
}
