/*
 * Shows a single listing under a fixed title with the back button visible. It registers its own
 * native callbacks on top of the base ones, reads offers from listing 0 whatever pager is
 * requested, and lets only the first item be swiped in either direction.
 */
package pl.cyvofen.pracuj.controller;

import androidx.recyclerview.widget.ItemTouchHelper;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;

public class ListingThankYouPageController extends ListingController {

  public ListingThankYouPageController(MainActivity activity, ObjectNative module) {
    super(activity, module, null, 0);
  }

  @Override
  public MainActivity.MenuState getMenuState() {
    return MainActivity.MenuState.MENU_GONE_BACK_VISIBLE;
  }

  @Override
  public Item getOfferItem(int pager, int position) {
    // The pager argument is ignored, so every page reads from listing 0.
    return nativeItemGet(mModule.pointer(), 0, position);
  }

  @Override
  public void setCallbacks() {
    super.setCallbacks();
    // The extra native callbacks are registered only when a module is present.
    if (mModule != null) {
      nativeCallbacksTHP(mModule.pointer());
    }
  }

  @Override
  protected void setScreenTitle() {
    mScreenTitle.setText(getString(R.string.listing_thp_title));
  }

  @Override
  protected int getSwipeDirection(int position) {
    return (position == 0) ? (ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) : 0;
  }

  private native void nativeCallbacksTHP(long pointer);
}
