/*
 * A chip-based location picker that searches a location dictionary as the user types and builds a
 * map of selected locations of type T. Trimmed input of at least two characters starts a
 * SearchThread query capped at 30 results and filtered by searchMask. Results come back through
 * setSearchResult and are shown as toggle tags; shorter input shows the subclass's default tags
 * instead. Each tag click updates selectedLocation, keyed by tag text, and visibleLocation,
 * indexed by tag position, then refreshes the count view. Subclasses supply the layout, the
 * default tags, the element-to-T conversion and the confirm action.
 */
package pl.cyvofen.pracuj.fragments.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.data.ELocationMask;
import pl.cyvofen.pracuj.data.LocationDictionary;
import pl.cyvofen.pracuj.fragments.TitanFragment;
import pl.cyvofen.pracuj.tools.Loghelper;
import pl.cyvofen.pracuj.tools.SearchThread;
import pl.cyvofen.pracuj.widget.TagContainer;

@Deprecated
public abstract class BasicFindLocationsChipFragment<T> extends
    TitanFragment implements SearchThread.SearchInterface{

  @BindView(R.id.tv_select_locations_button)
  protected View selectLocationsButton;
  @BindView(R.id.tv_chosen_workplace_count)
  protected TextView tvChosenLocationsCount;
  @BindView(R.id.ll_locations_count_container)
  protected LinearLayout llLocationsCountContainer;
  @BindView(R.id.tag_container)
  protected TagContainer tagContainer;
  @BindView(R.id.sv_chips_container)
  protected View scrollView;
  @BindView(R.id.et_search_work_location)
  protected EditText etSearchLocationInput;
  @BindView(R.id.tv_not_found)
  protected TextView tvNotFound;
  @BindView(R.id.iv_clear)
  protected View ivClear;

  /**
   * Last state applied by showNotFoundMessage, so repeated calls with the same value return early;
   * it starts false, so a first call with false changes no views.
   */
  private boolean errorMessageIsVisible;
  protected int userInputHint = R.string.hint_city_or_region;
  /**
   * Passed to every search; subclass constructors may narrow it, since it is read only when a
   * search starts.
   */
  protected int searchMask = ELocationMask.All.toInt();

  /**
   * Keyed by the display name that the tags show, so the tag listener can remove an entry by tag
   * text; a second location with the same name replaces the first, and LinkedHashMap keeps
   * selection order for values().
   */
  protected Map<String, T> selectedLocation = new LinkedHashMap<>(30);
  /**
   * Parallel to the tags on screen: entry i is the element behind tag i, which the click listener
   * reads by position.
   */
  protected List<LocationDictionary.Element> visibleLocation = new ArrayList<>(
      30);
  protected SearchThread searchThread;

  public BasicFindLocationsChipFragment(@NonNull MainActivity activity) {
    super(activity);
  }

  public BasicFindLocationsChipFragment(@NonNull MainActivity activity,
      ObjectNative source) {
    super(activity, source);
  }

  protected abstract T generateLocation(LocationDictionary.Element element);

  @Override public MainActivity.MenuState getMenuState() {
    return MainActivity.MenuState.MENU_GONE_BACK_VISIBLE;
  }

  @OnClick(R.id.tv_select_locations_button)
  protected abstract void onClickSelectLocations();

  @Override public String getTitle() {
    return getActivity().getString(R.string.fragment_title_location_chips);
  }

  @OnEditorAction(R.id.et_search_work_location)
  protected boolean onEditorAction() {
    return false;
  }

  protected abstract void fillDefaultValues();

  /**
   * Rebuilds visibleLocation and the tag list in the same order and marks a tag selected when its
   * name is already a key. For example, results [Krakow, Krakowiec] with Krakow selected give the
   * pairs (Krakow, true) and (Krakowiec, false). Toggle mode is switched back on because default
   * tags may have left the container in remove mode.
   */
  @Override
  public void setSearchResult(List<LocationDictionary.Element> result,
      String matchedQuery) {
    // Results that arrive while the fragment is not attached are dropped without touching views.
    if (!isAdded()) {
      return;
    }
    if (result.isEmpty()) {
      showNotFoundMessage(true);
    } else {
      showNotFoundMessage(false);

      visibleLocation.clear();
      List<Pair<String, Boolean>> locations = new ArrayList<>(
          selectedLocation.size());
      for (LocationDictionary.Element tmpLocation : result) {
        visibleLocation.add(tmpLocation);
        locations.add(
            new Pair<>(tmpLocation.getName(),
                selectedLocation.containsKey(tmpLocation.getName())));
      }
      tagContainer.setTagsChangeStateOnClick(true);
      tagContainer
          .setTags(locations, false, matchedQuery, true);
    }
  }

  protected void init() {
    tagContainer.setTagPaddingHorizontal(
        getResources().getDimensionPixelSize(R.dimen.padding_flowlayout_horizontal_chips_search));
    tagContainer.setTagPaddingVertical(
        getResources().getDimensionPixelSize(R.dimen.padding_flowlayout_vertical_chips_search));

    tagContainer.setTagsCentered(true);

    tagContainer.setTagsChangeStateOnClick(true);
    tagContainer.setTagsSelectable(true);

    // Two modes: in remove mode a click drops the selection, the element and the tag at that
    // position. In toggle mode, deselecting removes the key. Selecting stores generateLocation's
    // result only when canSelectTag allows it; otherwise the tag is set back to unselected.
    tagContainer.setTagContainerListener(
        (position, text, selected) -> {
          hideKeyboard();

          // Positions past the end of visibleLocation change no selection, though the count is
          // still refreshed below.
          if (position < visibleLocation.size()) {
            if (!tagContainer.isTagsChangeStateOnClick()) {
              selectedLocation.remove(text);
              visibleLocation.remove(position);
              tagContainer.removeTagAt(position, true);
            } else {
              if (!selected) {
                selectedLocation.remove(text);
              } else {
                if (canSelectTag(position)) {
                  T location =
                      generateLocation(visibleLocation.get(position));
                  selectedLocation.put(text, location);
                } else {
                  tagContainer.setTagSelected(position, false, true);
                }
              }
            }
          }

          sizeOfSelectedItemChanged(selectedLocation.size(), false);
        });

    // Default tags are loaded only after the listener is set, and the count is shown once with
    // init set to true.
    fillDefaultValues();

    sizeOfSelectedItemChanged(selectedLocation.size(), true);
  }

  /**
   * Hook for subclasses to veto a selection; by default, every tag may be selected.
   */
  protected boolean canSelectTag(int position) {
    return true;
  }

  @OnClick(R.id.iv_clear)
  protected void onClearClicked() {
    etSearchLocationInput.setText("");

    // startSearch treats null as empty text, so this restores the default tags.
    startSearch(null);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Views must be bound before the hint and init use them. The hint is read here rather than in
    // the constructor, so values set by subclass constructors take effect.
    View toReturn = getViewToBindTo(inflater, container);

    ButterKnife.bind(this, toReturn);

    etSearchLocationInput.setHint(this.userInputHint);

    searchThread = new SearchThread(this);

    showNotFoundMessage(false);
    init();

    return toReturn;
  }

  protected abstract View getViewToBindTo(LayoutInflater inflater,
      ViewGroup container);

  @OnTextChanged(R.id.et_search_work_location)
  public void onSearchPhraseChanged(CharSequence s) {
    String query = (s != null) ? s.toString() : null;
    startSearch(query);

    if (!TextUtils.isEmpty(s)) {
      ivClear.setVisibility(View.VISIBLE);
    } else {
      ivClear.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Switches between the not-found text and the chip area with its confirm button. Showing the
   * message also clears visibleLocation and the tags, so no stale positions remain clickable.
   */
  private void showNotFoundMessage(boolean show) {
    Loghelper.logDebug("Show " + show + " " + (tvNotFound.getVisibility()
        == View.GONE));

    if (show == errorMessageIsVisible) {
      return;
    }

    if (!show) {
      tvNotFound.setVisibility(View.GONE);
      scrollView.setVisibility(View.VISIBLE);
      selectLocationsButton.setVisibility(View.VISIBLE);
    } else {
      tvNotFound.setVisibility(View.VISIBLE);
      scrollView.setVisibility(View.GONE);
      selectLocationsButton.setVisibility(View.GONE);

      visibleLocation.clear();
      tagContainer.setTags(null, false);
    }

    errorMessageIsVisible = show;
  }

  /**
   * Whitespace is trimmed before the length check, so "k " counts as one character and shows the
   * defaults. "kr" instead clears the tags and asks for up to 30 matches.
   */
  private void startSearch(String text) {
    if (text == null) {
      text = "";
    } else {
      text = text.trim();
    }

    if (text.length() < 2) {
      fillDefaultValues();
      showNotFoundMessage(false);
    } else {
      willStartSearch();
      tagContainer.setTags(null, false);
      searchThread.startSearch(text, mActivity, true, 30,
          searchMask);
    }
  }

  protected void willStartSearch() {}


  /**
   * Hides the count container when nothing is selected; otherwise it shows the current number of
   * selected locations.
   */
  protected void sizeOfSelectedItemChanged(int newSize, boolean init) {
    if (newSize == 0) {
      llLocationsCountContainer.setVisibility(View.GONE);
    } else {
      llLocationsCountContainer.setVisibility(View.VISIBLE);
      tvChosenLocationsCount.setText(String.valueOf(selectedLocation.size()));
    }
  }
}
