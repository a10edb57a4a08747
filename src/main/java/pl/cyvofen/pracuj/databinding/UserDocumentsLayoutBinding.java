/*
 * Wraps the FrameLayout root of user_documents_layout without any child references, so the object
 * only gives typed access to that root. inflate creates the tree and passes it to bind, which
 * needs no id lookups.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.cyvofen.pracuj.R;

public final class UserDocumentsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private UserDocumentsLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDocumentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDocumentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_documents_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDocumentsLayoutBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView here before the cast, and a null cast succeeds silently.
    // Without this check a binding with a null root could be built; with it, null fails at once
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserDocumentsLayoutBinding((FrameLayout) rootView);
  }
}
