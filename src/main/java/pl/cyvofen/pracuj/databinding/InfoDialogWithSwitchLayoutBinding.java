/*
 * Holds typed references to the views of the info_dialog_with_switch_layout resource: a
 * LinearLayout root with one SwitchCompat and five TextViews. Callers get an instance either from
 * inflate, which builds the view tree and then hands it to bind, or from bind on a tree that
 * already exists. bind looks up all six children before the constructor runs, so every public
 * field of a returned instance is non-null. getRoot exposes the LinearLayout.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class InfoDialogWithSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat scSwitch;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvNeutral;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  private InfoDialogWithSwitchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat scSwitch, @NonNull TextView tvMessage, @NonNull TextView tvNegative,
      @NonNull TextView tvNeutral, @NonNull TextView tvPositive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.scSwitch = scSwitch;
    this.tvMessage = tvMessage;
    this.tvNegative = tvNegative;
    this.tvNeutral = tvNeutral;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoDialogWithSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDialogWithSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, even when the caller asked to
    // attach. parent is still passed so the root gets layout parameters from it, and attaching is
    // done by hand below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.info_dialog_with_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDialogWithSwitchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id first, so the failure path reports the exact view that was
    // absent. For example, if sc_switch and tv_message are found but tv_negative is not, the
    // exception names tv_negative and the last three ids are never searched.
    missingId: {
      id = R.id.sc_switch;
      SwitchCompat scSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scSwitch == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_neutral;
      TextView tvNeutral = ViewBindings.findChildViewById(rootView, id);
      if (tvNeutral == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout. Passing bind a tree with another root
      // type throws ClassCastException here, even after all six lookups have succeeded.
      return new InfoDialogWithSwitchLayoutBinding((LinearLayout) rootView, scSwitch, tvMessage,
          tvNegative, tvNeutral, tvPositive, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. This line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
