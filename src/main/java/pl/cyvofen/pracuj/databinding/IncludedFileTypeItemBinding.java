/*
 * Puts the included_file_type_item layout's views straight into a required parent and then binds
 * from that parent. The parent therefore becomes the binding's root, not a view of this layout.
 * bind finds the item TextView and the separator view under the given root and throws a
 * NullPointerException naming the first id it cannot find.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import pl.cyvofen.pracuj.R;

public final class IncludedFileTypeItemBinding implements ViewBinding {
  /**
   * This is the parent given to inflate, or whatever view the caller gave bind. It is kept as a
   * plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final View vSeparator;

  private IncludedFileTypeItemBinding(@NonNull View rootView, @NonNull TextView tvItem,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.tvItem = tvItem;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedFileTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message "parent", because the inflate call below attaches the views
    // to this parent.
    Objects.requireNonNull(parent, "parent");
    // This two-argument overload attaches the inflated views to the non-null parent. Its return
    // value is not needed, since bind searches the parent.
    inflater.inflate(R.layout.included_file_type_item, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludedFileTypeItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // Checked only after tv_item was found, so a missing separator is reported only when the
      // item text exists.
      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      return new IncludedFileTypeItemBinding(rootView, tvItem, vSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
