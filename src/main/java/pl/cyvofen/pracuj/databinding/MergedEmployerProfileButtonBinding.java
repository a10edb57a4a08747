/*
 * Binds three children that are inflated straight into a caller-supplied parent rather than under
 * a root of their own. inflate needs that parent, adds the layout's content to it, and then binds
 * the parent, so getRoot returns the caller's own container. The three children are found by id
 * below that container, and a missing one stops bind with an exception.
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

public final class MergedEmployerProfileButtonBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; through inflate, that is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIco;

  @NonNull
  public final TextView tvText;

  private MergedEmployerProfileButtonBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivIco, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIco = ivIco;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the content must be added to an existing
   * container.
   */
  @NonNull
  public static MergedEmployerProfileButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent; the inflate call below needs a real container to attach
    // into.
    Objects.requireNonNull(parent, "parent");
    // The return value is ignored: with a non-null root, this inflate attaches the content and
    // returns parent itself, so parent is what gets bound.
    inflater.inflate(R.layout.merged_employer_profile_button, parent);
    return bind(parent);
  }

  @NonNull
  public static MergedEmployerProfileButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each lookup records its id first; a break leaves id on the missing child, for example
    // R.id.iv_ico if only iv_arrow was found.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_ico;
      ImageView ivIco = ViewBindings.findChildViewById(rootView, id);
      if (ivIco == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new MergedEmployerProfileButtonBinding(rootView, ivArrow, ivIco, tvText);
    }
    // The message carries the full package:type/entry resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
