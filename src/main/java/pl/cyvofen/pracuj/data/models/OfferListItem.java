/*
 * Row model holding an int array, a label, a push creation time and a viewed flag; its row type is
 * always VIEW_OFFER_LIST_ITEM.
 */
package pl.cyvofen.pracuj.data.models;

public class OfferListItem extends BasicOldAdapterItem {
    private int[] mItems = new int[] {};
    private String mLabel = "";
    private long mPushCreateTime = 0;
    private boolean mViewed = true;

    /**
     * Overwrites all four field defaults, so a null array or label passed in is stored as given.
     */
    public OfferListItem(int[] mItems, String mLabel, long pushCreateTime, boolean mViewed) {
        this.mItems = mItems;
        this.mLabel = mLabel;
        this.mPushCreateTime = pushCreateTime;
        this.mViewed = mViewed;
    }

    /**
     * Returns the stored array itself, so changes to it show in this item.
     */
    public int[] getItems() {
        return mItems;
    }

    public String getLabel() {
        return mLabel;
    }

    public long getPushCreateTime() {
        return mPushCreateTime;
    }

    public boolean isViewed() {
        return mViewed;
    }

    public void setViewed(boolean viewed) {
        mViewed = viewed;
    }

    @Override
    public int getItemType() {
        return VIEW_OFFER_LIST_ITEM;
    }
}
