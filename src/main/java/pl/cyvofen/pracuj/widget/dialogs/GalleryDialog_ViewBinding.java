/*
 * Sets GalleryDialog's pager field and sends clicks on the close icon to dismiss through a
 * debounced listener; unbind clears the field and removes that listener.
 */
package pl.cyvofen.pracuj.widget.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.GalleryViewPager;

public class GalleryDialog_ViewBinding implements Unbinder {
  private GalleryDialog target;

  private View viewClose;

  @UiThread
  public GalleryDialog_ViewBinding(GalleryDialog target) {
    // Searches the window's decor view, which holds the content only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryDialog_ViewBinding(final GalleryDialog target, View source) {
    this.target = target;

    View view;
    target.imagesContainer = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'imagesContainer'", GalleryViewPager.class);
    // iv_close has no field; it is looked up only for the click binding and kept in viewClose so
    // that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'dismiss'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryDialog target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagesContainer = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
