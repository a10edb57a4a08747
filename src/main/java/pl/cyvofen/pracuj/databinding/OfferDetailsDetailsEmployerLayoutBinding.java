/*
 * Binds offer_details_details_employer_layout, which holds an employer logo, a LinearLayout
 * container and four TextViews for company, offers, profile and title. inflate attaches the layout
 * to a required parent and binds that parent, so getRoot returns it. bind resolves the six ids in
 * a fixed order and builds the holder only when all are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id it failed to find.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import pl.cyvofen.pracuj.R;

public final class OfferDetailsDetailsEmployerLayoutBinding implements ViewBinding {
  /**
   * Set from the argument to bind; after inflate this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvEmployerOffers;

  @NonNull
  public final TextView tvEmployerProfile;

  @NonNull
  public final TextView tvTitle;

  private OfferDetailsDetailsEmployerLayoutBinding(@NonNull View rootView,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llContainer, @NonNull TextView tvCompany,
      @NonNull TextView tvEmployerOffers, @NonNull TextView tvEmployerProfile,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llContainer = llContainer;
    this.tvCompany = tvCompany;
    this.tvEmployerOffers = tvEmployerOffers;
    this.tvEmployerProfile = tvEmployerProfile;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsDetailsEmployerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because the layout can only be inflated by attaching it to parent.
    Objects.requireNonNull(parent, "parent");
    // Returns parent, which bind receives next, so the lookups search every view under parent.
    inflater.inflate(R.layout.offer_details_details_employer_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OfferDetailsDetailsEmployerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a check breaks out it still holds the failing
    // id; for example, if only tv_employer_profile is absent, four lookups pass and the message
    // names that resource.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_employer_offers;
      TextView tvEmployerOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployerOffers == null) {
        break missingId;
      }

      id = R.id.tv_employer_profile;
      TextView tvEmployerProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployerProfile == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six checks passed, so every constructor argument is non-null.
      return new OfferDetailsDetailsEmployerLayoutBinding(rootView, ivLogo, llContainer, tvCompany,
          tvEmployerOffers, tvEmployerProfile, tvTitle);
    }
    // getResourceName turns the failing id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
