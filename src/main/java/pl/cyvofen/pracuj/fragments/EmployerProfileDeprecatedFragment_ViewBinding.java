/*
 * Binds the employer profile fragment's views to its fields and sends clicks from five buttons to
 * one handler, then undoes all of it in unbind. The constructor looks up each required view in the
 * source view and writes it into the fragment. It throws if an id is missing or a view has the
 * wrong type. Each clickable button is kept in its own field so unbind can detach its listener.
 * unbind is meant to run once after the constructor, on the UI thread, and clears the fragment's
 * fields and the listeners.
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

public class EmployerProfileDeprecatedFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which also marks the bindings as cleared.
   */
  private EmployerProfileDeprecatedFragment target;

  /**
   * Buttons whose click listeners unbind removes; viewSource through viewSource4 hold the
   * benefits, recruitment, contact, gallery and overview buttons, in that order.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  @UiThread
  public EmployerProfileDeprecatedFragment_ViewBinding(final EmployerProfileDeprecatedFragment target,
      View source) {
    this.target = target;

    View view;
    target.expandContainer = Utils.findRequiredViewAsType(source, R.id.ll_expand_container, "field 'expandContainer'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.ll_main_container, "field 'mainLayout'", LinearLayout.class);
    target.offersCountLayout = Utils.findRequiredViewAsType(source, R.id.ll_offers_count, "field 'offersCountLayout'", LinearLayout.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandableLayout'", ExpandableLayout.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.tv_job_company, "field 'companyName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_job_location, "field 'address'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'logo'", ImageView.class);
    // All five buttons share onItemClick, so the fragment tells them apart by the button it
    // receives; castParam throws if the clicked view is not an AnimArrowButton.
    view = Utils.findRequiredView(source, R.id.btn_benefits, "method 'onItemClick'");
    viewSource = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has run again,
    // so a quick double tap calls onItemClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(Utils.<AnimArrowButton>castParam(p0, "doClick", 0, "onItemClick", 0, AnimArrowButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recruitment, "method 'onItemClick'");
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(Utils.<AnimArrowButton>castParam(p0, "doClick", 0, "onItemClick", 0, AnimArrowButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact, "method 'onItemClick'");
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(Utils.<AnimArrowButton>castParam(p0, "doClick", 0, "onItemClick", 0, AnimArrowButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gallery, "method 'onItemClick'");
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(Utils.<AnimArrowButton>castParam(p0, "doClick", 0, "onItemClick", 0, AnimArrowButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_overview, "method 'onItemClick'");
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(Utils.<AnimArrowButton>castParam(p0, "doClick", 0, "onItemClick", 0, AnimArrowButton.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployerProfileDeprecatedFragment target = this.target;
    // A second call to unbind ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandContainer = null;
    target.mainLayout = null;
    target.offersCountLayout = null;
    target.expandableLayout = null;
    target.companyName = null;
    target.address = null;
    target.logo = null;

    // Removing each listener releases the anonymous class, which holds the fragment, so a view
    // that outlives the fragment does not keep it reachable.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
  }
}
