/*
 * Shows the user's personal offer sections as horizontal lists whose content, order and status
 * come from a native module. The constructor registers the callbacks, and createView calls
 * refresh, which shows a progress bar, removes any push acquisition view and requests sections
 * with nativeGetSections. Each section result goes to callbackGetSectionsSection, which adds
 * non-empty successful lists to the container. callbackGetSectionsFinish then places acquisition
 * prompts, shows the profiling or empty-state message and hides progress, so it depends on the
 * section results having arrived first. The flags mRefreshContent and mConnectionProblem, plus the
 * derived-list index and scroll position, carry state from the onboarding and derived-listing
 * callbacks to the next attach.
 */
package pl.cyvofen.pracuj.controller;

import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.controller.onboarding.OnboardingIntroController;
import pl.cyvofen.pracuj.tools.ImagesCache;
import pl.cyvofen.pracuj.tools.StringTool;
import pl.cyvofen.pracuj.tools.tracking.ETrackerEvent;
import pl.cyvofen.pracuj.tools.tracking.ETrackerMask;
import pl.cyvofen.pracuj.tools.tracking.TrackerManager;
import pl.cyvofen.pracuj.widget.ImageViewWithLabel;
import pl.cyvofen.pracuj.widget.MenuView;
import pl.cyvofen.pracuj.widget.PushAcquisitionView;
import pl.cyvofen.pracuj.widget.personal.PersonalListView;

public class PersonalOffersController extends ListingController
{
	/**
	 * Section type ids filled by nativeFill in the static initializer, so compare listing types
	 * against these fields rather than literals.
	 */
	public static class ESection
	{
		public static int BestMatch;
		public static int Latest;
		public static int LastSearched;
		public static int Expiring;
		public static int SuperOffers;
		public static int Profile;
		public static int LastViewed;
		public static int Applied;
		public static int Remote;
		public static int COUNT;

		private static native void nativeFill();
		
		static
		{
			nativeFill();
		}
	}

	/**
	 * Status codes for one section result; only Success adds a list, while AccessDenied and
	 * AccessProcessing turn on the profiling message.
	 */
	public static class ESectionStatus
	{
		public static int Failure;
		public static int MissingItems;
		public static int AccessDenied;
		public static int AccessProcessing;
		public static int Success;

		private static native void nativeFill();
		
		static
		{
			nativeFill();
		}
	}
	
	/**
	 * Bit flags combined in the acquisition argument of callbackGetSectionsFinish and tested with
	 * a bitwise AND, so several can be set at once.
	 */
	public static class EAcquisitionFlag
	{
		public static int PushDialog;
		public static int PushDialogExtraButton;
		public static int PushSection;
		public static int JobAlertSection;

		private static native void nativeFill();

		static
		{
			nativeFill();
		}
	}

	/**
	 * Where a push acquisition view goes relative to a listing; Under adds 1 to the listing's
	 * child index.
	 */
	public static class EAcquisitionPosition
	{
		public static int Over;
		public static int Under;

		private static native void nativeFill();

		static
		{
			nativeFill();
		}
	}

	// Listings
	PersonalListView mListsViews[] = new PersonalListView[0];

	@BindView(R.id.ll_lists_container)
    LinearLayout mListsContainer;

	@BindView(R.id.pb_progress_default)
    View mDefaultProgressBar;

	@BindView(R.id.ll_progress_animated)
    View mAnimatedProgressBar;

	@BindView(R.id.fl_progress_container)
    View mContainerProgressBar;

	@BindView(R.id.ll_profiling_container)
    View mProfilingContainer;

	@BindView(R.id.profiling_info)
    View mProfilingContainerInfo;

	@BindView(R.id.profiling_loading)
    View mProfilingContainerLoading;

	@BindView(R.id.iv_notification)
	ImageViewWithLabel mNotification;

	/**
	 * Sentinel for "no index"; attach compares with the literal -1, which is the same value.
	 */
	private final int UNKNOWN = -1;
	/**
	 * Set only for the global connection problem error; it makes the next attach refresh and makes
	 * callbackGetSectionsFinish skip the prompts and messages.
	 */
	private boolean mConnectionProblem = false;
	/**
	 * Becomes true if any section in the current load reported AccessDenied or AccessProcessing,
	 * and is reset when nativeGetSections returns true.
	 */
	private boolean mCanShowProfilingContainer = false;
	/**
	 * Set after onboarding is opened, so the next attach refreshes; until then it also suppresses
	 * the scroll hint and the empty-state message.
	 */
	private boolean mRefreshContent = false;
	/**
	 * Index of the section whose derived listing was opened; together with mPositionToScroll it
	 * restores scrolling when this controller is attached again.
	 */
	private int mOpenedDerivedList = UNKNOWN;
	private int mPositionToScroll = UNKNOWN;

	private Pair<Integer, Integer> mPosition = new Pair<>(UNKNOWN, UNKNOWN);

	public PersonalOffersController(MainActivity activity, ObjectNative module)
	{
		super(activity, module, null, 0);

		// mModule is assigned by the superclass, so this registration must follow the super call.
		nativeSetCallbacks(mModule.pointer());
	}

	@Override
	public MainActivity.MenuState getMenuState()
	{
		return MainActivity.MenuState.MENU_VISIBLE_BACK_GONE;
	}

	@Override
	protected int getLayoutResId()
	{
		return R.layout.personal_offers_layout;
	}

	/**
	 * Updates the notification badge, then either schedules a refresh or restores the scroll of
	 * the last derived list, never both.
	 */
	@Override
	public void attach()
	{
		super.attach();

		MenuView menuView;
		if ((menuView = mActivity.getMenuView()) != null)
		{
			mNotification.setLabel(menuView.badge(MenuView.E.Notifications));
		}

		if (mRefreshContent || mConnectionProblem)
		{
			mRefreshContent = false;

			// Posted instead of run directly; the lambda rechecks activity and module because they
			// may be gone by the time it runs.
			mMainView.post(() ->
			{
				if (mActivity != null && mModule != null && mModule.valid())
				{
					refresh();
				}
			});
		}
		else if (mPositionToScroll != -1 && mOpenedDerivedList != -1)
		{
			// Applies the position reported by the derived listing's scroll listener once, then
			// clears both values so a later attach does not scroll again.
			mListsViews[mOpenedDerivedList].recycler().postponeScrollTo(mPositionToScroll);
			mPositionToScroll = -1;
			mOpenedDerivedList = -1;
		}

		mPosition.first(-1);
		mPosition.second(-1);

		// With progress hidden and no sections added, for example after a load with no items, this
		// shows the profiling container or the no-offers message.
		if (mContainerProgressBar.getVisibility() != View.VISIBLE && mListsContainer.getChildCount() == 0)
		{
			checkForMessage();
		}
	}

    @Override
	public void createView(ViewGroup container)
	{
		super.createView(container);

		refresh();
	}

	/**
	 * Creates one PersonalListView per native listing; each recycler is stored in mOffersViews
	 * before initAdapter(i) runs for that index. The views are not added to the container here;
	 * callbackGetSectionsSection adds them.
	 */
	protected void initialize()
	{
		mOffersViews = new RecyclerView[nativeListingCount(mModule.pointer())];

		mListsViews = new PersonalListView[mOffersViews.length];

		for (int i = 0; i < mOffersViews.length; ++i)
		{
			mListsViews[i] = new PersonalListView(mActivity);

			// Initialize RecyclerView
			mOffersViews[i] = mListsViews[i].recycler();
			initAdapter(i);
		}
	}

	/**
	 * The argument is ignored; sections are always laid out horizontally.
	 */
	protected int containerOrientation(int listingsOrientation)
	{
		return LinearLayout.HORIZONTAL;
	}

	/**
	 * Only the connection-problem message sets the flag and goes to the base handler; any other
	 * error destroys the given logic module and shows a localized toast when a translation exists.
	 */
	@Override
	public void callbackErrorDeprecated(int module, int error, String message, ObjectNative logicModule)
	{
		if (message.contentEquals("error_global_connection_problem"))
		{
			mConnectionProblem = true;

			super.callbackErrorDeprecated(module, error, message, logicModule);
		}
		else
		{
			if (logicModule != null)
			{
				logicModule.destroy();
			}

			String errorText = StringTool.getLocalText(mActivity, message);
			if (errorText != null)
			{
				Toast.makeText(mActivity, errorText, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * The message container is hidden whether or not a load started. When nativeGetSections
	 * returns true, the profiling flag is reset and the profiling container is hidden for the new
	 * load.
	 */
	@Override
	protected void refresh()
	{
		setProgress();

		removeAcquisition();

		mConnectionProblem = false;

		// Passes this method as the data-available Runnable, so the module can trigger another
		// refresh.
		if (nativeGetSections(mModule.pointer(), this::refresh))
		{
			mCanShowProfilingContainer = false;

			mContainerProgressBar.setVisibility(View.VISIBLE);
			mProfilingContainer.setVisibility(View.GONE);
		}

		mActivity.hideMessageContainer();
	}

	/**
	 * Ustawia odpowiedni pasek ładowania
	 * */
	private void setProgress()
	{
		// The animated bar is used only when the module is valid and reports loading after
		// onboarding; otherwise the default bar is shown.
		mContainerProgressBar.setVisibility(View.VISIBLE);

		if (mModule.valid() && nativeLoadingAfterOnboarding(mModule.pointer()))
		{
			mAnimatedProgressBar.setVisibility(View.VISIBLE);
			mDefaultProgressBar.setVisibility(View.GONE);
		}
		else
		{
			mAnimatedProgressBar.setVisibility(View.GONE);
			mDefaultProgressBar.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The profiling path wins when any section needed profiling. Otherwise the no-offers message
	 * appears only when no list was added and no post-onboarding refresh is pending; its button
	 * opens Search.
	 */
	private void checkForMessage()
	{
		if (mCanShowProfilingContainer)
		{
			showProfilingContainer(sectionVisible(), nativePersonalOffersProfileProcessingGet());
		}
		else if (!mRefreshContent && mListsContainer.getChildCount() == 0)
		{
			MainActivity activity = mActivity;
			int headerHeight = mAppBarLayout != null ? mAppBarLayout.getMeasuredHeight() : 0;

			activity.showMessageContainer(headerHeight, R.drawable.missing_permission, R.string.offer_recommended_no_offers, R.string.offer_recommended_no_offers_sec_label, R.string.offer_recommended_no_offers_button_label, view ->
			{
				if (mActivity != null && mActivity.getMenuView() != null)
				{
					mActivity.getMenuView().onClick(MenuView.E.Search);
				}
			});
		}
	}

	/**
	 * Pokazuje kontener profilowania albo komunikat zachęcający do włączenia profilowania
	 */
	private void showProfilingContainer(boolean sectionVisible, boolean processingGot)
	{
		if (sectionVisible || processingGot || mRefreshContent)
		{
			mProfilingContainer.setVisibility(View.VISIBLE);

			mProfilingContainerInfo.setVisibility(processingGot ? View.GONE : View.VISIBLE);
			mProfilingContainerLoading.setVisibility(processingGot ? View.VISIBLE : View.GONE);
		}
		else
		{
			MainActivity activity = mActivity;
			int headerHeight = mAppBarLayout != null ? mAppBarLayout.getMeasuredHeight() : 0;

			activity.showMessageContainer(headerHeight, R.drawable.personal_offer_recomm, R.string.personal_offers_recommendation_title, R.string.personal_offers_recommendation_message, R.string.personal_offers_recommendation_button_label, view ->
			{
				onEnableProfilingClicked();
			});
		}
	}

	/** Sprawdź czy któraś z sekcji jest widoczna */
	private boolean sectionVisible()
	{
		for (int i = 0; i < mListsViews.length; i++)
		{
			if (mListsViews[i] != null && mListsViews[i].getVisibility() == View.VISIBLE)
			{
				return true;
			}
		}

		return false;
	}
	
	@Override
	public void callbackRefresh()
	{
		// Drops the push acquisition view before the base refresh rebuilds the lists.
		removeAcquisition();
		
		super.callbackRefresh();
	}

	/**
	 * The progress bar is hidden even after a connection problem. If acquisition has both
	 * PushDialog and PushSection set, the dialog is shown and a section is inserted. For example,
	 * listing 2 at child 1 with Under inserts at child 2.
	 */
	private void callbackGetSectionsFinish(int acquisition, int listingIndex, int position)
	{
		if (!mConnectionProblem)
		{
			showScrollInfo();
		
			if ((EAcquisitionFlag.PushDialog & acquisition) != 0)
			{
				((OldMainActivity)mActivity).showAcquisitionDialog(
					(EAcquisitionFlag.PushDialogExtraButton & acquisition) != 0,
						() -> 
						{
							// Recomputed when the dialog callback runs, so the index matches the
							// container at that moment.
							int index = getIndexSection(listingIndex, position);
							if (index != -1)
							{
								removePushAcquisitionSection(index);
							}
						}
					);
			}

			if ((EAcquisitionFlag.PushSection & acquisition) != 0)
			{
				int index = getIndexSection(listingIndex, position);
				if (index != -1)
				{
					addPushAcquisitionSection(index);
				}
			}

			checkForMessage();
		}

		mContainerProgressBar.setVisibility(View.GONE);
	}

	/**
	 * The single push acquisition view currently tracked; it is kept so it can be removed by
	 * reference.
	 */
	private PushAcquisitionView mAcquisitionView = null;

	/**
	 * Replaces any attached acquisition view with a fresh one without an extra button. Accepting
	 * it logs a tracking event and removes it at the same index.
	 */
	private void addPushAcquisitionSection(int index)
	{
		if (mAcquisitionView != null && mAcquisitionView.getParent() != null)
		{
			mListsContainer.removeView(mAcquisitionView);
		}
		
		mAcquisitionView = (PushAcquisitionView)mActivity.getLayoutInflater().inflate(R.layout.push_acquisition_list_layout, null);
		mAcquisitionView.setExtraButton(null);
		mAcquisitionView.setListener(new PushAcquisitionView.PushAcquisitionListener()
		{
			@Override
			public void onAccept()
			{
				TrackerManager.getInstance().sendEvent(ETrackerEvent.PressPersonalOffersAcquisitionPushesOnListing, ETrackerMask.FirebaseAnalytics);

				removePushAcquisitionSection(index);
			}

			@Override
			public void onExtra()
			{
				
			}
		});
		
		mListsContainer.addView((RelativeLayout)mAcquisitionView, index);
	}

	private void removePushAcquisitionSection(int index)
	{
		// Removes only if the child at index is still a push acquisition view; otherwise nothing
		// changes.
		if (mActivity != null && mListsContainer.getChildAt(index) instanceof PushAcquisitionView)
		{
			mListsContainer.removeViewAt(index);

			mAcquisitionView = null;
		}
	}

	public void removeAcquisition()
	{
		// Removes by reference and only while attached; a detached view keeps the field set.
		if (mAcquisitionView != null && mAcquisitionView.getParent() != null)
		{
			mListsContainer.removeView(mAcquisitionView);
			mAcquisitionView = null;
		}
	}
	
	/**
	 * Example: listing 2 at child index 1 gives 1 for Over and 2 for Under. Returns -1 when
	 * listingIndex is beyond the array or its view is null or not in the container.
	 */
	private int getIndexSection(int listingIndex, int position)
	{
		PersonalListView listingView = listingIndex < mListsViews.length ? mListsViews[listingIndex] : null;
		int childIndex = listingView != null ? mListsContainer.indexOfChild(listingView) : -1;
		return childIndex != -1 ? childIndex + (position == EAcquisitionPosition.Under ? 1 : 0) : -1;
	}

	private void callbackGetSectionsSection(int index, int status)
	{
		// Lists are appended in callback order, so container order follows the order in which
		// sections are reported.
		if (status == ESectionStatus.Success && nativeItemCount(mModule.pointer(), index) > 0)
		{
			mListsContainer.addView(mListsViews[index]);

			int type = nativeListingType(mModule.pointer(), index);

			// Only the LastSearched type receives the last search text. The click lambda records
			// the index before asking the module to open the derived listing, because
			// callbackListingDerivedOpen reads that index.
			mListsViews[index].update(type, type == ESection.LastSearched ? nativeSearchLast(mModule.pointer()) : null, ((view) ->
			{
				mOpenedDerivedList = index;
				nativeDerivedListingOpen(mModule.pointer(), index);
			}));
		}

		boolean processing = status == ESectionStatus.AccessDenied || status == ESectionStatus.AccessProcessing;

		// ORed so that one denied or processing section keeps the flag true for the rest of the
		// load.
		mCanShowProfilingContainer = mCanShowProfilingContainer || processing;
	}

	@OnClick(R.id.iv_notification)
    public void notificationOpen()
	{
		MenuView menuView = mActivity.getMenuView();

		if (menuView != null)
		{
			// Opens notifications only after the login check passes, using the given description
			// key.
			mActivity.nativeLoginOrAction("tn_login_description_notification", () ->
			{
				menuView.onClick(MenuView.E.Notifications);
			});
		}
	}

	@OnClick(R.id.tv_activate_profiling)
    public void onEnableProfilingClicked()
	{
		nativeEnableProfiling(mModule.pointer());
	}

	/**
	 * Refreshes only when enabling reports that processing is under way.
	 */
	private void callbackEnableProfiling(boolean processing)
	{
		if (processing)
		{
			refresh();
		}
	}

	/** Obsługa pobierania obrazków przez wewnętrzny cache */
	@Override
	public void callbackImageCacheUpdate(Pair<byte[], String> pair)
	{
		// Results without an ETag are skipped; the bytes are decoded to a bitmap and cached under
		// the ETag.
		if (pair.second() != null && pair.second().length() > 0)
		{
			ImagesCache.addImageToCacheByETag(pair.second(), BitmapFactory.decodeByteArray(pair.first(), 0, pair.first().length));
		}
	}

	private void callbackListingDerivedOpen(ObjectNative listingNative)
	{
		// Uses mOpenedDerivedList set by the section click, and passes that recycler's first
		// visible position. The listener stores the index and position that attach later applies.
		mActivity.loadController(new ListingController(mActivity, listingNative, new ListingController.IScrollListener()
		{
			@Override
			public void scrollToPosition(int listingIndex, int position)
			{
				mOpenedDerivedList = listingIndex;
				mPositionToScroll = position;
			}
		}, ((LinearLayoutManager)mListsViews[mOpenedDerivedList].recycler().getLayoutManager()).findFirstVisibleItemPosition()));
	}

	/**
	 * itemCount is unused; the whole adapter is notified for any index within range.
	 */
	private void callbackPollSection(int index, int itemCount)
	{
		if (mActivity != null && index < mListsViews.length)
		{
			getAdapter(index).notifyDataSetChanged();
		}
	}

	/**
	 * Stops nested scrolling and notifies the adapter before removing the list from the container.
	 */
	private void callbackSectionCleared(int index)
	{
		if (index < mListsViews.length && mListsViews[index] != null)
		{
			mListsViews[index].recycler().stopNestedScroll();
			getAdapter(index).notifyDataSetChanged();

			mListsContainer.removeView(mListsViews[index]);
		}
	}

	private void callbackBadgeChanged(String badge)
	{
		// Runs on the UI thread; the null check covers a view already unbound.
		mActivity.runOnUiThread(() ->
		{
			if (mNotification != null)
			{
				mNotification.setLabel(badge);
			}
		});
	}

	private void callbackOpenOnboarding(ObjectNative onboarding)
	{
		// Delayed by 100 ms; setting mRefreshContent makes the next attach refresh.
		mMainView.postDelayed(() ->
		{
			final MainActivity activity = mActivity;
			if (activity != null)
			{
				activity.loadController(new OnboardingIntroController(mActivity, onboarding));
				mRefreshContent = true;
			}
		}, 100);
	}

	/**
	 * Pokazuje popup informujący o scrollowaniu w lewo i prawo
	 */
	private void showScrollInfo() 
	{
		// Shown at most once, because the shown flag is stored before the toast appears. The toast
		// uses a custom layout at the bottom, offset by 40dp padding.
		if (!mRefreshContent && !nativeScrollInfoShownGet()) 
		{
			nativeScrollInfoShownSet(true);

			// toast
			Toast toast = new Toast(mActivity);

			toast.setDuration(Toast.LENGTH_LONG);
			toast.setGravity(Gravity.BOTTOM, 0, getResources().getDimensionPixelOffset(R.dimen.padding_40dp));
			toast.setView(mActivity.getLayoutInflater().inflate(R.layout.scroll_info_layout, null));

			toast.show();
		}
	}

	private native void nativeSetCallbacks(long module);
	/**
	 * refresh treats true as a load that has started.
	 */
	private native boolean nativeGetSections(long module, Runnable dataAvailable);
	private native void nativeDerivedListingOpen(long module, int index);
	private native void nativeEnableProfiling(long module);
	private native boolean nativePersonalOffersProfileProcessingGet();
	private native String nativeSearchLast(long module);
	private native boolean nativeScrollInfoShownGet();
	private native void nativeScrollInfoShownSet(boolean visible);
	private native boolean nativeLoadingAfterOnboarding(long module);
}
