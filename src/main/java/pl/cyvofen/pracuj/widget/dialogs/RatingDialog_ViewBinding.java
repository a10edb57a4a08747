/*
 * Binds RatingDialog's title, message, positive and negative views by id. Positive and negative
 * clicks go through debouncing listeners to onPositiveButtonClicked and onNegativeButtonClicked.
 * Those two clickable views are also kept in fields so unbind can clear their listeners. unbind
 * nulls the dialog's four view fields and throws IllegalStateException if it is called a second
 * time.
 */
package pl.cyvofen.pracuj.widget.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class RatingDialog_ViewBinding implements Unbinder {
  private RatingDialog target;

  private View view7f090382;

  private View view7f09036f;

  @UiThread
  public RatingDialog_ViewBinding(RatingDialog target) {
    // Uses the decor view as the search root, so the dialog's content must be set before this
    // point or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RatingDialog_ViewBinding(final RatingDialog target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'message'", TextView.class);
    // This view serves as both a field and a click source, so it is looked up once and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.tv_positive, "field 'positive' and method 'onPositiveButtonClicked'");
    target.positive = Utils.castView(view, R.id.tv_positive, "field 'positive'", TextView.class);
    view7f090382 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap triggers the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_negative, "field 'negative' and method 'onNegativeButtonClicked'");
    target.negative = Utils.castView(view, R.id.tv_negative, "field 'negative'", TextView.class);
    view7f09036f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingDialog target = this.target;
    // Clearing target before the work makes a repeated unbind fail instead of acting on views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.message = null;
    target.positive = null;
    target.negative = null;

    // Removing the listeners drops the views' references to the dialog through the anonymous
    // classes.
    view7f090382.setOnClickListener(null);
    view7f090382 = null;
    view7f09036f.setOnClickListener(null);
    view7f09036f = null;
  }
}
