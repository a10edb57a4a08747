/*
 * Binds the onboarding_category_layout resource: a RelativeLayout root with a close image, a
 * TagLayout and three text views. inflate creates the tree and delegates to bind, which looks up
 * the five children in order and throws on the first missing one. A returned holder therefore has
 * every field set, and nothing changes after construction.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.TagLayout;

public final class OnboardingCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TagLayout tlTagLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNext;

  private OnboardingCategoryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull TagLayout tlTagLayout, @NonNull TextView tvDescription,
      @NonNull TextView tvLabel, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tlTagLayout = tlTagLayout;
    this.tvDescription = tvDescription;
    this.tvLabel = tvLabel;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent by hand, so bind sees the layout's own
    // root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.onboarding_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is iv_close, tl_tag_layout, tv_description, tv_label, tv_next. With tv_label
   * absent, the first three succeed, the error names tv_label, and tv_next is never searched.
   */
  @NonNull
  public static OnboardingCategoryLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tl_tag_layout;
      TagLayout tlTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlTagLayout == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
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

      // Reached only when all five children exist; the cast requires the root to be a
      // RelativeLayout, otherwise ClassCastException is thrown.
      return new OnboardingCategoryLayoutBinding((RelativeLayout) rootView, ivClose, tlTagLayout,
          tvDescription, tvLabel, tvNext);
    }
    // Only a break leads here. The failing id is turned into its resource name for the message,
    // and an unknown id throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
