/*
 * Wraps the inflated tag layout, whose root view is itself a TextTagsView, so getRoot returns that
 * widget with its own type. Instances come only from the inflate overloads, which delegate to
 * bind, or from bind on an already inflated view.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.TextTagsView;

public final class AdvancedOfferSearchTagLayoutBinding implements ViewBinding {
  @NonNull
  private final TextTagsView rootView;

  private AdvancedOfferSearchTagLayoutBinding(@NonNull TextTagsView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextTagsView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedOfferSearchTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancedOfferSearchTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.advanced_offer_search_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedOfferSearchTagLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the given view is not a TextTagsView, so bind
    // accepts only roots of this layout or other views of that type.
    return new AdvancedOfferSearchTagLayoutBinding((TextTagsView) rootView);
  }
}
