/*
 * Location search screen: the subclass supplies the list adapter, and each edit of the search box
 * goes through searchLocations, which asks the adapter for matches or clears it. The adapter is
 * given updateScreen as a callback so the list and the no-results message follow its item count.
 * Launch arguments can prefill the box with a query or a country name. Because the text watcher is
 * attached before any prefill, the prefill itself runs a search.
 */
package pl.cyvofen.pracuj.fragments.location;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.adapters.location.BasicLocationAdapter;
import pl.cyvofen.pracuj.common.EDataType;
import pl.cyvofen.pracuj.data.DataManager;
import pl.cyvofen.pracuj.data.LocationDictionary;
import pl.cyvofen.pracuj.fragments.TitanFragment;

@Deprecated
public abstract class BasicLocationFragment extends TitanFragment {

    @BindView(R.id.iv_clear)
    protected ImageView clear;

    @BindView(R.id.et_search)
    protected EditText etSearch;

    @BindView(R.id.lv_search_results)
    protected ListView searchResultsList;

    @BindView(R.id.tv_message)
    protected TextView message;

    /**
     * Initial search text from the "queryTag" argument, or null when there is none.
     */
    protected String query = null;

    /**
     * Country to prefill by name; 0 means no country was requested.
     */
    protected int countryId = 0;

    protected BasicLocationAdapter adapter;

    /**
     * Null by default; a subclass sets it when it needs item clicks forwarded.
     */
    protected BasicLocationAdapter.OnClickListener onClickListener = null;

    public BasicLocationFragment(@NonNull MainActivity activity) {
        super(activity);
    }

    /**
     * The clear icon shows for any non-empty text, but the adapter only searches from two
     * characters. For example "W" hides nothing and clears the list, while "Wa" starts a search.
     */
    private void searchLocations(String query) {
        int length = query.length();
        clear.setVisibility(length > 0 ? View.VISIBLE : View.INVISIBLE);
        if (length >= 2) {
            adapter.updateView(query);
        }
        else {
            adapter.clearList(query);
        }
    }

    @OnClick(R.id.iv_clear)
    public void onClearClicked() {
        // The empty text reaches afterTextChanged, so searchLocations hides this icon and clears
        // the list.
        etSearch.setText("");
    }

    @Override
    public MainActivity.MenuState getMenuState() {
        return null;
    }

    public abstract BasicLocationAdapter getLocationAdapter();

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        // "queryTag" takes precedence; "countryId" is read only when no query argument is present.
        // So a bundle holding both ends with query set and countryId left at 0.
        if (bundle != null && bundle.containsKey("queryTag")) {
            String q = bundle.getString("queryTag");
            // only the part before the first comma is used as the query
            if (q != null && q.contains(",")) {
                q = q.substring(0, q.indexOf(","));
            }
            this.query = q;
        }
        else if (bundle != null && bundle.containsKey("countryId")) {
            countryId = bundle.getInt("countryId");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.location_layout, container, false);
        ButterKnife.bind(this, view);
        // Only the search action runs a search, but the keyboard is hidden and the event is
        // consumed for every editor action.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchLocations(etSearch.getText().toString());
                }
                hideKeyboard();
                return true;
            }
        });

        // The adapter must exist before the watcher below can fire, because searchLocations
        // dereferences it.
        adapter = getLocationAdapter();
        searchResultsList.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchLocations(s.toString());
            }
        });

        // Runs after the watcher is attached, so the prefilled query is searched at once.
        if (query != null) {
            etSearch.setText(query);
        }

        // The country's name from the shared location dictionary goes into the box and, through
        // the watcher, triggers a search for it.
        if (countryId > 0) {
            LocationDictionary locationDictionary = (LocationDictionary) DataManager.getInstance().get(EDataType.LocationDictionary.toInt());
            etSearch.setText(locationDictionary.getCountryById(countryId).getName());
        }

        // Focus and the keyboard request are delayed 100 ms. isAdded guards the case where the
        // fragment was detached during that delay.
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                etSearch.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);

        return view;
    }

    protected void updateScreen() {
        // The list shows only when the adapter has items. The message shows only when there are
        // none and at least two characters are typed. For example "Wa" with no hits shows it, and
        // "W" does not.
        searchResultsList.setVisibility(adapter.getCount() > 0 ? View.VISIBLE : View.GONE);
        message.setVisibility(adapter.getCount() > 0 || etSearch.getText().toString().length() < 2 ? View.GONE : View.VISIBLE);
    }
}
