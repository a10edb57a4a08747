/*
 * Wires BasicLocationFragment's views to its layout and tears them down again. The constructor
 * looks up each required view by id and stores it in the fragment's fields. It also makes the
 * clear icon call onClearClicked through a debouncing click listener. unbind nulls those fields
 * and removes the listener; target being null marks the bindings as already cleared.
 */
package pl.cyvofen.pracuj.fragments.location;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class BasicLocationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BasicLocationFragment target;

  private View view7f0901b7;

  @UiThread
  public BasicLocationFragment_ViewBinding(final BasicLocationFragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.searchResultsList = Utils.findRequiredViewAsType(source, R.id.lv_search_results, "field 'searchResultsList'", ListView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'message'", TextView.class);
    // A single lookup serves both the clear field and the click handler, and the view is kept so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'clear' and method 'onClearClicked'");
    target.clear = Utils.castView(view, R.id.iv_clear, "field 'clear'", ImageView.class);
    view7f0901b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicLocationFragment target = this.target;
    // A second call fails fast instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.searchResultsList = null;
    target.message = null;
    target.clear = null;

    view7f0901b7.setOnClickListener(null);
    view7f0901b7 = null;
  }
}
