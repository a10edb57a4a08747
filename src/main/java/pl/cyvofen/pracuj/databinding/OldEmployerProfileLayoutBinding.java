/*
 * Binds the old_employer_profile_layout resource: a ScrollView root holding five AnimArrowButton
 * views, an ExpandableLayout and two LinearLayout containers. Control runs from either inflate
 * overload into bind, which resolves the eight children in field order and fails on the first
 * absent one. The holder is built only after every lookup succeeds, so all of its public fields
 * are non-null and fixed from then on.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.ExpandableLayout;
import pl.cyvofen.pracuj.widget.buttons.AnimArrowButton;

public final class OldEmployerProfileLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ScrollView, which matches the cast made in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AnimArrowButton btnBenefits;

  @NonNull
  public final AnimArrowButton btnContact;

  @NonNull
  public final AnimArrowButton btnGallery;

  @NonNull
  public final AnimArrowButton btnOverview;

  @NonNull
  public final AnimArrowButton btnRecruitment;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final LinearLayout llExpandContainer;

  @NonNull
  public final LinearLayout llMainContainer;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private OldEmployerProfileLayoutBinding(@NonNull ScrollView rootView,
      @NonNull AnimArrowButton btnBenefits, @NonNull AnimArrowButton btnContact,
      @NonNull AnimArrowButton btnGallery, @NonNull AnimArrowButton btnOverview,
      @NonNull AnimArrowButton btnRecruitment, @NonNull ExpandableLayout expandableLayout,
      @NonNull LinearLayout llExpandContainer, @NonNull LinearLayout llMainContainer) {
    this.rootView = rootView;
    this.btnBenefits = btnBenefits;
    this.btnContact = btnContact;
    this.btnGallery = btnGallery;
    this.btnOverview = btnOverview;
    this.btnRecruitment = btnRecruitment;
    this.expandableLayout = expandableLayout;
    this.llExpandContainer = llExpandContainer;
    this.llMainContainer = llMainContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OldEmployerProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldEmployerProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, because inflating with attachToRoot true
    // would return the parent, and bind would then search the wrong root. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.old_employer_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block acts as a shared exit: each failed lookup breaks out with id still naming
   * that child. If btn_gallery is missing, btn_benefits and btn_contact have already been found,
   * the message names btn_gallery, and the remaining five are not looked up.
   */
  @NonNull
  public static OldEmployerProfileLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_benefits;
      AnimArrowButton btnBenefits = ViewBindings.findChildViewById(rootView, id);
      if (btnBenefits == null) {
        break missingId;
      }

      id = R.id.btn_contact;
      AnimArrowButton btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      AnimArrowButton btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btn_overview;
      AnimArrowButton btnOverview = ViewBindings.findChildViewById(rootView, id);
      if (btnOverview == null) {
        break missingId;
      }

      id = R.id.btn_recruitment;
      AnimArrowButton btnRecruitment = ViewBindings.findChildViewById(rootView, id);
      if (btnRecruitment == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.ll_expand_container;
      LinearLayout llExpandContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExpandContainer == null) {
        break missingId;
      }

      id = R.id.ll_main_container;
      LinearLayout llMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMainContainer == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, even when every child was
      // found.
      return new OldEmployerProfileLayoutBinding((ScrollView) rootView, btnBenefits, btnContact,
          btnGallery, btnOverview, btnRecruitment, expandableLayout, llExpandContainer,
          llMainContainer);
    }
    // Runs only after a break; an id that the resources cannot name makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
