/*
 * Holds typed references to the views of the vertical_pick_item_default layout: a RelativeLayout
 * root with two icons, a Space, two texts and a separator. Callers get an instance either from
 * inflate, which always passes the new view to bind, or by calling bind directly on an existing
 * root. bind checks each child in a fixed order and gives up at the first one it cannot find, so a
 * holder is only ever built with all six views present.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class VerticalPickItemDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final Space spaceMiddleAnchor;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as a plain View, so callers can use only the methods every View has, such as visibility
   * or background.
   */
  @NonNull
  public final View vSeparator;

  private VerticalPickItemDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLeftIcon, @NonNull ImageView ivRightIcon,
      @NonNull Space spaceMiddleAnchor, @NonNull TextView tvDescription, @NonNull TextView tvName,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.spaceMiddleAnchor = spaceMiddleAnchor;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalPickItemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalPickItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build suitable layout params. The explicit
    // addView does the attaching, so attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.vertical_pick_item_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalPickItemDefaultBinding bind(@NonNull View rootView) {
    // id records the current lookup, so after any break it names the view that was missing.
    int id;
    missingId: {
      // The lookups run in declaration order, and the first absent view is the one reported. If
      // only tv_name and v_separator were absent, the error would name tv_name.
      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.space_middle_anchor;
      Space spaceMiddleAnchor = ViewBindings.findChildViewById(rootView, id);
      if (spaceMiddleAnchor == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_separator;
      // Each lookup uses a generic return type, so a view with this id but an incompatible type
      // throws ClassCastException here rather than returning null.
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all the children were found; a root of
      // another type fails with ClassCastException.
      return new VerticalPickItemDefaultBinding((RelativeLayout) rootView, ivLeftIcon, ivRightIcon,
          spaceMiddleAnchor, tvDescription, tvName, vSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
