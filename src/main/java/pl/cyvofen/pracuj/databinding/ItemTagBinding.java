/*
 * Binds item_tag, whose root is the app's own TagItem widget rather than a platform layout, and
 * exposes its ImageView icon and TextView text. inflate creates the tree and passes it to bind,
 * which requires both children. getRoot is typed as TagItem, so callers can use TagItem methods
 * without casting.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.TagItem;

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final TagItem rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private ItemTagBinding(@NonNull TagItem rootView, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public TagItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so parent only provides layout parameters. It is added below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup is scoped to rootView, so another view with the common id icon elsewhere in the
      // screen is not picked up. If icon is missing, the message names icon even when text is also
      // missing.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound tree is not a TagItem.
      return new ItemTagBinding((TagItem) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
