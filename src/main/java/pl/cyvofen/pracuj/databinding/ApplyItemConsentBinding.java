/*
 * Wraps a layout whose root is a LinearLayout and exposes no child views, so the binding holds
 * only the root returned by getRoot.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.cyvofen.pracuj.R;

public final class ApplyItemConsentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ApplyItemConsentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyItemConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyItemConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true adds the root by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.apply_item_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyItemConsentBinding bind(@NonNull View rootView) {
    // Null input throws here with the message rootView, and a root that is not a LinearLayout
    // fails at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new ApplyItemConsentBinding((LinearLayout) rootView);
  }
}
