/*
 * Binds apply_layout, whose RelativeLayout root holds a toolbar section with its own binding,
 * three FrameLayouts, an ImageView, a LinearLayout, a NestedScrollView, a ProgressBar, a TextView
 * and a WebView. inflate creates the tree and hands its root to bind. bind fetches ten children by
 * id in a fixed order and wraps the toolbar through ApplyToolbarBinding.bind as soon as it is
 * found. A single null lookup ends the search and becomes an exception naming that id, so the
 * private constructor only runs when all ten views were found.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class ApplyLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the root view to RelativeLayout, so the layout's root must be
   * one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding for the included toolbar, not a View; the toolbar's own root view is reached through
   * that binding's getRoot.
   */
  @NonNull
  public final ApplyToolbarBinding applyToolbar;

  @NonNull
  public final FrameLayout flApplyImageContainer;

  @NonNull
  public final FrameLayout flApplySendLayout;

  @NonNull
  public final FrameLayout flApplyWebLayout;

  @NonNull
  public final ImageView ivApplyBackgroundImage;

  @NonNull
  public final LinearLayout llApplyMainContainer;

  @NonNull
  public final NestedScrollView nsvApplyNormalLayout;

  @NonNull
  public final ProgressBar pbApplyWebProgress;

  @NonNull
  public final TextView tvApplySendButton;

  @NonNull
  public final WebView wvApplyWebView;

  /**
   * Private, so instances come only from bind, which has null-checked each view passed in.
   */
  private ApplyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ApplyToolbarBinding applyToolbar, @NonNull FrameLayout flApplyImageContainer,
      @NonNull FrameLayout flApplySendLayout, @NonNull FrameLayout flApplyWebLayout,
      @NonNull ImageView ivApplyBackgroundImage, @NonNull LinearLayout llApplyMainContainer,
      @NonNull NestedScrollView nsvApplyNormalLayout, @NonNull ProgressBar pbApplyWebProgress,
      @NonNull TextView tvApplySendButton, @NonNull WebView wvApplyWebView) {
    this.rootView = rootView;
    this.applyToolbar = applyToolbar;
    this.flApplyImageContainer = flApplyImageContainer;
    this.flApplySendLayout = flApplySendLayout;
    this.flApplyWebLayout = flApplyWebLayout;
    this.ivApplyBackgroundImage = ivApplyBackgroundImage;
    this.llApplyMainContainer = llApplyMainContainer;
    this.nsvApplyNormalLayout = nsvApplyNormalLayout;
    this.pbApplyWebProgress = pbApplyWebProgress;
    this.tvApplySendButton = tvApplySendButton;
    this.wvApplyWebView = wvApplyWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the RelativeLayout root itself; parent only
    // supplies layout params, and adding to it happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.apply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The toolbar is looked up first and bound at once, so a failure in ApplyToolbarBinding.bind
      // is raised before any of the nine later views is checked.
      id = R.id.apply_toolbar;
      View applyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (applyToolbar == null) {
        break missingId;
      }
      ApplyToolbarBinding binding_applyToolbar = ApplyToolbarBinding.bind(applyToolbar);

      // Each remaining lookup sets id, searches under the root and breaks on null. The order fixes
      // which name the error reports: with both the send button and the WebView absent, id is left
      // at R.id.tv_apply_send_button.
      id = R.id.fl_apply_image_container;
      FrameLayout flApplyImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (flApplyImageContainer == null) {
        break missingId;
      }

      id = R.id.fl_apply_send_layout;
      FrameLayout flApplySendLayout = ViewBindings.findChildViewById(rootView, id);
      if (flApplySendLayout == null) {
        break missingId;
      }

      id = R.id.fl_apply_web_layout;
      FrameLayout flApplyWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (flApplyWebLayout == null) {
        break missingId;
      }

      id = R.id.iv_apply_background_image;
      ImageView ivApplyBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyBackgroundImage == null) {
        break missingId;
      }

      id = R.id.ll_apply_main_container;
      LinearLayout llApplyMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (llApplyMainContainer == null) {
        break missingId;
      }

      id = R.id.nsv_apply_normal_layout;
      NestedScrollView nsvApplyNormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (nsvApplyNormalLayout == null) {
        break missingId;
      }

      id = R.id.pb_apply_web_progress;
      ProgressBar pbApplyWebProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbApplyWebProgress == null) {
        break missingId;
      }

      id = R.id.tv_apply_send_button;
      TextView tvApplySendButton = ViewBindings.findChildViewById(rootView, id);
      if (tvApplySendButton == null) {
        break missingId;
      }

      id = R.id.wv_apply_web_view;
      WebView wvApplyWebView = ViewBindings.findChildViewById(rootView, id);
      if (wvApplyWebView == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; the three FrameLayouts share
      // a type, so swapping them would still compile but put views in the wrong fields.
      return new ApplyLayoutBinding((RelativeLayout) rootView, binding_applyToolbar,
          flApplyImageContainer, flApplySendLayout, flApplyWebLayout, ivApplyBackgroundImage,
          llApplyMainContainer, nsvApplyNormalLayout, pbApplyWebProgress, tvApplySendButton,
          wvApplyWebView);
    }
    // Reached only after a break; getResourceName gives the package:id/name form of the failed id,
    // which becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
