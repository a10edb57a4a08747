/*
 * Holds typed references to the title container, list and three text views of the personal offers
 * section, all found under a parent view. Unlike the other bindings, inflate adds the layout's
 * views straight into the given parent and then binds against that parent, so the parent itself
 * becomes the root. bind checks each required child in field order and stops at the first missing
 * one, so a binding object exists only when all five views were found.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.PostponeScrollRecyclerView;

public final class PersonalOffersSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat llTitleContainer;

  @NonNull
  public final PostponeScrollRecyclerView rvList;

  @NonNull
  public final TextView tvPersonalOffersSectionLayoutSuperOffer;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private PersonalOffersSectionLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat llTitleContainer, @NonNull PostponeScrollRecyclerView rvList,
      @NonNull TextView tvPersonalOffersSectionLayoutSuperOffer, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llTitleContainer = llTitleContainer;
    this.rvList = rvList;
    this.tvPersonalOffersSectionLayoutSuperOffer = tvPersonalOffersSectionLayoutSuperOffer;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalOffersSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because it both receives the inflated children and serves as the
    // lookup root; a null parent fails here with the message "parent" instead of deeper in the
    // inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null parent, so the layout's views join the
    // parent's existing children and the returned view is ignored.
    inflater.inflate(R.layout.personal_offers_section_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PersonalOffersSectionLayoutBinding bind(@NonNull View rootView) {
    // Each step writes the id before searching, so when a lookup breaks out of the labelled block,
    // id still names the view that was not found.
    int id;
    missingId: {
      id = R.id.ll_title_container;
      LinearLayoutCompat llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.rv_list;
      PostponeScrollRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_personal_offers_section_layout_super_offer;
      TextView tvPersonalOffersSectionLayoutSuperOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalOffersSectionLayoutSuperOffer == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PersonalOffersSectionLayoutBinding(rootView, llTitleContainer, rvList,
          tvPersonalOffersSectionLayoutSuperOffer, tvSubTitle, tvTitle);
    }
    // getResourceName turns the numeric id into a package:type/entry name; for example, a missing
    // title is reported with an id/tv_title entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
