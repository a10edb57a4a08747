/*
 * Connects a ProfileFragment to its layout. The scroll container, avatar, blurred backdrop,
 * profile section widgets, CV button and two containers become fields, and four views get click
 * handlers that call fragment methods. The constructor resolves each id in source and throws
 * IllegalStateException, naming the field or method, when a view is missing or has the wrong type.
 * Each clicked View is kept in a field of this class so unbind can detach its listener. unbind
 * then nulls the fragment's fields and may be called only once.
 */
package pl.cyvofen.pracuj.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.BlurredProfileBackgroundWidget;
import pl.cyvofen.pracuj.widget.CircleImageView;
import pl.cyvofen.pracuj.widget.ExtendedFloatingActionButton;
import pl.cyvofen.pracuj.widget.profile.WidgetCourses;
import pl.cyvofen.pracuj.widget.profile.WidgetEducation;
import pl.cyvofen.pracuj.widget.profile.WidgetEmploymentSummary;
import pl.cyvofen.pracuj.widget.profile.WidgetExpectations;
import pl.cyvofen.pracuj.widget.profile.WidgetHobby;
import pl.cyvofen.pracuj.widget.profile.WidgetJobExperience;
import pl.cyvofen.pracuj.widget.profile.WidgetLanguages;
import pl.cyvofen.pracuj.widget.profile.WidgetOrganizations;
import pl.cyvofen.pracuj.widget.profile.WidgetPersonalInformation;
import pl.cyvofen.pracuj.widget.profile.WidgetSkills;
import pl.cyvofen.pracuj.widget.profile.WidgetUserLinks;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null to mark the binding as released.
   */
  private ProfileFragment target;

  /**
   * Kept only to clear the avatar's listener in unbind; the other three View fields do the same
   * for the CV button and the refresh and edit icons.
   */
  private View viewUserAvatar;

  private View viewGenerateCv;

  private View viewRefresh;

  private View viewEditPersonalData;

  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    View view;
    target.svProfile = Utils.findRequiredViewAsType(source, R.id.sv_contener, "field 'svProfile'", NestedScrollView.class);
    // The avatar is used twice, as the userIcon field and as a click source, so it is found once
    // as a View and then cast.
    view = Utils.findRequiredView(source, R.id.iv_profile_circle, "field 'userIcon' and method 'onClickUserAvatar'");
    target.userIcon = Utils.castView(view, R.id.iv_profile_circle, "field 'userIcon'", CircleImageView.class);
    viewUserAvatar = view;
    // Debouncing ignores clicks that arrive before its posted re-enable runs, so a quick double
    // tap calls onClickUserAvatar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUserAvatar();
      }
    });
    target.blurredUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_profile_blurred, "field 'blurredUserIcon'", BlurredProfileBackgroundWidget.class);
    target.widgetPersonalInformation = Utils.findRequiredViewAsType(source, R.id.widget_personal_information, "field 'widgetPersonalInformation'", WidgetPersonalInformation.class);
    target.widgetExpectations = Utils.findRequiredViewAsType(source, R.id.widget_expandable_expectations, "field 'widgetExpectations'", WidgetExpectations.class);
    target.widgetEmploymentSummary = Utils.findRequiredViewAsType(source, R.id.widget_expandable_employmentsummary, "field 'widgetEmploymentSummary'", WidgetEmploymentSummary.class);
    target.widgetJobExperience = Utils.findRequiredViewAsType(source, R.id.widget_expandable_jobexperience, "field 'widgetJobExperience'", WidgetJobExperience.class);
    target.widgetEducation = Utils.findRequiredViewAsType(source, R.id.widget_expandable_education, "field 'widgetEducation'", WidgetEducation.class);
    target.widgetSkills = Utils.findRequiredViewAsType(source, R.id.widget_expandable_skills, "field 'widgetSkills'", WidgetSkills.class);
    target.widgetCourses = Utils.findRequiredViewAsType(source, R.id.widget_expandable_courses, "field 'widgetCourses'", WidgetCourses.class);
    target.widgetOrganzations = Utils.findRequiredViewAsType(source, R.id.widget_expandable_organizations, "field 'widgetOrganzations'", WidgetOrganizations.class);
    target.widgetLanguages = Utils.findRequiredViewAsType(source, R.id.widget_expandable_languages, "field 'widgetLanguages'", WidgetLanguages.class);
    target.widgetHobby = Utils.findRequiredViewAsType(source, R.id.widget_expandable_hobby, "field 'widgetHobby'", WidgetHobby.class);
    target.widgetUserLinks = Utils.findRequiredViewAsType(source, R.id.widget_expandable_userlinks, "field 'widgetUserLinks'", WidgetUserLinks.class);
    // A click here runs onClickSaveProfileButton. The description names both that method and the
    // field, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.efab_generate_cv, "field 'efabGenerateCV' and method 'onClickSaveProfileButton'");
    target.efabGenerateCV = Utils.castView(view, R.id.efab_generate_cv, "field 'efabGenerateCV'", ExtendedFloatingActionButton.class);
    viewGenerateCv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSaveProfileButton();
      }
    });
    // These two are looked up without a type check, so any View at these ids is accepted.
    target.cvGeneratorLayout = Utils.findRequiredView(source, R.id.fl_cv_gen_info, "field 'cvGeneratorLayout'");
    target.llItemsContainer = Utils.findRequiredView(source, R.id.ll_items_container, "field 'llItemsContainer'");
    // Bound only for its click: no fragment field receives the refresh icon, so its View lives
    // only in viewRefresh for later cleanup.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'getProfileData'");
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getProfileData();
      }
    });
    // Same click-only pattern as the refresh icon, calling onClickEditPersonalData.
    view = Utils.findRequiredView(source, R.id.iv_edit_personal_data, "method 'onClickEditPersonalData'");
    viewEditPersonalData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEditPersonalData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field so a second call fails fast at the check above.
    this.target = null;

    target.svProfile = null;
    target.userIcon = null;
    target.blurredUserIcon = null;
    target.widgetPersonalInformation = null;
    target.widgetExpectations = null;
    target.widgetEmploymentSummary = null;
    target.widgetJobExperience = null;
    target.widgetEducation = null;
    target.widgetSkills = null;
    target.widgetCourses = null;
    target.widgetOrganzations = null;
    target.widgetLanguages = null;
    target.widgetHobby = null;
    target.widgetUserLinks = null;
    target.efabGenerateCV = null;
    target.cvGeneratorLayout = null;
    target.llItemsContainer = null;

    // Detaching the listeners releases the anonymous objects that hold the fragment, so later taps
    // no longer reach it.
    viewUserAvatar.setOnClickListener(null);
    viewUserAvatar = null;
    viewGenerateCv.setOnClickListener(null);
    viewGenerateCv = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewEditPersonalData.setOnClickListener(null);
    viewEditPersonalData = null;
  }
}
