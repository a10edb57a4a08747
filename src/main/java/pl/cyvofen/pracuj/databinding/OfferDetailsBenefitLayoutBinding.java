/*
 * Binds offer_details_benefit_layout, which adds a title and a GridLayoutWithCustomBG of benefits
 * under a required parent. inflate attaches the layout to that parent and binds the parent, so
 * getRoot returns the parent. bind checks gl_benefits first, then tv_title, and throws a
 * NullPointerException naming whichever is absent first.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.offer.GridLayoutWithCustomBG;

public final class OfferDetailsBenefitLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GridLayoutWithCustomBG glBenefits;

  @NonNull
  public final TextView tvTitle;

  private OfferDetailsBenefitLayoutBinding(@NonNull View rootView,
      @NonNull GridLayoutWithCustomBG glBenefits, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.glBenefits = glBenefits;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsBenefitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with the message parent on null, before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // This inflate returns parent itself, so the result is dropped and parent is bound below.
    inflater.inflate(R.layout.offer_details_benefit_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OfferDetailsBenefitLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gl_benefits;
      // The target type drives the cast, so a view of another class under this id throws
      // ClassCastException rather than coming back as null.
      GridLayoutWithCustomBG glBenefits = ViewBindings.findChildViewById(rootView, id);
      if (glBenefits == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OfferDetailsBenefitLayoutBinding(rootView, glBenefits, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
