/*
 * Drives the saved-listings screen, where page 0 holds saved offers and pages 1 and up hold
 * job-alert listings, all read through native calls on the module pointer. The main tab row
 * switches between offers and job alerts, and the job-alert tab row picks the alert, so the page
 * index is 0 or 1 plus the selected job-alert tab. Selecting a tab plays an enter animation and
 * writes the page to the native module when it starts. callbackSubmoduleActiveChanged then syncs
 * both tab rows, the action button and the empty-state view with that page. createView must run
 * first, because it sizes the per-page empty-view cache and sets the tab custom views that later
 * steps cast.
 */
package pl.cyvofen.pracuj.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.tools.AnimationListenerOnStart;
import pl.cyvofen.pracuj.tools.StringTool;

public class ListingSavedController extends ListingController implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.tl_container)
    TabLayout mMainTabContainer;
    @BindView(R.id.tl_ja_container)
    TabLayout mJaTabContainer;
    @BindView(R.id.btn_action)
    FloatingActionButton mActionButton;
    @BindView(R.id.fl_empty_container)
    FrameLayout mEmptyInformationContainer;

    /**
     * Position of the tab most recently unselected in either tab row; animateChange compares it
     * with the target page to pick the slide direction.
     */
    private int mSelectedTabIndex = 0;

    /**
     * One cached empty-state view per listing page, or null when that page has items or was
     * cleared; sized from nativeListingCount in createView.
     */
    private View[] mEmptyView;

    public ListingSavedController(MainActivity activity, ObjectNative savedModule) {
        super(activity, savedModule, null, 0);
    }

    /**
     * Fades in and slides the offers view from the right when the target page is beyond the stored
     * tab position, else from the left; the listener fires once the set starts.
     */
    private void animateChange(final int finalPos, final AnimationListenerOnStart listener) {
        AnimationSet animationSetEnter = new AnimationSet(true);

        Animation enterAnimation = AnimationUtils.loadAnimation(mActivity,
                finalPos > mSelectedTabIndex ? R.anim.enter_from_right : R.anim.enter_from_left);

        Animation fadeAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.fade_in);
        fadeAnimation.setAnimationListener(listener);
        animationSetEnter.addAnimation(fadeAnimation);

        animationSetEnter.addAnimation(enterAnimation);
        mOffersViews[0].startAnimation(animationSetEnter);
    }

    private void callbackJobAlertAddOpen(ObjectNative view) {
        mActivity.loadController(new JobAlertEditController(mActivity, view, false));
    }

    /**
     * Rebuilds the listing for the new page and then selects the matching tabs by code. Listeners
     * are removed first so these select() calls do not re-enter onTabSelected and restart the
     * animation and native write, then they are re-attached. For example, index 3 gives job-alert
     * tab 2, framed in blue with the others gray, and main tab 1.
     */
    private void callbackSubmoduleActiveChanged(int newItemIndex) {
        activeListingIndex(newItemIndex);
        initialize();
        checkIfEmpty(newItemIndex);
        mMainTabContainer.clearOnTabSelectedListeners();
        mJaTabContainer.clearOnTabSelectedListeners();

        if (newItemIndex == 0) {
            mActionButton.hide();
        } else {
            mActionButton.show();

            int jaIndex = newItemIndex - 1;
            mJaTabContainer.getTabAt(jaIndex).select();

            for (int i = 0; i < mJaTabContainer.getTabCount(); ++i) {
                TabLayout.Tab customView = mJaTabContainer.getTabAt(i);
                customView.getCustomView().setBackgroundResource(jaIndex == i ?
                        R.drawable.frame_blue_2_drawable : R.drawable.frame_gray_2_drawable);
            }
        }

        mMainTabContainer.getTabAt(newItemIndex == 0 ? 0 : 1).select();
        mMainTabContainer.addOnTabSelectedListener(this);
        mJaTabContainer.addOnTabSelectedListener(this);
    }

    private void callbackJobAlertRemoveOpen(final ObjectNative tree) {
        mActivity.loadController(new ListingJobAlertRemoveController(mActivity, tree));
    }

    /**
     * Visible items are the native count minus hidden ones. Any existing child is removed first,
     * so repeated calls never stack views. When the page has no visible items, the cached view is
     * shown only if one was built. Otherwise the container stays hidden or keeps its last
     * visibility.
     */
    private void checkIfEmpty(int page) {
        mEmptyInformationContainer.removeAllViews();
        if (nativeItemCount(mModule.pointer(), page) - nativeItemCountHidden(mModule.pointer(), page) > 0) {
            mEmptyInformationContainer.setVisibility(View.GONE);
        } else {
            if (mEmptyView[page] != null) {
                mEmptyInformationContainer.setVisibility(View.VISIBLE);

                mEmptyInformationContainer.addView(mEmptyView[page]);
                mEmptyInformationContainer.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.fast_fade_in));
            }
        }

        // The job-alert tab row is shown only on a job-alert page while at least one alert exists.
        mJaTabContainer.setVisibility(page == 0 || nativeJobAlertTotalCount(mModule.pointer()) == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds the page's empty-state view when it has no visible items and leaves the cache
     * unchanged otherwise. It is inflated without attaching, so checkIfEmpty can add it later.
     */
    private void createEmptyViewIfNeeded(int page) {
        if (nativeItemCount(mModule.pointer(), page) - nativeItemCountHidden(mModule.pointer(), page) <= 0) {
            int type = nativeListingType(mModule.pointer(), page);

            int icon, title, message;

            if (type == E.Saved) {
                icon = R.drawable.ic_jobalert_no_offers;

                title = R.string.listing_saved_empty_title_saved;
                message = R.string.listing_saved_empty_message_saved;
            } else {
                // When no job alerts exist at all, the "all" texts replace the per-type active or
                // inactive texts; an unknown type falls back to R.string.empty.
                boolean isJobAlertEmpty =  nativeJobAlertTotalCount(mModule.pointer()) == 0;
                icon = R.drawable.ic_jobalert_empty;

                title = isJobAlertEmpty ? R.string.listing_saved_empty_title_ja_all : (type == E.JobAlertActive ?
                        R.string.listing_saved_empty_title_ja_active : (type == E.JobAlertInactive ?
                        R.string.listing_saved_empty_title_ja_inactive : R.string.empty));
                message = isJobAlertEmpty ? R.string.listing_saved_empty_message_ja_all : (type == E.JobAlertActive ?
                        R.string.listing_saved_empty_message_ja_active : (type == E.JobAlertInactive ?
                        R.string.listing_saved_empty_message_ja_inactive : R.string.empty));
            }

            mEmptyView[page] = LayoutInflater.from(mActivity).inflate(R.layout.empty_information_layout, mEmptyInformationContainer, false);
            ((ImageView)mEmptyView[page].findViewById(R.id.iv_icon)).setImageResource(icon);
            ((TextView)mEmptyView[page].findViewById(R.id.tv_information_title)).setText(title);
            ((TextView)mEmptyView[page].findViewById(R.id.tv_information_message)).setText(message);
        }
    }

    /**
     * Page 0 counts offers, and any other index counts job alerts. With a total of 5, the suffix
     * "(5)" is passed to the localized key "listing_saved_tab_1" and drawn in gray. A total of
     * zero or less gives an empty suffix. Nothing changes if the key has no local text.
     */
    private void setTabName(int pageIndex) {
        int total = pageIndex == 0 ? nativeOffersTotalCount(mModule.pointer()) :
                nativeJobAlertTotalCount(mModule.pointer());
        String totalText = total <= 0 ? "" : ("(" + total + ")");
        String localText = StringTool.getLocalText(mActivity, "listing_saved_tab_" + pageIndex, totalText);
        if (localText != null) {
            TabLayout.Tab tab = mMainTabContainer.getTabAt(pageIndex);
            if (tab != null) {
                tab.setText(StringTool.getPartStringColored(mActivity, localText, totalText,
                        R.color.color_gl_9b9b9b));
            }
        }
    }

    @Override
    protected void callbackItemUpdate(int listingIndex, int component) {
        super.callbackItemUpdate(listingIndex, component);
        // Every job-alert listing shares main tab 1, so any index above 0 maps to it.
        setTabName(listingIndex == 0 ? 0 : 1);
        createEmptyViewIfNeeded(listingIndex);
        // The empty state is only re-evaluated for the page on screen; other pages just refresh
        // their cached view.
        if (listingIndex == activeListingIndex()) {
            checkIfEmpty(listingIndex);
        }
    }

    /**
     * Puts a red dot to the right of the job-alert tab's text, or removes it. Nothing happens when
     * fewer than two tabs exist.
     */
    protected void callbackJABadgeChanged(final boolean visible) {
        if(mMainTabContainer.getTabCount() <= 1) {
            return;
        }
        TextView textView = (TextView) mMainTabContainer.getTabAt(1).getCustomView();
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                visible ? R.drawable.circle_red_f72473 : 0, 0);
    }

    @Override
    protected void callbackListingClear(int page) {
        super.callbackListingClear(page);
        mEmptyInformationContainer.removeAllViews();
        // Drops the cached view so the next poll or update rebuilds it for the page's new
        // contents.
        mEmptyView[page] = null;
    }

    @Override
    protected void callbackListingPoll(int page) {
        super.callbackListingPoll(page);
        setTabName(page == 0 ? 0 : 1);
        createEmptyViewIfNeeded(page);
        if (activeListingIndex() == page) {
            checkIfEmpty(page);
        }
    }

    @Override
    public void createView(ViewGroup container) {
        super.createView(container);

        // Allocated before any callback that indexes it by page.
        mEmptyView = new View[nativeListingCount(mModule.pointer())];
        for(int i = 0; i < mMainTabContainer.getTabCount(); ++i) {
            setTabName(i);
            TabLayout.Tab tab = mMainTabContainer.getTabAt(i);

            if (tab != null) {
                tab.setCustomView(R.layout.tab_main_saved_offers_layout);
            }

            // Main tab 1 is the job-alert tab; its custom view is a TextView that carries the
            // badge drawable.
            if (i == 1) {
                TextView tv = (TextView) tab.getCustomView();
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, nativeJABadge(mModule.pointer()) ? R.drawable.circle_red_f72473 : 0, 0);
            }
        }

        for(int i = 0; i < mJaTabContainer.getTabCount(); ++i) {
            TabLayout.Tab tab = mJaTabContainer.getTabAt(i);

            if (tab != null) {
                tab.setCustomView(R.layout.tab_saved_offers_layout);
            }
        }

        // Job-alert tabs show selection through the blue and gray frames set in
        // callbackSubmoduleActiveChanged instead of an indicator.
        mJaTabContainer.setSelectedTabIndicator(null);
        // Restores the page stored in the native module, which also sets the tabs, button and
        // empty state.
        callbackSubmoduleActiveChanged(nativeSubmoduleActiveIndexGet(mModule.pointer()));
    }

    @Override
    public MainActivity.MenuState getMenuState() {
        return MainActivity.MenuState.MENU_VISIBLE_BACK_GONE;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.listing_saved_offers_layout;
    }

    @OnClick(R.id.btn_action)
    protected void onAddButtonClicked() {
        // The action button is only shown on job-alert pages; adding is left to the native module.
        nativeJobAlertAdd(mModule.pointer());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Resets scroll so the incoming page starts at its top.
        mOffersViews[0].scrollTo(0, 0);

        final int pos = mMainTabContainer.getSelectedTabPosition();
        // With main tab 1 and job-alert tab 2 selected this gives page 3; main tab 0 always gives
        // page 0.
        final int finalPos = pos == 0 ? pos : pos + mJaTabContainer.getSelectedTabPosition();

        animateChange(finalPos, new AnimationListenerOnStart() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The native active index is written once the animation begins, not when the tab
                // is tapped.
                nativeSubmoduleActiveIndexSet(mModule.pointer(), finalPos);
            }
        });
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        mSelectedTabIndex = tab.getPosition();
    }

    @Override
    public void setCallbacks() {
        super.setCallbacks();
        // Native listing-saved callbacks are registered only when a module exists.
        if(mModule != null) {
            nativeCallbacksListingSaved(mModule.pointer());
        }
    }

    private native void nativeCallbacksListingSaved(long pointer);

    private native boolean nativeJABadge(long pointer);

    private native void nativeJobAlertAdd(long pointer);

    private native int nativeJobAlertTotalCount(long pointer);

    private native int nativeOffersTotalCount(long pointer);

    private native int nativeSubmoduleActiveIndexGet(long pointer);

    private native void nativeSubmoduleActiveIndexSet(long pointer, int index);
}
