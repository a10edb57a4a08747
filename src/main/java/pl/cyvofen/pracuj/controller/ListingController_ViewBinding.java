/*
 * Butter Knife binding for ListingController where every view is optional. The title and app bar
 * fields may end up null, and back and refresh listeners are set only when those views are present
 * in the layout. unbind clears the fields and removes only the listeners that were set.
 */
package pl.cyvofen.pracuj.controller;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import pl.cyvofen.pracuj.R;

public class ListingController_ViewBinding implements Unbinder {

  private ListingController target;

  private View viewBack;
  private View viewRefresh;

  @UiThread
  public ListingController_ViewBinding(final ListingController target, View source) {
    this.target = target;

    // Optional lookup: a missing view yields null instead of an error.
    target.mScreenTitle = Utils.findOptionalViewAsType(source, R.id.tv_header_title, "field 'mScreenTitle'", TextView.class);

    target.mAppBarLayout = Utils.findOptionalViewAsType(source, R.id.abl_bar, "field 'mAppBarLayout'", AppBarLayout.class);

    View view;
    // findViewById returns null when the layout has no back button; then no listener is set and
    // viewBack stays null.
    view = source.findViewById(R.id.iv_back);
    if( view != null ){
      viewBack = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.backToPreviousScreen();
        }
      });
    }

    view = source.findViewById(R.id.iv_refresh);
    if( view != null ){
      viewRefresh = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.refresh();
        }
      });
    }
  }

  @CallSuper
  @Override
  public void unbind() {
    ListingController target = this.target;
    if( target == null ){
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.mScreenTitle = null;
    target.mAppBarLayout = null;

    // Null checks match the optional binding, since either view may never have been found.
    if( viewBack != null ){
      viewBack.setOnClickListener(null);
      viewBack = null;
    }
    if( viewRefresh != null ){
      viewRefresh.setOnClickListener(null);
      viewRefresh = null;
    }

    this.target = null;
  }
}
