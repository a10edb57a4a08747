/*
 * Binds an expand-button image, an icon image and a label text view found under one root into
 * public final fields. inflate requires a parent, inflates the layout into it and then runs bind
 * on that same parent. The returned binding's root is therefore the parent, not a view created
 * from the layout.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import pl.cyvofen.pracuj.R;

public final class OfferDetailsGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivExpandButton;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvLabel;

  private OfferDetailsGroupLayoutBinding(@NonNull View rootView,
      @NonNull ImageView ivExpandButton, @NonNull ImageView ivIcon, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivExpandButton = ivExpandButton;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsGroupLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss. findChildViewById's generic result is
    // cast to the local's type, so a view with the right id but a different class throws
    // ClassCastException rather than reaching the missing-view path.
    missingId: {
      id = R.id.iv_expand_button;
      ImageView ivExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandButton == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new OfferDetailsGroupLayoutBinding(rootView, ivExpandButton, ivIcon, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OfferDetailsGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null root this overload attaches the inflated content to parent. If parent
    // already holds a view with one of these ids, bind may pick up that view instead of the new
    // one.
    inflater.inflate(R.layout.offer_details_group_layout, parent);
    return OfferDetailsGroupLayoutBinding.bind(parent);
  }
}
