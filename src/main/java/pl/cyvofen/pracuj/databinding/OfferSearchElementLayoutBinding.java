/*
 * Binds offer_search_element_layout, a LinearLayout root with two ImageViews and a TextView, to
 * typed fields. inflate passes the inflated root to bind. bind looks up iv_left_icon, iv_remove
 * and tv_label in that order and throws with the first missing id. llTagItem is the root itself
 * rather than a separate child.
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

public final class OfferSearchElementLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final LinearLayout llTagItem;

  @NonNull
  public final TextView tvLabel;

  private OfferSearchElementLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeftIcon, @NonNull ImageView ivRemove, @NonNull LinearLayout llTagItem,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRemove = ivRemove;
    this.llTagItem = llTagItem;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferSearchElementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferSearchElementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offer_search_element_layout, parent, false);
    // The root is added only here, so a true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferSearchElementLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      // Unlike the lookups around it, this line has no id and cannot reach the missing-id path. It
      // can fail only with a ClassCastException when the root is not a LinearLayout.
      LinearLayout llTagItem = (LinearLayout) rootView;

      // Because tv_label is checked last, a missing label is reported only when both image views
      // were found.
      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new OfferSearchElementLayoutBinding((LinearLayout) rootView, ivLeftIcon, ivRemove,
          llTagItem, tvLabel);
    }
    // id names the child whose lookup returned null, e.g. iv_remove when iv_left_icon resolved but
    // iv_remove did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
