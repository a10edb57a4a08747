/*
 * Holds typed references to a screen whose root is a FrameLayout, with a child frame, a back icon,
 * a row container and header and footer texts. inflate loads the layout and passes the root to
 * bind. bind resolves the five children by id and builds the holder only when all are present;
 * otherwise it throws naming the first missing id. The fields are final, so a fresh view tree
 * needs a fresh bind call.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class SettingsPushesLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child frame found by id, distinct from rootView even though both are FrameLayout instances.
   */
  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPushesContainer;

  @NonNull
  public final TextView tvFooterText;

  @NonNull
  public final TextView tvHeaderText;

  private SettingsPushesLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flProgress,
      @NonNull ImageView ivBack, @NonNull LinearLayout llPushesContainer, @NonNull TextView tvFooterText,
      @NonNull TextView tvHeaderText) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.ivBack = ivBack;
    this.llPushesContainer = llPushesContainer;
    this.tvFooterText = tvFooterText;
    this.tvHeaderText = tvHeaderText;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Searches fl_progress, iv_back, ll_pushes_container, tv_footer_text, then tv_header_text. For
   * instance, with only tv_header_text absent, four views are found, id ends as
   * R.id.tv_header_text, and the break skips construction. The root is cast to FrameLayout only
   * after every lookup succeeds.
   */
  @NonNull
  public static SettingsPushesLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_pushes_container;
      LinearLayout llPushesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPushesContainer == null) {
        break missingId;
      }

      id = R.id.tv_footer_text;
      TextView tvFooterText = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterText == null) {
        break missingId;
      }

      id = R.id.tv_header_text;
      TextView tvHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderText == null) {
        break missingId;
      }

      return new SettingsPushesLayoutBinding((FrameLayout) rootView, flProgress, ivBack, llPushesContainer,
          tvFooterText, tvHeaderText);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }

  @NonNull
  public static SettingsPushesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPushesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params here; adding to it happens below when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.settings_pushes_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
