/*
 * Wraps the apply_details_layout view tree, exposing its twenty required views as typed final
 * fields. inflate creates the tree, adds it to a parent if asked, and passes the root to bind.
 * bind looks up each view in a fixed order and stops at the first one that is missing, throwing
 * with that view's resource name. One entry, the included generate-CV layout, becomes a nested
 * binding instead of a plain view. A binding exists only after every lookup has succeeded.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.CommunicationView;
import pl.cyvofen.pracuj.widget.FlexibleActionButton;
import pl.cyvofen.pracuj.widget.ImageRadioButton;
import pl.cyvofen.pracuj.widget.UserNameView;
import pl.cyvofen.pracuj.widget.apply.EditTextWithClear;
import pl.cyvofen.pracuj.widget.apply.LinearLayoutWithAspectRatio;
import pl.cyvofen.pracuj.widget.apply.RecyclerViewWithTopMarginFromAspectRatio;
import pl.cyvofen.pracuj.widget.apply.TextViewWithAspectRatio;

/**
 * Every field is set once, in the constructor, and the constructor can be reached only through
 * bind.
 */
public final class ApplyDetailsLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to FrameLayout, so the layout's root must be
   * one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditTextWithClear etUserPhone;

  @NonNull
  public final FlexibleActionButton fabAddOtherItem;

  @NonNull
  public final FlexibleActionButton fabCvItem;

  @NonNull
  public final FlexibleActionButton fabMessageToEmployer;

  /**
   * A nested binding rather than a view: bind finds the view with ID fl_cv_gen_info and wraps it
   * with GenerateCvLayoutBinding.bind.
   */
  @NonNull
  public final GenerateCvLayoutBinding flCvGenInfo;

  @NonNull
  public final ImageRadioButton irbCvOptions;

  /**
   * Typed as a plain LinearLayout, unlike the aspect-ratio containers below, so it must match that
   * class in the layout.
   */
  @NonNull
  public final LinearLayout llAddCvContainer;

  @NonNull
  public final LinearLayoutWithAspectRatio llFormContainer;

  @NonNull
  public final LinearLayoutWithAspectRatio llwarAddOtherItemContainer;

  @NonNull
  public final LinearLayoutWithAspectRatio llwarApplyButtonContainer;

  @NonNull
  public final LinearLayoutWithAspectRatio llwarCvItemContainer;

  @NonNull
  public final LinearLayoutWithAspectRatio llwarCvOptionsContainer;

  @NonNull
  public final RecyclerViewWithTopMarginFromAspectRatio rvOtherItems;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvAgreementInfo;

  @NonNull
  public final TextViewWithAspectRatio tvApplyButton;

  @NonNull
  public final TextViewWithAspectRatio tvwarAddCv;

  @NonNull
  public final TextViewWithAspectRatio tvwarGenerateCv;

  @NonNull
  public final UserNameView unvUserName;

  @NonNull
  public final CommunicationView vValidation;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * argument order here must match the call at the end of bind.
   */
  private ApplyDetailsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull EditTextWithClear etUserPhone, @NonNull FlexibleActionButton fabAddOtherItem,
      @NonNull FlexibleActionButton fabCvItem,
      @NonNull FlexibleActionButton fabMessageToEmployer, @NonNull GenerateCvLayoutBinding flCvGenInfo,
      @NonNull ImageRadioButton irbCvOptions, @NonNull LinearLayout llAddCvContainer,
      @NonNull LinearLayoutWithAspectRatio llFormContainer,
      @NonNull LinearLayoutWithAspectRatio llwarAddOtherItemContainer,
      @NonNull LinearLayoutWithAspectRatio llwarApplyButtonContainer,
      @NonNull LinearLayoutWithAspectRatio llwarCvItemContainer,
      @NonNull LinearLayoutWithAspectRatio llwarCvOptionsContainer,
      @NonNull RecyclerViewWithTopMarginFromAspectRatio rvOtherItems,
      @NonNull NestedScrollView svContent, @NonNull TextView tvAgreementInfo,
      @NonNull TextViewWithAspectRatio tvApplyButton, @NonNull TextViewWithAspectRatio tvwarAddCv,
      @NonNull TextViewWithAspectRatio tvwarGenerateCv, @NonNull UserNameView unvUserName,
      @NonNull CommunicationView vValidation) {
    this.rootView = rootView;
    this.etUserPhone = etUserPhone;
    this.fabAddOtherItem = fabAddOtherItem;
    this.fabCvItem = fabCvItem;
    this.fabMessageToEmployer = fabMessageToEmployer;
    this.flCvGenInfo = flCvGenInfo;
    this.irbCvOptions = irbCvOptions;
    this.llAddCvContainer = llAddCvContainer;
    this.llFormContainer = llFormContainer;
    this.llwarAddOtherItemContainer = llwarAddOtherItemContainer;
    this.llwarApplyButtonContainer = llwarApplyButtonContainer;
    this.llwarCvItemContainer = llwarCvItemContainer;
    this.llwarCvOptionsContainer = llwarCvOptionsContainer;
    this.rvOtherItems = rvOtherItems;
    this.svContent = svContent;
    this.tvAgreementInfo = tvAgreementInfo;
    this.tvApplyButton = tvApplyButton;
    this.tvwarAddCv = tvwarAddCv;
    this.tvwarGenerateCv = tvwarGenerateCv;
    this.unvUserName = unvUserName;
    this.vValidation = vValidation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are dropped, so the caller must supply
    // its own when adding the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent still provides the layout parameters; when
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.apply_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyDetailsLayoutBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it identifies the absent view.
    int id;
    // Each lookup leaves this block on the first missing view, and the block returns only when all
    // twenty are found. Because the order is fixed, if both fab_cv_item and sv_content are
    // missing, the error names fab_cv_item, which is checked earlier.
    missingId: {
      id = R.id.et_user_phone;
      // The search covers the descendants of rootView; each found view is assigned to the declared
      // type without a check, so the layout must use matching classes.
      EditTextWithClear etUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (etUserPhone == null) {
        break missingId;
      }

      id = R.id.fab_add_other_item;
      FlexibleActionButton fabAddOtherItem = ViewBindings.findChildViewById(rootView, id);
      if (fabAddOtherItem == null) {
        break missingId;
      }

      id = R.id.fab_cv_item;
      FlexibleActionButton fabCvItem = ViewBindings.findChildViewById(rootView, id);
      if (fabCvItem == null) {
        break missingId;
      }

      id = R.id.fab_message_to_employer;
      FlexibleActionButton fabMessageToEmployer = ViewBindings.findChildViewById(rootView, id);
      if (fabMessageToEmployer == null) {
        break missingId;
      }

      id = R.id.fl_cv_gen_info;
      // Looked up as a plain View because it is only handed on to the nested binding.
      View flCvGenInfo = ViewBindings.findChildViewById(rootView, id);
      if (flCvGenInfo == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, before the remaining lookups
      // run.
      GenerateCvLayoutBinding binding_flCvGenInfo = GenerateCvLayoutBinding.bind(flCvGenInfo);

      id = R.id.irb_cv_options;
      ImageRadioButton irbCvOptions = ViewBindings.findChildViewById(rootView, id);
      if (irbCvOptions == null) {
        break missingId;
      }

      id = R.id.ll_add_cv_container;
      LinearLayout llAddCvContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAddCvContainer == null) {
        break missingId;
      }

      id = R.id.ll_form_container;
      LinearLayoutWithAspectRatio llFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFormContainer == null) {
        break missingId;
      }

      id = R.id.llwar_add_other_item_container;
      LinearLayoutWithAspectRatio llwarAddOtherItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llwarAddOtherItemContainer == null) {
        break missingId;
      }

      id = R.id.llwar_apply_button_container;
      LinearLayoutWithAspectRatio llwarApplyButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llwarApplyButtonContainer == null) {
        break missingId;
      }

      id = R.id.llwar_cv_item_container;
      LinearLayoutWithAspectRatio llwarCvItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llwarCvItemContainer == null) {
        break missingId;
      }

      id = R.id.llwar_cv_options_container;
      LinearLayoutWithAspectRatio llwarCvOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llwarCvOptionsContainer == null) {
        break missingId;
      }

      id = R.id.rv_other_items;
      RecyclerViewWithTopMarginFromAspectRatio rvOtherItems = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherItems == null) {
        break missingId;
      }

      id = R.id.sv_content;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_agreement_info;
      TextView tvAgreementInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementInfo == null) {
        break missingId;
      }

      id = R.id.tv_apply_button;
      TextViewWithAspectRatio tvApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyButton == null) {
        break missingId;
      }

      id = R.id.tvwar_add_cv;
      TextViewWithAspectRatio tvwarAddCv = ViewBindings.findChildViewById(rootView, id);
      if (tvwarAddCv == null) {
        break missingId;
      }

      id = R.id.tvwar_generate_cv;
      TextViewWithAspectRatio tvwarGenerateCv = ViewBindings.findChildViewById(rootView, id);
      if (tvwarGenerateCv == null) {
        break missingId;
      }

      id = R.id.unv_user_name;
      UserNameView unvUserName = ViewBindings.findChildViewById(rootView, id);
      if (unvUserName == null) {
        break missingId;
      }

      id = R.id.v_validation;
      CommunicationView vValidation = ViewBindings.findChildViewById(rootView, id);
      if (vValidation == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast requires the root to be a FrameLayout,
      // or it throws ClassCastException.
      return new ApplyDetailsLayoutBinding((FrameLayout) rootView, etUserPhone, fabAddOtherItem,
          fabCvItem, fabMessageToEmployer, binding_flCvGenInfo, irbCvOptions, llAddCvContainer,
          llFormContainer, llwarAddOtherItemContainer, llwarApplyButtonContainer,
          llwarCvItemContainer, llwarCvOptionsContainer, rvOtherItems, svContent, tvAgreementInfo,
          tvApplyButton, tvwarAddCv, tvwarGenerateCv, unvUserName, vValidation);
    }
    // Reached only through a break, and names the missing view, e.g.
    // "pl.cyvofen.pracuj:id/sv_content".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means callers never receive a binding with null view
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
