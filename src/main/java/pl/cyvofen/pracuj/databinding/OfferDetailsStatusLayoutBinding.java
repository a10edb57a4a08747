/*
 * Binds the offer_details_status_layout layout: an expand button image, a LinearLayout container
 * and a top line view. inflate adds these views into the given parent and binds that parent; bind
 * alone wraps a view that already holds them. Lookups run in the order expand button, container,
 * top line, and a missing one ends with a NullPointerException naming its ID.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import pl.cyvofen.pracuj.R;

public final class OfferDetailsStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivExpandButton;

  /**
   * The generic lookup in bind casts the found view to LinearLayout. A view of another type under
   * ll_status_container therefore fails with ClassCastException rather than the missing-ID
   * exception.
   */
  @NonNull
  public final LinearLayout llStatusContainer;

  @NonNull
  public final View vTopLine;

  private OfferDetailsStatusLayoutBinding(@NonNull View rootView,
      @NonNull ImageView ivExpandButton, @NonNull LinearLayout llStatusContainer,
      @NonNull View vTopLine) {
    this.rootView = rootView;
    this.ivExpandButton = ivExpandButton;
    this.llStatusContainer = llStatusContainer;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id names the lookup under way; whichever lookup first returns null leaves its ID here for
    // the message below.
    missingId: {
      id = R.id.iv_expand_button;
      ImageView ivExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandButton == null) {
        break missingId;
      }

      id = R.id.ll_status_container;
      LinearLayout llStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStatusContainer == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      return new OfferDetailsStatusLayoutBinding(rootView, ivExpandButton, llStatusContainer,
          vTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OfferDetailsStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent may not be null: the layout's views are attached to it and it is returned as the
    // root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.offer_details_status_layout, parent);
    return bind(parent);
  }
}
