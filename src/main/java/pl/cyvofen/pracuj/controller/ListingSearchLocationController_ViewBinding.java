/*
 * Connects the controller's annotated fields to views found in the source view and wires the three
 * click handlers, and unbind later undoes all of it. Each click view is looked up once, stored in
 * both the target field and a private field, and given a listener that calls the matching
 * controller method. unbind clears the target's fields, removes those listeners and then hands off
 * to the base binding.
 */
package pl.cyvofen.pracuj.controller;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.CommunicationView;
import pl.cyvofen.pracuj.widget.IntroView;
import pl.cyvofen.pracuj.widget.buttons.AnimArrowButton;

public class ListingSearchLocationController_ViewBinding extends ListingController_ViewBinding {

  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private ListingSearchLocationController target;

  private View view7f09000e;

  private View view7f0901f3;

  private View view7f0901c7;

  @UiThread
  public ListingSearchLocationController_ViewBinding(ListingSearchLocationController target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain every bound id.
    target.mMapContainer = Utils.findRequiredViewAsType(source, R.id.fl_map_container, "field 'mMapContainer'", FrameLayout.class);
    target.mStreetContainer = Utils.findRequiredViewAsType(source, R.id.fl_street_view_container, "field 'mStreetContainer'", FrameLayout.class);
    target.mIntroView = Utils.findRequiredViewAsType(source, R.id.v_intro, "field 'mIntroView'", IntroView.class);
    View view;
    // The view is found once and kept, so unbind can remove the same listener it set here.
    view = Utils.findRequiredView(source, R.id.aab_offers, "field 'mOffersLabel' and method 'onExpandableButtonClick'");
    target.mOffersLabel = Utils.castView(view, R.id.aab_offers, "field 'mOffersLabel'", AnimArrowButton.class);
    view7f09000e = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to the
    // controller.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExpandableButtonClick();
      }
    });
    target.mValidationView = Utils.findRequiredViewAsType(source, R.id.v_validation, "field 'mValidationView'", CommunicationView.class);
    target.mInformationView = Utils.findRequiredViewAsType(source, R.id.v_information, "field 'mInformationView'", CommunicationView.class);
    view = Utils.findRequiredView(source, R.id.iv_street_view, "field 'mStreetIndicator' and method 'onStreetViewButtonClick'");
    target.mStreetIndicator = Utils.castView(view, R.id.iv_street_view, "field 'mStreetIndicator'", ImageView.class);
    view7f0901f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStreetViewButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gps_indicator, "field 'mGpsIndicator' and method 'goToUserLocation'");
    target.mGpsIndicator = Utils.castView(view, R.id.iv_gps_indicator, "field 'mGpsIndicator'", ImageView.class);
    view7f0901c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToUserLocation();
      }
    });
  }

  @Override
  public void unbind() {
    ListingSearchLocationController target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapContainer = null;
    target.mStreetContainer = null;
    target.mIntroView = null;
    target.mOffersLabel = null;
    target.mValidationView = null;
    target.mInformationView = null;
    target.mStreetIndicator = null;
    target.mGpsIndicator = null;

    // Removing the listeners stops the views from keeping this binding and its target reachable.
    view7f09000e.setOnClickListener(null);
    view7f09000e = null;
    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;

    // The base binding is released last, after this class's fields.
    super.unbind();
  }
}
