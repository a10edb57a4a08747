/*
 * Binds offer_item_text_layout, a LinearLayout root holding a TextView and two plain View
 * children, to typed fields. inflate hands the inflated root to bind. bind looks up tv_text,
 * v_left_line and v_right_line in that order and stops at the first one that is missing.
 * llHeaderContainer is not a separate child but the root itself.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class OfferItemTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeaderContainer;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final View vLeftLine;

  @NonNull
  public final View vRightLine;

  private OfferItemTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeaderContainer, @NonNull TextView tvText, @NonNull View vLeftLine,
      @NonNull View vRightLine) {
    this.rootView = rootView;
    this.llHeaderContainer = llHeaderContainer;
    this.tvText = tvText;
    this.vLeftLine = vLeftLine;
    this.vRightLine = vRightLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferItemTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferItemTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Adding to it happens below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.offer_item_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferItemTextLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    missingId: {
      // The cast reuses the root as the header container. Both this field and getRoot() therefore
      // refer to one LinearLayout.
      LinearLayout llHeaderContainer = (LinearLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.v_left_line;
      // vLeftLine and vRightLine are typed as plain View, so any view class under these ids
      // satisfies the lookup. Only absence sends control to the error path.
      View vLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (vLeftLine == null) {
        break missingId;
      }

      id = R.id.v_right_line;
      View vRightLine = ViewBindings.findChildViewById(rootView, id);
      if (vRightLine == null) {
        break missingId;
      }

      return new OfferItemTextLayoutBinding((LinearLayout) rootView, llHeaderContainer, tvText,
          vLeftLine, vRightLine);
    }
    // The error reports only the first missing id in lookup order. If both line views are absent,
    // only v_left_line is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
