/*
 * Gives typed access to the location onboarding layout, whose root must be a LinearLayout. Either
 * inflate overload loads R.layout.onboarding_location_layout and passes the root to bind. bind
 * looks up eleven required views by id in a fixed order and hands them to the private constructor.
 * The first id found missing stops binding with a NullPointerException that names it, so every
 * field of a returned binding is set.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import pl.cyvofen.pracuj.R;

public final class OnboardingLocationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  /**
   * A SwitchCompat from AppCompat. The layout element under sc_remote must be that class or a
   * subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final SwitchCompat scRemote;

  @NonNull
  public final TextInputLayout tilInputContainer;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLabelLocation;

  @NonNull
  public final TextView tvLabelRemoteWork;

  @NonNull
  public final TextView tvNext;

  /**
   * Despite its prefix, this field is typed as LinearLayout, so the layout element under
   * tv_switch_container must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout tvSwitchContainer;

  /**
   * Typed as plain View, so any view class under v_divider satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  private OnboardingLocationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView actvInput, @NonNull ImageView ivClear, @NonNull ImageView ivClose,
      @NonNull SwitchCompat scRemote, @NonNull TextInputLayout tilInputContainer,
      @NonNull TextView tvHint, @NonNull TextView tvLabelLocation,
      @NonNull TextView tvLabelRemoteWork, @NonNull TextView tvNext,
      @NonNull LinearLayout tvSwitchContainer, @NonNull View vDivider) {
    this.rootView = rootView;
    this.actvInput = actvInput;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.scRemote = scRemote;
    this.tilInputContainer = tilInputContainer;
    this.tvHint = tvHint;
    this.tvLabelLocation = tvLabelLocation;
    this.tvLabelRemoteWork = tvLabelRemoteWork;
    this.tvNext = tvNext;
    this.tvSwitchContainer = tvSwitchContainer;
    this.vDivider = vDivider;
  }

  /**
   * Narrows the root type to LinearLayout for callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, while the parent still supplies
    // LayoutParams. Attaching follows through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_location_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view is reported with the root already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static OnboardingLocationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so a break carries the failing id. For example, with
      // sc_remote and v_divider both absent, sc_remote is checked first and is the one reported.
      id = R.id.actv_input;
      AutoCompleteTextView actvInput = ViewBindings.findChildViewById(rootView, id);
      if (actvInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sc_remote;
      SwitchCompat scRemote = ViewBindings.findChildViewById(rootView, id);
      if (scRemote == null) {
        break missingId;
      }

      id = R.id.til_input_container;
      TextInputLayout tilInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (tilInputContainer == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_label_location;
      TextView tvLabelLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLocation == null) {
        break missingId;
      }

      id = R.id.tv_label_remote_work;
      TextView tvLabelRemoteWork = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRemoteWork == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_switch_container;
      LinearLayout tvSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchContainer == null) {
        break missingId;
      }

      // The last check; reaching the constructor below means all eleven lookups returned a view.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after every lookup succeeds, so a root of another class
      // fails here with a ClassCastException.
      return new OnboardingLocationLayoutBinding((LinearLayout) rootView, actvInput, ivClear,
          ivClose, scRemote, tilInputContainer, tvHint, tvLabelLocation, tvLabelRemoteWork, tvNext,
          tvSwitchContainer, vDivider);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
