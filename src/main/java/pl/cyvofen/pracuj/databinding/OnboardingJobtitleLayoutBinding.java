/*
 * Gives typed access to the job title onboarding layout, whose root must be a ScrollView. Either
 * inflate overload loads R.layout.onboarding_jobtitle_layout and passes the root to bind. bind
 * looks up eight required views by id in declaration order and hands them to the private
 * constructor. If one is missing, bind throws a NullPointerException naming the first absent id,
 * so no partly filled binding is ever returned.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import pl.cyvofen.pracuj.R;

public final class OnboardingJobtitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the platform AutoCompleteTextView, so any subclass the layout uses under actv_input
   * binds here.
   */
  @NonNull
  public final AutoCompleteTextView actvInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgImage;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  /**
   * Looked up separately from actvInput. bind does not check that the input is nested inside this
   * container.
   */
  @NonNull
  public final TextInputLayout tilInputContainer;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNext;

  private OnboardingJobtitleLayoutBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView actvInput, @NonNull ImageView ivBack,
      @NonNull ImageView ivBgImage, @NonNull ImageView ivClear, @NonNull ImageView ivClose,
      @NonNull TextInputLayout tilInputContainer, @NonNull TextView tvLabel,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.actvInput = actvInput;
    this.ivBack = ivBack;
    this.ivBgImage = ivBgImage;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.tilInputContainer = tilInputContainer;
    this.tvLabel = tvLabel;
    this.tvNext = tvNext;
  }

  /**
   * Narrows the root type to ScrollView for callers.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingJobtitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingJobtitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root, while the
    // parent still supplies LayoutParams. A true attachToParent with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.onboarding_jobtitle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingJobtitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step records its id before the lookup, so a break carries the id that failed. For
      // example, if iv_clear and tv_next are both missing, iv_clear is the one reported.
      id = R.id.actv_input;
      AutoCompleteTextView actvInput = ViewBindings.findChildViewById(rootView, id);
      if (actvInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg_image;
      ImageView ivBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage == null) {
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

      id = R.id.til_input_container;
      TextInputLayout tilInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (tilInputContainer == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The ScrollView cast can still throw if
      // the root is of another class.
      return new OnboardingJobtitleLayoutBinding((ScrollView) rootView, actvInput, ivBack,
          ivBgImage, ivClear, ivClose, tilInputContainer, tvLabel, tvNext);
    }
    // Turns the id into its resource name, so the message names the view rather than giving a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
