/*
 * Shows a job alert's offers as a listing with one tab per native listing. Tab titles and the
 * header counter are built from counts on the first ItemJobAlert of listing 0, or of listing 1 if
 * listing 0 is empty. The active listing index comes from native code at construction. Selecting a
 * tab changes that index and reinitialises the listing while an animation plays. Poll callbacks
 * refresh the title and the tab names, and a processing-state callback shows or hides a progress
 * dialog.
 */
package pl.cyvofen.pracuj.controller;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.tools.AnimationListenerOnStart;
import pl.cyvofen.pracuj.tools.StringTool;

public class JobAlertDetailsController extends ListingController {

    @BindView(R.id.tv_items_counter)
    protected TextView mOfferCounter;
    @BindView(R.id.tab_container)
    TabLayout mTabContainer;

    public JobAlertDetailsController(MainActivity activity, ObjectNative module) {
        super(activity, module, null, 0);
        // Set before the view exists, so initTabs can select the matching tab when it builds them.
        activeListingIndex(nativeDefaultListingIndex(mModule.pointer()));
    }

    private void callbackJobAlertEditOpen(ObjectNative module) {
        MainActivity activity = mActivity;
        activity.loadController(new JobAlertEditController(activity, module, true));
    }

    private void callbackRefresh(final int listingIndex) {
        loadData(listingIndex);
    }

    /**
     * Tab 0 shows the new-offer count only when its alert is active, and tab 1 always shows the
     * total count; later tabs get no count. For example, with 12 total offers, tab 1 uses the
     * string key job_alert_tab_1 with "(12)", and that part is coloured grey. If no string exists
     * for the key, the tab is left unchanged.
     */
    private void setTabName(int index) {
        String countText = "";

        int count = index == 1 ? getOffersCountAll() : getOffersCountNew();
        if ((index <= 1) && ((index != 0) || offerActive(index)))
            countText = "(" + count + ")";

        String text = StringTool.getLocalText(mTabContainer.getContext(), "job_alert_tab_" + index, countText);
        if (text == null)
            return;

        TabLayout.Tab tab = mTabContainer.getTabAt(index);
        if (tab != null)
            tab.setText(StringTool.getPartStringColored(mTabContainer.getContext(), text, countText, R.color.color_gl_9b9b9b));
    }

    @Override
    protected void callbackListingPoll(int listingIndex) {
        super.callbackListingPoll(listingIndex);
        setScreenTitle();
        updateTabs();
    }

    @Override
    protected void callbackProcessingStateChanged(boolean state) {
        if (state) {
            mActivity.showProgressDialog(R.string.wait_info);
        } else {
            mActivity.hideProgressDialog();
        }
    }

    @Override
    public void createView(@NonNull ViewGroup container) {
        super.createView(container);

        initTabs();

        mScreenTitle.setText(R.string.job_alert_details_title);
    }

    @Override
    protected int getLayoutResId() {
        return (R.layout.job_alert_details_controller_layout);
    }

    @Override
    protected int getListingType(int listingIndex) {
        return E.JobAlertOffers;
    }

    /**
     * Returns 0 when both listing 0 and listing 1 are empty; otherwise it reads the first item of
     * the first non-empty listing. getOffersCountNew picks its item the same way.
     */
    int getOffersCountAll() {
        int index = -1;
        if (nativeItemCount(mModule.pointer(), 0) > 0) {
            index = 0;
        } else if (nativeItemCount(mModule.pointer(), 1) > 0) {
            index = 1;
        }
        return (index != -1) ? ((ItemJobAlert) nativeItemGet(mModule.pointer(), index, 0)).getOfferCountAll() : 0;
    }

    int getOffersCountNew() {
        int index = -1;
        if (nativeItemCount(mModule.pointer(), 0) > 0) {
            index = 0;
        } else if (nativeItemCount(mModule.pointer(), 1) > 0) {
            index = 1;
        }
        return (index != -1) ? ((ItemJobAlert) nativeItemGet(mModule.pointer(), index, 0)).getOfferCountNew() : 0;
    }

    void initTabs() {
        long count = nativeListingCount(mModule.pointer());
        // With exactly one listing the tab strip is hidden, and setScreenTitle shows the count
        // instead.
        mTabContainer.setVisibility((count == 1) ? View.GONE : View.VISIBLE);

        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = mTabContainer.newTab();
            // The tab is added before setTabName runs, because setTabName finds it through
            // getTabAt.
            mTabContainer.addTab(tab);
            setTabName(i);
            if (activeListingIndex() == i)
                tab.select();
        }

        // The listener is attached after the initial tabs are added and selected, so building the
        // tabs does not start an animation or reinitialise the listing.
        mTabContainer.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Updated in onTabUnselected, which TabLayout calls before onTabSelected, so it holds
            // the previous position when the slide direction is chosen.
            int mOldTabPosition = 0;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                AnimationSet set = new AnimationSet(true);
                Animation animation = AnimationUtils.loadAnimation(mActivity,
                        (tab.getPosition() > mOldTabPosition) ?
                                R.anim.enter_from_right : R.anim.enter_from_left);
                Animation animationTransparent = AnimationUtils.loadAnimation(mActivity, R.anim.fade_in);

                animationTransparent.setAnimationListener(new AnimationListenerOnStart() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The listing is switched as the fade starts, so new content appears while
                        // it animates in.
                        activeListingIndex(mTabContainer.getSelectedTabPosition());
                        initialize();
                    }
                });

                set.addAnimation(animationTransparent);
                set.addAnimation(animation);
                mOffersViews[0].startAnimation(set);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                mOldTabPosition = tab.getPosition();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    boolean offerActive(int index) {
        // False for an empty listing, so the first item is read only when it exists.
        return (nativeItemCount(mModule.pointer(), index) > 0) && (((ItemJobAlert) nativeItemGet(mModule.pointer(), index, 0)).isActive());
    }

    @OnClick(R.id.tv_edit)
    protected void onEditClicked() {
        nativeEdit(mModule.pointer());
    }

    @Override
    public void setCallbacks() {
        super.setCallbacks();
        nativeCallbacksJobAlertDetails(mModule.pointer());
    }

    /**
     * The counter shows new offers only when there is a single listing and its first alert is
     * active; for example, 5 new offers give "(5)". Otherwise the counter is cleared.
     */
    @Override
    protected void setScreenTitle() {
        String text = "";
        if (nativeItemCount(mModule.pointer(), 0) > 0) {
            ItemJobAlert item = (ItemJobAlert) nativeItemGet(mModule.pointer(), 0, 0);
            if ((item.isActive()) && nativeListingCount(mModule.pointer()) == 1)
                text = "(" + item.getOfferCountNew() + ")";
        }
        mOfferCounter.setText(text);
    }

    /**
     * Only refreshes visibility and titles of existing tabs. A listing without a tab is skipped,
     * because getTabAt returns null for it.
     */
    void updateTabs() {
        long count = nativeListingCount(mModule.pointer());
        mTabContainer.setVisibility((count == 1) ? View.GONE : View.VISIBLE);
        for (int i = 0; i < count; i++) {
            setTabName(i);
        }
    }

    private native void nativeCallbacksJobAlertDetails(long pointer);

    private native int nativeDefaultListingIndex(long pointer);

    private native void nativeEdit(long pointer);
}
