/*
 * Binds offer_details_clause_layout, a LinearLayout holding an ExpandableTextView for the clause
 * and a TextView for the reference number. inflate creates the layout detached and optionally adds
 * it to a parent; bind then looks up etv_clause and tv_reference_number under the root. The result
 * holds the root and both views, and a missing id ends in a NullPointerException that names it.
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
import pl.cyvofen.pracuj.widget.ExpandableTextView;

public final class OfferDetailsClauseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView etvClause;

  @NonNull
  public final TextView tvReferenceNumber;

  private OfferDetailsClauseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView etvClause, @NonNull TextView tvReferenceNumber) {
    this.rootView = rootView;
    this.etvClause = etvClause;
    this.tvReferenceNumber = tvReferenceNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsClauseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferDetailsClauseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches by itself; the addView below does, so with attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.offer_details_clause_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferDetailsClauseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If etv_clause is present but tv_reference_number is not, the second break leaves id at
    // R.id.tv_reference_number and the message names that resource.
    missingId: {
      id = R.id.etv_clause;
      ExpandableTextView etvClause = ViewBindings.findChildViewById(rootView, id);
      if (etvClause == null) {
        break missingId;
      }

      id = R.id.tv_reference_number;
      TextView tvReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceNumber == null) {
        break missingId;
      }

      // The root cast succeeds only when the bound view is a LinearLayout.
      return new OfferDetailsClauseLayoutBinding((LinearLayout) rootView, etvClause,
          tvReferenceNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
