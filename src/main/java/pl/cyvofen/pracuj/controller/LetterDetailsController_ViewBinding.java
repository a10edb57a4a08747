/*
 * Butter Knife binding for LetterDetailsController. The constructor looks up six required views,
 * failing with the field name if any is missing, and routes the copy and close clicks through
 * debouncing listeners. unbind clears the fields and listeners and may run only once.
 */
package pl.cyvofen.pracuj.controller;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class LetterDetailsController_ViewBinding implements Unbinder {

  private LetterDetailsController target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewCopy;
  private View viewClose;

  @UiThread
  public LetterDetailsController_ViewBinding(final LetterDetailsController target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);

    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mSubtitle'", TextView.class);

    target.mAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddress'", TextView.class);

    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", TextView.class);

    target.mDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'mDeadline'", TextView.class);

    // Looked up as a plain View because only its visibility is changed.
    target.mDateContainer = Utils.findRequiredView(source, R.id.date_container, "field 'mDateContainer'");

    View view;
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'copy'");
    viewCopy = view;
    // A debouncing listener passes a click on to copy, or to close below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy();
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_close, "method 'close'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    LetterDetailsController target = this.target;
    // A second unbind fails here because the first cleared target.
    if( target == null ){
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.mTitle = null;
    target.mSubtitle = null;
    target.mAddress = null;
    target.mDate = null;
    target.mDeadline = null;
    target.mDateContainer = null;

    // Listeners are removed so the views no longer hold the controller.
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewClose.setOnClickListener(null);
    viewClose = null;

    this.target = null;
  }
}
