/*
 * Binds a PersonalOffersFragment's views from an inflated layout and clears them again with
 * unbind. The constructor looks up three required views, checking the type of two of them, and
 * attaches a debounced click listener that calls onEnableProfilingClicked. unbind nulls those
 * fields and removes the listener, and can succeed only once per binding.
 */
package pl.cyvofen.pracuj.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class PersonalOffersFragment_ViewBinding implements Unbinder {
  private PersonalOffersFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view that received it.
   */
  private View view7f0902f3;

  @UiThread
  public PersonalOffersFragment_ViewBinding(final PersonalOffersFragment target, View source) {
    this.target = target;

    View view;
    target.mListContainer = Utils.findRequiredViewAsType(source, R.id.ll_lists_container, "field 'mListContainer'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mProfilingContainer = Utils.findRequiredView(source, R.id.ll_profiling_container, "field 'mProfilingContainer'");
    view = Utils.findRequiredView(source, R.id.tv_activate_profiling, "method 'onEnableProfilingClicked'");
    view7f0902f3 = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a fast double tap
    // triggers onEnableProfilingClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnableProfilingClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalOffersFragment target = this.target;
    // The first unbind nulls target, so any second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListContainer = null;
    target.mProgressBar = null;
    target.mProfilingContainer = null;

    view7f0902f3.setOnClickListener(null);
    view7f0902f3 = null;
  }
}
