/*
 * Binds the language_row layout: a LinearLayout root holding a CheckBox, a name TextView and a
 * divider View. bind looks up those three children by id and uses the root itself as llContainer,
 * so getRoot() and llContainer are the same object. A missing child makes bind throw a
 * NullPointerException that names its resource.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class LanguageRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelection;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as a plain View, so only general View operations such as visibility are available
   * without a cast.
   */
  @NonNull
  public final View vDivider;

  private LanguageRowBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelection,
      @NonNull LinearLayout llContainer, @NonNull TextView tvName, @NonNull View vDivider) {
    this.rootView = rootView;
    this.cbSelection = cbSelection;
    this.llContainer = llContainer;
    this.tvName = tvName;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.cb_selection;
      CheckBox cbSelection = ViewBindings.findChildViewById(rootView, id);
      if (cbSelection == null) {
        break missingId;
      }

      // There is no lookup here and id is left unchanged. findChildViewById searches only below
      // rootView, so the container is the root itself, taken by cast, and it can never be reported
      // missing.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so both fields refer to the same LinearLayout.
      return new LanguageRowBinding((LinearLayout) rootView, cbSelection, llContainer, tvName,
          vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
