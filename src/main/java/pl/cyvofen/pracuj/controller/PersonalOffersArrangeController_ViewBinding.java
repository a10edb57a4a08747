/*
 * Generated view binding for PersonalOffersArrangeController. It finds the sections RecyclerView
 * and assigns it to the controller, and routes clicks on the save and back views to save() and
 * back() through debouncing click listeners. unbind clears everything it set, and calling it a
 * second time throws.
 */
package pl.cyvofen.pracuj.controller;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class PersonalOffersArrangeController_ViewBinding implements Unbinder {
  private PersonalOffersArrangeController target;

  private View viewSave;

  private View viewBack;

  @UiThread
  public PersonalOffersArrangeController_ViewBinding(final PersonalOffersArrangeController target,
      View source) {
    this.target = target;

    // ButterKnife's findRequired* helpers throw if the id is absent from the layout; the quoted
    // string names the field or method in that error.
    target.mSections = Utils.findRequiredViewAsType(source, R.id.rv_sections, "field 'mSections'", RecyclerView.class);
    viewSave = Utils.findRequiredView(source, R.id.tv_save, "method 'save'");
    viewSave.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    viewBack = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalOffersArrangeController target = this.target;
    // A second unbind fails here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSections = null;

    // Removing the listeners stops these views from keeping a reference to the controller after
    // unbinding.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
