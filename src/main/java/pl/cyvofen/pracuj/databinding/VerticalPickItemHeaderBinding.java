/*
 * Wraps the vertical_pick_item_header layout, whose root is a single TextView. inflate creates the
 * view and bind wraps it, or bind can wrap an existing root. bind does no child lookups, so the
 * only ways it can fail are a null root or a root that is not a TextView.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.cyvofen.pracuj.R;

public final class VerticalPickItemHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * tvName refers to the same object as the root, so getRoot() and tvName are interchangeable.
   */
  @NonNull
  public final TextView tvName;

  private VerticalPickItemHeaderBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalPickItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalPickItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vertical_pick_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalPickItemHeaderBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and produce a holder whose fields are null,
    // because no lookup would fail on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvName = (TextView) rootView;

    return new VerticalPickItemHeaderBinding((TextView) rootView, tvName);
  }
}
