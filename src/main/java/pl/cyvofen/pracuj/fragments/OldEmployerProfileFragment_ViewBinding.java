/*
 * Looks up seven views in a source view hierarchy and stores them on an EmployerProfileFragment's
 * fields. It then attaches a debounced click listener to each of five buttons, and every one of
 * them forwards to the fragment's onItemClick. The constructor does all the binding at once on the
 * UI thread. unbind reverses it by clearing the fragment's fields, detaching the listeners and
 * dropping the kept button references. unbind may run only once per binding, and the target field
 * doubles as the bound-or-cleared flag.
 */
package pl.cyvofen.pracuj.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.ExpandableLayout;
import pl.cyvofen.pracuj.widget.buttons.AnimArrowButton;

/**
 * Holds the views bound into an EmployerProfileFragment and the click listeners on five
 * buttons, so that unbind can clear all of them.
 */
public class OldEmployerProfileFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a null value marks bindings that are already cleared.
   */
  private EmployerProfileFragment target;

  /**
   * Kept only so unbind can remove this button's click listener; the same holds for the four
   * button fields below.
   */
  private View view7f090081;

  private View view7f090087;

  private View view7f090082;

  private View view7f090084;

  private View view7f090086;

  @UiThread
  public OldEmployerProfileFragment_ViewBinding(final EmployerProfileFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the given field if the id is absent from source or
    // the view has another type, so a layout missing any of these views stops the binding here.
    target.expandContainer = Utils.findRequiredViewAsType(source, R.id.ll_expand_container, "field 'expandContainer'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.ll_main_container, "field 'mainLayout'", LinearLayout.class);
    target.offersCountLayout = Utils.findRequiredViewAsType(source, R.id.ll_offers_count, "field 'offersCountLayout'", LinearLayout.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandableLayout'", ExpandableLayout.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.tv_job_company, "field 'companyName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_job_location, "field 'address'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_benefits, "method 'onItemClick'");
    view7f090081 = view;
    // All five listeners call the same onItemClick with the clicked button cast to
    // AnimArrowButton, so the fragment tells the buttons apart by the view it receives rather than
    // by the callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(Utils.castParam(clicked, "doClick", 0, "onItemClick", 0, AnimArrowButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recruitment, "method 'onItemClick'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(Utils.castParam(clicked, "doClick", 0, "onItemClick", 0, AnimArrowButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact, "method 'onItemClick'");
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(Utils.castParam(clicked, "doClick", 0, "onItemClick", 0, AnimArrowButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gallery, "method 'onItemClick'");
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(Utils.castParam(clicked, "doClick", 0, "onItemClick", 0, AnimArrowButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_overview, "method 'onItemClick'");
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(Utils.castParam(clicked, "doClick", 0, "onItemClick", 0, AnimArrowButton.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployerProfileFragment target = this.target;
    // A second unbind call throws here instead of dereferencing the already-nulled button fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandContainer = null;
    target.mainLayout = null;
    target.offersCountLayout = null;
    target.expandableLayout = null;
    target.companyName = null;
    target.address = null;
    target.logo = null;

    // Removing the listeners breaks the reference from each button back to the fragment through
    // its anonymous listener, so the views no longer hold the fragment after unbinding.
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
  }
}
