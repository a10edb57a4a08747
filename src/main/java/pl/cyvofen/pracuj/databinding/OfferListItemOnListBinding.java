/*
 * Binds offer_list_item_on_list, a LinearLayout root, to nine typed child views, two of them the
 * app's IconTextView. inflate delegates to bind. bind resolves all nine in a fixed order and
 * returns a binding only when every one is present. Any miss ends in a NullPointerException naming
 * that id. The references are final and set once in the private constructor, so a binding keeps
 * pointing at the views it was built from.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.buttons.IconTextView;

public final class OfferListItemOnListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvIgnore;

  @NonNull
  public final IconTextView itvLeftButton;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout pushHeader;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final TextView tvPushDate;

  @NonNull
  public final TextView tvPushHeaderTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vNotificationSeenMarker;

  /**
   * Stores the already-resolved references without checking them. It relies on bind having
   * rejected every null before calling it.
   */
  private OfferListItemOnListBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvIgnore, @NonNull IconTextView itvLeftButton,
      @NonNull ImageView ivIcon, @NonNull LinearLayout pushHeader,
      @NonNull RelativeLayout rlCard, @NonNull TextView tvPushDate,
      @NonNull TextView tvPushHeaderTitle, @NonNull View vLine,
      @NonNull View vNotificationSeenMarker) {
    this.rootView = rootView;
    this.itvIgnore = itvIgnore;
    this.itvLeftButton = itvLeftButton;
    this.ivIcon = ivIcon;
    this.pushHeader = pushHeader;
    this.rlCard = rlCard;
    this.tvPushDate = tvPushDate;
    this.tvPushHeaderTitle = tvPushHeaderTitle;
    this.vLine = vLine;
    this.vNotificationSeenMarker = vNotificationSeenMarker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferListItemOnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferListItemOnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. A true attachToParent adds the root afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.offer_list_item_on_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferListItemOnListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    missingId: {
      // The lookup order decides which id the error reports. If itv_ignore and iv_icon were both
      // absent, only itv_ignore would appear in the message.
      id = R.id.itv_ignore;
      // The view class is inferred from the assignment target. A view with this id of an
      // incompatible class would fail here with a ClassCastException rather than take the
      // missing-id path.
      IconTextView itvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (itvIgnore == null) {
        break missingId;
      }

      id = R.id.itv_left_button;
      IconTextView itvLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (itvLeftButton == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.push_header;
      LinearLayout pushHeader = ViewBindings.findChildViewById(rootView, id);
      if (pushHeader == null) {
        break missingId;
      }

      id = R.id.rl_card;
      RelativeLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.tv_push_date;
      TextView tvPushDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPushDate == null) {
        break missingId;
      }

      id = R.id.tv_push_header_title;
      TextView tvPushHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPushHeaderTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_notification_seen_marker;
      View vNotificationSeenMarker = ViewBindings.findChildViewById(rootView, id);
      if (vNotificationSeenMarker == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after all nine lookups succeed. A
      // root of another type fails with a ClassCastException instead of the missing-id message.
      return new OfferListItemOnListBinding((LinearLayout) rootView, itvIgnore, itvLeftButton,
          ivIcon, pushHeader, rlCard, tvPushDate, tvPushHeaderTitle, vLine, vNotificationSeenMarker
          );
    }
    // id holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
