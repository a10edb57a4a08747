/*
 * Binds a map container, a location background layout, and company and location text views found
 * under a root into public final fields. inflate demands a parent, inflates the layout into it and
 * runs bind on that parent, so the binding's root is the caller's container. bind throws, naming
 * the first child id it cannot find.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import pl.cyvofen.pracuj.R;

public final class OfferDetailsMapLayoutBinding implements ViewBinding {
  /**
   * Typed only as View because it is whatever view was passed to bind, which through inflate is
   * the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flMapContainer;

  @NonNull
  public final LinearLayout llLocationBackground;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvLocation;

  private OfferDetailsMapLayoutBinding(@NonNull View rootView,
      @NonNull FrameLayout flMapContainer, @NonNull LinearLayout llLocationBackground,
      @NonNull TextView tvCompany, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.flMapContainer = flMapContainer;
    this.llLocationBackground = llLocationBackground;
    this.tvCompany = tvCompany;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsMapLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in field order. If both tv_company and tv_location are absent, the break happens
    // at tv_company and only that name reaches the message.
    missingId: {
      id = R.id.fl_map_container;
      FrameLayout flMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMapContainer == null) {
        break missingId;
      }

      id = R.id.ll_location_background;
      LinearLayout llLocationBackground = ViewBindings.findChildViewById(rootView, id);
      if (llLocationBackground == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      return new OfferDetailsMapLayoutBinding(rootView, flMapContainer, llLocationBackground,
          tvCompany, tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OfferDetailsMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // A non-null root makes this overload attach the content to parent, which is why the views are
    // then found by searching parent rather than a returned view.
    inflater.inflate(R.layout.offer_details_map_layout, parent);
    return OfferDetailsMapLayoutBinding.bind(parent);
  }
}
