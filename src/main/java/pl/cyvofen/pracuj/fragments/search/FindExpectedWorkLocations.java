/*
 * Picks expected work locations as network Location models, with at most six selected. The list
 * constructor seeds the selection and narrows the search to cities and countries. Default tags
 * show the current selection in remove mode, and search results show up in toggle mode. Confirming
 * hands the selected values to the ExpectationsDetailsFragment found by tag, then navigates back.
 */
package pl.cyvofen.pracuj.fragments.search;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.common.EDataType;
import pl.cyvofen.pracuj.data.DataManager;
import pl.cyvofen.pracuj.data.ELocationMask;
import pl.cyvofen.pracuj.data.LocationDictionary;
import pl.cyvofen.pracuj.fragments.profile.ExpectationsDetailsFragment;
import pl.cyvofen.pracuj.network.models.Location;

@Deprecated
public class FindExpectedWorkLocations extends
    BasicFindLocationsChipFragment<Location> {

  private static final int MAX_LOCATIONS_LIMIT = 6;

  /**
   * With six locations already selected, a seventh selection shows a toast and returns false, so
   * the listener unselects that tag again.
   */
  @Override protected boolean canSelectTag(int position) {
    int currentSize = selectedLocation.size();
    if (currentSize < MAX_LOCATIONS_LIMIT) {
      return true;
    } else {
      Toast.makeText(mActivity, R.string.message_max_expected_locations_limit, Toast.LENGTH_SHORT)
          .show();
      return false;
    }
  }

  @Override public MainActivity.MenuState getMenuState() {
    return MainActivity.MenuState.MENU_GONE_BACK_VISIBLE;
  }

  @Override public String getTitle() {
    return getActivity().getString(R.string.fragment_title_work_location);
  }

  /**
   * If no ExpectationsDetailsFragment is found, nothing is passed and the picker stays open.
   */
  @Override protected void onClickSelectLocations() {
    ExpectationsDetailsFragment fragment =
        (ExpectationsDetailsFragment) ((OldMainActivity) mActivity)
            .findFragmentByTag("ExpectationsDetailsFragment");

    if (fragment != null) {
      fragment.setSelectedLocations(new ArrayList<>(selectedLocation.values()));
      mActivity.onBackPressed();
    }
  }

  @Override protected View getViewToBindTo(LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(R.layout.find_expected_locations_chip_layout, container, false);
  }

  /**
   * Fills only the fields that match the element type. City and Region take the country id from
   * the dictionary's getPolandId. A City also takes its region id from its parent region. Any
   * other type returns an empty Location.
   */
  @Override protected Location generateLocation(LocationDictionary.Element element) {
    Location location = new Location();

    switch (element.getType()) {
      case City:
        location.countryId = ((LocationDictionary) DataManager.getInstance()
            .get(EDataType.LocationDictionary.toInt())).getPolandId();
        location.regionId = ((LocationDictionary.City) element).getRegion().getId();
        location.setCityName(element.getName());
        break;

      case Country:
        location.countryId = element.getId();
        location.country = element.getName();
        break;

      case Region:
        location.countryId = ((LocationDictionary) DataManager.getInstance()
            .get(EDataType.LocationDictionary.toInt())).getPolandId();
        location.regionId = element.getId();
        location.setRegionName(element.getName());
        break;

      default:
        break;
    }

    return location;
  }

    public FindExpectedWorkLocations(MainActivity activity) {
        super(activity);
        userInputHint = R.string.hint_workplace_location;
    }

    @SuppressLint("ValidFragment")
  public FindExpectedWorkLocations(MainActivity activity,
      List<Location> alreadySelected) {
    super(activity);

    userInputHint = R.string.hint_workplace_location;

    // Entries are keyed by getName(), so they match tag text; null entries are skipped.
    if (alreadySelected != null) {
      for (Location location : alreadySelected) {
        if (location != null) {
          selectedLocation.put(location.getName(), location);
        }
      }
    }

    searchMask =
        ELocationMask.City.toInt() | ELocationMask.Country.toInt();
  }

  /**
   * Switches tags to remove mode, so clicking a default tag drops that selection. visibleLocation
   * gets one null per tag, keeping its size equal to the tag count so the listener's position
   * check passes; remove mode never reads those entries. Two selected locations give [null, null]
   * and two selected tags.
   */
  @Override protected void fillDefaultValues() {
    tagContainer.setTagsChangeStateOnClick(false);

    visibleLocation.clear();
    List<Pair<String, Boolean>> data =
        new ArrayList<>(selectedLocation.size());
    for (Location location : selectedLocation.values()) {
      visibleLocation.add(null);
      data.add(new pl.cyvofen.hermes.ext.tuple.Pair<>(location.getName(), true));
    }

    tagContainer.setTags(data, false);
  }
}
