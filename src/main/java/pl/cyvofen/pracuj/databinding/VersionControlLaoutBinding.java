/*
 * Holds typed references to the views of the version_control_laout layout: a LinearLayout root and
 * four TextViews. Both inflate overloads end in bind, and bind can also take a root that was
 * inflated elsewhere. bind looks up each child by id and builds the holder only when every lookup
 * succeeds; otherwise it throws and names the missing id.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class VersionControlLaoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInfoContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so each
   * field is non-null.
   */
  private VersionControlLaoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInfoContainer, @NonNull TextView tvCancel,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.llInfoContainer = llInfoContainer;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionControlLaoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionControlLaoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from parent
    // without attaching the view. The addView below then does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.version_control_laout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionControlLaoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llInfoContainer is the root itself, so it is taken by a cast rather than a lookup; a root
      // of any other type throws ClassCastException.
      LinearLayout llInfoContainer = (LinearLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      return new VersionControlLaoutBinding((LinearLayout) rootView, llInfoContainer, tvCancel,
          tvMessage, tvTitle, tvUpdate);
    }
    // For example, if tv_cancel is found but tv_message is not, id is R.id.tv_message here and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
