/*
 * Binds the Eric layout: a RelativeLayout root holding a toolbar with a back area, a header with
 * job and company names, a progress bar and a web view. Inflation and binding meet in bind, which
 * looks up seven children by id in a fixed order and throws an exception naming the first one
 * missing. The root itself also serves as rlContainer, so two references point at the same view.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class EricLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final LinearLayout llHeaderJobCompanyContainer;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * Same object as the root; bind casts the root instead of searching by id, so this view can
   * never be reported missing.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final WebView wvWeb;

  private EricLayoutBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flBack,
      @NonNull LinearLayout llHeaderJobCompanyContainer, @NonNull ProgressBar pbProgress,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlToolbar,
      @NonNull TextView tvCompanyName, @NonNull TextView tvJobName, @NonNull WebView wvWeb) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.llHeaderJobCompanyContainer = llHeaderJobCompanyContainer;
    this.pbProgress = pbProgress;
    this.rlContainer = rlContainer;
    this.rlToolbar = rlToolbar;
    this.tvCompanyName = tvCompanyName;
    this.tvJobName = tvJobName;
    this.wvWeb = wvWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root, which is also exposed publicly through rlContainer.
    return rootView;
  }

  @NonNull
  public static EricLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EricLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. If attachToParent is true, the next
    // step adds the root, and then parent must not be null.
    View root = inflater.inflate(R.layout.eric_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EricLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in the order back area, header, progress bar, toolbar, company name, job name,
      // web view. The first null decides which id the message names.
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.ll_header_job_company_container;
      LinearLayout llHeaderJobCompanyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderJobCompanyContainer == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      // No lookup happens here. The root is cast directly, so a root of another type fails with
      // ClassCastException before the toolbar is searched, not with the missing-view message.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_job_name;
      TextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      id = R.id.wv_web;
      // findChildViewById searches only beneath rootView, so a WebView with this id elsewhere in
      // the window is not found.
      WebView wvWeb = ViewBindings.findChildViewById(rootView, id);
      if (wvWeb == null) {
        break missingId;
      }

      // The root is cast again here and passed twice, once as rootView and once as rlContainer.
      return new EricLayoutBinding((RelativeLayout) rootView, flBack, llHeaderJobCompanyContainer,
          pbProgress, rlContainer, rlToolbar, tvCompanyName, tvJobName, wvWeb);
    }
    // Maps the failed id back to its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
