/*
 * Holds the icon, text and divider views of one offer_details_text_bullet_layout item, whose root
 * is a FrameLayout. Both inflate overloads create a new item from the layout. The short overload
 * leaves it unattached, and the long one can add it to a parent afterwards. Either way the new
 * root goes to bind, which finds the three children in order and throws naming the first missing
 * ID. If all three are found, bind casts the root to FrameLayout.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class OfferDetailsTextBulletLayoutBinding implements ViewBinding {
  /**
   * The item root; because bind casts to FrameLayout, only a FrameLayout root can be bound.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivOfferDetailsTextBulletIcon;

  @NonNull
  public final TextView tvOfferDetailsTextBulletText;

  @NonNull
  public final View vOfferDetailsTextBulletDivider;

  private OfferDetailsTextBulletLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivOfferDetailsTextBulletIcon,
      @NonNull TextView tvOfferDetailsTextBulletText,
      @NonNull View vOfferDetailsTextBulletDivider) {
    this.rootView = rootView;
    this.ivOfferDetailsTextBulletIcon = ivOfferDetailsTextBulletIcon;
    this.tvOfferDetailsTextBulletText = tvOfferDetailsTextBulletText;
    this.vOfferDetailsTextBulletDivider = vOfferDetailsTextBulletDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsTextBulletLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferDetailsTextBulletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to inflate, so the view returned is the item itself and parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.offer_details_text_bullet_layout, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferDetailsTextBulletLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched. For example, if only the divider is absent, the icon and
    // text lookups pass and the break leaves id at R.id.v_offer_details_text_bullet_divider.
    missingId: {
      id = R.id.iv_offer_details_text_bullet_icon;
      ImageView ivOfferDetailsTextBulletIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOfferDetailsTextBulletIcon == null) {
        break missingId;
      }

      id = R.id.tv_offer_details_text_bullet_text;
      TextView tvOfferDetailsTextBulletText = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferDetailsTextBulletText == null) {
        break missingId;
      }

      id = R.id.v_offer_details_text_bullet_divider;
      View vOfferDetailsTextBulletDivider = ViewBindings.findChildViewById(rootView, id);
      if (vOfferDetailsTextBulletDivider == null) {
        break missingId;
      }

      return new OfferDetailsTextBulletLayoutBinding((FrameLayout) rootView,
          ivOfferDetailsTextBulletIcon, tvOfferDetailsTextBulletText,
          vOfferDetailsTextBulletDivider);
    }
    // Runs only after a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
