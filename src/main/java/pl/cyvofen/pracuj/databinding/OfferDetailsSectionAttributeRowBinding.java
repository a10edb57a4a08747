/*
 * Gives typed access to the label and value text views of one offer_details_section_attribute_row,
 * whose root view is a ConstraintLayout. The inflate overloads create a fresh row, optionally add
 * it to a parent, and hand its root to bind. bind can also be used on an existing row. It resolves
 * the label before the value and reports the first missing one by its resource name.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class OfferDetailsSectionAttributeRowBinding implements ViewBinding {
  /**
   * Holds the row itself; getRoot returns it typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOfferDetailsAttributeLabel;

  @NonNull
  public final TextView tvOfferDetailsAttributeValue;

  private OfferDetailsSectionAttributeRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOfferDetailsAttributeLabel,
      @NonNull TextView tvOfferDetailsAttributeValue) {
    this.rootView = rootView;
    this.tvOfferDetailsAttributeLabel = tvOfferDetailsAttributeLabel;
    this.tvOfferDetailsAttributeValue = tvOfferDetailsAttributeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsSectionAttributeRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attaching; the new row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferDetailsSectionAttributeRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the row's layout params. Attaching is a separate step below, so
    // the root passed to bind is always the row, never the parent.
    View root = inflater.inflate(R.layout.offer_details_section_attribute_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferDetailsSectionAttributeRowBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If the label is found but the value is not, the break
    // leaves id at R.id.tv_offer_details_attribute_value for the message.
    missingId: {
      id = R.id.tv_offer_details_attribute_label;
      TextView tvOfferDetailsAttributeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferDetailsAttributeLabel == null) {
        break missingId;
      }

      id = R.id.tv_offer_details_attribute_value;
      TextView tvOfferDetailsAttributeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferDetailsAttributeValue == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing child is reported before a wrong root type
      // would be.
      return new OfferDetailsSectionAttributeRowBinding((ConstraintLayout) rootView,
          tvOfferDetailsAttributeLabel, tvOfferDetailsAttributeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
