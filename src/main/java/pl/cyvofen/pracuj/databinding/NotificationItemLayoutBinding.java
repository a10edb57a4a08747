package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.NotificationIcon;

public final class NotificationItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itvIgnore;

  /**
   * Typed as the app's NotificationIcon, so the view with id iv_icon must be that class or a
   * subclass. Otherwise the assignment in bind, which casts findChildViewById's generic result,
   * throws ClassCastException.
   */
  @NonNull
  public final NotificationIcon ivIcon;

  @NonNull
  public final LinearLayout rlCard;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final View vDivider;

  private NotificationItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itvIgnore, @NonNull NotificationIcon ivIcon,
      @NonNull LinearLayout rlCard, @NonNull TextView tvText, @NonNull View vDivider) {
    this.rootView = rootView;
    this.itvIgnore = itvIgnore;
    this.ivIcon = ivIcon;
    this.rlCard = rlCard;
    this.tvText = tvText;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned view as the item
    // root rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id the exception reports when several are
      // missing.
      id = R.id.itv_ignore;
      FrameLayout itvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (itvIgnore == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      NotificationIcon ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl_card;
      LinearLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new NotificationItemLayoutBinding((FrameLayout) rootView, itvIgnore, ivIcon, rlCard,
          tvText, vDivider);
    }
    // Reached only after a break, so id holds the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
