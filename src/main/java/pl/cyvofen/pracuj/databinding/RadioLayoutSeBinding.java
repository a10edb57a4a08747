/*
 * Binds radio_layout_se, a LinearLayout root containing one required TextView. inflate builds the
 * tree and passes it to bind. bind finds tv_rl_button under the root and returns a binding of the
 * root and that text view, or throws naming the missing id.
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

public final class RadioLayoutSeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRlButton;

  private RadioLayoutSeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRlButton) {
    this.rootView = rootView;
    this.tvRlButton = tvRlButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioLayoutSeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioLayoutSeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is attached by addView below when requested,
    // and that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.radio_layout_se, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioLayoutSeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_rl_button;
      TextView tvRlButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRlButton == null) {
        break missingId;
      }

      // The root cast happens only after the child is found, so a missing child is reported before
      // a root of the wrong type could raise ClassCastException.
      return new RadioLayoutSeBinding((LinearLayout) rootView, tvRlButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
