/*
 * Binds the job_alerts_layout screen, a FrameLayout root whose descendants include a
 * CoordinatorLayout, AppBarLayout, CollapsingToolbarLayout, TabLayout, a RecyclerView, a
 * FloatingActionButton, two ImageViews, a FrameLayout flProgress and several TextViews. The
 * inflate overloads create the tree and pass the root to bind. bind resolves thirteen descendants
 * in order and takes the root itself as rlJobAlert. It then either returns a binding with all
 * fourteen view fields set or throws with the first missing ID; callers reach views through the
 * public final fields.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import pl.cyvofen.pracuj.R;

public final class JobAlertsLayoutBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot(); it is the same instance as the public rlJobAlert
   * field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout ablBar;

  @NonNull
  public final FloatingActionButton btnAction;

  @NonNull
  public final CoordinatorLayout clLayout;

  @NonNull
  public final CollapsingToolbarLayout ctlToolbar;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llJaMainContainer;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final FrameLayout rlJobAlert;

  @NonNull
  public final RecyclerView rvJobAlertList;

  @NonNull
  public final TabLayout tabContainer;

  @NonNull
  public final TextView tvAddLastJobalert;

  @NonNull
  public final TextView tvTitle;

  private JobAlertsLayoutBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout ablBar,
      @NonNull FloatingActionButton btnAction, @NonNull CoordinatorLayout clLayout,
      @NonNull CollapsingToolbarLayout ctlToolbar, @NonNull FrameLayout flProgress,
      @NonNull ImageView ivBack, @NonNull ImageView ivRefresh,
      @NonNull LinearLayout llJaMainContainer, @NonNull LinearLayout llToolbar,
      @NonNull FrameLayout rlJobAlert, @NonNull RecyclerView rvJobAlertList,
      @NonNull TabLayout tabContainer, @NonNull TextView tvAddLastJobalert,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ablBar = ablBar;
    this.btnAction = btnAction;
    this.clLayout = clLayout;
    this.ctlToolbar = ctlToolbar;
    this.flProgress = flProgress;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.llJaMainContainer = llJaMainContainer;
    this.llToolbar = llToolbar;
    this.rlJobAlert = rlJobAlert;
    this.rvJobAlertList = rvJobAlertList;
    this.tabContainer = tabContainer;
    this.tvAddLastJobalert = tvAddLastJobalert;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobAlertsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobAlertsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the view is added below only on request.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.job_alerts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobAlertsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so leaving the block keeps the ID that failed. For example,
    // if fl_progress is absent, id stays R.id.fl_progress and the error names it; later views such
    // as iv_back are never checked.
    missingId: {
      id = R.id.abl_bar;
      // The Material classes here (AppBarLayout, FloatingActionButton, CollapsingToolbarLayout,
      // TabLayout) must match the layout's elements or their subclasses, or the assignment throws
      // ClassCastException rather than the missing-view error.
      AppBarLayout ablBar = ViewBindings.findChildViewById(rootView, id);
      if (ablBar == null) {
        break missingId;
      }

      id = R.id.btn_action;
      FloatingActionButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      CoordinatorLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.ctl_toolbar;
      CollapsingToolbarLayout ctlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ctlToolbar == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_ja_main_container;
      LinearLayout llJaMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (llJaMainContainer == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      // No lookup and no id update happen here: findChildViewById only walks the root's children,
      // so the root is taken by cast. id still holds R.id.ll_toolbar, but the next step overwrites
      // it before any failure can occur.
      FrameLayout rlJobAlert = (FrameLayout) rootView;

      id = R.id.rv_job_alert_list;
      RecyclerView rvJobAlertList = ViewBindings.findChildViewById(rootView, id);
      if (rvJobAlertList == null) {
        break missingId;
      }

      id = R.id.tab_container;
      TabLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tv_add_last_jobalert;
      TextView tvAddLastJobalert = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLastJobalert == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new JobAlertsLayoutBinding((FrameLayout) rootView, ablBar, btnAction, clLayout,
          ctlToolbar, flProgress, ivBack, ivRefresh, llJaMainContainer, llToolbar, rlJobAlert,
          rvJobAlertList, tabContainer, tvAddLastJobalert, tvTitle);
    }
    // getResourceName yields the full package:id/name string, so the message is readable instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
