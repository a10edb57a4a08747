/*
 * Shows recommended offers from listing 0 and can be embedded in another screen through
 * standaloneView. After each item update, clear or poll, the base handling runs first. The whole
 * main view is then hidden when every item in that listing is hidden. While the module is invalid,
 * no native calls are made, and item requests get a placeholder offer.
 */
package pl.cyvofen.pracuj.controller;

import android.annotation.SuppressLint;
import android.view.View;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;

@SuppressLint("squid:MaximumInheritanceDepth")
public class ListingRecommendationsOffersController extends ListingController {

    public ListingRecommendationsOffersController(MainActivity activity, ObjectNative module) {
        super(activity, module, null, 0);
    }

    private void hideViewOnEmptyList(int listingIndex) {
        // With an invalid module the visibility is left as it was.
        if (mModule.valid()) {
            // The view is hidden when the item count equals the hidden count. For example, 5 items
            // with 5 hidden gives GONE, 5 with 2 hidden gives VISIBLE, and an empty listing (0 and
            // 0) gives GONE.
            mMainView.setVisibility(nativeItemCount(mModule.pointer(), listingIndex) == nativeItemCountHidden(mModule.pointer(), listingIndex) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void callbackItemUpdate(int listingIndex, int itemIndex) {
        super.callbackItemUpdate(listingIndex, itemIndex);

        hideViewOnEmptyList(listingIndex);
    }

    @Override
    protected void callbackListingClear(int listingIndex) {
        super.callbackListingClear(listingIndex);

        hideViewOnEmptyList(listingIndex);
    }

    @Override
    protected void callbackListingPoll(int listingIndex) {
        super.callbackListingPoll(listingIndex);

        hideViewOnEmptyList(listingIndex);
    }

    @Override
    public ListingController.Item getOfferItem(int listingIndex, int itemIndex) {
        // Always reads from listing 0. The placeholder has zero numbers, empty strings, mostly
        // false flags and an empty pair, so the list can still be drawn.
        return mModule.valid() ? nativeItemGet(mModule.pointer(), 0, itemIndex)
                : new ItemOffer(0, 0, "", "", "", "", "", "", false, false, false, false, false, false, false,
                "", "", "", new Pair<>(0, ""), false, 0, true);
    }

    public View standaloneView() {
        // The view is created without a parent, and the section id is assigned so that the host
        // layout can find this view by id.
        createView(null);
        getMainView().setId(R.id.section_listing_recommendations);
        return getMainView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.offers_listing_recommendations_layout;
    }
}
