/*
 * Ties R.layout.file_type_layout to a holder whose LinearLayout root is also exposed as
 * llChooseFileTypeContainer, so that field and getRoot refer to the same view. With no child views
 * to look up, bind cannot fail on a missing id; it only rejects a null root and fails on a root
 * that is not a LinearLayout.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.cyvofen.pracuj.R;

public final class FileTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChooseFileTypeContainer;

  private FileTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChooseFileTypeContainer) {
    this.rootView = rootView;
    this.llChooseFileTypeContainer = llChooseFileTypeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.file_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileTypeLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently in Java and nothing else here touches rootView, so without
    // this check the holder would be built with null fields; instead a null root raises
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast again at construction, so both fields end up as the same LinearLayout instance.
    LinearLayout llChooseFileTypeContainer = (LinearLayout) rootView;

    return new FileTypeLayoutBinding((LinearLayout) rootView, llChooseFileTypeContainer);
  }
}
