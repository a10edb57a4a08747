/*
 * Binds the title and text views of the offer_details_text_clause_layout layout, whose root is a
 * LinearLayout. inflate builds a new copy, attaches it to a parent only when asked, and binds its
 * root. bind looks up tv_text and then tv_title, and throws with the first missing ID's resource
 * name.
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

public final class OfferDetailsTextClauseLayoutBinding implements ViewBinding {
  /**
   * Root of the clause; bind casts the view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private OfferDetailsTextClauseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsTextClauseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached clause with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferDetailsTextClauseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to inflate only for layout params; addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.offer_details_text_clause_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferDetailsTextClauseLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_text is checked before tv_title, so when both are missing the message names tv_text.
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OfferDetailsTextClauseLayoutBinding((LinearLayout) rootView, tvText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
