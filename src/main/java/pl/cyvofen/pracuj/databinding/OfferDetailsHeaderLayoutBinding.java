/*
 * Wraps a header whose root is a LinearLayout and exposes background and logo images, company-name
 * and job-title text views, and a separator view. inflate builds the layout detached, adds it to
 * the parent only when asked, and hands the new root to bind. bind finds each child by id and then
 * casts the root to LinearLayout. getRoot therefore returns the inflated view itself, unlike the
 * bindings that bind a caller's parent.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class OfferDetailsHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOfferDetailsHeaderBackground;

  @NonNull
  public final ImageView ivOfferDetailsHeaderLogo;

  @NonNull
  public final TextView tvOfferDetailsHeaderCompanyName;

  @NonNull
  public final TextView tvOfferDetailsHeaderJobTitle;

  @NonNull
  public final View vOfferDetailsHeaderSeparatorH;

  private OfferDetailsHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOfferDetailsHeaderBackground,
      @NonNull ImageView ivOfferDetailsHeaderLogo,
      @NonNull TextView tvOfferDetailsHeaderCompanyName,
      @NonNull TextView tvOfferDetailsHeaderJobTitle,
      @NonNull View vOfferDetailsHeaderSeparatorH) {
    this.rootView = rootView;
    this.ivOfferDetailsHeaderBackground = ivOfferDetailsHeaderBackground;
    this.ivOfferDetailsHeaderLogo = ivOfferDetailsHeaderLogo;
    this.tvOfferDetailsHeaderCompanyName = tvOfferDetailsHeaderCompanyName;
    this.tvOfferDetailsHeaderJobTitle = tvOfferDetailsHeaderJobTitle;
    this.vOfferDetailsHeaderSeparatorH = vOfferDetailsHeaderSeparatorH;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout attributes from the XML are not resolved
    // against any container, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferDetailsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater build layout parameters
    // for that parent type, while the add itself happens in the next step. Passing attachToParent
    // as true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.offer_details_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferDetailsHeaderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing child breaks out with id still set to that child, and its resource name goes into
    // the NullPointerException message. For example, the message names the logo id if only that
    // view is absent.
    missingId: {
      id = R.id.iv_offer_details_header_background;
      ImageView ivOfferDetailsHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivOfferDetailsHeaderBackground == null) {
        break missingId;
      }

      id = R.id.iv_offer_details_header_logo;
      ImageView ivOfferDetailsHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOfferDetailsHeaderLogo == null) {
        break missingId;
      }

      id = R.id.tv_offer_details_header_company_name;
      TextView tvOfferDetailsHeaderCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferDetailsHeaderCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_offer_details_header_job_title;
      TextView tvOfferDetailsHeaderJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferDetailsHeaderJobTitle == null) {
        break missingId;
      }

      id = R.id.v_offer_details_header_separator_h;
      View vOfferDetailsHeaderSeparatorH = ViewBindings.findChildViewById(rootView, id);
      if (vOfferDetailsHeaderSeparatorH == null) {
        break missingId;
      }

      // The cast runs only once all five children are found, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new OfferDetailsHeaderLayoutBinding((LinearLayout) rootView,
          ivOfferDetailsHeaderBackground, ivOfferDetailsHeaderLogo, tvOfferDetailsHeaderCompanyName,
          tvOfferDetailsHeaderJobTitle, vOfferDetailsHeaderSeparatorH);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
