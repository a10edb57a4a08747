/*
 * Binds offer_details_text_subtitle_layout, whose whole content is one TextView serving as both
 * root and tvSubtitle.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.cyvofen.pracuj.R;

public final class OfferDetailsTextSubtitleLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSubtitle;

  private OfferDetailsTextSubtitleLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsTextSubtitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferDetailsTextSubtitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so parent only supplies layout params. With attachToParent true
    // the view is added to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.offer_details_text_subtitle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferDetailsTextSubtitleLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is done: the subtitle field and the root are the same TextView instance, and a
    // root of another class fails this cast with ClassCastException.
    TextView tvSubtitle = (TextView) rootView;

    return new OfferDetailsTextSubtitleLayoutBinding((TextView) rootView, tvSubtitle);
  }
}
