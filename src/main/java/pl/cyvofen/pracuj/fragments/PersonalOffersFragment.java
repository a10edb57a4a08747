package pl.cyvofen.pracuj.fragments;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Arrays;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.BasicActivity;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.adapters.location.PersonalBaseAdapter;
import pl.cyvofen.pracuj.controller.ListingController;
import pl.cyvofen.pracuj.controller.OfferDetailsController;
import pl.cyvofen.pracuj.controller.PersonalOffersArrangeController;
import pl.cyvofen.pracuj.controller.onboarding.OnboardingIntroController;
import pl.cyvofen.pracuj.tools.ImagesCache;
import pl.cyvofen.pracuj.tools.StringTool;
import pl.cyvofen.pracuj.tools.tracking.ETrackerEvent;
import pl.cyvofen.pracuj.tools.tracking.ETrackerMask;
import pl.cyvofen.pracuj.tools.tracking.TrackerManager;
import pl.cyvofen.pracuj.widget.ImageViewWithLabel;
import pl.cyvofen.pracuj.widget.MenuView;
import pl.cyvofen.pracuj.widget.PersonalOffersSection;
import pl.cyvofen.pracuj.widget.PushAcquisitionView;
import pl.cyvofen.pracuj.widget.dialogs.DialogWithImageOnTop;

/**
 * This fragment is designated to display list of recommended offer.
 * <p></p>
 * The list can be clustered into separate
 * sections, each has its own properties and allows user to manage offers list.
 * <p></p>
 * Contains:
 * - list of the sections,
 * - refresh button.
 */
public class PersonalOffersFragment extends TitanFragment implements PersonalBaseAdapter.PersonalAdapterGlobalInterface {

    /**
     * Different sections statuses.
     */
    public static class ESectionStatus {

        public static final int Failure = 0, MissingItems = 0;

        /**
         * Access to the section hasn't been granted.
         */
        public static final int AccessDenied;

        public static final int Success;

        static {
            AccessDenied = 0;

            Success = 0;

            // The zeros are assigned in the static block, so these fields are not compile-time
            // constants; nativeFill runs last and whatever it leaves is what readers see.
            nativeFill();
        }

        private static native void nativeFill();

    }

    /**
     * All client available sections enum.
     */
    public static class ESection {

        public static final int Applied;

        public static final int BestMatch;

        /** Contains number of available sections. */
        public static final int COUNT;

        public static final int Expiring;

        public static final int LastSearched;

        public static final int LastViewed;

        public static final int Latest;

        public static final int Profile;

        public static final int Remote;

        static {
            Applied = 0;
            BestMatch = 0;
            COUNT = 0;
            Expiring = 0;
            LastSearched = 0;
            LastViewed = 0;
            Latest = 0;
            Profile = 0;
            Remote = 0;

            // nativeFill runs after the zero assignments, so the values read elsewhere, including
            // COUNT, are the ones it leaves.
            nativeFill();
        }

        private static native void nativeFill();

    }

    public static class EAcquisitionPosition {

        public static final int Under, Over = 0;

        static {
            Under = 0;

            nativeFill();
        }

        private static native void nativeFill();

    }

    /**
     * Each flag is tested with a bitwise AND against the code given to callbackGetSectionsFinish,
     * so several can be set at once.
     */
    public static class EAcquisitionFlag {

        public static final int PushSection;

        public static final int PushDialog;

        public static final int PushDialogExtraButton;

        public static final int JobAlertSection = 0;

        static {
            PushSection = 0;
            PushDialog = 0;
            PushDialogExtraButton = 0;

            nativeFill();
        }

        private static native void nativeFill();

    }

    /**
     * Defaults restored into mOpenOfferAnimation after each offer opens.
     */
    private static final Pair<Integer, Integer> mOpenOfferDefaultAnimation;

    static {
        mOpenOfferDefaultAnimation = new Pair<>(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    /**
     * Marks "no value" for the section, position and scroll fields below.
     */
    private final int UNKNOWN = -1;

    @BindView(R.id.pbProgress)
    ProgressBar mProgressBar;

    @BindView(R.id.llList)
    LinearLayout mListContainer;

    @BindView(R.id.rlProfiling)
    View mProfilingContainer;

    /**
     * ESection.COUNT is read at construction, after ESection's static block including nativeFill
     * has run; every section index coming from native code indexes this array.
     */
    PersonalOffersSection[] mSections = new PersonalOffersSection[ESection.COUNT];

    View mRootView;

    ImageViewWithLabel mBadge = null;

    private boolean mConnectionProblem = false;

    private boolean mCanShowProfilingContainer = false;

    /**
     * When set, the content is reloaded on the next resume.
     */
    private boolean mRefreshContent = false;

    /**
     * Index of the section whose derived listing or offer has been opened recently.
     */
    private int mOpenedDerivedList = UNKNOWN;

    /**
     * Position to scroll to after returning to this fragment. ({@value UNKNOWN} on no preset position)
     */
    private int mPositionToScroll = UNKNOWN;

    /**
     * Section index and item index of the currently opened offer.
     */
    private Pair<Integer, Integer> mPosition = new Pair<>(UNKNOWN, UNKNOWN);

    /**
     * Enter and exit animations used when the offer details are opened.
     */
    private Pair<Integer, Integer> mOpenOfferAnimation = new Pair<>(R.anim.enter_from_right, R.anim.exit_to_left);

    /**
     * Creates the fragment and prepares it in order to initialize it's native backend.
     *
     * @param context activity hosting the fragment.
     * @param module  with requested type.
     */
    public PersonalOffersFragment(final MainActivity context, final ObjectNative module) {
        super(context, module);
        // Native callbacks are registered already in the constructor, before any view exists,
        // which is why many callbacks check isAdded or null views.
        mHasOptionsMenu = true;

        nativeSetCallbacks(mModule.pointer());
    }

    /**
     * Puts a push acquisition section onto the display at given position.
     *
     * @param index at which the component should be placed withing {@link #mListContainer}.
     * @see EAcquisitionPosition
     */
    private void addPushAcquisitionSection(final int index) {
        // The index is fixed here; accepting later removes the view at that same index.
        final PushAcquisitionView view = (PushAcquisitionView)getLayoutInflater().inflate(R.layout.push_acquisition_list_layout, null);
        view.setExtraButton(null);
        view.setListener(new PushAcquisitionView.PushAcquisitionListener() {
            @Override
            public void onAccept() {
                TrackerManager.getInstance().sendEvent(ETrackerEvent.PressPersonalOffersAcquisitionPushesOnListing, ETrackerMask.GoogleAnalytics);

                removePushAcquisitionSection(index);
            }

            @Override
            public void onExtra() {

            }
        });
        mListContainer.addView(view, index);
    }

    /**
     * Should open arrange module window.
     *
     * @param arranger which holds arranging module.
     */
    private void callbackArrangeOpen(final ObjectNative arranger) {
        mActivity.loadController(new PersonalOffersArrangeController(mActivity, arranger));
    }

    /**
     * It should show sorting slides description.
     */
    private void callbackArrangeSplashShow() {
        final DialogWithImageOnTop splash = new DialogWithImageOnTop(getActivity());
        splash.setCloseButtonOnImage(true);
        splash.showDialog(R.drawable.background_splash_sort,
                R.string.personal_offers_arrange_splash_title,
                R.string.personal_offers_arrange_splash_description,
                R.string.personal_offers_arrange_title, 0, () -> nativeArrangeOpen(mModule.pointer(), false), null);
    }

    /**
     * If there is a new notifications badge number on menu bell icon should be updated.
     *
     * @param number currently set.
     */
    private void callbackBadgeChanged(final String number) {
        if (mActivity != null) {
            // The label is set on the UI thread whatever thread calls this, and only once the menu
            // has bound the badge.
            mActivity.runOnUiThread(() -> {
                if (mBadge != null) {
                    mBadge.setLabel(number);
                }
            });
        }
    }

    /**
     * Refreshes the content once profiling has been enabled.
     *
     * @param success true if profiling has been enabled, false otherwise.
     */
    private void callbackEnableProfiling(final boolean success) {
        // Nothing is reloaded when enabling profiling fails.
        if (success) {
            refresh();
        }
    }

    /**
     * Called when all sections have been delivered; shows acquisition views, the profiling container or the empty list view.
     *
     * @param code    acquisition flags, see {@link EAcquisitionFlag}.
     * @param section next to which the acquisition section is placed.
     * @param page    position of the acquisition section relative to the section, see {@link EAcquisitionPosition}.
     */
    private void callbackGetSectionsFinish(final int code, final int section, final int page) {
        // With a connection problem, or when another tab is active, no acquisition, profiling or
        // empty views are shown; the progress bar is hidden in every case.
        if (!mConnectionProblem) {
            if (getTag().equals(((BasicActivity)mActivity).getActiveFragmentTag())) {

                showScrollInfo();

                if ((EAcquisitionFlag.PushDialog & code) != 0) {
                    ((OldMainActivity)mActivity).showAcquisitionDialog((EAcquisitionFlag.PushDialogExtraButton & code) != 0, () -> {
                        // The index is computed when the dialog finishes, so it accounts for a
                        // push section that may have been added below in the meantime.
                        final int index = getIndexSection(section, page);
                        if (index != -1) {
                            removePushAcquisitionSection(index);
                        }
                    });
                }

                if ((code & EAcquisitionFlag.PushSection) != 0) {
                    final int index = getIndexSection(section, page);
                    if (index != -1) {
                        addPushAcquisitionSection(index);
                    }
                }

                // Set when any delivered section reported AccessDenied; the profiling container
                // shows only if some section is visible, otherwise the recommendation message
                // replaces the list.
                if (mCanShowProfilingContainer) {
                    if (isSomeSectionsVisible()) {
                        mProfilingContainer.setVisibility(View.VISIBLE);
                    } else {
                        showMessageContainer(
                                -1,
                                R.drawable.personal_offer_recomm,
                                R.string.personal_offers_recommendation_title,
                                R.string.personal_offers_recommendation_message,
                                R.string.personal_offers_recommendation_button_label,
                                v -> onEnableProfilingClicked());
                    }
                } else if (isAllSectionEmpty()) {
                    showMessageContainer(
                            -1,
                            R.drawable.missing_permission,
                            R.string.offer_recommended_no_offers,
                            R.string.offer_recommended_no_offers_sec_label,
                            R.string.offer_recommended_no_offers_button_label,
                            v -> {
                                if (mActivity != null) {
                                    checkMenuItem(R.id.mb_menu_search);
                                }
                            });
                }
            }
        }

        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Each section description goes separatly just after related sections basics fields are set up.
     *
     * @param section     which is poked for description.
     * @param offersCount status of the section, see {@link ESectionStatus}.
     */
    private void callbackGetSectionsSection(final int section, final int offersCount) {
        // Sections are appended in the order native code delivers them, and each index replaces
        // the slot of the same number.
        mSections[section] = new PersonalOffersSection(getContext(), section, this, getSectionCallbacks(section));

        mListContainer.addView(mSections[section]);
        mSections[section].updateSectionStatus(offersCount);
        // The flag only accumulates across sections; refresh resets it before new sections arrive.
        mCanShowProfilingContainer = mCanShowProfilingContainer || offersCount == ESectionStatus.AccessDenied;
    }

    /**
     * In case of some section item has changed its properties.
     *
     * @param section which the item belongs to.
     * @param item    index of the item within the section.
     */
    private void callbackItemUpdate(final int section, final int item) {
        // Ignored for sections not yet created or out of range.
        if (mSections.length > section && mSections[section] != null) {
            mSections[section].notifyItemChanged(item);
        }
    }

    /**
     * Opens the derived listing module.
     *
     * @param listing with derived offers.
     */
    private void callbackListingDerivedOpen(final ObjectNative listing) {
        loadController(new ListingController(
                mActivity,
                listing,
                (listingIndex, position) -> mPositionToScroll = position,
                mSections[mOpenedDerivedList].getAcutalScrollPosition()));
    }

    /**
     * Called when any of listed offers has been selected.
     *
     * @param offer parcel which holds offer to represent.
     */
    private void callbackOpenOfferDetails(final ObjectNative offer) {
        mActivity.loadController(new OfferDetailsController(mActivity, offer, (section, item, delta) -> openOfferFromSwipe(section, item, delta)),
                mOpenOfferAnimation.first(), mOpenOfferAnimation.second());

        // Resetting after each open keeps a swipe direction from affecting later opens from the
        // list.
        mOpenOfferAnimation.first(mOpenOfferDefaultAnimation.first());
        mOpenOfferAnimation.second(mOpenOfferDefaultAnimation.second());
    }

    /**
     * Opens the onboarding module.
     *
     * @param module which is an onboarding.
     */
    private void callbackOpenOnboarding(final ObjectNative module) {
        loadController(new OnboardingIntroController(mActivity, module));

        //Content is reloaded on the next resume.
        mRefreshContent = true;
    }

    /**
     * Refreshes the given section with new elements.
     *
     * @param section      which is provider of update.
     * @param offersNumber contains valid or 0 offers amount (depending on success of retrieving it).
     */
    private void callbackPollSection(final int section, final int offersNumber) {
        // Ignored when the fragment is detached or the section has not been created.
        if (isAdded() && mSections.length > section && null != mSections[section]) {
            mSections[section].refreshForNewElements();
        }
    }

    /**
     * It should show profile splash description.
     */
    private void callbackProfileSplashShow() {
        new DialogWithImageOnTop(getActivity())
                .showDialog(R.drawable.background_splash_profile,
                        R.string.personal_offers_arrange_splash_title,
                        R.string.personal_offers_profile_splash_description,
                        R.string.ok, 0, null, null, false);
    }

    /**
     * Refreshes the given section after it has been cleared.
     *
     * @param section which has been cleared.
     */
    private void callbackSectionCleared(final int section) {
        if (mSections.length > section && null != mSections[section]) {
            mSections[section].refreshSection();
        }
    }

    /**
     * Clears all children views and schedules a refresh.
     */
    private void clearView() {
        if (!isAdded()) {
            return;
        }
        mListContainer.removeAllViews();

        mActivity.hideMessageContainer();
        mProfilingContainer.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);

        // The refresh runs after a delay and only if the fragment is still added.
        new Handler().postDelayed(() -> {
            if (isAdded()) {
                refresh();
            }
        }, 4800);
    }

    /**
     * Counts which index a given section + position will have.
     *
     * @param section index of section which will position will be placed on.
     * @param position should be result of {@link EAcquisitionPosition}{@code .Under} or {@link EAcquisitionPosition}{@code .Over}.
     * @return index to be passed to {@link #addPushAcquisitionSection(int)}.
     */
    private int getIndexSection(int section, int position) {
        final PersonalOffersSection sectionView = section < mSections.length ? mSections[section] : null;
        // Under places the view just after the section and Over places it at the section's own
        // index, i.e. before it; a section at child 3 gives 4 or 3. Returns -1 when the section is
        // out of range or not yet created.
        return sectionView == null ? -1 : mListContainer.indexOfChild(sectionView) + (position == EAcquisitionPosition.Under ? 1 : 0);
    }

    /**
     * Creates section interface used to incapsulate types.
     *
     * @param section which must match cached content.
     * @return callbacks for the given section.
     */
    private PersonalBaseAdapter.PersonalAdapterSectionInterface getSectionCallbacks(int section) {
        return new PersonalBaseAdapter.PersonalAdapterSectionInterface<ListingController.ItemOffer>() {
            @Override
            public void onItemClicked(int listIndex, int itemIndex) {
                if (mSections.length > listIndex && null != mSections[listIndex]) {
                    mPosition.first(listIndex);
                    mPosition.second(itemIndex);
                    nativeOpenOfferDetails(mModule.pointer(), listIndex, itemIndex);
                }
            }

            @Override
            public ListingController.ItemOffer getItem(int sectionIndex, int position) {
                return (ListingController.ItemOffer)(mSections.length > sectionIndex && null != mSections[sectionIndex] ? nativeItemGet(mModule.pointer(), sectionIndex, position) : null);
            }
        };
    }

    /**
     * @return true if none of the sections have contents.
     */
    private boolean isAllSectionEmpty() {
        boolean empty = true;

        // A missing section counts as empty, so with no sections created this returns true.
        for (int i = 0; i < mSections.length && empty; i++) {
            if (null != mSections[i] && !mSections[i].isEmpty()) {
                empty = false;
            }
        }

        return empty;
    }

    /**
     * @return true if at least one of them is visible.
     */
    private boolean isSomeSectionsVisible() {
        for (int i = 0; i < mSections.length; i++) {
            if (null != mSections[i] && mSections[i].getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the offer lying {@code delta} positions from the currently opened one within the same section.
     *
     * @param section unused.
     * @param item    unused.
     * @param delta   distance from the currently opened offer; negative opens a previous offer.
     * @return if wanted offer will be able to be opened.
     */
    private boolean openOfferFromSwipe(int section, int item, int delta) {
        boolean openSuccess = false;

        // Works only after an item click has stored a position; onResume resets both indices to
        // UNKNOWN, so a swipe from details opened any other way returns false.
        if (mPosition.first() >= 0 && mPosition.second() >= 0) {
            // The target is the current item plus delta within the same section, e.g. item 4 with
            // delta -1 gives 3, accepted only when 0 <= 3 < the section's item count.
            final int sectionOfferIndex = mPosition.second() + delta;

            final long offers = nativeItemCount(mModule.pointer(), mPosition.first());

            if (sectionOfferIndex >= 0 && sectionOfferIndex < offers) {
                mPosition.second(sectionOfferIndex);

                // A negative delta slides the next details in from the left, otherwise from the
                // right; callbackOpenOfferDetails uses this pair once and then restores the
                // defaults.
                mOpenOfferAnimation.first(delta < 0 ? R.anim.enter_from_left : R.anim.enter_from_right);
                mOpenOfferAnimation.second(delta < 0 ? R.anim.exit_to_right : R.anim.exit_to_left);

                nativeOpenOfferDetails(mModule.pointer(), mPosition.first(), mPosition.second());

                int activeController = mActivity.getControllerHandler().getActiveIndex();
                mActivity.getControllerHandler().setAnimationEnabled(false);
                // Animation is switched off only around the erase, so dropping the controllers
                // stacked under the newly opened details is not animated; it is switched back on
                // right after.
                mActivity.getControllerHandler().erase(activeController, mActivity.getControllerHandler().getSecondaryCount(activeController) - 2);
                mActivity.getControllerHandler().setAnimationEnabled(true);

                // Recording the section and item here lets onResume scroll the section to the last
                // offer reached by swiping.
                mPositionToScroll = mPosition.second();
                mOpenedDerivedList = (int)mPosition.first();

                openSuccess = true;
            }
        }

        return openSuccess;
    }

    /**
     * Refreshes all sections and fills in theirs content.
     */
    private void refresh() {
        ImagesCache.clearImageCache();
        mConnectionProblem = false;
        // Old sections are discarded only when nativeGetSections returns true; otherwise the
        // current content stays. The same method is passed on so the request can be rerun.
        if (nativeGetSections(mModule.pointer(), () -> refresh())) {
            // Clearing the array makes every per-section guard treat old indices as absent until
            // callbackGetSectionsSection fills them again.
            Arrays.fill(mSections, null);

            mListContainer.removeAllViews();

            mCanShowProfilingContainer = false;
            mProgressBar.setVisibility(View.VISIBLE);
            mProfilingContainer.setVisibility(View.GONE);
        }

        mActivity.hideMessageContainer();
    }

    /**
     * Removes the {@link PushAcquisitionView} from {@link #mListContainer} at given index.
     *
     * @param index obtained through {@link #getIndexSection(int, int)}.
     */
    private void removePushAcquisitionSection(int index) {
        // The index was captured earlier, so the view is removed only if a push view still sits
        // there; other children are left in place.
        if (isAdded() && mListContainer.getChildAt(index) instanceof PushAcquisitionView) {
             mListContainer.removeViewAt(index);
        }
    }

    /**
     * If hint toast need to be shown (judging by {@link #nativeScrollInfoShownGet()}) then it should be displayed,
     * and {@link #nativeScrollInfoShownSet(boolean)} must be called with value of one.
     */
    private void showScrollInfo() {
        // The flag is stored before the toast is shown, so the hint appears at most once while the
        // stored value stays true.
        if (nativeScrollInfoShownGet()) {
            return;
        }

        nativeScrollInfoShownSet(true);

        Toast toast = new Toast(mActivity);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM, 0, getResources().getDimensionPixelOffset(R.dimen.padding_40dp));
        toast.setView(getLayoutInflater().inflate(R.layout.scroll_info_layout, null));
        toast.show();
    }

    /**
     * Handles request errors; connection problems go to the base class, others are shown as a toast.
     *
     * @param code         code.
     * @param subcode      sub code.
     * @param error        textual value handled further by {@link StringTool#getLocalText}.
     * @param errorPacket  which carries error.
     */
    @Override
    public void callbackErrorDeprecated(int code, int subcode, String error, ObjectNative errorPacket) {
        // A connection problem is flagged so callbackGetSectionsFinish skips its views and
        // onResume reloads; only this case reaches the base class.
        if (error.contentEquals("error_global_connection_problem")) {
            mConnectionProblem = true;

            super.callbackErrorDeprecated(code, subcode, error, errorPacket);
        } else {
            // Other errors do not reach the base class, so the packet is destroyed here.
            if (null != errorPacket) {
                errorPacket.destroy();
            }
            // A toast appears only when a localized text is found for the key.
            if (null != (error = StringTool.getLocalText(getContext(), error))) {
                Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * This callbacks comes when some images has been successfully downloaded, and should be saved into its widget caches.
     */
    public void callbackImageCacheUpdate(Pair<byte[], String> data) {
        // Images are cached only under a non-empty ETag; others are dropped.
        if (null != data.second() && data.second().length() > 0) {
            ImagesCache.addImageToCacheByETag(data.second(), BitmapFactory.decodeByteArray(data.first(), 0, data.first().length));
        }
    }

    @Override
    public void callbackRefresh() {
        if (mRootView != null) {
            // Ignored until the view has been created; clearView runs after a short delay on the
            // root view.
            mRootView.postDelayed(this::clearView, 200);
        }
    }

    @Override
    public int getStatusBarColor() {
        return R.color.color_blue_font;
    }

    @Override
    public boolean isStatusBarTextLight() {
        return false;
    }

    /**
     * @param section index of section contents, with previous must match holded one.
     * @return size of items holded by given section.
     */
    @Override
    public int getItemCount(int section) {
        // Absent or out-of-range sections report zero; the native long count is narrowed to int.
        return mSections.length <= section || mSections[section] == null ? 0 : (int)nativeItemCount(mModule.pointer(), section);
    }

    /**
     * @param section index of section contents, with previous must match holded one.
     * @return the amount of hidden offers in given section.
     */
    @Override
    public int getItemCountHidden(int section) {
        // Same guard as getItemCount, applied to the hidden offer count.
        return mSections.length <= section || mSections[section] == null ? 0 : (int)nativeItemCountHidden(mModule.pointer(), section);
    }

    /**
     * Just "recommended".
     */
    @Override
    public String getTitle() {
        return getString(R.string.fragment_tab_recommended);
    }

    /**
     * That fragment has a builtin blockade.
     */
    @Override
    public boolean hasBuiltInBlockade() {
        return true;
    }

    /**
     * Menu icon and activate sorting.
     */
    @Override
    public MainActivity.MenuState getMenuState() {
        return MainActivity.MenuState.MENU_VISIBLE_SORT_VISIBLE;
    }

    /**
     * @param section from which's user has ignored the offer.
     * @param offer   index of the offer within the section.
     */
    @Override
    public void ignoreOffer(int section, int offer) {
        // Negative offer indices and sections not yet created are ignored.
        if (offer >= 0 && mSections.length > section && null != mSections[section]) {
            nativeIgnoreOffer(mModule.pointer(), section, offer);
        }
    }

    /**
     * Pulls in more offers in given section if any.
     *
     * @param section to be loaded in.
     */
    @Override
    public void loadMore(int section) {
        // When nativePollSection returns false nothing more is loaded and the loader is disabled;
        // the runnable retries only while the section still exists.
        if (mSections.length > section && null != mSections[section] && !nativePollSection(mModule.pointer(), section, () -> {
            if (mSections.length > section && null != mSections[section]) {
                loadMore(section);
            }
        })) {
            mSections[section].disableLoader();
        }
    }

    /**
     * Marks the offer as not applied.
     *
     * @param listIndex index of the section.
     * @param itemIndex within the list, to be marked.
     */
    public void markOfferNotApplied(int listIndex, int itemIndex) {
        nativeMarkOfferNotApplied(mModule.pointer(), listIndex, itemIndex);
    }

    /**
     * Inflates the menu and binds the notification badge.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is cleared before inflating so items added by the base class are not kept
        // alongside this menu.
        menu.clear();
        inflater.inflate(R.menu.menu_personal_offers, menu);

        final MenuItem item = menu.findItem(R.id.btn_notification);
        if (item != null) {
            item.getActionView().setOnClickListener(v -> mActivity.onOptionsItemSelected(item));
            mBadge = (ImageViewWithLabel)item.getActionView();
            if (mActivity.getMenuView() != null) {
                // The badge starts with the count held by the menu view; callbackBadgeChanged
                // keeps it current afterwards.
                mBadge.setLabel(mActivity.getMenuView().badge(MenuView.E.Notifications));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view recreation, so inflation, binding and the first
        // refresh happen only once per fragment.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.personal_offers_layout, container, false);

            ButterKnife.bind(this, mRootView);

            // The first load is delayed and skipped if the fragment is no longer added by then.
            mRootView.postDelayed(() -> {
                if (isAdded()) {
                    refresh();
                }
            }, 500);
        }

        return mRootView;
    }

    public void onEnableProfilingClicked() {
        nativeEnableProfiling(mModule.pointer());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        switch (id) {
            case R.id.btn_refresh: {
                refresh();

                return true;
            }
            case android.R.id.home: {
                nativeArrangeOpen(mModule.pointer(), true);

                return true;
            }
        }

        return false;
    }

    @Override
    public void onPause() {
        // Every created section is refreshed before pausing; empty slots are skipped.
        for (PersonalOffersSection section : mSections) {
            if (section != null) {
                section.refreshSection();
            }
        }
        super.onPause();
    }

    /**
     * Reloads the content if requested or after a connection problem, otherwise restores the scroll position.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The refresh is posted instead of run directly, and skipped if the fragment is detached
        // by then.
        if (mRefreshContent || mConnectionProblem) {
            mRefreshContent = false;
            mRootView.post(() -> {
                if (isAdded()) {
                    refresh();
                }
            });
        } else {
            // The scroll is restored only when both the section and the position were recorded;
            // both are then cleared so it happens once.
            if (mPositionToScroll != UNKNOWN && mOpenedDerivedList != UNKNOWN) {
                mSections[mOpenedDerivedList].postponeScrollTo(mPositionToScroll);

                mPositionToScroll = UNKNOWN;
                mOpenedDerivedList = UNKNOWN;
            }
        }

        // The opened offer position is forgotten on every resume, so swipes need a fresh
        // selection.
        mPosition.first(UNKNOWN);
        mPosition.second(UNKNOWN);
    }

    /**
     * Opens the derived listing module for the given section.
     *
     * @param section which list has been created upon.
     */
    @Override
    public void openListingDerived(int section) {
        // Must be set before the native open, since callbackListingDerivedOpen reads it.
        mOpenedDerivedList = section;
        nativeDerivedListingOpen(mModule.pointer(), section);
    }

    /**
     * @param section from which's user has saved the offer.
     * @param offer   index of the offer within the section.
     */
    @Override
    public void save(int section, int offer) {
        // Negative offer indices and sections not yet created are ignored.
        if (offer >= 0 && mSections.length > section && null != mSections[section]) {
            nativeSetOfferSave(mModule.pointer(), section, offer);
        }
    }

    private native void nativeArrangeOpen(long module, boolean force);

    private native void nativeDerivedListingOpen(long module, int section);

    private native void nativeEnableProfiling(long module);

    private native boolean nativeGetSections(long module, Runnable pc);

    private native void nativeIgnoreOffer(long module, int section, int position);

    private native long nativeItemCount(long module, int section);

    private native long nativeItemCountHidden(long module, int section);

    private native ListingController.Item nativeItemGet(long module, int section, int position);

    private native void nativeMarkOfferNotApplied(long module, int listIndex, int itemIndex);

    private native void nativeOpenJobAlertDetails(long module, int listIndex, int itemIndex);

    private native void nativeOpenOfferDetails(long module, int listIndex, int itemIndex);

    private native boolean nativePollSection(long module, int section, Runnable refresh);

    private native boolean nativeScrollInfoShownGet();

    private native void nativeScrollInfoShownSet(final boolean scrollInfoShown);

    private native void nativeSetCallbacks(long module);

    private native void nativeSetOfferSave(long module, int section, int offer);


}
