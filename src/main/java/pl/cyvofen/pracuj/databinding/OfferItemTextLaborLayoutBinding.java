/*
 * Binds offer_item_text_labor_layout, a LinearLayout root with two TextViews, tv_count and
 * tv_text, to typed fields. inflate delegates to bind, which resolves the children in that order
 * and throws at the first id it cannot find. The root is also exposed as llHeaderContainer, so
 * that field and getRoot() return the same view.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class OfferItemTextLaborLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeaderContainer;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvText;

  private OfferItemTextLaborLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeaderContainer, @NonNull TextView tvCount, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.llHeaderContainer = llHeaderContainer;
    this.tvCount = tvCount;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferItemTextLaborLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferItemTextLaborLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offer_item_text_labor_layout, parent, false);
    // attachToParent true with a null parent fails on addView. The inflate call itself never
    // attaches, whatever the flag.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferItemTextLaborLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    missingId: {
      // No lookup is made for the header container. The root is cast and reused, so it cannot
      // trigger the missing-id path, only a ClassCastException for a non-LinearLayout root.
      LinearLayout llHeaderContainer = (LinearLayout) rootView;

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new OfferItemTextLaborLayoutBinding((LinearLayout) rootView, llHeaderContainer,
          tvCount, tvText);
    }
    // id still holds the child that was not found. For example, if tv_count resolved but tv_text
    // did not, the message names tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
