/*
 * Provides references to the icon, the date and status text views, and the top and bottom line
 * views of the offer_details_status_item_layout layout. inflate attaches the layout's views into
 * the supplied parent and returns a binding rooted at that parent. bind does the same lookups on
 * any view the caller already has. The five IDs are resolved in a fixed order, and the first null
 * result stops binding with an exception naming that ID.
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

public final class OfferDetailsStatusItemLayoutBinding implements ViewBinding {
  /**
   * Set to the view given to bind, so after inflate it is the parent passed in rather than a new
   * view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vTopLine;

  private OfferDetailsStatusItemLayoutBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvDate, @NonNull TextView tvStatus, @NonNull View vBottomLine,
      @NonNull View vTopLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.vBottomLine = vBottomLine;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsStatusItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so a break leaves the missing ID in it. With iv_icon,
    // tv_date and tv_status present but v_bottom_line absent, the message names v_bottom_line and
    // v_top_line is never checked.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      return new OfferDetailsStatusItemLayoutBinding(rootView, ivIcon, tvDate, tvStatus,
          vBottomLine, vTopLine);
    }
    // getResourceName gives the package:id/entry form of the ID, which is readable in the crash
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OfferDetailsStatusItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", instead of later inside inflation or
    // binding.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.offer_details_status_item_layout, parent);
    return bind(parent);
  }
}
