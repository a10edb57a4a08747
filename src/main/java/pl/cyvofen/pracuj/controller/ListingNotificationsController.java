/*
 * Shows the notifications screen as a tabbed listing. Native callbacks are registered in the
 * constructor, before any view exists. Attaching the controller cancels the app's system
 * notifications. createView gives every tab a custom layout and keeps the text view of the tab at
 * index 1 to show a red unread dot. That dot is set from the native count on creation and again on
 * each count-change callback. Selecting a tab makes its position the active listing and
 * reinitializes the listing.
 */
package pl.cyvofen.pracuj.controller;

import notifications.NotificationCleaner;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;

@SuppressLint("squid:MaximumInheritanceDepth")
public class ListingNotificationsController extends ListingController {

    @BindView(R.id.tl_container)
    TabLayout mTabContainer;

    TextView mTabConversation;

    public ListingNotificationsController(MainActivity activity, ObjectNative module, IScrollListener scrollListener, int virtualIndex) {
        super(activity, module, scrollListener, virtualIndex);

        // Callbacks are registered as soon as the controller is built, rather than in
        // setCallbacks.
        nativeCallbacks(mModule.pointer());
    }

    private void callbackConversationsCountNotReadChanged(int count) {
        // The drawable goes in the end slot; a resource id of 0 means no drawable. For example, a
        // count of 3 shows the red circle and a count of 0 removes it.
        mTabConversation.setCompoundDrawablesWithIntrinsicBounds(0, 0, count > 0 ? R.drawable.circle_red_f72473 : 0, 0);
    }

    // Callbacks End

    @Override
    public void attach() {
        super.attach();

        NotificationManager manager = (NotificationManager) mActivity.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, since the controller is now
        // showing them.
        manager.cancelAll();

        NotificationCleaner.clear(mActivity);
    }

    @Override
    protected void setScreenTitle() {
        mScreenTitle.setText(R.string.fragment_title_notifications);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.offers_list_notification_layout;
    }

    @Override
    protected int getSwipeDirection(int virtualPosition) {
        // Only the first virtual row can be swiped, and only to the right.
        return virtualPosition == 0 ? ItemTouchHelper.RIGHT : 0;
    }

    @Override
    public MainActivity.MenuState getMenuState() {
        return MainActivity.MenuState.MENU_VISIBLE_BACK_GONE;
    }

    @Override
    public void createView(ViewGroup parent) {
        super.createView(parent);

        for (int i = 0; i < mTabContainer.getTabCount(); i++) {
            TabLayout.Tab tab = mTabContainer.getTabAt(i);
            // getTabAt can return null, so a missing tab is skipped.
            if (tab != null) {
                tab.setCustomView(R.layout.tab_notifications_layout);

                // Only the tab at index 1 keeps a reference, and that reference is the target of
                // the unread indicator.
                switch (i) {
                    case 1:
                        mTabConversation = tab.view.findViewById(android.R.id.text1);
                        break;
                }
            }
        }

        // Existing listeners are removed first, so recreating the view does not stack duplicate
        // listeners.
        mTabContainer.clearOnTabSelectedListeners();
        mTabContainer.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as the listing index, for example tab 1
                // selects listing 1, and initialize then reloads the listing.
                activeListingIndex(tab.getPosition());

                initialize();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        // The same indicator rule as the count callback is applied to the current native count.
        mTabConversation.setCompoundDrawablesWithIntrinsicBounds(0, 0, nativeConversationsNotReadCount(mModule.pointer()) > 0 ? R.drawable.circle_red_f72473 : 0, 0);
    }

    // Native

    private native void nativeCallbacks(long pointer);
    private native int nativeConversationsNotReadCount(long pointer);

}
