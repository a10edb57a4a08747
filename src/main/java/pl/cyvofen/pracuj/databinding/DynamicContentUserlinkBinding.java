/*
 * Binds one user-link entry, a LinearLayout root with an ImageView and two TextViews. The view is
 * either inflated from R.layout.dynamic_content_userlink or supplied by the caller to bind. Every
 * path ends in bind, which fills all three fields or throws a NullPointerException naming the
 * first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class DynamicContentUserlinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcoEdit;

  @NonNull
  public final TextView tvLinkType;

  @NonNull
  public final TextView tvLinkUrl;

  /**
   * Private, so only bind can build an instance, and only after all three lookups succeed.
   */
  private DynamicContentUserlinkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcoEdit, @NonNull TextView tvLinkType, @NonNull TextView tvLinkUrl) {
    this.rootView = rootView;
    this.ivIcoEdit = ivIcoEdit;
    this.tvLinkType = tvLinkType;
    this.tvLinkUrl = tvLinkUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicContentUserlinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicContentUserlinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root. A true attachToParent
    // needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.dynamic_content_userlink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicContentUserlinkBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id set for the error message.
    int id;
    // If tv_link_type and tv_link_url are both absent, the message names only tv_link_type,
    // because lookups stop at the first failure.
    missingId: {
      id = R.id.iv_ico_edit;
      ImageView ivIcoEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivIcoEdit == null) {
        break missingId;
      }

      id = R.id.tv_link_type;
      TextView tvLinkType = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkType == null) {
        break missingId;
      }

      id = R.id.tv_link_url;
      TextView tvLinkUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkUrl == null) {
        break missingId;
      }

      // Assumes the bound root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new DynamicContentUserlinkBinding((LinearLayout) rootView, ivIcoEdit, tvLinkType,
          tvLinkUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
