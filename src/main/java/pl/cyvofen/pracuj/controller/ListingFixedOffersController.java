/*
 * Shows a single fixed listing of offers whose title text comes from the native module. Every item
 * request is answered from listing 0, and only the first virtual row can be swiped right.
 */
package pl.cyvofen.pracuj.controller;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.ItemTouchHelper;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.tools.StringTool;

@SuppressLint("squid:MaximumInheritanceDepth")
public class ListingFixedOffersController extends ListingController {

    public ListingFixedOffersController(MainActivity activity, ObjectNative module) {
        super(activity, module, null, 0);
    }

    @Override
    public ListingController.Item getOfferItem(int listingIndex, int itemIndex) {
        // The listingIndex argument is ignored, and items are always read from listing 0.
        return nativeItemGet(mModule.pointer(), 0, itemIndex);
    }

    @Override
    protected void setScreenTitle() {
        // The raw native title is passed through StringTool.getLocalText before it is shown.
        mScreenTitle.setText(StringTool.getLocalText(mActivity, nativeTitle(mModule.pointer())));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.offers_list_fixed_layout;
    }

    @Override
    protected int getSwipeDirection(int virtualPosition) {
        return virtualPosition == 0 ? ItemTouchHelper.RIGHT : 0;
    }

    // Native

    protected native String nativeTitle(long pointer);
}
