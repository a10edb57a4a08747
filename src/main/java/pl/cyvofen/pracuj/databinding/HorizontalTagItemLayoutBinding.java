/*
 * Gives typed access to a horizontal tag item layout: a LinearLayout root holding keyword and
 * location labels and a divider. bind finds them under the root in that order. It either returns a
 * binding with all three or throws a NullPointerException naming the first ID not found.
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

public final class HorizontalTagItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final TextView tvLocation;

  /**
   * Declared as plain View, so the lookup accepts a view of any class with this ID.
   */
  @NonNull
  public final View vDivider;

  private HorizontalTagItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvKeyword, @NonNull TextView tvLocation, @NonNull View vDivider) {
    this.rootView = rootView;
    this.tvKeyword = tvKeyword;
    this.tvLocation = tvLocation;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so bind receives the layout root and not the parent; the view joins parent
    // below only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.horizontal_tag_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalTagItemLayoutBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the ID of the missing view.
    int id;
    missingId: {
      id = R.id.tv_keyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new HorizontalTagItemLayoutBinding((LinearLayout) rootView, tvKeyword, tvLocation,
          vDivider);
    }
    // With tv_location missing, the message ends with id/tv_location, because id still holds that
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
