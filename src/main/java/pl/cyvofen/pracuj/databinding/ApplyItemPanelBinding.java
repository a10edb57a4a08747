/*
 * Binds the apply_item_panel layout: a LinearLayout root with an ImageView, two LinearLayouts, two
 * TextViews and a nested consent section that has its own binding. inflate creates the view tree
 * and passes its root to bind. bind looks up six children in a fixed order, wraps the consent
 * child with ApplyItemConsentBinding.bind, and then calls the private constructor. If any lookup
 * returns null, the search stops and an exception naming that id is thrown, so no binding is built
 * with a missing view.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class ApplyItemPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivApplyItemPanelExpand;

  /**
   * Holds a binding for the included consent section rather than the raw View that the lookup
   * returned.
   */
  @NonNull
  public final ApplyItemConsentBinding llApplyItemPanelConsent;

  @NonNull
  public final LinearLayout llApplyItemPanelContainer;

  @NonNull
  public final LinearLayout llApplyItemPanelExpand;

  @NonNull
  public final TextView tvApplyItemPanelDescription;

  @NonNull
  public final TextView tvApplyItemPanelTitle;

  /**
   * Private, so instances come only from bind, which has checked every view argument for null
   * first.
   */
  private ApplyItemPanelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivApplyItemPanelExpand,
      @NonNull ApplyItemConsentBinding llApplyItemPanelConsent,
      @NonNull LinearLayout llApplyItemPanelContainer,
      @NonNull LinearLayout llApplyItemPanelExpand,
      @NonNull TextView tvApplyItemPanelDescription, @NonNull TextView tvApplyItemPanelTitle) {
    this.rootView = rootView;
    this.ivApplyItemPanelExpand = ivApplyItemPanelExpand;
    this.llApplyItemPanelConsent = llApplyItemPanelConsent;
    this.llApplyItemPanelContainer = llApplyItemPanelContainer;
    this.llApplyItemPanelExpand = llApplyItemPanelExpand;
    this.tvApplyItemPanelDescription = tvApplyItemPanelDescription;
    this.tvApplyItemPanelTitle = tvApplyItemPanelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyItemPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyItemPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root, not parent; when
    // attachToParent is set, the root is added to parent after inflation instead.
    View root = inflater.inflate(R.layout.apply_item_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyItemPanelBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the first
      // one met here, the expand icon ahead of the consent section, and so on.
      id = R.id.iv_apply_item_panel_expand;
      ImageView ivApplyItemPanelExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyItemPanelExpand == null) {
        break missingId;
      }

      id = R.id.ll_apply_item_panel_consent;
      View llApplyItemPanelConsent = ViewBindings.findChildViewById(rootView, id);
      if (llApplyItemPanelConsent == null) {
        break missingId;
      }
      // The consent child is bound as soon as it is found, before the later lookups; anything
      // ApplyItemConsentBinding.bind throws leaves this method at once, so a problem inside the
      // section surfaces before a missing container or title would.
      ApplyItemConsentBinding binding_llApplyItemPanelConsent = ApplyItemConsentBinding.bind(llApplyItemPanelConsent);

      id = R.id.ll_apply_item_panel_container;
      LinearLayout llApplyItemPanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (llApplyItemPanelContainer == null) {
        break missingId;
      }

      id = R.id.ll_apply_item_panel_expand;
      LinearLayout llApplyItemPanelExpand = ViewBindings.findChildViewById(rootView, id);
      if (llApplyItemPanelExpand == null) {
        break missingId;
      }

      id = R.id.tv_apply_item_panel_description;
      TextView tvApplyItemPanelDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemPanelDescription == null) {
        break missingId;
      }

      id = R.id.tv_apply_item_panel_title;
      TextView tvApplyItemPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemPanelTitle == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; two LinearLayouts and two
      // TextViews share a type, so a swap would still compile but fill the wrong fields.
      return new ApplyItemPanelBinding((LinearLayout) rootView, ivApplyItemPanelExpand,
          binding_llApplyItemPanelConsent, llApplyItemPanelContainer, llApplyItemPanelExpand,
          tvApplyItemPanelDescription, tvApplyItemPanelTitle);
    }
    // Reached only through break missingId; id is the lookup that returned null, for example
    // R.id.tv_apply_item_panel_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
