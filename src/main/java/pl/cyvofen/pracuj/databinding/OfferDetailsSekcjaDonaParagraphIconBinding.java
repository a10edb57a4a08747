/*
 * Binds the offer_details_sekcja_dona_paragraph_icon layout: a logo image, its background view,
 * and two included sub-layouts for the header and paragraph. The two sub-layouts are exposed as
 * their own bindings rather than as plain views. inflate places the layout's views inside the
 * given parent and binds that parent. bind finds each view in order and passes each included view
 * straight to the nested binding's bind. A failure can therefore come from this class or from a
 * nested bind naming one of its own IDs.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import pl.cyvofen.pracuj.R;

public final class OfferDetailsSekcjaDonaParagraphIconBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View logoBackground;

  /**
   * A binding over the view with ID tvHeader, not a TextView; the header's children are reached
   * through this object.
   */
  @NonNull
  public final OfferDetailsTextTitleLayoutBinding tvHeader;

  @NonNull
  public final OfferDetailsTextPlainLayoutBinding tvParagraph;

  private OfferDetailsSekcjaDonaParagraphIconBinding(@NonNull View rootView,
      @NonNull ImageView ivLogo, @NonNull View logoBackground,
      @NonNull OfferDetailsTextTitleLayoutBinding tvHeader,
      @NonNull OfferDetailsTextPlainLayoutBinding tvParagraph) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.logoBackground = logoBackground;
    this.tvHeader = tvHeader;
    this.tvParagraph = tvParagraph;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsSekcjaDonaParagraphIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.logoBackground;
      View logoBackground = ViewBindings.findChildViewById(rootView, id);
      if (logoBackground == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      View tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }
      // Delegates to the title binding, which checks its own children inside tvHeader. If one of
      // them is missing, that bind throws and tvParagraph is never looked up.
      OfferDetailsTextTitleLayoutBinding binding_tvHeader = OfferDetailsTextTitleLayoutBinding.bind(tvHeader);

      id = R.id.tvParagraph;
      View tvParagraph = ViewBindings.findChildViewById(rootView, id);
      if (tvParagraph == null) {
        break missingId;
      }
      OfferDetailsTextPlainLayoutBinding binding_tvParagraph = OfferDetailsTextPlainLayoutBinding.bind(tvParagraph);

      return new OfferDetailsSekcjaDonaParagraphIconBinding(rootView, ivLogo, logoBackground,
          binding_tvHeader, binding_tvParagraph);
    }
    // Only this layout's four IDs reach here; exceptions from the nested bind calls propagate out
    // of those calls instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OfferDetailsSekcjaDonaParagraphIconBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent must be non-null because the layout's views are attached to it and it becomes the
    // binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.offer_details_sekcja_dona_paragraph_icon, parent);
    return bind(parent);
  }
}
