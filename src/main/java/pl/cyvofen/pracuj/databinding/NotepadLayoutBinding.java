/*
 * Holds typed references to the notepad layout's views so callers reach them without repeated
 * lookups. Both inflate methods create the tree from R.layout.notepad_layout and pass its root to
 * bind. bind finds each of seven required children by id and constructs the binding only when all
 * are present. Every field is final and points into the one tree that getRoot returns.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class NotepadLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout only after all lookups succeed, so a layout with a
   * different top element fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText acetInput;

  @NonNull
  public final FrameLayout flProgressContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSignCounter;

  @NonNull
  public final View vDivider;

  /**
   * Private, so instances come only from bind, after bind has checked each argument for null.
   */
  private NotepadLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText acetInput, @NonNull FrameLayout flProgressContainer,
      @NonNull ImageView ivClose, @NonNull TextView tvDate, @NonNull TextView tvSave,
      @NonNull TextView tvSignCounter, @NonNull View vDivider) {
    this.rootView = rootView;
    this.acetInput = acetInput;
    this.flProgressContainer = flProgressContainer;
    this.ivClose = ivClose;
    this.tvDate = tvDate;
    this.tvSave = tvSave;
    this.tvSignCounter = tvSignCounter;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotepadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotepadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can derive the root's layout
    // parameters from it. addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.notepad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotepadLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is overwritten before each lookup, so a failure names only the first missing child. If
      // tv_date and v_divider are both absent, the message names tv_date.
      id = R.id.acet_input;
      AppCompatEditText acetInput = ViewBindings.findChildViewById(rootView, id);
      if (acetInput == null) {
        break missingId;
      }

      id = R.id.fl_progress_container;
      FrameLayout flProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (flProgressContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sign_counter;
      TextView tvSignCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvSignCounter == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new NotepadLayoutBinding((RelativeLayout) rootView, acetInput, flProgressContainer,
          ivClose, tvDate, tvSave, tvSignCounter, vDivider);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
