/*
 * Binds the field-of-study search layout to FieldOfStudiesFragment, wires the clear icon to
 * onClearClicked and undoes both in unbind; the constructor throws if a required view is missing
 * or has the wrong type, and a second unbind throws.
 */
package pl.cyvofen.pracuj.fragments;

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

public class FieldOfStudiesFragment_ViewBinding implements Unbinder {
  private FieldOfStudiesFragment target;

  private View viewSource;

  @UiThread
  public FieldOfStudiesFragment_ViewBinding(final FieldOfStudiesFragment target, View source) {
    this.target = target;

    View view;
    target.search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'search'", EditText.class);
    target.searchResultsList = Utils.findRequiredViewAsType(source, R.id.lv_search_results, "field 'searchResultsList'", ListView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'message'", TextView.class);
    // The clear icon is both a field and a click source, so it is looked up once, cast for the
    // field and kept in viewSource for unbind.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'clear' and method 'onClearClicked'");
    target.clear = Utils.castView(view, R.id.iv_clear, "field 'clear'", ImageView.class);
    viewSource = view;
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
    FieldOfStudiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.searchResultsList = null;
    target.message = null;
    target.clear = null;

    // Detaching the listener releases the anonymous class that holds the fragment.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
