/*
 * Inflates R.layout.favourite_widget_star_layout into a caller-supplied parent and exposes the
 * ImageView ivStartWhite and the TextView tvSaveButton found under it. inflate requires a non-null
 * parent, attaches the layout's views to it and then binds the parent itself, so getRoot is the
 * caller's container rather than a view from the layout.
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

public final class FavouriteWidgetStarLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivStartWhite;

  @NonNull
  public final TextView tvSaveButton;

  private FavouriteWidgetStarLayoutBinding(@NonNull View rootView, @NonNull ImageView ivStartWhite,
      @NonNull TextView tvSaveButton) {
    this.rootView = rootView;
    this.ivStartWhite = ivStartWhite;
    this.tvSaveButton = tvSaveButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteWidgetStarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException carrying the message "parent" before any
    // inflation happens.
    Objects.requireNonNull(parent, "parent");
    // Attaching here is required, because bind below searches parent for the two views; without
    // attaching they would not be its children.
    inflater.inflate(R.layout.favourite_widget_star_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static FavouriteWidgetStarLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ivStartWhite;
      // Lookups run in order, so when both views are absent the exception names ivStartWhite, the
      // first one tried.
      ImageView ivStartWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivStartWhite == null) {
        break missingId;
      }

      id = R.id.tv_save_button;
      TextView tvSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveButton == null) {
        break missingId;
      }

      // The root is kept as a plain View, so binding does not depend on the parent's layout class.
      return new FavouriteWidgetStarLayoutBinding(rootView, ivStartWhite, tvSaveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
