/*
 * Connects the offers section's four fields and its button click to views in the inflated layout,
 * and releases them in unbind. Lookups throw when an id is missing or has the wrong type, and
 * unbind may run only once.
 */
package pl.cyvofen.pracuj.widget.employer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class EmployerProfileOffers_ViewBinding implements Unbinder {
  private EmployerProfileOffers target;

  private View viewOffersButton;

  @UiThread
  public EmployerProfileOffers_ViewBinding(EmployerProfileOffers target) {
    // The section is its own search root.
    this(target, target);
  }

  @UiThread
  public EmployerProfileOffers_ViewBinding(final EmployerProfileOffers target, View source) {
    this.target = target;

    View view;
    target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.fl_employer_profile_offers_header, "field 'mHeaderContainer'", FrameLayout.class);
    target.mCounter = Utils.findRequiredViewAsType(source, R.id.tv_employer_profile_offers_counter, "field 'mCounter'", TextView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.tv_employer_profile_offers_info, "field 'mInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_employer_profile_offers_button, "field 'mButton' and method 'onOfferListingButtonClick'");
    target.mButton = Utils.castView(view, R.id.tv_employer_profile_offers_button, "field 'mButton'", TextView.class);
    viewOffersButton = view;
    // Debouncing drops a click that follows another too soon, so a double tap asks the native
    // model to open the listing only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOfferListingButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployerProfileOffers target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderContainer = null;
    target.mCounter = null;
    target.mInfo = null;
    target.mButton = null;

    // The kept button view is used because target.mButton was just set to null.
    viewOffersButton.setOnClickListener(null);
    viewOffersButton = null;
  }
}
