/*
 * Connects ApplyDetailsController's view fields and click handlers to an inflated view tree. The
 * constructor looks up each required view by ID and assigns it to the controller, then wires four
 * views to the controller's back, add-CV, generate-CV and apply methods. unbind undoes all of this
 * by nulling every field the constructor set and removing the four click listeners. Only one
 * unbind is allowed; a second call throws IllegalStateException. The constructor runs on the UI
 * thread, and the controller's fields must not be used before it finishes.
 */
package pl.cyvofen.pracuj.controller;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.CommunicationView;
import pl.cyvofen.pracuj.widget.FlexibleActionButton;
import pl.cyvofen.pracuj.widget.ImageRadioButton;
import pl.cyvofen.pracuj.widget.UserNameView;
import pl.cyvofen.pracuj.widget.apply.EditTextWithClear;
import pl.cyvofen.pracuj.widget.apply.LinearLayoutWithAspectRatio;

public class ApplyDetailsController_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ApplyDetailsController target;

  /**
   * Holds the back-button view so unbind can remove its listener. The three fields below do the
   * same for the add-CV, generate-CV and apply views.
   */
  private View view7f090187;

  private View view7f0904b1;

  private View view7f0904b2;

  private View view7f0903d0;

  @UiThread
  public ApplyDetailsController_ViewBinding(final ApplyDetailsController target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, so a layout
    // mismatch shows up here, with the field name in the message, instead of as a null later.
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.unv_user_name, "field 'mUserName'", UserNameView.class);
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'mUserPhone'", EditTextWithClear.class);
    target.mFormContainer = Utils.findRequiredViewAsType(source, R.id.ll_form_container, "field 'mFormContainer'", LinearLayoutWithAspectRatio.class);
    target.mCVOptions = Utils.findRequiredViewAsType(source, R.id.irb_cv_options, "field 'mCVOptions'", ImageRadioButton.class);
    // These three are bound as plain View, so only their presence is checked, not their type.
    target.mCVOptionsContainer = Utils.findRequiredView(source, R.id.llwar_cv_options_container, "field 'mCVOptionsContainer'");
    target.mAddCVContainer = Utils.findRequiredView(source, R.id.ll_add_cv_container, "field 'mAddCVContainer'");
    target.mCVItem = Utils.findRequiredViewAsType(source, R.id.fab_cv_item, "field 'mCVItem'", FlexibleActionButton.class);
    target.mCVItemContainer = Utils.findRequiredView(source, R.id.llwar_cv_item_container, "field 'mCVItemContainer'");
    target.mJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'mJobTitle'", TextView.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mCompany'", TextView.class);
    target.mMessageToEmployer = Utils.findRequiredViewAsType(source, R.id.fab_message_to_employer, "field 'mMessageToEmployer'", FlexibleActionButton.class);
    target.mOtherItemsView = Utils.findRequiredViewAsType(source, R.id.rv_other_items, "field 'mOtherItemsView'", RecyclerView.class);
    target.mAddOtherItem = Utils.findRequiredViewAsType(source, R.id.fab_add_other_item, "field 'mAddOtherItem'", FlexibleActionButton.class);
    target.mGenerateCvView = Utils.findRequiredViewAsType(source, R.id.fl_cv_gen_info, "field 'mGenerateCvView'", RelativeLayout.class);
    target.mApplyButtonContainer = Utils.findRequiredView(source, R.id.llwar_apply_button_container, "field 'mApplyButtonContainer'");
    target.mValidationView = Utils.findRequiredViewAsType(source, R.id.v_validation, "field 'mValidationView'", CommunicationView.class);
    target.mContentScroll = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mContentScroll'", NestedScrollView.class);
    target.mAgreementInformation = Utils.findRequiredViewAsType(source, R.id.tv_agreement_info, "field 'mAgreementInformation'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    view7f090187 = view;
    // DebouncingOnClickListener drops quick repeat taps, so a double tap calls onBackClicked only
    // once. The other three listeners behave the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvwar_add_cv, "method 'onAddCVClicked'");
    view7f0904b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCVClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvwar_generate_cv, "method 'onGenerateCVClicked'");
    view7f0904b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenerateCVClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_button, "method 'onApplyClicked'");
    view7f0903d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ApplyDetailsController target = this.target;
    // A second unbind reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this binder stops referring to the controller even while the
    // rest of unbind runs.
    this.target = null;

    // Nulls exactly the fields the constructor assigned, so the controller holds no views once it
    // is unbound.
    target.mUserName = null;
    target.mUserPhone = null;
    target.mFormContainer = null;
    target.mCVOptions = null;
    target.mCVOptionsContainer = null;
    target.mAddCVContainer = null;
    target.mCVItem = null;
    target.mCVItemContainer = null;
    target.mJobTitle = null;
    target.mCompany = null;
    target.mMessageToEmployer = null;
    target.mOtherItemsView = null;
    target.mAddOtherItem = null;
    target.mGenerateCvView = null;
    target.mApplyButtonContainer = null;
    target.mValidationView = null;
    target.mContentScroll = null;
    target.mAgreementInformation = null;

    // Removing each listener stops these views from keeping the controller alive through the
    // anonymous listener classes. Each view field is then nulled.
    view7f090187.setOnClickListener(null);
    view7f090187 = null;
    view7f0904b1.setOnClickListener(null);
    view7f0904b1 = null;
    view7f0904b2.setOnClickListener(null);
    view7f0904b2 = null;
    view7f0903d0.setOnClickListener(null);
    view7f0903d0 = null;
  }
}
