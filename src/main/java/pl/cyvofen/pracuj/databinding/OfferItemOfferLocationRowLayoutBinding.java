/*
 * Gives typed access to one location row of an offer item: a TextView, a plain View and a
 * FavouriteStarWidget under a ConstraintLayout root. bind finds the three below the root in that
 * order. It stops at the first absent id with a NullPointerException naming it, and otherwise
 * builds the binding through the private constructor. Both inflate overloads inflate the layout
 * detached and then run bind.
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
import pl.cyvofen.pracuj.widget.FavouriteStarWidget;

public final class OfferItemOfferLocationRowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLocation;

  /**
   * Held as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final FavouriteStarWidget vWidgetSaveOffer;

  private OfferItemOfferLocationRowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLocation, @NonNull View vLine,
      @NonNull FavouriteStarWidget vWidgetSaveOffer) {
    this.rootView = rootView;
    this.tvLocation = tvLocation;
    this.vLine = vLine;
    this.vWidgetSaveOffer = vWidgetSaveOffer;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferItemOfferLocationRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferItemOfferLocationRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.offer_item_offer_location_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferItemOfferLocationRowLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_widget_save_offer;
      // The assignment casts the found view to FavouriteStarWidget, so a view with this id but of
      // another class throws ClassCastException instead of the missing-id error.
      FavouriteStarWidget vWidgetSaveOffer = ViewBindings.findChildViewById(rootView, id);
      if (vWidgetSaveOffer == null) {
        break missingId;
      }

      return new OfferItemOfferLocationRowLayoutBinding((ConstraintLayout) rootView, tvLocation,
          vLine, vWidgetSaveOffer);
    }
    // Only the first missing id is reported, e.g. "pl.cyvofen.pracuj:id/v_line" when the
    // location text was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
