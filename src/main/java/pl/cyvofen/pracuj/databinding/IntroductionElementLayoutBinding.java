/*
 * Wraps the introduction_element_layout tree, a LinearLayout holding an ImageView and a TextView,
 * so callers get both children as typed fields. inflate builds the tree with the given inflater
 * and passes it to bind. bind can also be called on a tree inflated elsewhere. Either way it
 * returns a binding with both fields set, or it throws.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class IntroductionElementLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIntroductionImage;

  @NonNull
  public final TextView tvIntroductionMessage;

  private IntroductionElementLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIntroductionImage, @NonNull TextView tvIntroductionMessage) {
    this.rootView = rootView;
    this.ivIntroductionImage = ivIntroductionImage;
    this.tvIntroductionMessage = tvIntroductionMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroductionElementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroductionElementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. Attaching is done by addView below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.introduction_element_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroductionElementLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The image is searched before the message, so when both are missing the exception names
      // iv_introduction_image.
      id = R.id.iv_introduction_image;
      ImageView ivIntroductionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroductionImage == null) {
        break missingId;
      }

      id = R.id.tv_introduction_message;
      TextView tvIntroductionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroductionMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout, even when both children
      // exist.
      return new IntroductionElementLayoutBinding((LinearLayout) rootView, ivIntroductionImage,
          tvIntroductionMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
