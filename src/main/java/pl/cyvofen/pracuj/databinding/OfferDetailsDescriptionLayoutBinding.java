/*
 * Binds offer_details_description_layout, putting an ExpandableTextView and a WebView under a
 * required parent. inflate attaches the layout to the parent and then binds the parent, so the
 * holder's root is the caller's own view. bind checks etv_clause, then wv_description, and throws
 * a NullPointerException naming whichever is missing first.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.ExpandableTextView;

public final class OfferDetailsDescriptionLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the parent the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ExpandableTextView etvClause;

  @NonNull
  public final WebView wvDescription;

  private OfferDetailsDescriptionLayoutBinding(@NonNull View rootView,
      @NonNull ExpandableTextView etvClause, @NonNull WebView wvDescription) {
    this.rootView = rootView;
    this.etvClause = etvClause;
    this.wvDescription = wvDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at once with a NullPointerException whose message is parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.offer_details_description_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OfferDetailsDescriptionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etv_clause;
      ExpandableTextView etvClause = ViewBindings.findChildViewById(rootView, id);
      if (etvClause == null) {
        break missingId;
      }

      id = R.id.wv_description;
      // A null here, as for etv_clause above, jumps out of the block with id naming this view.
      WebView wvDescription = ViewBindings.findChildViewById(rootView, id);
      if (wvDescription == null) {
        break missingId;
      }

      return new OfferDetailsDescriptionLayoutBinding(rootView, etvClause, wvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
