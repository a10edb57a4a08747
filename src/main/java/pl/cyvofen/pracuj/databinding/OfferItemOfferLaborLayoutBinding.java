/*
 * Gives typed access to the location, company and title views of the labor offer item layout,
 * whose root is a LinearLayout. bind looks up these three below the root in that order. It either
 * builds the binding through the private constructor or throws a NullPointerException naming the
 * first absent id. The inflate overloads inflate the layout detached and then delegate to bind.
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
import pl.cyvofen.pracuj.widget.buttons.IconTextView;

public final class OfferItemOfferLaborLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvLocation;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after checking each view for null.
   */
  private OfferItemOfferLaborLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvLocation, @NonNull TextView tvCompany, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itvLocation = itvLocation;
    this.tvCompany = tvCompany;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferItemOfferLaborLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferItemOfferLaborLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not by the inflater, and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.offer_item_offer_labor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferItemOfferLaborLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.itv_location;
      // If the root is not a ViewGroup, this lookup already returns null, so itv_location is the
      // id reported.
      IconTextView itvLocation = ViewBindings.findChildViewById(rootView, id);
      if (itvLocation == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is some other ViewGroup passes the child checks and then fails this cast with
      // ClassCastException.
      return new OfferItemOfferLaborLayoutBinding((LinearLayout) rootView, itvLocation, tvCompany,
          tvTitle);
    }
    // Only the first missing id is reported, e.g. "pl.cyvofen.pracuj:id/tv_company" when
    // location was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
