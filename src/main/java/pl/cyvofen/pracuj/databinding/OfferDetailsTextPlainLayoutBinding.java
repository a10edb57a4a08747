/*
 * Binds offer_details_text_plain_layout, a layout made of a single TextView that is both the root
 * and the tvPlain field.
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

public final class OfferDetailsTextPlainLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvPlain;

  private OfferDetailsTextPlainLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView tvPlain) {
    this.rootView = rootView;
    this.tvPlain = tvPlain;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsTextPlainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferDetailsTextPlainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offer_details_text_plain_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferDetailsTextPlainLayoutBinding bind(@NonNull View rootView) {
    // Guards against null ahead of the cast so the failure names rootView. A non-null view of
    // another class still fails with ClassCastException on the next cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvPlain is the root itself rather than a looked-up child, so getRoot() and tvPlain return
    // the same object, and changes through either affect one view.
    TextView tvPlain = (TextView) rootView;

    return new OfferDetailsTextPlainLayoutBinding((TextView) rootView, tvPlain);
  }
}
