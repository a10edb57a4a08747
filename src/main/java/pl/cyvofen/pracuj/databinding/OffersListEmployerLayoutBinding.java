/*
 * Wraps the views of the offers_list_employer_layout resource in one object with a typed final
 * field per required child. The inflate overloads build the tree and pass it to bind. bind looks
 * up six children in a fixed order and, once all are found, builds the binding with the root cast
 * to CoordinatorLayout. The first absent child stops construction with a NullPointerException
 * naming its id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.PostponeScrollRecyclerView;

public final class OffersListEmployerLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBarView;

  @NonNull
  public final PostponeScrollRecyclerView rvOffers;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Private, so only bind creates instances, and only after every argument has passed its null
   * check.
   */
  private OffersListEmployerLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablBar, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ImageView ivBack, @NonNull LinearLayout llBarView,
      @NonNull PostponeScrollRecyclerView rvOffers, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.ablBar = ablBar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivBack = ivBack;
    this.llBarView = llBarView;
    this.rvOffers = rvOffers;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root is not attached and gets no container LayoutParams, so the
   * caller must place getRoot() itself.
   */
  @NonNull
  public static OffersListEmployerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersListEmployerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root; parent only supplies the
    // type of LayoutParams. Attaching follows by hand, and a null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.offers_list_employer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout holding all six ids; any other root class throws
   * ClassCastException at the cast even after every lookup succeeds.
   */
  @NonNull
  public static OffersListEmployerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id tracks the current lookup, so a break leaves the id that came back null. With both
    // iv_back and rv_offers absent, the message names iv_back, the earlier one.
    missingId: {
      id = R.id.abl_bar;
      AppBarLayout ablBar = ViewBindings.findChildViewById(rootView, id);
      if (ablBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      return new OffersListEmployerLayoutBinding((CoordinatorLayout) rootView, ablBar,
          collapsingToolbarLayout, ivBack, llBarView, rvOffers, tvHeaderTitle);
    }
    // Turns the id into a name like "pl.cyvofen.pracuj:id/tv_header_title" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
