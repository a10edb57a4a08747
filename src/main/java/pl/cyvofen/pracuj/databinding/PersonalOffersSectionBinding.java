/*
 * Binds personal_offers_section, which is inflated directly into a caller-supplied parent, so that
 * parent becomes the root. bind finds the title container and the CarouselRecyclerView among the
 * parent's children. A missing child ends binding with a NullPointerException naming the first
 * absent ID, with the title container checked first.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.CarouselRecyclerView;

public final class PersonalOffersSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final CarouselRecyclerView rvCardsContainer;

  private PersonalOffersSectionBinding(@NonNull View rootView,
      @NonNull LinearLayout llTitleContainer, @NonNull CarouselRecyclerView rvCardsContainer) {
    this.rootView = rootView;
    this.llTitleContainer = llTitleContainer;
    this.rvCardsContainer = rvCardsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalOffersSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, because this overload has no other container to
    // inflate into.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the views to parent, so no addView follows.
    inflater.inflate(R.layout.personal_offers_section, parent);
    // parent itself is bound, so the lookups cover every child of parent, including any it held
    // before.
    return bind(parent);
  }

  @NonNull
  public static PersonalOffersSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_title_container;
      LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.rv_cards_container;
      CarouselRecyclerView rvCardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvCardsContainer == null) {
        break missingId;
      }

      // The root is kept as a plain View, so no cast is applied and any parent type works.
      return new PersonalOffersSectionBinding(rootView, llTitleContainer, rvCardsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
