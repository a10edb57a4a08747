/*
 * Binds FavouriteStarWidget's save-button text and star icon fields to views found under a source
 * view, and clears them again on unbind. The Unbinder contract lets the owner drop both view
 * references exactly once.
 */
package pl.cyvofen.pracuj.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class FavouriteStarWidget_ViewBinding implements Unbinder {
  private FavouriteStarWidget target;

  @UiThread
  public FavouriteStarWidget_ViewBinding(FavouriteStarWidget target) {
    // Uses the widget itself as the root view to search for both children.
    this(target, target);
  }

  @UiThread
  public FavouriteStarWidget_ViewBinding(FavouriteStarWidget target, View source) {
    this.target = target;

    target.tvSaveButton = Utils.findRequiredViewAsType(source, R.id.tv_save_button, "field 'tvSaveButton'", TextView.class);
    target.ivIcoStar = Utils.findRequiredViewAsType(source, R.id.ivStartWhite, "field 'ivIcoStar'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FavouriteStarWidget target = this.target;
    // A second unbind fails fast, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSaveButton = null;
    target.ivIcoStar = null;
  }
}
