/*
 * Binds apply_location_layout, a RelativeLayout root holding an EditText, a FrameLayout, an
 * ImageView, three LinearLayouts, a NestedScrollView, a ProgressBar, a child RelativeLayout, a
 * RecyclerView, a TextView and a separator that has its own binding. Both inflate overloads
 * inflate the layout and delegate to bind. bind resolves those twelve children by id in a fixed
 * order, wrapping the separator, the last one, through SeparatorLineHorizontalBinding.bind. Any
 * missing child stops the search and raises an exception naming its id, so a returned binding
 * never lacks a looked-up view.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class ApplyLocationLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the given view to RelativeLayout, so the layout's root must
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etApplyLocationInput;

  @NonNull
  public final FrameLayout flApplyLocationProgressLayout;

  @NonNull
  public final ImageView ivApplyLocationClear;

  @NonNull
  public final LinearLayout llApplyLocationSearch;

  @NonNull
  public final LinearLayout llApplyLocationSearchEmpty;

  @NonNull
  public final LinearLayout llApplyLocationToolbarBack;

  @NonNull
  public final NestedScrollView nsvApplyLocationSearchResult;

  @NonNull
  public final ProgressBar pbApplyWebProgress;

  /**
   * A child of the root, not the root itself, even though both are RelativeLayouts; bind finds it
   * by R.id.rl_apply_location_toolbar.
   */
  @NonNull
  public final RelativeLayout rlApplyLocationToolbar;

  @NonNull
  public final RecyclerView rvApplyLocationContainer;

  @NonNull
  public final TextView tvApplyLocationToolbarTitle;

  /**
   * A binding wrapping the separator view, not the View itself; the raw view is reachable through
   * that binding's getRoot.
   */
  @NonNull
  public final SeparatorLineHorizontalBinding vApplyLocationSeparator;

  /**
   * Private, so instances come only from bind, after each view argument has been null-checked.
   */
  private ApplyLocationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etApplyLocationInput,
      @NonNull FrameLayout flApplyLocationProgressLayout,
      @NonNull ImageView ivApplyLocationClear,
      @NonNull LinearLayout llApplyLocationSearch,
      @NonNull LinearLayout llApplyLocationSearchEmpty,
      @NonNull LinearLayout llApplyLocationToolbarBack,
      @NonNull NestedScrollView nsvApplyLocationSearchResult, @NonNull ProgressBar pbApplyWebProgress,
      @NonNull RelativeLayout rlApplyLocationToolbar, @NonNull RecyclerView rvApplyLocationContainer,
      @NonNull TextView tvApplyLocationToolbarTitle,
      @NonNull SeparatorLineHorizontalBinding vApplyLocationSeparator) {
    this.rootView = rootView;
    this.etApplyLocationInput = etApplyLocationInput;
    this.flApplyLocationProgressLayout = flApplyLocationProgressLayout;
    this.ivApplyLocationClear = ivApplyLocationClear;
    this.llApplyLocationSearch = llApplyLocationSearch;
    this.llApplyLocationSearchEmpty = llApplyLocationSearchEmpty;
    this.llApplyLocationToolbarBack = llApplyLocationToolbarBack;
    this.nsvApplyLocationSearchResult = nsvApplyLocationSearchResult;
    this.pbApplyWebProgress = pbApplyWebProgress;
    this.rlApplyLocationToolbar = rlApplyLocationToolbar;
    this.rvApplyLocationContainer = rvApplyLocationContainer;
    this.tvApplyLocationToolbarTitle = tvApplyLocationToolbarTitle;
    this.vApplyLocationSeparator = vApplyLocationSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container supplies layout params and the root is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's own root for bind; the root is added
    // to parent only when attachToParent is true, and parent otherwise only shapes the layout
    // params.
    View root = inflater.inflate(R.layout.apply_location_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyLocationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the first
      // one met here, starting with the input field.
      id = R.id.et_apply_location_input;
      EditText etApplyLocationInput = ViewBindings.findChildViewById(rootView, id);
      if (etApplyLocationInput == null) {
        break missingId;
      }

      id = R.id.fl_apply_location_progress_layout;
      FrameLayout flApplyLocationProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (flApplyLocationProgressLayout == null) {
        break missingId;
      }

      id = R.id.iv_apply_location_clear;
      ImageView ivApplyLocationClear = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyLocationClear == null) {
        break missingId;
      }

      id = R.id.ll_apply_location_search;
      LinearLayout llApplyLocationSearch = ViewBindings.findChildViewById(rootView, id);
      if (llApplyLocationSearch == null) {
        break missingId;
      }

      id = R.id.ll_apply_location_search_empty;
      LinearLayout llApplyLocationSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llApplyLocationSearchEmpty == null) {
        break missingId;
      }

      id = R.id.ll_apply_location_toolbar_back;
      LinearLayout llApplyLocationToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (llApplyLocationToolbarBack == null) {
        break missingId;
      }

      id = R.id.nsv_apply_location_search_result;
      NestedScrollView nsvApplyLocationSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (nsvApplyLocationSearchResult == null) {
        break missingId;
      }

      // R.id.pb_apply_web_progress is also looked up by ApplyLayoutBinding; one id can serve both
      // because each lookup only searches below the root it is given.
      id = R.id.pb_apply_web_progress;
      ProgressBar pbApplyWebProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbApplyWebProgress == null) {
        break missingId;
      }

      id = R.id.rl_apply_location_toolbar;
      RelativeLayout rlApplyLocationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlApplyLocationToolbar == null) {
        break missingId;
      }

      id = R.id.rv_apply_location_container;
      RecyclerView rvApplyLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvApplyLocationContainer == null) {
        break missingId;
      }

      id = R.id.tv_apply_location_toolbar_title;
      TextView tvApplyLocationToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyLocationToolbarTitle == null) {
        break missingId;
      }

      id = R.id.v_apply_location_separator;
      // Kept as a plain View, since its wrapping is left to its own binding. Being the last step,
      // anything SeparatorLineHorizontalBinding.bind throws comes only after all eleven earlier
      // views were found.
      View vApplyLocationSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vApplyLocationSeparator == null) {
        break missingId;
      }
      SeparatorLineHorizontalBinding binding_vApplyLocationSeparator = SeparatorLineHorizontalBinding.bind(vApplyLocationSeparator);

      // The arguments must follow the constructor's parameter order; the three LinearLayouts share
      // a type, so swapping them would still compile but fill the wrong fields.
      return new ApplyLocationLayoutBinding((RelativeLayout) rootView, etApplyLocationInput,
          flApplyLocationProgressLayout, ivApplyLocationClear, llApplyLocationSearch,
          llApplyLocationSearchEmpty, llApplyLocationToolbarBack, nsvApplyLocationSearchResult,
          pbApplyWebProgress, rlApplyLocationToolbar, rvApplyLocationContainer,
          tvApplyLocationToolbarTitle, binding_vApplyLocationSeparator);
    }
    // Reached only after a break; for example, if only the RecyclerView is missing, id was last
    // set to R.id.rv_apply_location_container, and the message ends with its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
