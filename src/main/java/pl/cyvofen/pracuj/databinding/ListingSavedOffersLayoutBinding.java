/*
 * Binds the views of the listing_saved_offers_layout resource to typed fields, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes it
 * to bind. bind looks up fourteen required child views by resource ID and creates an instance only
 * when every one is found. All references are final, so the root and every field stay fixed for
 * the life of the instance. If the root is not a RelativeLayout, or any required ID is absent from
 * the tree, bind throws instead of returning.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.PostponeScrollRecyclerView;

public final class ListingSavedOffersLayoutBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once by the constructor from a successful lookup in bind, so none is
   * null on a constructed instance.
   */
  @NonNull
  public final AppBarLayout ablBar;

  @NonNull
  public final FloatingActionButton btnAction;

  @NonNull
  public final CoordinatorLayout clListContainer;

  @NonNull
  public final FrameLayout flEmptyContainer;

  @NonNull
  public final FrameLayout flMainContainer;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final PostponeScrollRecyclerView rvOffers;

  /**
   * The four TabItem fields are looked up by ID like the other views, and bind fails if any of
   * them is absent from the tree.
   */
  @NonNull
  public final TabItem tiSavedJa;

  @NonNull
  public final TabItem tiSavedJaActive;

  @NonNull
  public final TabItem tiSavedJaInactive;

  @NonNull
  public final TabItem tiSavedOffers;

  @NonNull
  public final TabLayout tlContainer;

  @NonNull
  public final TabLayout tlJaContainer;

  /**
   * Private, so instances come only from bind, which passes a value here only after every lookup
   * has succeeded.
   */
  private ListingSavedOffersLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout ablBar, @NonNull FloatingActionButton btnAction,
      @NonNull CoordinatorLayout clListContainer, @NonNull FrameLayout flEmptyContainer,
      @NonNull FrameLayout flMainContainer, @NonNull ImageView ivRefresh,
      @NonNull LinearLayout llToolbar, @NonNull PostponeScrollRecyclerView rvOffers,
      @NonNull TabItem tiSavedJa, @NonNull TabItem tiSavedJaActive,
      @NonNull TabItem tiSavedJaInactive, @NonNull TabItem tiSavedOffers,
      @NonNull TabLayout tlContainer, @NonNull TabLayout tlJaContainer) {
    this.rootView = rootView;
    this.ablBar = ablBar;
    this.btnAction = btnAction;
    this.clListContainer = clListContainer;
    this.flEmptyContainer = flEmptyContainer;
    this.flMainContainer = flMainContainer;
    this.ivRefresh = ivRefresh;
    this.llToolbar = llToolbar;
    this.rvOffers = rvOffers;
    this.tiSavedJa = tiSavedJa;
    this.tiSavedJaActive = tiSavedJaActive;
    this.tiSavedJaInactive = tiSavedJaInactive;
    this.tiSavedOffers = tiSavedOffers;
    this.tlContainer = tlContainer;
    this.tlJaContainer = tlJaContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root's layout attributes get no container to
   * resolve against; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ListingSavedOffersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingSavedOffersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root's layout attributes resolve against it, but the inflater
    // never attaches here. Attachment happens below only on request, and a null parent with
    // attachToParent true fails at the addView call.
    View root = inflater.inflate(R.layout.listing_saved_offers_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws while the root is already a child
    // of parent.
    return bind(root);
  }

  @NonNull
  public static ListingSavedOffersLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break leaves the labelled block it still
    // holds the ID of the view that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first failure, so only the first missing ID is
    // reported even when several are absent.
    missingId: {
      id = R.id.abl_bar;
      AppBarLayout ablBar = ViewBindings.findChildViewById(rootView, id);
      if (ablBar == null) {
        break missingId;
      }

      id = R.id.btn_action;
      FloatingActionButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cl_list_container;
      CoordinatorLayout clListContainer = ViewBindings.findChildViewById(rootView, id);
      if (clListContainer == null) {
        break missingId;
      }

      id = R.id.fl_empty_container;
      FrameLayout flEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (flEmptyContainer == null) {
        break missingId;
      }

      id = R.id.fl_main_container;
      FrameLayout flMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMainContainer == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rv_offers;
      PostponeScrollRecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      id = R.id.ti_saved_ja;
      TabItem tiSavedJa = ViewBindings.findChildViewById(rootView, id);
      if (tiSavedJa == null) {
        break missingId;
      }

      id = R.id.ti_saved_ja_active;
      TabItem tiSavedJaActive = ViewBindings.findChildViewById(rootView, id);
      if (tiSavedJaActive == null) {
        break missingId;
      }

      id = R.id.ti_saved_ja_inactive;
      TabItem tiSavedJaInactive = ViewBindings.findChildViewById(rootView, id);
      if (tiSavedJaInactive == null) {
        break missingId;
      }

      id = R.id.ti_saved_offers;
      TabItem tiSavedOffers = ViewBindings.findChildViewById(rootView, id);
      if (tiSavedOffers == null) {
        break missingId;
      }

      id = R.id.tl_container;
      TabLayout tlContainer = ViewBindings.findChildViewById(rootView, id);
      if (tlContainer == null) {
        break missingId;
      }

      id = R.id.tl_ja_container;
      TabLayout tlJaContainer = ViewBindings.findChildViewById(rootView, id);
      if (tlJaContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ListingSavedOffersLayoutBinding((RelativeLayout) rootView, ablBar, btnAction,
          clListContainer, flEmptyContainer, flMainContainer, ivRefresh, llToolbar, rvOffers,
          tiSavedJa, tiSavedJaActive, tiSavedJaInactive, tiSavedOffers, tlContainer,
          tlJaContainer);
    }
    // Reached only through a break above. A name such as "pl.cyvofen.pracuj:id/abl_bar" is
    // produced when ablBar is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
