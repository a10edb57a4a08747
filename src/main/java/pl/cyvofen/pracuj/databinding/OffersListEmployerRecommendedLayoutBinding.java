/*
 * Wraps the views of the offers_list_employer_recommended_layout resource in one object with a
 * typed final field per required child. Both inflate overloads create the tree and pass it to
 * bind. bind looks up eight children in a fixed order and builds the binding with the root cast to
 * LinearLayout only when every lookup returns a view. Otherwise it throws a NullPointerException
 * naming the first absent id, so a returned binding has no null field.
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
import pl.cyvofen.pracuj.widget.PostponeScrollRecyclerView;

public final class OffersListEmployerRecommendedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llBarView;

  @NonNull
  public final PostponeScrollRecyclerView rvOffers;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvEmployerOffers;

  @NonNull
  public final TextView tvEmployerProfile;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Private, so bind is the only caller, and every argument has been null-checked by then.
   */
  private OffersListEmployerRecommendedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivLogo, @NonNull LinearLayout llBarView,
      @NonNull PostponeScrollRecyclerView rvOffers, @NonNull TextView tvCompany,
      @NonNull TextView tvEmployerOffers, @NonNull TextView tvEmployerProfile,
      @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.llBarView = llBarView;
    this.rvOffers = rvOffers;
    this.tvCompany = tvCompany;
    this.tvEmployerOffers = tvEmployerOffers;
    this.tvEmployerProfile = tvEmployerProfile;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root stays detached without container LayoutParams until the caller
   * adds getRoot() somewhere.
   */
  @NonNull
  public static OffersListEmployerRecommendedLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersListEmployerRecommendedLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the result is the layout's own root, while parent still
    // determines its LayoutParams type.
    View root = inflater.inflate(R.layout.offers_list_employer_recommended_layout, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any tree whose root is a LinearLayout containing these eight ids; a different root
   * class fails with ClassCastException at the final cast.
   */
  @NonNull
  public static OffersListEmployerRecommendedLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it holds the one that returned null. With
    // both iv_logo and tv_company absent, only iv_logo is reported, because it is looked up first.
    missingId: {
      id = R.id.iv_back;
      // The type comes from the assignment, so a view with this id but another class throws
      // ClassCastException here, not NullPointerException.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_bar_view;
      LinearLayout llBarView = ViewBindings.findChildViewById(rootView, id);
      if (llBarView == null) {
        break missingId;
      }

      id = R.id.rv_offers;
      PostponeScrollRecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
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

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      return new OffersListEmployerRecommendedLayoutBinding((LinearLayout) rootView, ivBack, ivLogo,
          llBarView, rvOffers, tvCompany, tvEmployerOffers, tvEmployerProfile, tvHeaderTitle);
    }
    // Produces a name like "pl.cyvofen.pracuj:id/tv_company" for the message, so the failure names
    // the absent view instead of a numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
