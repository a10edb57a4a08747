/*
 * Ties R.layout.file_list_item, a LinearLayout row with an ImageView ivIco and a TextView tvName,
 * to typed fields. inflate produces the row and passes it to bind, which looks up the two children
 * by id and constructs the holder.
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

public final class FileListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIco;

  /**
   * Same object as the root: bind fills it with the root view, so llItemContainer and getRoot
   * return one LinearLayout.
   */
  @NonNull
  public final LinearLayout llItemContainer;

  @NonNull
  public final TextView tvName;

  private FileListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIco,
      @NonNull LinearLayout llItemContainer, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIco = ivIco;
    this.llItemContainer = llItemContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.file_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_ico;
      ImageView ivIco = ViewBindings.findChildViewById(rootView, id);
      if (ivIco == null) {
        break missingId;
      }

      // The container is the root itself, so there is no lookup and nothing can be missing here; a
      // root that is not a LinearLayout fails with ClassCastException at this cast, before tv_name
      // is searched.
      LinearLayout llItemContainer = (LinearLayout) rootView;

      // id is reassigned only now, so a failure below reports tv_name, never the earlier iv_ico.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView reaches the constructor twice: once cast here for the root field and once already
      // cast as llItemContainer.
      return new FileListItemBinding((LinearLayout) rootView, ivIco, llItemContainer, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
