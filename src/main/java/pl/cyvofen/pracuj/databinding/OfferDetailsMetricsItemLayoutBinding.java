/*
 * Holds typed references to the five child views of the offer_details_metrics_item_layout layout:
 * an icon and four text views. A caller can use inflate, which attaches the layout's views
 * straight to an existing parent and then binds that parent. A caller can also call bind on a view
 * that already contains those views. bind looks up each ID in a fixed order and fails on the first
 * one that is absent, so an instance exists only when all five views were found.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import pl.cyvofen.pracuj.R;

public final class OfferDetailsMetricsItemLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the parent given to inflate, not a new view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAdditional;

  @NonNull
  public final TextView tvAdditionalMore;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvMainMore;

  private OfferDetailsMetricsItemLayoutBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvAdditional, @NonNull TextView tvAdditionalMore, @NonNull TextView tvMain,
      @NonNull TextView tvMainMore) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAdditional = tvAdditional;
    this.tvAdditionalMore = tvAdditionalMore;
    this.tvMain = tvMain;
    this.tvMainMore = tvMainMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsMetricsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a break leaves this block, id still names
    // the view that was not found. For example, with iv_icon and tv_additional present but
    // tv_additional_more absent, id ends as R.id.tv_additional_more and tv_main is never searched.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_additional;
      TextView tvAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditional == null) {
        break missingId;
      }

      id = R.id.tv_additional_more;
      TextView tvAdditionalMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalMore == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.tv_main_more;
      TextView tvMainMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMore == null) {
        break missingId;
      }

      return new OfferDetailsMetricsItemLayoutBinding(rootView, ivIcon, tvAdditional,
          tvAdditionalMore, tvMain, tvMainMore);
    }
    // The resource name, in package:id/entry form, makes the message point at the layout ID rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OfferDetailsMetricsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the inflated views to parent and parent becomes the
    // binding's root, so a null parent is rejected before inflating.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.offer_details_metrics_item_layout, parent);
    // Binding parent works because the layout's views now sit under it; the returned binding's
    // getRoot gives back parent.
    return bind(parent);
  }
}
