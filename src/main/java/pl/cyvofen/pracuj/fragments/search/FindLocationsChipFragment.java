/*
 * Lets the user pick locations as chips and, when exactly one city is picked, a distance from it
 * on a seek bar. init copies the locations already in the SearchKey into the inherited
 * selectedLocation map, keyed by name, and wires the seek bar before running the base init.
 * fillDefaultValues fills the chip container with the most populated cities and marks each one
 * whose name is already selected. Every change in the selection count goes through
 * sizeOfSelectedItemChanged, which shows or hides the distance controls. onClickSelectLocations
 * writes the selection back to the SearchKey and closes the screen. The searchKey field must be
 * set, as getInstance does, before init runs.
 */
package pl.cyvofen.pracuj.fragments.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.common.EDataType;
import pl.cyvofen.pracuj.data.DataManager;
import pl.cyvofen.pracuj.data.ELocationElement;
import pl.cyvofen.pracuj.data.LocationDictionary;
import pl.cyvofen.pracuj.data.models.SearchKey;
import pl.cyvofen.pracuj.fragments.BasicFragment;

/** Fragment do wyszukiwania miast <p>
 *  I jeszcze odległości od miasta.
 *
 *
 */
@Deprecated
public class FindLocationsChipFragment extends BasicFindLocationsChipFragment<LocationDictionary.Element> implements SeekBar.OnSeekBarChangeListener {

    /**
     * Search model read in init and written on confirm; only getInstance sets it, so a fragment
     * built through the constructor alone holds null here.
     */
    SearchKey searchKey;

    /**
     * Label over the popular cities; fillDefaultValues shows it and willStartSearch hides it once
     * the user starts searching.
     */
    View tvMostPopularLocations;

    /**
     * Its progress is the distance written to the SearchKey when exactly one location is selected
     * on confirm.
     */
    SeekBar sbDistance;

    TextView tvDistanceLabel;

    /** Konstruktor
     * @param activity aktywność
     */
    public FindLocationsChipFragment(@NonNull MainActivity activity) {
        super(activity);
        // Hint resource for the user input field, kept in a field inherited from the base
        // fragment.
        this.userInputHint = R.string.hint_city_or_region;
    }


    /** Metoda do tworzenia instancji
     * @param activity aktywność
     * @param searchKey model wyszukiwania
     * @return instancja
     */
    public static BasicFragment getInstance(MainActivity activity, SearchKey searchKey)
    {
        FindLocationsChipFragment f = new FindLocationsChipFragment(activity);
        f.searchKey=searchKey;
        return f;
    }


    /* ************************************************************************************************ */
    /* implementacja metody klasowej                                                                    */
    /* ************************************************************************************************ */
    @Override
    protected void fillDefaultValues() {
        // The dictionary is fetched from the shared DataManager by its data type key; the cast
        // needs that key to hold a LocationDictionary.
        LocationDictionary d = (LocationDictionary) DataManager.getInstance().get(EDataType.LocationDictionary.toInt());
        tvMostPopularLocations.setVisibility(View.VISIBLE);
        // Cleared first so visibleLocation holds exactly the cities added as tags below, in the
        // same order.
        visibleLocation.clear();
        List<LocationDictionary.City> mostPopulatedCities=d.getMostPopulated();
        if (mostPopulatedCities==null)
        {
            // With no popular list, the container gets null tags and visibleLocation stays empty.
            tagContainer.setTags(null,false);
        }
        else {
            ArrayList<Pair<String, Boolean>> pairs = new ArrayList<>(mostPopulatedCities.size());
            for (LocationDictionary.City l : mostPopulatedCities) {
                visibleLocation.add(l);
                // Each tag carries its selected state, found by looking up the city name in
                // selectedLocation.
                pairs.add(new Pair<>(l.getName(), selectedLocation.containsKey(l.getName())));
            }
            tagContainer.setTags(pairs, false);
        }
    }
    @Override
    public MainActivity.MenuState getMenuState() {
        return MainActivity.MenuState.MENU_GONE_BACK_VISIBLE;
    }
    @Override
    public String getTitle() {
        return getActivity().getString(R.string.fragment_title_location_chips);
    }
    /* ************************************************************************************************ */
    /* implementacja metod UI                                                                           */
    /* ************************************************************************************************ */
    @Override
    protected View getViewToBindTo(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.find_locations_chip_layout, container,false);
    }
    @Override
    protected void init() {

        // Selection is keyed by element name, so two elements with the same name end up as one
        // entry, the later one winning.
        List<LocationDictionary.Element >loc= searchKey.getLocation();
        if (loc!=null)
        {
            for (LocationDictionary.Element l : loc) {
                selectedLocation.put(l.getName(), l);
            }
        }
        // The fragment handles seek bar events itself, keeping the label in step and locking the
        // chips during a drag.
        sbDistance.setOnSeekBarChangeListener(this);
        super.init();
    }
    /**
     * Returns the element unchanged, since the element type of this fragment is already
     * LocationDictionary.Element.
     */
    @Override
    protected LocationDictionary.Element generateLocation(LocationDictionary.Element city) {
        return city;
    }
    @Override
    protected void willStartSearch() {
        tvMostPopularLocations.setVisibility(View.GONE);
    }

    /* ************************************************************************************************ */
    /* Obsługa widoku/ odległości od miasta                                                             */
    /* ************************************************************************************************ */
    /** Metoda aktualizuje pola odległości od miasta; są widoczne tylko gdy wybrano dokładnie jedno miasto
     * @param location wybrane lokalizacje
     * @param maxDistance odległość ustawiana na pasku
     */
    protected void updateDistanceBarInfo(Map<String, LocationDictionary.Element> location, int maxDistance)
    {
        boolean visible = false;
        // The distance controls are shown only when the map holds a single entry and that entry is
        // a city; several picks, or one region, hide them.
        if (location.size()==1)
        {
            LocationDictionary.Element e=selectedLocation.values().iterator().next();
            if (ELocationElement.City.equals(e.getType()))
                visible=true;
        }
        else visible = false;
        sbDistance.setVisibility(visible?View.VISIBLE:View.GONE);
        tvDistanceLabel.setVisibility(visible?View.VISIBLE:View.GONE);
        if (visible) {
            // The label reads getProgress after setProgress, so it shows the value the bar
            // actually took, as SeekBar clamps progress to its range.
            sbDistance.setProgress(maxDistance);
            tvDistanceLabel.setText(getString(R.string.distance_label_info, sbDistance.getProgress()));
        }

    }

    /* ************************************************************************************************ */
    /* Implementacja słuchaczy                                                                               */
    /* ************************************************************************************************ */
    @Override
    protected void onClickSelectLocations() {
        // The selection is copied into a new list, so later changes to the map do not reach the
        // list stored in the SearchKey.
        searchKey.setLocation(new ArrayList<>(selectedLocation.values()));
        // A distance is stored only for a single selection; otherwise the SearchKey keeps whatever
        // distance it had.
        if (selectedLocation.size()==1) {
            searchKey.setLocationDistance(sbDistance.getProgress());
        }
        // Leaves the screen through the activity's back handling.
        getActivity().onBackPressed();
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The label follows every progress change, whether from a drag or from setProgress.
        tvDistanceLabel.setText(getString(R.string.distance_label_info, progress));
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The chip container is disabled while the bar is dragged, so chip taps cannot change the
        // selection mid-drag; onStopTrackingTouch enables it again.
        tagContainer.setEnabled(false);
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        tagContainer.setEnabled(true);
    }
    @Override
    protected void sizeOfSelectedItemChanged(int size, boolean isUnlimited) {
        super.sizeOfSelectedItemChanged(size, isUnlimited);
        // After the base handling, the distance bar is refreshed: when isUnlimited is true it is
        // restored from the SearchKey, otherwise it is set to 0.
        updateDistanceBarInfo(selectedLocation, isUnlimited? searchKey.getLocationDistance() :0);
    }
}
