/*
 * Holds references to the label text, number text and two line views of the
 * offer_details_recruitment_stages_item layout. inflate adds the layout's views directly into the
 * given parent and then binds that parent, while bind alone can wrap any view that already holds
 * them. Lookups run in the order label, number, bottom line, top line, and the first missing ID
 * ends binding with a NullPointerException naming it.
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

public final class OfferDetailsRecruitmentStagesItemBinding implements ViewBinding {
  /**
   * Not created by this class: it is whatever view bind received, which after inflate is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vTopLine;

  private OfferDetailsRecruitmentStagesItemBinding(@NonNull View rootView,
      @NonNull TextView tvLabel, @NonNull TextView tvNumber, @NonNull View vBottomLine,
      @NonNull View vTopLine) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvNumber = tvNumber;
    this.vBottomLine = vBottomLine;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsRecruitmentStagesItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that it still holds the failing ID after a break. For
    // example, if only v_top_line is missing, the three earlier lookups succeed and id ends as
    // R.id.v_top_line.
    missingId: {
      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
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

      return new OfferDetailsRecruitmentStagesItemBinding(rootView, tvLabel, tvNumber,
          vBottomLine, vTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OfferDetailsRecruitmentStagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null, since the layout's views are attached to it and it becomes the root
    // that bind searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.offer_details_recruitment_stages_item, parent);
    return bind(parent);
  }
}
