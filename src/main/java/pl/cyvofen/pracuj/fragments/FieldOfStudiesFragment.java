/*
 * Lets the user search the field-of-study dictionary and pick one entry, then gives the chosen id
 * to the education details screen when this screen is destroyed. The starting id comes from the
 * fieldId argument, and the search box is prefilled with that entry's name. Every text change
 * filters the list through FieldAdapter. A pick from the list stores its id and goes back.
 * onDestroy then sends the stored id, or 0 if the search box is empty, to the
 * EducationDetailsFragment found on the activity's stack.
 */
package pl.cyvofen.pracuj.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import pl.cyvofen.pracuj.activities.BasicActivity;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.adapters.FieldAdapter;
import pl.cyvofen.pracuj.common.EDataType;
import pl.cyvofen.pracuj.data.DataManager;
import pl.cyvofen.pracuj.data.SimpleDictionary;
import pl.cyvofen.pracuj.fragments.profile.EducationDetailsFragment;
import pl.cyvofen.pracuj.interfaces.OnSimpleDictionaryClickListener;

@Deprecated
public class FieldOfStudiesFragment extends TitanFragment implements OnSimpleDictionaryClickListener {


    private FieldAdapter adapter;
    /**
     * Id sent out in onDestroy; 0 means no field, whether none was passed in or the box was
     * cleared.
     */
    private int fieldId;

    @BindView(R.id.et_search)
    protected EditText search;
    @BindView(R.id.lv_search_results)
    protected ListView searchResultsList;
    @BindView(R.id.tv_message)
    protected TextView message;
    @BindView(R.id.iv_clear)
    protected ImageView clear;

    public static BasicFragment getInstance(MainActivity activity) {
        return new FieldOfStudiesFragment(activity);
    }

    /**
     * Passes the starting id through the arguments so that onCreate can read it back.
     */
    public static BasicFragment getInstance(MainActivity activity, int fieldId) {
        BasicFragment instance = new FieldOfStudiesFragment(activity);
        Bundle bundle = new Bundle();
        bundle.putInt("fieldId", fieldId);
        instance.setArguments(bundle);
        return instance;
    }

    public FieldOfStudiesFragment(@NonNull MainActivity activity) {
        super(activity);
        this.fieldId = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // The key check keeps the constructor's 0 when the factory without an id was used.
        if (bundle != null && bundle.containsKey("fieldId")) {
            fieldId = bundle.getInt("fieldId");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.field_of_studies_layout, container, false);

        ButterKnife.bind(this, view);

        // Every editor action hides the keyboard and is consumed; only the search action also runs
        // a search.
        search.setOnEditorActionListener((v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        searchLocations(search.getText().toString());
                    }
                    hideKeyboard();
                    return true;
                }
        );

        // The adapter has to exist before the text is set below, because setting it fires the
        // watcher and searchLocations uses the adapter.
        adapter = new FieldAdapter(getActivity(), FieldOfStudiesFragment.this);
        searchResultsList.setAdapter(adapter);

        search.addTextChangedListener(new TextWatcher() {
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

        // setText fires the watcher added above, so the list opens already filtered by the current
        // field's name; an id with no entry gives an empty box and a hidden list.
        SimpleDictionary dictionary = (SimpleDictionary) DataManager.getInstance().get(EDataType.FieldOfStudyDictionary.toInt());
        SimpleDictionary.Element element = dictionary.getById(fieldId);
        search.setText(element != null ? element.mName : "");
        // Focus and keyboard wait 100 ms and are skipped if the fragment is no longer added by
        // then.
        search.postDelayed(() -> {
            if (!isAdded()) {
                return;
            }
            search.requestFocus();
            InputMethodManager keyboard = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.showSoftInput(search, 1);
        }, 100);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSimpleDictionaryClicked(SimpleDictionary.Element element) {
        // Only the id is stored here; onDestroy is what sends it to the education details screen.
        fieldId = element.mId;
        mActivity.onBackPressed();
    }

    /**
     * Non-empty input filters the adapter and shows either the results or the message, never both;
     * a phrase with zero matches hides the list and shows the message. Empty input hides both, and
     * the clear icon becomes INVISIBLE so it keeps its space in the layout.
     */
    private void searchLocations(String input) {
        if (input.length() >= 1) {
            adapter.updateView(input);
            int visible = adapter.getCount() > 0 ? View.VISIBLE : View.GONE;
            searchResultsList.setVisibility(visible);
            message.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
            clear.setVisibility(View.VISIBLE);
        } else {
            searchResultsList.setVisibility(View.GONE);
            message.setVisibility(View.GONE);
            clear.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.iv_clear)
    public void onClearClicked() {
        search.setText("");
    }


    @Override
    public void onDestroy() {
        // An empty box overrides any earlier pick, so clearing the text reports 0.
        if (TextUtils.isEmpty(search.getText())) {
            fieldId = 0;
        }
        // Finds the education screen by its stack tag and passes it the final id before the base
        // class destroys this fragment.
        EducationDetailsFragment educationDetailsFragment = ((BasicActivity) mActivity).getFragmentFromStackByTag("EducationDetailsFragment", EducationDetailsFragment.class);
        educationDetailsFragment.updateFieldOfStudyWithEducationExperience(fieldId);
        super.onDestroy();
    }

    @Override
    public MainActivity.MenuState getMenuState() {
        return MainActivity.MenuState.MENU_GONE_BACK_VISIBLE;
    }

    @Override
    public String getTitle() {
        return getString(R.string.fragment_title_fos);
    }


}
