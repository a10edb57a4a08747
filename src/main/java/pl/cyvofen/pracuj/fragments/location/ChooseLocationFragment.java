/*
 * Location search used to pick a job location. Tapping a result hands the item to the
 * JobDetailsFragment found on the activity's back stack by tag, then navigates back.
 */
package pl.cyvofen.pracuj.fragments.location;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.BasicActivity;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.adapters.location.BasicLocationAdapter;
import pl.cyvofen.pracuj.adapters.location.ChooseLocationAdapter;
import pl.cyvofen.pracuj.fragments.profile.JobDetailsFragment;

@Deprecated
public class ChooseLocationFragment extends BasicLocationFragment {

	public ChooseLocationFragment(@NonNull MainActivity activity) {
		super(activity);
	}

	@Override
	public BasicLocationAdapter getLocationAdapter() {
		// The second lambda handles item clicks and the third lets the adapter refresh the list
		// and message visibility through updateScreen.
		return new ChooseLocationAdapter(getContext(), currentLocationItem -> {
			// Assumes a JobDetailsFragment tagged "JobDetailsFragment" is on the stack;
			// onBackPressed then returns to it with the location already set.
			JobDetailsFragment fragment = ((BasicActivity) mActivity).getFragmentFromStackByTag("JobDetailsFragment", JobDetailsFragment.class);
			fragment.updateLocation(currentLocationItem);
			mActivity.onBackPressed();
		}, () -> updateScreen());
	}

	@Override
	public MainActivity.MenuState getMenuState() {
		return MainActivity.MenuState.MENU_GONE_BACK_VISIBLE;
	}

	@Override
	public String getTitle() {
		return getString(R.string.fragment_title_location_chose);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		// Must follow super.onCreateView, which binds etSearch.
		etSearch.setHint(R.string.hint_select_location_of_work);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
