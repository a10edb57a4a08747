/*
 * Base type for list adapter rows; each subclass reports one of the VIEW_ constants as its row
 * type.
 */
package pl.cyvofen.pracuj.data.models;

public abstract class BasicOldAdapterItem {
    public static final int VIEW_NONE = 1;
    public static final int VIEW_OFFER_ITEM = 2;
    public static final int VIEW_OFFER_LIST_ITEM = 3;
    public static final int VIEW_HEADER = 4;
    public static final int VIEW_FOOTER = 5;

    public abstract int getItemType();
}
