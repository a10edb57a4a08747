/*
 * Binds job_alert_details_controller_layout: a FrameLayout root holding seven children. They are a
 * Material AppBarLayout, a TabLayout, a back ImageView, three TextViews, and the app's
 * PostponeScrollRecyclerView rvOffers. inflate inflates the tree and hands it to bind, which
 * resolves the seven children in a fixed order. The binding is built only when every child exists.
 * All fields are final, so one binding refers to one inflated tree, and inflating again gives new
 * views that need a new binding.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.PostponeScrollRecyclerView;

public final class JobAlertDetailsControllerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout ablBar;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as the app's RecyclerView subclass. bind's generic lookup is cast to this type on
   * assignment, so a layout with a plain RecyclerView under rv_offers throws ClassCastException in
   * bind.
   */
  @NonNull
  public final PostponeScrollRecyclerView rvOffers;

  @NonNull
  public final TabLayout tabContainer;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvItemsCounter;

  private JobAlertDetailsControllerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout ablBar, @NonNull ImageView ivBack,
      @NonNull PostponeScrollRecyclerView rvOffers, @NonNull TabLayout tabContainer,
      @NonNull TextView tvEdit, @NonNull TextView tvHeaderTitle, @NonNull TextView tvItemsCounter) {
    this.rootView = rootView;
    this.ablBar = ablBar;
    this.ivBack = ivBack;
    this.rvOffers = rvOffers;
    this.tabContainer = tabContainer;
    this.tvEdit = tvEdit;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvItemsCounter = tvItemsCounter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobAlertDetailsControllerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobAlertDetailsControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout parameters. addView then attaches the
    // root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.job_alert_details_controller_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobAlertDetailsControllerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Seven lookups run in this order. For example, if abl_bar, iv_back and rv_offers resolve
      // but tab_container does not, the exception names tab_container and the three TextViews are
      // never searched.
      id = R.id.abl_bar;
      AppBarLayout ablBar = ViewBindings.findChildViewById(rootView, id);
      if (ablBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_offers;
      PostponeScrollRecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      id = R.id.tab_container;
      TabLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_items_counter;
      TextView tvItemsCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsCounter == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root. Binding a tree with another root type throws
      // ClassCastException here after all lookups pass.
      return new JobAlertDetailsControllerLayoutBinding((FrameLayout) rootView, ablBar, ivBack,
          rvOffers, tabContainer, tvEdit, tvHeaderTitle, tvItemsCounter);
    }
    // id holds the first unresolved child at this point. Its resource name is what the thrown
    // message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
