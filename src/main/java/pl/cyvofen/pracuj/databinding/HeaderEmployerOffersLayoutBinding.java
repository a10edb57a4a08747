/*
 * Gives typed access to the employer offers header layout: a LinearLayout root holding a logo
 * image, an offers count container, offers count text and value labels, and company and location
 * labels. Both inflate overloads produce the root and pass it to bind. bind resolves six children
 * in declared order and returns a binding only when all are found. On the first missing child it
 * throws a NullPointerException carrying that child's resource name, and the later lookups are
 * skipped.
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

public final class HeaderEmployerOffersLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llOffersCount;

  @NonNull
  public final TextView tvJobCompany;

  @NonNull
  public final TextView tvJobLocation;

  @NonNull
  public final TextView tvOffersCountText;

  @NonNull
  public final TextView tvOffersCountValue;

  /**
   * Private, so only bind creates instances, and only after all six lookups succeed.
   */
  private HeaderEmployerOffersLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llOffersCount,
      @NonNull TextView tvJobCompany, @NonNull TextView tvJobLocation,
      @NonNull TextView tvOffersCountText, @NonNull TextView tvOffersCountValue) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llOffersCount = llOffersCount;
    this.tvJobCompany = tvJobCompany;
    this.tvJobLocation = tvJobLocation;
    this.tvOffersCountText = tvOffersCountText;
    this.tvOffersCountValue = tvOffersCountValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderEmployerOffersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderEmployerOffersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout root that bind expects; when
    // attachToParent is true the view is added to parent, which must not be null.
    View root = inflater.inflate(R.layout.header_employer_offers_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderEmployerOffersLayoutBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the ID of the missing view.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_offers_count;
      // The generic lookup casts to LinearLayout at this assignment, so a view with this ID of
      // another class throws ClassCastException.
      LinearLayout llOffersCount = ViewBindings.findChildViewById(rootView, id);
      if (llOffersCount == null) {
        break missingId;
      }

      id = R.id.tv_job_company;
      TextView tvJobCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvJobCompany == null) {
        break missingId;
      }

      id = R.id.tv_job_location;
      TextView tvJobLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvJobLocation == null) {
        break missingId;
      }

      id = R.id.tv_offers_count_text;
      TextView tvOffersCountText = ViewBindings.findChildViewById(rootView, id);
      if (tvOffersCountText == null) {
        break missingId;
      }

      id = R.id.tv_offers_count_value;
      TextView tvOffersCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOffersCountValue == null) {
        break missingId;
      }

      return new HeaderEmployerOffersLayoutBinding((LinearLayout) rootView, ivLogo, llOffersCount,
          tvJobCompany, tvJobLocation, tvOffersCountText, tvOffersCountValue);
    }
    // getResourceName returns a package:type/entry name, so a missing tv_job_location gives a
    // message ending with id/tv_job_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
