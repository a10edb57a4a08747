/*
 * Presents offer listings that a native module holds, in one or more RecyclerViews, and turns the
 * module's callbacks into adapter refreshes and new screens on the MainActivity. createView
 * inflates and binds the layout, then initialize sets up the recycler, the adapter for the active
 * listing, swipe handling, the first data load and the title. Each NewOffersAdapter is made lazily
 * per listing index and calls back through OffersCallbacks for counts, types and items, which come
 * from native calls on mModule.pointer(). Paging works through getOfferItem: reading near the end
 * of a listing calls loadData, which polls the module and records in mLoadMore whether more can
 * follow. Scroll positions go out through IScrollListener on detach and come back from
 * mScrollToPositionOnStart on attach and after each poll.
 */
package pl.cyvofen.pracuj.controller;

import android.graphics.BitmapFactory;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.appbar.AppBarLayout;

import java.io.File;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.adapters.NewOffersAdapter;
import pl.cyvofen.pracuj.data.veles;
import pl.cyvofen.pracuj.tools.ImagesCache;
import pl.cyvofen.pracuj.tools.SwipeClass;
import pl.cyvofen.pracuj.widget.PostponeScroll;

public class ListingController extends Controller implements NewOffersAdapter.OffersCallbacks {
    /**
     * Paging threshold used by getOfferItem: with 20 loaded items, reading positions 16 to 19
     * (greater than 20 - 5 = 15) starts another load.
     */
    private static final int NUMBER_OF_ITEMS_BEFORE_LOAD_MORE = 5;

    /**
     * Slide-in-from-right pair that mOpenOfferAnimation is reset to after every offer opens, so
     * only the open that directly follows a swipe uses a different direction.
     */
    private static final Pair<Integer, Integer> mOpenOfferDefaultAnimation = new Pair<Integer, Integer>
            (R.anim.enter_from_right, R.anim.exit_to_left);

    /**
     * Left null when the inflated layout has no such view; callbackErrorDeprecated checks for null
     * before using it.
     */
    @Nullable
    @BindView(R.id.app_bar_layout)
    protected AppBarLayout mAppBarLayout;

    /**
     * Left null when the layout has no title view; setScreenTitle then skips setting the text.
     */
    @Nullable
    @BindView(R.id.tv_bar_label)
    protected TextView mScreenTitle;

    /**
     * Listing that initialize wires to the recycler and loads first, and whose type picks the
     * screen title.
     */
    private int mActiveListingIndex = 0;
    /**
     * Empty until initRecycler runs, so the loops in attach, detach and initTouchHelper do nothing
     * before createView; slot i normally shows listing i.
     */
    protected RecyclerView[] mOffersViews = new RecyclerView[0];
    /**
     * Mutable per-open animation: openOfferFromSwipe sets it from the swipe direction, and
     * callbackOfferDetailsOpen reads it once and then resets it to the default.
     */
    private Pair<Integer, Integer> mOpenOfferAnimation = new Pair<Integer, Integer>
            (R.anim.enter_from_right, R.anim.exit_to_left);

    /**
     * Per listing, the last result of listingPoll, meaning more items may still come; a missing
     * key reads as true in getOfferItem, so a listing never polled still loads when its end is
     * reached.
     */
    protected SparseBooleanArray mLoadMore = new SparseBooleanArray();
    /**
     * Adapter cache keyed by listing index, filled only by getAdapter so each listing keeps a
     * single adapter for the controller's lifetime.
     */
    private SparseArray<NewOffersAdapter> mOfferAdapters = new SparseArray<>();

    private IScrollListener mScrollListener;
    /**
     * Offer position to scroll to once items are there, per listing; 0 means nothing is pending,
     * and scrollToStartPosition resets the entry to 0 once the scroll is scheduled.
     */
    private SparseIntArray mScrollToPositionOnStart;

    /**
     * The saved stackPosition is stored for listing 0 only; native callbacks are registered here,
     * before any view exists.
     */
    public ListingController(MainActivity activity, ObjectNative module, IScrollListener scrollListener, int stackPosition) {
        super(activity, module);
        mScrollListener = scrollListener;
        mScrollToPositionOnStart = new SparseIntArray();
        mScrollToPositionOnStart.put(0, stackPosition);
        setCallbacks();
    }

    private int getScrollPositionOnStart(int listingIndex){
        // Returns 0 for listings with no stored position, which scrollToStartPosition treats as
        // nothing to restore.
        return mScrollToPositionOnStart.get(listingIndex, 0);
    }

    /**
     * Asks the module for the next offer from offerPosition in the given direction; the Pair holds
     * the new position and whether one exists. On success it sets the slide animation, performs
     * Choose on the new offer, erases one secondary controller from the active stack, and stores
     * the new position so the list scrolls there when shown again. The boolean result tells the
     * calling details screen whether a neighbour was found.
     */
    private boolean openOfferFromSwipe(int listingIndex, int offerPosition, int direction) {
        final Pair<Integer, Boolean> result = nativeNextItemOfferFind(mModule.pointer(), listingIndex, offerPosition, direction);
        final boolean isNextOfferAvailable = result.second();
        if (isNextOfferAvailable) {
            final int newPosition = result.first();
            // A negative direction slides the next screen in from the left and out to the right;
            // zero or positive keeps the right-to-left default.
            mOpenOfferAnimation.first(direction < 0 ? R.anim.enter_from_left : R.anim.enter_from_right);
            mOpenOfferAnimation.second(direction < 0 ? R.anim.exit_to_right : R.anim.exit_to_left);
            itemAction(listingIndex, newPosition, EActionMask.Choose);

            final int controllerID = mActivity.getControllerHandler().getActiveIndex();
            // The erase runs with controller animations switched off, and they are switched back
            // on right after it.
            mActivity.getControllerHandler().setAnimationEnabled(false);
            // Erases the secondary entry at index count - 2 of the active controller; with 3
            // secondary entries this is index 1.
            mActivity.getControllerHandler().erase(controllerID, mActivity.getControllerHandler().getSecondaryCount(controllerID) - 2);
            mActivity.getControllerHandler().setAnimationEnabled(true);
            // Restored later by attach or callbackListingPoll, so returning to the list shows the
            // offer reached by swiping.
            mScrollToPositionOnStart.put(listingIndex, newPosition);
        }
        return isNextOfferAvailable;
    }

    /**
     * Scrolls a listing to its stored start position only when a view exists for that index, a
     * non-zero position is stored, the adapter already has more items than that position, and the
     * view is a PostponeScroll. If the items are not loaded yet the entry stays, so a later poll
     * retries: a stored 12 with 10 items is skipped, and after a poll brings 30 items it scrolls
     * and clears.
     */
    private void scrollToStartPosition(int listingIndex){
        final int startPosition = getScrollPositionOnStart(listingIndex);
        if (listingIndex >= mOffersViews.length || startPosition == 0 ||
                getAdapter(listingIndex).getItemCount() <= startPosition || !(mOffersViews[listingIndex] instanceof PostponeScroll))
            return;

        ((PostponeScroll) mOffersViews[listingIndex]).postponeScrollTo(startPosition);
        // Clearing the entry makes the restore happen once; later attaches do not jump back to it.
        mScrollToPositionOnStart.put(listingIndex, 0);

    }

    protected void activeListingIndex(int activeIndex){
        mActiveListingIndex = activeIndex;
    }

    @Override
    public MainActivity activity() {
        return mActivity;
    }

    @Override
    public void attach() {
        super.attach();
        // Each listing view gets its pending scroll, if any, whenever the controller is attached
        // again.
        for (int listingIndex = 0; listingIndex < mOffersViews.length; listingIndex++) {
            scrollToStartPosition(listingIndex);
        }
    }

    @OnClick(R.id.iv_back)
    @Optional
    protected void backToPreviousScreen() {
        // Hands the back press to the activity, which decides what closes.
        mActivity.onBackPressed();
    }

    //region Create {native}

    public void callbackConversationOpen(ObjectNative module) {
        // Pushes a new ListingConversationController for the given module on top of this one.
        mActivity.loadController(new ListingConversationController(mActivity, module));
    }

    @Override
    public void callbackErrorDeprecated(int errorCode, int errorSubcode, String errorKey, ObjectNative module) {
        // On the connection-problem key, a present and visible app bar is expanded without
        // animation before the base class handles the error.
        if (errorKey.contentEquals("error_global_connection_problem") && mAppBarLayout != null && mAppBarLayout.getVisibility() == View.VISIBLE) {
            mAppBarLayout.setExpanded(true, false);
        }
        super.callbackErrorDeprecated(errorCode, errorSubcode, errorKey, module);
    }

    public void callbackFileDownload(String path) {
        File file = new File(path);
        // Launches the file only if it exists, can be read and is not empty; otherwise the
        // download result is ignored.
        if (file.exists() && file.canRead() && file.length() != 0) {
            mActivity.launchApp(file);
        }
    }

    public void callbackFixedOffersOpen(ObjectNative module) {
        // Pushes a ListingFixedOffersController for the given module.
        mActivity.loadController(new ListingFixedOffersController(mActivity, module));
    }

    public void callbackImageCacheUpdate(Pair<byte[], String> response) {
        // The image is cached under the ETag in the pair's second value, and only when that tag is
        // non-null and non-empty; the first value is decoded whole with BitmapFactory.
        if (response.second() != null && response.second().length() > 0) {
            ImagesCache.addImageToCacheByETag(response.second(), BitmapFactory.decodeByteArray(response.first(), 0, response.first().length));
        }
    }

    protected void callbackItemUpdate(int listingIndex, int offerPosition) {
        // Redraws one row after its data changed in the module.
        getAdapter(listingIndex).notifyItemChanged(offerPosition);
    }

    public void callbackJobAlertDetailsOpen(ObjectNative module) {
        // Pushes a JobAlertDetailsController for the given module.
        mActivity.loadController(new JobAlertDetailsController(mActivity, module));
    }

    protected void callbackListingClear(int listingIndex) {
        // Redraws the whole listing because its items were cleared.
        getAdapter(listingIndex).notifyDataSetChanged();
    }

    protected void callbackListingPoll(int listingIndex) {
        // A poll finished: the refresh indicator is hidden, all rows rebind with the new count,
        // and only then is the pending scroll tried, since it needs the items to exist.
        getAdapter(listingIndex).showRefresh(false);
        getAdapter(listingIndex).notifyDataSetChanged();
        scrollToStartPosition(listingIndex);
    }

    public void callbackOfferDetailsOpen(ObjectNative module) {
        // The details controller gets a lambda that calls openOfferFromSwipe, letting it step to
        // neighbouring offers of the listing it came from. The animation pair is read when this
        // call is made, so a pending swipe direction applies to this open only.
        mActivity.loadController(new OfferDetailsController(mActivity, module, (callOriginListingIndex, callOriginOfferPosition, direction) -> {
            return openOfferFromSwipe(callOriginListingIndex, callOriginOfferPosition, direction);
        }), mOpenOfferAnimation.first(), mOpenOfferAnimation.second());
        // Reset after use so an open started from the list itself uses the default right-to-left
        // slide.
        mOpenOfferAnimation.first(mOpenOfferDefaultAnimation.first());
        mOpenOfferAnimation.second(mOpenOfferDefaultAnimation.second());
    }
    @Override
    public void callbackRefresh() {
        // Reloads every listing the module reports; the count is read again on each pass.
        for (int index = 0; index < nativeListingCount(mModule.pointer()); index++) {
            loadData(index);
        }
    }

    protected int carouselItemView(int listingIndex){
        // Gives 1 for a horizontal listing and 0 otherwise; getAdapter passes it to the adapter's
        // constructor.
        return containerOrientation(listingIndex) == RecyclerView.HORIZONTAL ? 1 : 0;
    }
    //endregion

    @Override
    public void createView(ViewGroup parent) {
        // Inflated without attaching to the parent; binding must come before initialize, since
        // initRecycler reads mMainView and setScreenTitle uses the bound title view.
        View v = LayoutInflater.from(mActivity).inflate(getLayoutResId(), parent, false);
        ButterKnife.bind(this, mMainView = v);
        initialize();
    }

    @Override
    public void detach() {
        // For each view: reports its first visible position to the scroll listener, stops any
        // fling and rebinds its adapter, then lets the base class detach.
        for (int i = 0; i < mOffersViews.length; i++) {
            if (mScrollListener != null) {
                // The layout manager is the LinearLayoutManager that initAdapter installs; the
                // position it gives is RecyclerView.NO_POSITION (-1) when no row is visible.
                LinearLayoutManager layoutManager = (LinearLayoutManager) mOffersViews[i].getLayoutManager();
                mScrollListener.scrollToPosition(i, layoutManager.findFirstVisibleItemPosition());
            }
            mOffersViews[i].stopScroll();
            getAdapter(i).notifyDataSetChanged();
        }
        super.detach();
    }

    //region Offers list RecyclerView
    protected NewOffersAdapter getAdapter(int listingIndex) {
        // Makes the adapter on first request with the listing type, carousel flag and remove state
        // of that moment; later changes to those values do not reach an adapter that already
        // exists.
        NewOffersAdapter offersAdapter = mOfferAdapters.get(listingIndex);
        if (offersAdapter == null) {
            offersAdapter = new NewOffersAdapter(this, listingIndex, getListingType(listingIndex), carouselItemView(listingIndex), isRemoveState());
            mOfferAdapters.put(listingIndex, offersAdapter);
        }
        return offersAdapter;
    }

    @Override
    public int getItemCount(int listingIndex) {
        // An invalid module gives 0 items, so the adapter shows an empty list instead of calling
        // native code.
        return mModule.valid() ? nativeItemCount(mModule.pointer(), listingIndex) : 0;
    }

    @Override
    public int getItemCustomTag(int listingIndex, int offerPosition) {
        // -1 is the tag returned when the module is missing or invalid.
        return mModule != null && mModule.valid() ? nativeItemCustomTag(mModule.pointer(), listingIndex, offerPosition) : -1;
    }

    @Override
    public Item.E getItemType(int listingIndex, int offerPosition) {
        // Item.E.Unknown is the type returned when the module is missing or invalid.
        return mModule != null && mModule.valid() ? nativeItemTypeGet(mModule.pointer(), listingIndex, offerPosition) : Item.E.Unknown;
    }

    protected int getListingType(int listingIndex) {
        // Reads the listing type from the module without checking that it is valid.
        return nativeListingType(mModule.pointer(), listingIndex);
    }

    @Override
    public MainActivity.MenuState getMenuState() {
        // This screen shows neither the menu nor the back control in the activity's menu.
        return MainActivity.MenuState.MENU_GONE_BACK_GONE;
    }

    @Override
    public Item getOfferItem(int listingIndex, int offerPosition) {
        // With an invalid module a placeholder ItemOffer is returned, with zero ids, empty
        // strings, false flags, a (0, "") status and hidden set to true.
        if (!mModule.valid())
            return new ItemOffer(0, 0, "", "", "", "", "", "", false, false, false, false, false, false, false, "", "", "", new Pair<>(0, ""), false, 0, true);

        // Every read within the last five positions polls again while mLoadMore for the listing is
        // true or unset; loadData updates the flag, so once a poll says no more, reads near the
        // end stop polling.
        if (offerPosition > nativeItemCount(mModule.pointer(), listingIndex) - NUMBER_OF_ITEMS_BEFORE_LOAD_MORE && mLoadMore.get(listingIndex, true)) {
            loadData(listingIndex);
        }
        return nativeItemGet(mModule.pointer(), listingIndex, offerPosition);
    }

    protected int getSwipeDirection(int listingIndex){
        // Applied listings get 0, which turns swiping off in initTouchHelper; every other type can
        // be swiped both left and right.
        return getListingType(listingIndex) == E.Applied ? 0 : ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    }

    protected void initAdapter(int listingIndex) {
        // A listing with no view of its own gets only its cached adapter, and nothing is
        // installed.
        final NewOffersAdapter adapter = getAdapter(listingIndex);
        // a single view shows the first listing when the module has several
        final int i = mOffersViews.length == 1 && nativeListingCount(mModule.pointer()) > 1 ? 0 : listingIndex;
        // The adapter and a new vertical or horizontal layout manager are set only when the view
        // does not already hold this adapter, so calling again does not reset the layout;
        // orientation comes from listingIndex, not the view slot.
        if ((i < mOffersViews.length) && mOffersViews[i].getAdapter() != adapter) {
            mOffersViews[i].setAdapter(adapter);
            mOffersViews[i].setLayoutManager(new LinearLayoutManager(mActivity, containerOrientation(listingIndex), false));
        }
    }

    protected void initRecycler(){
        // The base layout has one list, rv_offers, in slot 0; subclasses can fill more slots.
        mOffersViews = new RecyclerView[1];
        mOffersViews[0] = mMainView.findViewById(R.id.rv_offers);
    }

    protected void initTouchHelper(){
        // One ItemTouchHelper per view whose listing allows swiping; the copy of i into a final
        // local lets the swipe callback capture it.
        for (int i = 0; i < mOffersViews.length; i++) {
            final int listingIndex = i;
            final int swipeDirection = getSwipeDirection(listingIndex);
            if (swipeDirection != 0) {
                ItemTouchHelper touch = new ItemTouchHelper(new SwipeClass() {
                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                        //Called when user swipes an offer item
                        int offerPosition = viewHolder.getAdapterPosition();
                        // getAdapterPosition gives -1 (NO_POSITION) when the holder no longer maps
                        // to an item, and such swipes are ignored.
                        if (offerPosition >= 0) {
                            if (swipeDir == ItemTouchHelper.RIGHT){
                                // A right swipe performs the action mask that the row's holder
                                // gives for saving.
                                itemAction(listingIndex, offerPosition, ((NewOffersAdapter.OfferListBasicHolder) viewHolder).saveAction());
                            } else if (swipeDir == ItemTouchHelper.LEFT){
                                if (viewHolder instanceof NewOffersAdapter.OfferListBasicHolder) {
                                    final int removeAction = ((NewOffersAdapter.OfferListBasicHolder) viewHolder).removeAction();
                                    // A left swipe acts only on basic offer holders whose remove
                                    // action is not None; other rows just get redrawn.
                                    if (removeAction != EActionMask.None)
                                        itemAction(listingIndex, offerPosition, removeAction);
                                }
                            }
                            // Rebinding every row also redraws the swiped row instead of leaving
                            // it moved out of view.
                            getAdapter(listingIndex).notifyDataSetChanged();
                        }
                    }
                });
                // Both the view and the adapter get the helper, so the adapter can reach the same
                // helper that handles swipes.
                touch.attachToRecyclerView(this.mOffersViews[listingIndex]);
                getAdapter(listingIndex).setTouchHelper(touch);
            }
        }
    }

    /**
     * Order matters: views must exist before an adapter is installed or swipe helpers attached,
     * the adapter exists before loadData toggles its refresh state, and the title is set from the
     * active listing's type last.
     */
    protected void initialize() {
        initRecycler();
        initAdapter(activeListingIndex());
        initTouchHelper();
        loadData(activeListingIndex());
        setScreenTitle();
    }
    //endregion
    //native integration
    @Override
    public void itemAction(int listingIndex, int offerPosition, int actionsMask) {
        // Actions are dropped when the module is missing or invalid, or the position is negative.
        if (mModule != null && mModule.valid() && offerPosition >= 0) {
            if ((actionsMask & EActionMask.Save) == EActionMask.Save) {
                // Any mask that includes every Save bit goes through the activity's
                // login-or-action gate with a description key, and the native action runs only
                // from its Runnable; other masks run at once.
                mActivity.nativeLoginOrAction("tn_login_description_save_offer", () -> {
                    nativeItemAction(mModule.pointer(), listingIndex, offerPosition, actionsMask);
                });
            } else {
                nativeItemAction(mModule.pointer(), listingIndex, offerPosition, actionsMask);
            }
        }
    }

    protected boolean listingPoll(int listingIndex, Runnable onPoll) {
        // The Runnable is handed to the module as its state-changed hook; the boolean result is
        // stored by loadData as whether more items may come.
        return nativeListingPoll(mModule.pointer(), listingIndex, onPoll);
    }

    //Called to retrieve more offers, when the user scrolls through the offer list
    protected void loadData(int listingIndex) {
        // Runs only for a valid module and an index below its listing count. It shows the refresh
        // row, polls with a Runnable that calls loadData again for the same listing, stores the
        // result in mLoadMore, and keeps the refresh row only while that result is true; when a
        // poll returns false the row hides and getOfferItem stops asking for more.
        if (mModule.valid()) {
            long listingCount = nativeListingCount(mModule.pointer());
            if (listingCount > 0 && listingIndex < listingCount) {
                getAdapter(listingIndex).showRefresh(true);
                mLoadMore.put(listingIndex, listingPoll(listingIndex, () -> loadData(listingIndex)));
                getAdapter(listingIndex).showRefresh(mLoadMore.get(listingIndex));
            }
        }
    }

    @OnClick(R.id.iv_refresh)
    @Optional
    protected void refresh() {
        // Image cache is emptied before the module is asked to refresh, so images are fetched
        // again.
        ImagesCache.clearImageCache();
        nativeRefresh(mModule.pointer());
    }

    public void setCallbacks() {
        // With no module there is nothing to register.
        if (mModule != null) {
            nativeCallbacksListing(mModule.pointer());
        }
    }

    protected void setScreenTitle() {
        // 0 means no listing type below matched, and the title text is left as the layout set it.
        @StringRes int titleRes = 0;
        int listingType = getListingType(activeListingIndex());
        // Branches are checked in order and the first equal type wins, so if two type constants
        // share a value the earlier title is used.
        if (listingType == E.SearchResults) {
            titleRes = R.string.derived_offers_title_last_searched;
        } else if (listingType == E.Latest) {
            titleRes = R.string.personal_offers_title_lastest;
        } else if (listingType == E.Remote) {
            titleRes = R.string.personal_offers_title_remote;
        } else if (listingType == E.BestMatch) {
            titleRes = R.string.personal_offers_title_best_match;
        } else if (listingType == E.Saved) {
            titleRes = R.string.personal_offers_title_saved;
        } else if (listingType == E.Profile) {
            titleRes = R.string.personal_offers_title_profile;
        } else if (listingType == E.Expiring) {
            titleRes = R.string.personal_offers_title_expiring;
        } else if (listingType == E.Applied) {
            titleRes = R.string.personal_offers_title_applied;
        } else if (listingType == E.LastViewed) {
            titleRes = R.string.personal_offers_title_last_viewed;
        } else if (listingType == E.FixedOffers) {
            titleRes = R.string.listing_fixed_offers_headline;
        } else if (listingType == E.JobAlertOffers) {
            titleRes = R.string.fragment_title_job_alert_list;
        } else if (listingType == E.SuperOffers) {
            titleRes = R.string.personal_offers_title_super_offer_full;
        }
        if (titleRes != 0 && mScreenTitle != null) {
            mScreenTitle.setText(titleRes);
        }
    }

    protected int activeListingIndex() {
        return mActiveListingIndex;
    }
    //native method
    private native void nativeCallbacksListing(long module);

    /**
     * Vertical by default; subclasses can override per listing, which also changes
     * carouselItemView and the layout manager from initAdapter.
     */
    protected int containerOrientation(int listingIndex) {
        return RecyclerView.VERTICAL;
    }

    protected int getLayoutResId() {
        // Layout inflated by createView; it must hold rv_offers for initRecycler.
        return R.layout.offers_list_fixed_layout;
    }

    @Override
    public String getTitle() {
        // This screen provides no title string through getTitle.
        return null;
    }

    protected boolean isRemoveState() {
        // Passed to each new adapter by getAdapter; false here, and subclasses may override.
        return false;
    }
    //native method
    protected native void nativeItemAction(long module, int listingIndex, int offerPosition, int actionsMask);
    //native method
    protected native int nativeItemCount(long module, int listingIndex);
    //native method
    protected native int nativeItemCountHidden(long module, int listingIndex);
    //native method
    protected native int nativeItemCustomTag(long module, int listingIndex, int offerPosition);
    //native method
    protected native Item nativeItemGet(long module, int listingIndex, int offerPosition);
    //native method
    protected native Item.E nativeItemTypeGet(long module, int listingIndex, int offerPosition);
    //native method
    protected native int nativeListingCount(long module);
    //native method
    protected native boolean nativeListingPoll(long module, int listingIndex, Runnable onStateChanged);
    //native method
    protected native int nativeListingType(long module, int listingIndex);
    //native method
    protected native Pair<Integer, Boolean> nativeNextItemOfferFind(long module, int listingIndex, int offerPosition, int direction);
    //native method
    protected native void nativeRefresh(long module);

    @Override
    public void openFilters() {

    }

    /**
     * Read-only notification row with title, subtitle, state and type; the private constructor
     * means code in this file never builds one, and instances come from nativeItemGet.
     */
    public static class ItemNotification extends Item {
        private final String mTitle;
        private final String mSubtitle;
        private final int mState;
        private final int mType;

        private ItemNotification(String title, String subtitle, int state, int type, int actionMask, boolean hidden) {
            super(E.Notification, hidden, actionMask);
            mTitle = title;
            mSubtitle = subtitle;
            mState = state;
            mType = type;
        }

        public int state() {
            return mState;
        }

        public String subtitle() {
            return mSubtitle;
        }

        public String title() {
            return mTitle;
        }

        public int type() {
            return mType;
        }
    }

    /**
     * Read-only text row that also carries an offer count; the text comes as a Pair of a String
     * and a Boolean.
     */
    public static class ItemTextLabor extends Item {
        private final Pair<String, Boolean> mText;
        private final int mOfferCount;

        private ItemTextLabor(Pair<String, Boolean> text, int offerCount, boolean hidden, int actionMask) {
            super(E.TextLabor, hidden, actionMask);
            mText = text;
            mOfferCount = offerCount;
        }

        public int offerCount() {
            return mOfferCount;
        }

        public Pair<String, Boolean> text() {
            return mText;
        }
    }

    /**
     * Read-only text row whose text type is an int compared with the EItemText values.
     */
    public static class ItemText extends Item {
        private final Pair<String, Boolean> mText;
        private final int mTextType;

        private ItemText(Pair<String, Boolean> text, int textType, boolean hidden, int actionMask) {
            super(E.Text, hidden, actionMask);
            mText = text;
            mTextType = textType;
        }

        public Pair<String, Boolean> getText() {
            return mText;
        }

        public int getTextType() {
            return mTextType;
        }
    }

    /**
     * Read-only header of an offer that has several locations, holding the offer's display fields
     * plus how many locations it has and whether it is expanded.
     */
    public static class ItemOfferLocationsHeader extends Item {
        private final boolean mApplied;
        private final boolean mApplyOneClick;
        private final String mBanner;
        private final String mCompany;
        private final boolean mCool;
        private final boolean mUkrainianFriendly;
        private final String mEmploymentForm;
        private final String mEmploymentType;
        private final boolean mExpanded;
        private final String mJobTitle;
        private final int mLocationsCount;
        private final String mLogo;
        private final boolean mOptionalCV;
        private final boolean mPositioned;
        private final String mSalary;
        private final String mWorkModes;

        private ItemOfferLocationsHeader(int actionMask, boolean applied, boolean applyOneClick,
                                         String banner,
                                         String company, boolean cool, boolean ukrainian,
                                         String employmentForm, String employmentType,
                                         boolean expanded, String jobTitle, int locationsCount,
                                         String logo,
                                         boolean optionalCV, boolean positioned, String salary,
                                         String workModes) {
            super(E.OfferLocationsHeader, false, actionMask);
            mApplied = applied;
            mApplyOneClick = applyOneClick;
            mBanner = banner;
            mCompany = company;
            mCool = cool;
            mUkrainianFriendly = ukrainian;
            mEmploymentForm = employmentForm;
            mEmploymentType = employmentType;
            mExpanded = expanded;
            mJobTitle = jobTitle;
            mLocationsCount = locationsCount;
            mLogo = logo;
            mOptionalCV = optionalCV;
            mPositioned = positioned;
            mSalary = salary;
            mWorkModes = workModes;
        }

        public boolean applied() {
            return mApplied;
        }

        public boolean applyOneClick() {
            return mApplyOneClick;
        }

        public String banner() {
            return mBanner;
        }

        public String company() {
            return mCompany;
        }

        public boolean cool() {
            return mCool;
        }

        public String employmentForm() {
            return mEmploymentForm;
        }

        public String employmentType() {
            return mEmploymentType;
        }

        public boolean expanded() {
            return mExpanded;
        }

        public boolean isUkrainianFriendly() {
            return mUkrainianFriendly;
        }

        public String jobTitle() {
            return mJobTitle;
        }

        public int locationsCount() {
            return mLocationsCount;
        }

        public String logo() {
            return mLogo;
        }

        public boolean optionalCV() {
            return mOptionalCV;
        }

        public boolean positioned() {
            return mPositioned;
        }

        public String salary() {
            return mSalary;
        }

        public String workModes() {
            return mWorkModes;
        }
    }

    /**
     * Read-only row for one location of a multi-location offer, with its id and flags for
     * expanded, last, saved and viewed.
     */
    public static class ItemOfferLocation extends Item {
        private final boolean mExpanded;
        private final int mId;
        private final boolean mLast;
        private final String mLocation;
        private final boolean mSaved;
        private final boolean mViewed;

        private ItemOfferLocation(int actionMask, boolean expanded, int id, boolean last, String location, boolean saved, boolean viewed) {
            super(E.OfferLocation, false, actionMask);
            mExpanded = expanded;
            mId = id;
            mLast = last;
            mLocation = location;
            mSaved = saved;
            mViewed = viewed;
        }

        public boolean expanded() {
            return mExpanded;
        }

        public int id() {
            return mId;
        }

        public boolean last() {
            return mLast;
        }

        public String location() {
            return mLocation;
        }

        public boolean saved() {
            return mSaved;
        }

        public boolean viewed() {
            return mViewed;
        }
    }

    /**
     * Read-only offer row with title, company, location and url; the url is stored but has no
     * getter.
     */
    public static class ItemOfferLabor extends Item {
        private final String mJobTitle;
        private final String mCompany;
        private final String mLocation;
        private final String mUrl;

        private ItemOfferLabor(String jobTitle, String company, String location, String url, int actionMask, boolean hidden) {
            super(E.OfferLabor, hidden, actionMask);
            mJobTitle = jobTitle;
            mCompany = company;
            mLocation = location;
            mUrl = url;
        }

        public String getCompany() {
            return mCompany;
        }

        public String getJobTitle() {
            return mJobTitle;
        }

        public String getLocation() {
            return mLocation;
        }
    }

    /**
     * Read-only offer row; the constructor is protected, and getOfferItem uses it for the
     * placeholder returned when the module is invalid.
     */
    public static class ItemOffer extends Item {
        private final int mId;
        private final int mApplicationId;
        private final String mJobTitle;
        private final String mCompany;
        private final String mLocation;
        private final String mSalary;
        private final String mEmploymentForm;
        private final String mEmploymentType;
        private final boolean mArchival;
        private final boolean mOptionalCV;
        private final boolean mSaved;
        private final boolean mSuper;
        private final boolean mUkrainianFriendly;
        private final boolean mViewed;
        private final String mWorkModes;
        private final String mBanner;
        private final String mLogo;
        private final Pair<Integer, String> mApplicationStatus;
        private final boolean mPositioned;
        private final boolean mOneClickApply;

        protected ItemOffer(int id, int applicationId, String jobTitle, String company, String location, String salary, String employmentForm, String employmentType, boolean archival, boolean oneClickApply, boolean optionalCV, boolean saved, boolean _super, boolean ukrainianFriendly, boolean viewed, String workModes, String banner, String logo, Pair<Integer, String> applicationStatus, boolean positioned, int actionMask, boolean hidden) {
            super(E.Offer, hidden, actionMask);
            mId = id;
            mApplicationId = applicationId;
            mJobTitle = jobTitle;
            mCompany = company;
            mLocation = location;
            mSalary = salary;
            mEmploymentForm = employmentForm;
            mEmploymentType = employmentType;
            mArchival = archival;
            mOptionalCV = optionalCV;
            mSaved = saved;
            mSuper = _super;
            mUkrainianFriendly = ukrainianFriendly;
            mViewed = viewed;
            mWorkModes = workModes;
            mBanner = banner;
            mLogo = logo;
            mApplicationStatus = applicationStatus;
            mPositioned = positioned;
            mOneClickApply = oneClickApply;
        }

        public int getApplicationId() {
            return mApplicationId;
        }

        public Pair<Integer, String> getApplicationStatus() {
            return mApplicationStatus;
        }

        public String getBanner() {
            return mBanner;
        }

        public String getCompany() {
            return mCompany;
        }

        public String getEmploymentForm() {
            return mEmploymentForm;
        }

        public String getEmploymentType() {
            return mEmploymentType;
        }

        public int getId() {
            return mId;
        }

        public String getJobTitle() {
            return mJobTitle;
        }

        public String getLocation() {
            return mLocation;
        }

        public String getLogo() {
            return mLogo;
        }

        public String getSalary() {
            return mSalary;
        }

        public String getWorkModes() {
            return mWorkModes;
        }

        public boolean isArchival() {
            return mArchival;
        }

        public boolean isOneClickApply() {
            return mOneClickApply;
        }

        public boolean isOptionalCV() {
            return mOptionalCV;
        }

        public boolean isPositioned() {
            return mPositioned;
        }

        public boolean isSaved() {
            return mSaved;
        }

        public boolean isSuper() {
            return mSuper;
        }

        public boolean isUkrainianFriendly() {
            return mUkrainianFriendly;
        }

        public boolean isViewed() {
            return mViewed;
        }
    }

    /**
     * Read-only job alert row whose channels are (channel, frequency) pairs.
     */
    public static class ItemJobAlert extends Item {
        private final boolean mActive;
        private final Pair<Integer, Integer>[] mChannels;
        private final String mDescription;
        private final int mOfferCountAll;
        private final int mOfferCountNew;
        private final String mDateLast;

        private ItemJobAlert(boolean active, Pair<Integer, Integer>[] channels, String description, int offerCountAll, int offerCountNew, boolean hidden, int actionMask, String mDateLast) {
            super(E.JobAlert, hidden, actionMask);
            mActive = active;
            mChannels = channels;
            mDescription = description;
            mOfferCountAll = offerCountAll;
            mOfferCountNew = offerCountNew;
            this.mDateLast = mDateLast;
        }

        /**
         * Linear search by channel that returns the frequency of the first matching pair, or
         * EFrequency.None when none matches or the array is empty: for {(1,5),(2,7)} channel 2
         * gives 7 and channel 3 gives None.
         */
        public int getChannelFrequency(int channel) {
            for (Pair<Integer, Integer> pairs : mChannels) {
                // first() is an Integer and is unboxed to compare with the int channel.
                if (pairs.first() == channel) {
                    return pairs.second();
                }
            }
            return veles.jobalert.EFrequency.None;
        }

        public String getDateLast() {
            return mDateLast;
        }

        public String getDescription() {
            return mDescription;
        }

        public int getOfferCountAll() {
            return mOfferCountAll;
        }

        public int getOfferCountNew() {
            return mOfferCountNew;
        }

        public boolean isActive() {
            return mActive;
        }
    }

    /**
     * Read-only file row with date, name, format, size and flags for mine and processing.
     */
    public static class ItemFile extends Item {
        private final String mDate;
        private final String mFileName;
        private final String mFileFormat;
        private final String mFileSize;
        private final boolean mMine;
        private final boolean mProcessing;

        private ItemFile(boolean hidden, int actionMask, String date, String fileName, String fileFormat, String fileSize, boolean mine, boolean processing) {
            super(E.File, hidden, actionMask);
            mDate = date;
            mFileName = fileName;
            mFileFormat = fileFormat;
            mFileSize = fileSize;
            mMine = mine;
            mProcessing = processing;
        }

        public String date() {
            return mDate;
        }

        public String fileFormat() {
            return mFileFormat;
        }

        public String fileInformation() {
            // Format and size joined by " - ": "pdf" and "120 kB" give "pdf - 120 kB".
            return mFileFormat + " - " + mFileSize;
        }

        public String fileName() {
            return mFileName;
        }

        public String fileSize() {
            return mFileSize;
        }

        public boolean mine() {
            return mMine;
        }

        public boolean processing() {
            return mProcessing;
        }
    }

    /**
     * Read-only row for an empty conversation, holding the reason text.
     */
    public static class ItemEmptyConversation extends Item {
        private final String mReason;

        private ItemEmptyConversation(boolean hidden, int actionMask, String reason) {
            super(E.EmptyConversation, hidden, actionMask);
            mReason = reason;
        }

        public String reason() {
            return mReason;
        }
    }

    /**
     * Empty row with no data beyond the base Item fields.
     */
    public static class ItemEmpty extends Item {

        private ItemEmpty(boolean hidden, int actionMask) {
            super(E.Empty, hidden, actionMask);
        }
    }

    public static class ItemCustom extends Item {

        /**
         * Public constructor, unlike most Item rows, so code outside this class can build custom
         * rows.
         */
        public ItemCustom(boolean hidden, int actionMask) {
            super(E.Custom, hidden, actionMask);
        }
    }

    /**
     * Read-only chat message row with date, text and whether it is the user's own.
     */
    public static class ItemConversationMessage extends Item {
        private final String mDate;
        private final String mMessage;
        private final boolean mMine;

        private ItemConversationMessage(boolean hidden, int actionMask, String date, String message, boolean mine) {
            super(E.ConversationMessage, hidden, actionMask);
            mDate = date;
            mMessage = message;
            mMine = mine;
        }

        public String date() {
            return mDate;
        }

        public String message() {
            return mMessage;
        }

        public boolean mine() {
            return mMine;
        }
    }

    /**
     * Read-only conversation summary row with company, job title, last message, its date, read
     * flag and logo.
     */
    public static class ItemConversation extends Item {
        private final String mCompanyName;
        private final String mJobTitle;
        private final String mMessageLast;
        private final String mMessageLastDate;
        private final boolean mRead;
        private final String mLogo;

        private ItemConversation(boolean hidden, int actionMask, String companyName, String jobTitle, String messageLast, String messageLastDate, boolean read, String logo) {
            super(E.Conversation, hidden, actionMask);
            mCompanyName = companyName;
            mJobTitle = jobTitle;
            mMessageLast = messageLast;
            mMessageLastDate = messageLastDate;
            mRead = read;
            mLogo = logo;
        }

        public String companyName() {
            return mCompanyName;
        }

        public String jobTitle() {
            return mJobTitle;
        }

        public String logo() {
            return mLogo;
        }

        public String messageLast() {
            return mMessageLast;
        }

        public String messageLastDate() {
            return mMessageLastDate;
        }

        public boolean read() {
            return mRead;
        }
    }

    /**
     * Read-only row with a label pair and an int state.
     */
    public static class ItemAcquisition extends Item {
        private final Pair<String, Boolean> mLabel;
        private final int mState;

        private ItemAcquisition(Pair<String, Boolean> label, int state, boolean hidden, int actionMask) {
            super(E.Acquisition, hidden, actionMask);
            mLabel = label;
            mState = state;
        }

        public Pair<String, Boolean> getLabel() {
            return mLabel;
        }

        public int getState() {
            return mState;
        }
    }

    //Interfaces
    public interface IScrollListener {
        /**
         * Gets each listing's first visible position from detach.
         */
        void scrollToPosition(int listingIndex, int offerPosition);
    }


    /**
     * Base of every listing row: the kind from E, a hidden flag and an action mask, all fixed at
     * construction.
     */
    public static abstract class Item {
        private final E mType;
        private final boolean mHidden;
        private final int mActionMask;

        protected Item(E type, boolean hidden, int actionMask) {
            this.mType = type;
            this.mHidden = hidden;
            this.mActionMask = actionMask;
        }

        public int actionMask() {
            return mActionMask;
        }

        public E getType() {
            return mType;
        }

        public boolean hidden() {
            return mHidden;
        }

        /**
         * Row kinds; getItemType returns Unknown when the module cannot be asked.
         */
        public enum E {
            Acquisition,
            Custom,
            Empty,
            EmptyConversation,
            File,
            JobAlert,
            Offer,
            OfferLabor,
            OfferLocation,
            OfferLocationsHeader,
            Refresh,
            Text,
            TextLabor,
            Notification,
            Conversation,
            ConversationMessage,
            Comparison,
            ComparisonUnansweredQuestions,
            Unknown
        }
    }
    public static class EDirection {
        public static final int Next = 0;
        public static final int Previous = 0;

        static {
            // nativeFill runs once, when this class is initialized.
            nativeFill();
        }

        public static native void nativeFill();
    }
    /**
     * Action bits: itemAction tests Save with a bitwise AND, and the swipe handler compares a
     * remove action with None.
     */
    public static class EActionMask {
        public static final int All = 0;
        public static final int Choose;
        public static final int Custom;
        public static final int Hide;
        public static final int None;
        public static final int Save;

        static {
            // Each blank final must be assigned exactly once in this static block before it
            // completes; nativeFill is called after these assignments.
            Choose = 0;
            Custom = 0;
            Hide = 0;
            None = 0;
            Save = 0;
            nativeFill();
        }

        public static native void nativeFill();
    }
    public static class EListingItemDataCustom {
        public static final int ListingConversationItemEmptyDetails = 0;
        public static final int ListingConversationItemFileDetails = 0;
        public static final int ListingSearchLocationCluster = 0;
        public static final int ListingSearchResultsOfferLaborDetails = 0;
        public static final int OfferDetailsApplicationComparisonItemCustomDetails;
        public static final int OfferDetailsApplicationComparisonItemCustomUnansweredQuestions;

        static {
            OfferDetailsApplicationComparisonItemCustomDetails = 0;
            OfferDetailsApplicationComparisonItemCustomUnansweredQuestions = 0;
            nativeFill();
        }

        public static native void nativeFill();
    }
    public static class EItemText {
        public static final int Date;
        public static final int Plain;
        public static final int Positioned = 0;

        static {
            Date = 0;
            Plain = 0;
            nativeFill();
        }

        public static native void nativeFill();
    }
    public static class EListingItemNotificationState {
        public static final int NotViewed;
        public static final int Read;
        public static final int Viewed = 0;

        static {
            NotViewed = 0;
            Read = 0;
            nativeFill();
        }

        public static native void nativeFill();
    }
    public static class EListingItemNotification {
        public static final int ApplicationStatusChange;
        public static final int ExpiringSaved;
        public static final int MultipleDaily = 0;
        public static final int RemindingSaved;
        public static final int SingleDaily = 0;
        public static final int SingleLastMinute = 0;
        public static final int Unknown = 0;
        public static final int Url = 0;

        static {
            ApplicationStatusChange = 0;
            ExpiringSaved = 0;
            RemindingSaved = 0;
            nativeFill();
        }

        public static native void nativeFill();
    }
    public static class EItemAcquisitionState {
        public static final int Off = 0;
        public static final int On;
        public static final int Pending;

        static {
            On = 0;
            Pending = 0;
            nativeFill();
        }

        public static native void nativeFill();
    }

   // listing types, filled in by native code
   public static class E {
       public static final int Unknown = 0;
       public static final int Applied;
       public static final int BestMatch;
       public static final int Expiring;
       public static final int RecommendationSearch = 0;
       public static final int RecommendationSearchEmpty = 0;
       public static final int RecommendationSavedOffer = 0;
       public static final int SearchResults;
       public static final int SimilarToOffer = 0;
       public static final int Remote;
       public static final int Saved;
       public static final int EmployerOffers = 0;
       public static final int ThankYouPage = 0;
       public static final int SearchLocation = 0;
       public static final int Notifications;
       public static final int JobAlertOffers;
       public static final int JobAlertActive;
       public static final int JobAlertInactive;
       public static final int JobAlert = 0;
       public static final int Conversations;
       public static final int Conversation = 0;
       public static final int Profile;
       public static final int Latest;
       public static final int FixedOffers;
       public static final int LastViewed;
       public static final int Comparison;
       public static final int SuperOffers;

       static {
           // Assigns each listing-type blank final in this block; setScreenTitle and
           // getSwipeDirection compare native listing types with these fields, and nativeFill is
           // called after all of them are set.
           Applied = 0;
           BestMatch = 0;
           Comparison = 0;
           Conversations = 0;
           Expiring = 0;
           FixedOffers = 0;
           JobAlertActive = 0;
           JobAlertInactive = 0;
           JobAlertOffers = 0;
           LastViewed = 0;
           Latest = 0;
           Notifications = 0;
           Profile = 0;
           Remote = 0;
           Saved = 0;
           SearchResults = 0;
           SuperOffers = 0;
           nativeFill();
       }

       private static native void nativeFill();
   }
}
