/*
 * Binds regulation_layout, a RelativeLayout root holding a ProgressBar and a WebView. Either
 * inflate overload inflates the tree and passes it to bind. bind finds both children by id and
 * returns a binding, or throws naming the first id it could not find. rlContainer is the root
 * itself, so the same RelativeLayout is reachable through getRoot and through that field.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class RegulationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final WebView wvWeb;

  private RegulationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbProgress, @NonNull RelativeLayout rlContainer,
      @NonNull WebView wvWeb) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
    this.rlContainer = rlContainer;
    this.wvWeb = wvWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegulationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegulationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.regulation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegulationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // pb_progress is searched before wv_web, so when both are missing the message names
      // pb_progress.
      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      // This cast runs between the two lookups: a root of the wrong type raises ClassCastException
      // only after pb_progress is found, but before wv_web is checked.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.wv_web;
      WebView wvWeb = ViewBindings.findChildViewById(rootView, id);
      if (wvWeb == null) {
        break missingId;
      }

      return new RegulationLayoutBinding((RelativeLayout) rootView, pbProgress, rlContainer, wvWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
