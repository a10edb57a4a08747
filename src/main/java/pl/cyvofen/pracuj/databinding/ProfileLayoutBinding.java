/*
 * Gives the profile screen typed access to twenty-one views found under a FrameLayout root. These
 * are the generate-CV button and its info panel, the blurred background, a toolbar container,
 * title and message texts, a refresh icon, a divider, a scroll view with an items container, and
 * eleven profile section widgets. inflate creates the layout, optionally adds it to a parent, and
 * hands the root to bind. bind looks up each child in a fixed order and either returns a fully
 * filled binding or throws naming the first missing id. Every field is final and set once in a
 * private constructor, so a binding never holds a null view.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.BlurredProfileBackgroundWidget;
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

public final class ProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed with the app's own ExtendedFloatingActionButton from its widget package, so the view
   * under this id must be that class or a subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final ExtendedFloatingActionButton efabGenerateCv;

  /**
   * Declared as RelativeLayout; the lookup fails with ClassCastException if the view with this id
   * is any other layout type.
   */
  @NonNull
  public final RelativeLayout flCvGenInfo;

  @NonNull
  public final BlurredProfileBackgroundWidget ivProfileBlurred;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llItemsContainer;

  /**
   * The scroll view and the items container are separate lookups; bind does not check that one
   * sits inside the other.
   */
  @NonNull
  public final NestedScrollView svContener;

  /**
   * Typed as a plain LinearLayout, so only the LinearLayout API is available through this field.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as View, so any view class under this id satisfies the lookup; only its absence makes
   * bind fail.
   */
  @NonNull
  public final View vDivider;

  /**
   * The ten expandable section widgets and widgetPersonalInformation are each found by their own
   * id, and a layout lacking any one of them makes bind throw, so none of them can be left out of
   * the layout.
   */
  @NonNull
  public final WidgetCourses widgetExpandableCourses;

  @NonNull
  public final WidgetEducation widgetExpandableEducation;

  @NonNull
  public final WidgetEmploymentSummary widgetExpandableEmploymentsummary;

  @NonNull
  public final WidgetExpectations widgetExpandableExpectations;

  @NonNull
  public final WidgetHobby widgetExpandableHobby;

  @NonNull
  public final WidgetJobExperience widgetExpandableJobexperience;

  @NonNull
  public final WidgetLanguages widgetExpandableLanguages;

  @NonNull
  public final WidgetOrganizations widgetExpandableOrganizations;

  @NonNull
  public final WidgetSkills widgetExpandableSkills;

  @NonNull
  public final WidgetUserLinks widgetExpandableUserlinks;

  @NonNull
  public final WidgetPersonalInformation widgetPersonalInformation;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ProfileLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ExtendedFloatingActionButton efabGenerateCv, @NonNull RelativeLayout flCvGenInfo,
      @NonNull BlurredProfileBackgroundWidget ivProfileBlurred, @NonNull ImageView ivRefresh,
      @NonNull LinearLayout llItemsContainer, @NonNull NestedScrollView svContener,
      @NonNull LinearLayout toolbar, @NonNull TextView tvMessage, @NonNull TextView tvTitle,
      @NonNull View vDivider, @NonNull WidgetCourses widgetExpandableCourses,
      @NonNull WidgetEducation widgetExpandableEducation,
      @NonNull WidgetEmploymentSummary widgetExpandableEmploymentsummary,
      @NonNull WidgetExpectations widgetExpandableExpectations,
      @NonNull WidgetHobby widgetExpandableHobby,
      @NonNull WidgetJobExperience widgetExpandableJobexperience,
      @NonNull WidgetLanguages widgetExpandableLanguages,
      @NonNull WidgetOrganizations widgetExpandableOrganizations,
      @NonNull WidgetSkills widgetExpandableSkills,
      @NonNull WidgetUserLinks widgetExpandableUserlinks,
      @NonNull WidgetPersonalInformation widgetPersonalInformation) {
    this.rootView = rootView;
    this.efabGenerateCv = efabGenerateCv;
    this.flCvGenInfo = flCvGenInfo;
    this.ivProfileBlurred = ivProfileBlurred;
    this.ivRefresh = ivRefresh;
    this.llItemsContainer = llItemsContainer;
    this.svContener = svContener;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.widgetExpandableCourses = widgetExpandableCourses;
    this.widgetExpandableEducation = widgetExpandableEducation;
    this.widgetExpandableEmploymentsummary = widgetExpandableEmploymentsummary;
    this.widgetExpandableExpectations = widgetExpandableExpectations;
    this.widgetExpandableHobby = widgetExpandableHobby;
    this.widgetExpandableJobexperience = widgetExpandableJobexperience;
    this.widgetExpandableLanguages = widgetExpandableLanguages;
    this.widgetExpandableOrganizations = widgetExpandableOrganizations;
    this.widgetExpandableSkills = widgetExpandableSkills;
    this.widgetExpandableUserlinks = widgetExpandableUserlinks;
    this.widgetPersonalInformation = widgetPersonalInformation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout type rather than View, narrowing the return type of the interface
    // method.
    return rootView;
  }

  @NonNull
  public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the FrameLayout root itself; when
    // attachToParent is true the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLayoutBinding bind(@NonNull View rootView) {
    // id is assigned before each search, so a break leaves the missing view's id in it for the
    // message below.
    int id;
    // Every failed check breaks out of this block and skips the constructor; the success path
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.efab_generate_cv;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment;
      // a view of another class under this id throws ClassCastException before the null check is
      // reached.
      ExtendedFloatingActionButton efabGenerateCv = ViewBindings.findChildViewById(rootView, id);
      if (efabGenerateCv == null) {
        break missingId;
      }

      id = R.id.fl_cv_gen_info;
      RelativeLayout flCvGenInfo = ViewBindings.findChildViewById(rootView, id);
      if (flCvGenInfo == null) {
        break missingId;
      }

      id = R.id.iv_profile_blurred;
      BlurredProfileBackgroundWidget ivProfileBlurred = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileBlurred == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_items_container;
      LinearLayout llItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llItemsContainer == null) {
        break missingId;
      }

      id = R.id.sv_contener;
      NestedScrollView svContener = ViewBindings.findChildViewById(rootView, id);
      if (svContener == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Checks run in declaration order, so with both widget_expandable_hobby and
      // widget_expandable_skills missing, only the hobby id is reported.
      id = R.id.widget_expandable_courses;
      WidgetCourses widgetExpandableCourses = ViewBindings.findChildViewById(rootView, id);
      if (widgetExpandableCourses == null) {
        break missingId;
      }

      id = R.id.widget_expandable_education;
      WidgetEducation widgetExpandableEducation = ViewBindings.findChildViewById(rootView, id);
      if (widgetExpandableEducation == null) {
        break missingId;
      }

      id = R.id.widget_expandable_employmentsummary;
      WidgetEmploymentSummary widgetExpandableEmploymentsummary = ViewBindings.findChildViewById(rootView, id);
      if (widgetExpandableEmploymentsummary == null) {
        break missingId;
      }

      id = R.id.widget_expandable_expectations;
      WidgetExpectations widgetExpandableExpectations = ViewBindings.findChildViewById(rootView, id);
      if (widgetExpandableExpectations == null) {
        break missingId;
      }

      id = R.id.widget_expandable_hobby;
      WidgetHobby widgetExpandableHobby = ViewBindings.findChildViewById(rootView, id);
      if (widgetExpandableHobby == null) {
        break missingId;
      }

      id = R.id.widget_expandable_jobexperience;
      WidgetJobExperience widgetExpandableJobexperience = ViewBindings.findChildViewById(rootView, id);
      if (widgetExpandableJobexperience == null) {
        break missingId;
      }

      id = R.id.widget_expandable_languages;
      WidgetLanguages widgetExpandableLanguages = ViewBindings.findChildViewById(rootView, id);
      if (widgetExpandableLanguages == null) {
        break missingId;
      }

      id = R.id.widget_expandable_organizations;
      WidgetOrganizations widgetExpandableOrganizations = ViewBindings.findChildViewById(rootView, id);
      if (widgetExpandableOrganizations == null) {
        break missingId;
      }

      id = R.id.widget_expandable_skills;
      WidgetSkills widgetExpandableSkills = ViewBindings.findChildViewById(rootView, id);
      if (widgetExpandableSkills == null) {
        break missingId;
      }

      id = R.id.widget_expandable_userlinks;
      WidgetUserLinks widgetExpandableUserlinks = ViewBindings.findChildViewById(rootView, id);
      if (widgetExpandableUserlinks == null) {
        break missingId;
      }

      id = R.id.widget_personal_information;
      WidgetPersonalInformation widgetPersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (widgetPersonalInformation == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all twenty-one children are found; a root of
      // another type fails here with ClassCastException even though every child existed.
      return new ProfileLayoutBinding((FrameLayout) rootView, efabGenerateCv, flCvGenInfo,
          ivProfileBlurred, ivRefresh, llItemsContainer, svContener, toolbar, tvMessage, tvTitle,
          vDivider, widgetExpandableCourses, widgetExpandableEducation,
          widgetExpandableEmploymentsummary, widgetExpandableExpectations, widgetExpandableHobby,
          widgetExpandableJobexperience, widgetExpandableLanguages, widgetExpandableOrganizations,
          widgetExpandableSkills, widgetExpandableUserlinks, widgetPersonalInformation);
    }
    // For example, if widget_personal_information is absent, every earlier check passes, id is
    // left as R.id.widget_personal_information, and the message ends with the package-qualified
    // id/widget_personal_information name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
