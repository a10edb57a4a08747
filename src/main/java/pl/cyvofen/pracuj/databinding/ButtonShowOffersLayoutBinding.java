/*
 * Wraps the inflated button_show_offers_layout tree and exposes its root LinearLayout and two
 * TextViews as final fields. Both inflate overloads end in bind, which resolves each child by ID
 * and then calls the private constructor, so no field is ever null once an instance exists. The
 * root does double duty as llActionContainer.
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

public final class ButtonShowOffersLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final LinearLayout llActionContainer;

  @NonNull
  public final TextView tvMainAction;

  @NonNull
  public final TextView tvOfferCount;

  private ButtonShowOffersLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llActionContainer, @NonNull TextView tvMainAction,
      @NonNull TextView tvOfferCount) {
    this.rootView = rootView;
    this.llActionContainer = llActionContainer;
    this.tvMainAction = tvMainAction;
    this.tvOfferCount = tvOfferCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonShowOffersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonShowOffersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attach set to false so that it can still supply
    // the root's layout params; attaching is then done by hand, which means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.button_show_offers_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout fails with ClassCastException at the first cast, before any
   * child lookup runs.
   */
  @NonNull
  public static ButtonShowOffersLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the action container.
    LinearLayout llActionContainer = (LinearLayout) rootView;

    // Stops at the first missing view and reports its ID.
    int id;
    // Example: if tv_main_action is found but tv_offer_count is not, id still holds
    // R.id.tv_offer_count when the break runs, so that name ends up in the message.
    missingId: {
      id = R.id.tv_main_action;
      TextView tvMainAction = ViewBindings.findChildViewById(rootView, id);
      if (tvMainAction == null) {
        break missingId;
      }

      id = R.id.tv_offer_count;
      TextView tvOfferCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferCount == null) {
        break missingId;
      }

      return new ButtonShowOffersLayoutBinding((LinearLayout) rootView, llActionContainer,
          tvMainAction, tvOfferCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
