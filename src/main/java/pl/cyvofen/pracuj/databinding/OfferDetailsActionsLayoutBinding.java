package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class OfferDetailsActionsLayoutBinding implements ViewBinding {
  /**
   * Typed View because the root is whatever parent the layout was inflated into, not an element of
   * the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final View vNoteDivider;

  /**
   * Takes rootView without a cast, so any View passed to bind is accepted as the root.
   */
  private OfferDetailsActionsLayoutBinding(@NonNull View rootView, @NonNull ImageView ivNote,
      @NonNull ImageView ivSave, @NonNull ImageView ivShare, @NonNull LinearLayout llNote,
      @NonNull LinearLayout llSave, @NonNull LinearLayout llShare, @NonNull TextView tvNote,
      @NonNull TextView tvSave, @NonNull TextView tvShare, @NonNull View vNoteDivider) {
    this.rootView = rootView;
    this.ivNote = ivNote;
    this.ivSave = ivSave;
    this.ivShare = ivShare;
    this.llNote = llNote;
    this.llSave = llSave;
    this.llShare = llShare;
    this.tvNote = tvNote;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.vNoteDivider = vNoteDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsActionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here, because the layout is added straight into it and it then
    // serves as the root for bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the inflated children become parent's
    // children. The call's return value, which is the parent, is not needed.
    inflater.inflate(R.layout.offer_details_actions_layout, parent);
    // The lookups search all of parent's children, including any it held before this call.
    return bind(parent);
  }

  @NonNull
  public static OfferDetailsActionsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order sets which id the error names when several are absent: iv_note is checked
      // first and v_note_divider last.
      id = R.id.iv_note;
      ImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.v_note_divider;
      View vNoteDivider = ViewBindings.findChildViewById(rootView, id);
      if (vNoteDivider == null) {
        break missingId;
      }

      return new OfferDetailsActionsLayoutBinding(rootView, ivNote, ivSave, ivShare, llNote, llSave,
          llShare, tvNote, tvSave, tvShare, vNoteDivider);
    }
    // Resolves the first missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
