/*
 * Location search whose result goes to a caller-supplied listener, after which the screen
 * navigates back. Each time the screen resumes, it reports a screen view to two trackers.
 */
package pl.cyvofen.pracuj.fragments.location;

import androidx.annotation.NonNull;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.adapters.location.BasicLocationAdapter;
import pl.cyvofen.pracuj.adapters.location.LocationAdapter;
import pl.cyvofen.pracuj.fragments.BasicFragment;
import pl.cyvofen.pracuj.tools.tracking.ETrackerEvent;
import pl.cyvofen.pracuj.tools.tracking.ETrackerMask;
import pl.cyvofen.pracuj.tools.tracking.TrackerManager;

@Deprecated
public class UserLocationFragment extends BasicLocationFragment {

	public UserLocationFragment(@NonNull MainActivity activity) {
		super(activity);
	}

	/**
	 * The factory wraps the caller's listener, so that listener runs only while the fragment is
	 * attached and is always followed by a back navigation. A fragment built with the constructor
	 * alone keeps onClickListener null and passes null to its adapter.
	 */
	public static BasicFragment getInstance(MainActivity activity, BasicLocationAdapter.OnClickListener onClickListener) {
		UserLocationFragment fragment = new UserLocationFragment(activity);
		fragment.onClickListener = currentLocationItem -> {
			if (fragment.isAdded()) {
				onClickListener.onClick(currentLocationItem);
				fragment.mActivity.onBackPressed();
			}
		};
		return fragment;
	}

	@Override
	public MainActivity.MenuState getMenuState() {
		return MainActivity.MenuState.MENU_GONE_BACK_VISIBLE;
	}

	@Override
	public String getTitle() {
		return getString(R.string.fragment_title_location);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Sent on every resume, so returning to this screen counts again.
		TrackerManager.getInstance().sendEvent(ETrackerEvent.ScreenLocation, ETrackerMask.FirebaseAnalytics);
		TrackerManager.getInstance().sendEvent(ETrackerEvent.BDTScreenView, ETrackerMask.BigDataTracker);
	}

	@Override
	public LocationAdapter getLocationAdapter() {
		// Uses the onClickListener field as set at the time the view is created, so getInstance
		// must have assigned it before.
		return new LocationAdapter(getContext(), onClickListener, () -> updateScreen());
	}
}
