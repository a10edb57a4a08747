/*
 * Binds offer_details_background_section_layout, whose views are inflated straight into a parent
 * the caller supplies: a ViewContainer, an icon, a title and a divider. inflate requires the
 * parent, inflates into it and passes the parent itself to bind, so getRoot on the result is that
 * parent. bind resolves the four ids in order and throws a NullPointerException naming the first
 * one it cannot find.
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
import pl.cyvofen.pracuj.widget.ViewContainer;

public final class OfferDetailsBackgroundSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewContainer glContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private OfferDetailsBackgroundSectionLayoutBinding(@NonNull View rootView,
      @NonNull ViewContainer glContainer, @NonNull ImageView ivIcon, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.glContainer = glContainer;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsBackgroundSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since this layout is only ever inflated by attaching it to
    // the parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.offer_details_background_section_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OfferDetailsBackgroundSectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves the missing id available for the error
    // message.
    missingId: {
      id = R.id.gl_container;
      // The assignment casts the found view to ViewContainer, so a view of another class under
      // gl_container throws ClassCastException instead of taking the missing-view path.
      ViewContainer glContainer = ViewBindings.findChildViewById(rootView, id);
      if (glContainer == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new OfferDetailsBackgroundSectionLayoutBinding(rootView, glContainer, ivIcon, tvTitle,
          vDivider);
    }
    // Resolves the number back to its resource name so the exception names the view; for example,
    // a missing divider is reported by its v_divider resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
