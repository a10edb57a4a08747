/*
 * Gives typed access to the intro onboarding layout, whose root must be a ScrollView. inflate
 * loads R.layout.onboarding_intro_layout and hands it to bind. bind looks up three required views
 * in order and throws a NullPointerException naming the first one that is missing. Only a complete
 * set reaches the private constructor.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class OnboardingIntroLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivBgImage;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvOk;

  private OnboardingIntroLayoutBinding(@NonNull ScrollView rootView, @NonNull ImageView ivBgImage,
      @NonNull TextView tvLabel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivBgImage = ivBgImage;
    this.tvLabel = tvLabel;
    this.tvOk = tvOk;
  }

  /**
   * Returns the root as a ScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingIntroLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingIntroLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, then attaches it by hand. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.onboarding_intro_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingIntroLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in the order iv_bg_image, tv_label, tv_ok. If tv_label and tv_ok are both missing,
      // tv_label is the one reported.
      id = R.id.iv_bg_image;
      ImageView ivBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The ScrollView cast happens only after every lookup succeeds.
      return new OnboardingIntroLayoutBinding((ScrollView) rootView, ivBgImage, tvLabel, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
