/*
 * Shows an editing screen for one search filter and forwards every read and change to a native
 * module, passing mModule.pointer() as the handle. The EFilterType given to the constructor picks
 * one of three layouts in initMainView: a tag container (ItemsView) for multi-choice lists, a
 * RecyclerView driven by a PickAdapter for searchable or sectioned lists, or a single salary field
 * checked by an InputValidator. Taps, text input and save or close requests go to native methods,
 * and the private callback methods refresh the matching view after item, section, offer-count or
 * autocomplete changes. The constructor registers the callbacks before any view exists.
 * onCreateView inflates once and must run initToolbar before initMainView, because initToolbar
 * sets the keyboard flag that showKeyboardOnce consumes.
 */
package pl.cyvofen.pracuj.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.adapters.ExpandedPickAdapter;
import pl.cyvofen.pracuj.adapters.PickAdapter;
import pl.cyvofen.pracuj.adapters.VerticalPickAdapter;
import pl.cyvofen.pracuj.tools.CommunicationView;
import pl.cyvofen.pracuj.tools.InputValidator;
import pl.cyvofen.pracuj.tools.StringTool;
import pl.cyvofen.pracuj.widget.ItemsView;

/**
 * Serves as both controllers of its own PickAdapter: getSectionCount, getItemCount and get supply
 * the data, while onClick and the action getters turn taps into native actions.
 */
public class FilterFragment extends TitanFragment implements PickAdapter.DataController, PickAdapter.BehaviourController {

    @BindView(R.id.tv_main_input_suffix)
    TextView mMainInputSuffix;
    @BindView(R.id.tv_information)
    CommunicationView mInformationForUser;
    @BindView(R.id.nsv_items_scroll)
    View mItemsScroll;
    @BindView(R.id.ll_tag_container)
    ItemsView mTagContainer;
    @BindView(R.id.ll_main_input_container)
    View mMainInputContainer;
    @BindView(R.id.et_main_input)
    TextInputEditText mMainInput;
    @BindView(R.id.til_main_input_layout)
    TextInputLayout mMainInputLayout;
    @BindView(R.id.tv_tool_action)
    View mToolAction;
    @BindView(R.id.ll_action_container)
    View mActionContainer;
    @BindView(R.id.tv_offer_count)
    TextView mOfferCount;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.iv_clear)
    ImageView mClear;
    @BindView(R.id.et_input)
    EditText mInput;
    @BindView(R.id.rv_items)
    RecyclerView mRecycler;

    /**
     * Created only for KEYWORD, LOCATION, RADIUS, CATEGORY and PERIOD and null for every other
     * type, so every use below first checks the filter type.
     */
    PickAdapter mPickAdapter;
    /**
     * Cached so that a repeated onCreateView returns the same bound view instead of inflating
     * again; getVisibleItemCount also reads its measured height.
     */
    View mRootView;
    EFilterType mFilterType;
    /**
     * One-shot flag: initToolbar sets it true only for SALARY, KEYWORD and LOCATION, and the first
     * showKeyboardOnce call clears it.
     */
    boolean mShowKeybord = true;
    /**
     * Exists only for SALARY; onDestroy detaches it from mMainInput.
     */
    InputValidator mInputValidator;

    /**
     * Row value returned by nativeItemGet. The name and the description are each paired with a
     * flag that marks the string as a key to localise through getText rather than literal text,
     * and info is compared against EInfo codes to choose an icon.
     */
    public static class Item {

        private Pair<String, Boolean> mName;
        private Pair<String, Boolean> mDescription;
        private int mInfo;
        private boolean mSelected;
        private boolean mRefreshable;

        public Item(String name, boolean isNameHash, String description, boolean isDescriptionHash, int info, boolean selected, boolean refreshable) {
            mName = new Pair<>(name, isNameHash);
            mDescription = new Pair<>(description, isDescriptionHash);
            mInfo = info;
            mSelected = selected;
            mRefreshable = refreshable;
        }

        public Pair<String, Boolean> description() {
            return mDescription;
        }

        public int info() {
            return mInfo;
        }

        public Pair<String, Boolean> name() {
            return mName;
        }

        public boolean refreshable() {
            return mRefreshable;
        }

        public boolean selected() {
            return mSelected;
        }
    }

    /**
     * Section header value returned by nativeSectionGet. Its text pairs follow the same
     * key-or-literal rule as Item, and collapsed and expandable drive both the tag container and
     * the CATEGORY list.
     */
    public static class Section {

        private Pair<String, Boolean> mName;
        private Pair<String, Boolean> mDescription;
        private int mInfo;
        private boolean mCollapsed;
        private boolean mExpandable;

        public Section(String name, boolean isNameHash, String description, boolean isDescriptionHash, int info, boolean collapsed, boolean expandable) {
            mName = new Pair<>(name, isNameHash);
            mDescription = new Pair<>(description, isDescriptionHash);
            mInfo = info;
            mCollapsed = collapsed;
            mExpandable = expandable;
        }

        public boolean collapsed() {
            return mCollapsed;
        }

        public Pair<String, Boolean> description() {
            return mDescription;
        }

        public boolean expandable() {
            return mExpandable;
        }

        public int info() {
            return mInfo;
        }

        public Pair<String, Boolean> name() {
            return mName;
        }
    }

    /**
     * Selects the toolbar, the layout and the callback handling. TYPES_OF_CONTRACT,
     * WORK_SCHEDUELS, EMPLOYMENT_TYPE, LANGUAGE and WORK_MODES use the tag container; KEYWORD,
     * LOCATION, RADIUS, CATEGORY and PERIOD use the recycler; SALARY uses the single input.
     */
    public enum EFilterType {
        CATEGORY,
        TYPES_OF_CONTRACT,
        WORK_SCHEDUELS,
        EMPLOYMENT_TYPE,
        KEYWORD,
        LANGUAGE,
        LOCATION,
        RADIUS,
        SALARY,
        PERIOD,
        WORK_MODES
    }

    /**
     * Integer codes matched against Item.info() and Section.info(). Apart from Unknown, these
     * fields are assigned in a static block rather than initialised with constants, so they are
     * not compile-time constants and cannot serve as switch case labels, which is why
     * buildAdapterItem and buildAdapterSection use if-else chains.
     */
    public static class EInfo {

        private static native void nativeFill();

        public static final int Unknown = 0;

        public static final int City;
        public static final int Country;
        public static final int Employer;
        public static final int Full;
        public static final int JobTitle;
        public static final int None;
        public static final int Partial;
        public static final int Region;
        public static final int UserKnownLocation;
        public static final int UserUnknownLocation;

        // The real values are filled in by native code.
        static {
            City = 0;
            Country = 0;
            Employer = 0;
            Full = 0;
            JobTitle = 0;
            None = 0;
            Partial = 0;
            Region = 0;
            UserKnownLocation = 0;
            UserUnknownLocation = 0;
            nativeFill();
        }
    }

    /**
     * Action codes sent to nativeItemAction and nativeSectionAction; the adapter obtains the same
     * values through getSelectAction, getToggleAction and getRefreshAction, so it never needs its
     * own copies.
     */
    public static class EAction {

        private static native void nativeFill();

        public static final int Refresh;
        public static final int Select;
        public static final int Toggle;

        // The real values are filled in by native code.
        static {
            Refresh = 0;
            Select = 0;
            Toggle = 0;
            nativeFill();
        }
    }

    /**
     * Forces the keyboard onto the field that takes typing, at most once for each time initToolbar
     * sets the flag. SALARY calls it straight from initMainView, while KEYWORD and LOCATION reach
     * it only from callbackAutocompleteFinish, after the first results arrive.
     */
    private void showKeyboardOnce() {
        if (mShowKeybord) {
            mShowKeybord = false;
            switch (mFilterType) {
                case SALARY:
                    forceToShowKeyboardOnFocusedField(mMainInput);
                    break;
                case KEYWORD:
                case LOCATION:
                    forceToShowKeyboardOnFocusedField(mInput);
                    break;
            }
        }
    }

    /**
     * Only SALARY has a banner text; the empty string tells initMainView to leave the information
     * view untouched.
     */
    private String getInformationForUser(final EFilterType filterType) {
        switch (filterType) {
            case SALARY:
                return getString(R.string.filter_salary_information);
        }
        return "";
    }

    private void refreshTagContainer() {
        mTagContainer.refresh();
    }

    /**
     * Does nothing while the module is invalid. The limit is the number of rows that fit on
     * screen, and the Runnable handed to native code repeats the same query with the same text.
     */
    private void callAutocomplete(final String text) {
        if (mModule.valid()) {
            nativeAutocomplete(mModule.pointer(), text, getVisibleItemCount(), () -> callAutocomplete(text));
        }
    }

    /**
     * Maps an Item to an adapter row. A null item becomes an empty placeholder with Unknown info.
     * The icon defaults to resource 0 in grey and switches to blue only for the Full and Partial
     * checkbox states. root is passed on to the decorator, and get passes the section index as
     * index.
     */
    private PickAdapter.Item buildAdapterItem(final int index, final Item item, final boolean root) {
        final Item item_ = item != null ? item : new Item("", false, "", false, EInfo.Unknown, false, false);
        int resource = 0;
        int color = R.color.color_gl_d4d4d4;
        // The first matching branch wins. UserKnownLocation and UserUnknownLocation share one
        // icon.
        if (item_.info() == EInfo.City)
            resource = R.drawable.vec_city;
        else if (item_.info() == EInfo.Country)
            resource = R.drawable.vec_flag;
        else if (item_.info() == EInfo.Region)
            resource = R.drawable.vec_shield;
        else if (item_.info() == EInfo.JobTitle)
            resource = R.drawable.vec_account_card_details;
        else if (item_.info() == EInfo.UserKnownLocation || item_.info() == EInfo.UserUnknownLocation)
            resource = R.drawable.vec_map_marker_radius;
        else if (item_.info() == EInfo.Employer)
            resource = R.drawable.vec_briefcase;
        else if (item_.info() == EInfo.Full) {
            resource = R.drawable.vec_checkbox_marked;
            color = R.color.color_gl_1476bd;
        } else if (item_.info() == EInfo.Partial) {
            resource = R.drawable.vec_minus_box;
            color = R.color.color_gl_1476bd;
        } else if (item_.info() == EInfo.None)
            resource = R.drawable.vec_checkbox_blank_outline;
        return new PickAdapter.Item(index, getText(item_.name()), getText(item_.description()),
                new PickAdapter.Decorator(item_.selected(), item_.refreshable(), root, resource, color));
    }

    /**
     * Builds a header row. A decorator, carrying collapsed, expandable and a checkbox icon, is
     * built only for CATEGORY; every other type gets a null decorator. The colour starts blue and
     * turns grey only for None.
     */
    private PickAdapter.Item buildAdapterSection(final int index, final Section section) {
        final Section section_ = section != null ? section : new Section("", false, "", false, EInfo.Unknown, false, false);
        int resource = 0;
        int color = R.color.color_gl_1476bd;
        PickAdapter.Decorator decorator = null;
        if (EFilterType.CATEGORY.equals(mFilterType)) {
            if (section_.info() == EInfo.Full) {
                resource = R.drawable.vec_checkbox_marked;
                color = R.color.color_gl_1476bd;
            } else if (section_.info() == EInfo.Partial) {
                resource = R.drawable.vec_minus_box;
                color = R.color.color_gl_1476bd;
            } else if (section_.info() == EInfo.None) {
                resource = R.drawable.vec_checkbox_blank_outline;
                color = R.color.color_gl_d4d4d4;
            }
            decorator = new PickAdapter.Decorator(section_.collapsed(), section_.expandable(), true, resource, color);
        }
        return new PickAdapter.Item(index, getText(section_.name()), getText(section_.description()), decorator);
    }

    /**
     * Rows that fit: measured height divided by the row height, minus 1 for LOCATION and 2
     * otherwise. For example, a height of 1200 px with 100 px rows gives 12, so 11 for LOCATION
     * and 10 for the others. Before layout the height is 0, which gives -2, so the result is
     * clamped to 0; a null root view also gives 0.
     */
    private int getVisibleItemCount() {
        final int count = mRootView != null ?
                mRootView.getMeasuredHeight() / getResources().getDimensionPixelSize(R.dimen.pick_item_height) - (mFilterType == EFilterType.LOCATION ? 1 : 2) : 0;
        return count > 0 ? count : 0;
    }

    /**
     * Empty for every type except SALARY; initMainView hides the suffix view when this is empty.
     */
    private String getMainInputSuffix(final EFilterType filterType) {
        switch (filterType) {
            case SALARY:
                return getString(R.string.filter_salary_suffix);
        }
        return "";
    }

    /**
     * Only SALARY has a hint; every other type sets an empty hint on mMainInputLayout.
     */
    private CharSequence getMainInputHint(final EFilterType filterType) {
        switch (filterType) {
            case SALARY:
                return getString(R.string.filter_salary_hint);
        }
        return "";
    }

    /**
     * Builds the body for the current filter type, then sizes the list and the scroll area around
     * the bottom action container and fills in the offer count.
     */
    private void initMainView() {
        final String informationForUser = getInformationForUser(mFilterType);
        if (!TextUtils.isEmpty(informationForUser)) {
            mInformationForUser.clearText();
            mInformationForUser.addText(informationForUser);
            mInformationForUser.show(CommunicationView.ECommunicationType.BLUE, false);
        }
        final String mainInputSuffix = getMainInputSuffix(mFilterType);
        mMainInputSuffix.setText(mainInputSuffix);
        mMainInputSuffix.setVisibility(!TextUtils.isEmpty(mainInputSuffix) ? View.VISIBLE : View.GONE);
        mMainInputLayout.setHint(getMainInputHint(mFilterType));
        // In this branch the tag container pulls every value from native code on demand, so a
        // refresh always shows the current native state. Null results become empty, unselected or
        // non-expandable placeholders.
        if (EFilterType.TYPES_OF_CONTRACT.equals(mFilterType) || EFilterType.WORK_SCHEDUELS.equals(mFilterType) || EFilterType.EMPLOYMENT_TYPE.equals(mFilterType) || EFilterType.LANGUAGE.equals(mFilterType) || EFilterType.WORK_MODES.equals(mFilterType)) {
            mRecycler.setVisibility(View.GONE);
            mItemsScroll.setVisibility(View.VISIBLE);
            mMainInputContainer.setVisibility(View.GONE);
            mTagContainer.setVisibility(View.VISIBLE);
            mTagContainer.setItemsInterface(new ItemsView.ItemsInterface() {
                @Override
                public ItemsView.Item getItem(int sectionIndex, int index) {
                    final Item item = nativeItemGet(mModule.pointer(), sectionIndex, index);
                    return item != null ? new ItemsView.Item(getText(item.mName), item.mSelected) : new ItemsView.Item("", false);
                }

                @Override
                public int getItemsCountInSection(int sectionIndex) {
                    return nativeItemCount(mModule.pointer(), sectionIndex);
                }

                @Override
                public ItemsView.Section getSection(int sectionIndex) {
                    Section section = nativeSectionGet(mModule.pointer(), sectionIndex);
                    return section != null ? new ItemsView.Section(section.mCollapsed, section.mExpandable) : new ItemsView.Section(false, false);
                }

                @Override
                public int getSectionCount() {
                    return nativeSectionCount(mModule.pointer());
                }

                @Override
                public String getTextForExpandButton(boolean isExpanded) {
                    // Only LANGUAGE gets an expand-button label, which swaps with isExpanded;
                    // every other type gets an empty string.
                    if (mFilterType == EFilterType.LANGUAGE)
                        return isExpanded ? getString(R.string.filter_items_view_collapsed) : getString(R.string.filter_items_view_expanded);
                    return "";
                }

                @Override
                public void onItemClicked(int sectionIndex, int index) {
                    nativeItemAction(mModule.pointer(), sectionIndex, index, EAction.Select);
                }

                @Override
                public void onSectionExpandClicked(int sectionIndex) {
                    nativeSectionAction(mModule.pointer(), sectionIndex, EAction.Toggle);
                }
            });
            // The container is drawn only after the interface is set, so the first refresh has to
            // come here.
            refreshTagContainer();
        } else if (EFilterType.KEYWORD.equals(mFilterType) || EFilterType.LOCATION.equals(mFilterType) || EFilterType.RADIUS.equals(mFilterType) || EFilterType.CATEGORY.equals(mFilterType) || EFilterType.PERIOD.equals(mFilterType)) {
            // CATEGORY needs the expandable adapter for its collapsible sections; the other types
            // get a flat vertical adapter. The rows come from the callAutocomplete call in
            // onCreateView and are shown when callbackAutocompleteFinish notifies the adapter.
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            mPickAdapter = EFilterType.CATEGORY.equals(mFilterType) ? new ExpandedPickAdapter(getResources(), this, this) : new VerticalPickAdapter(getResources(), this, this);
            mRecycler.setAdapter(mPickAdapter);
            mRecycler.setVisibility(View.VISIBLE);
            mItemsScroll.setVisibility(View.GONE);
        } else if (EFilterType.SALARY.equals(mFilterType)) {
            // The validator passes the text, value and range of each edit to
            // nativeAutocompleteValidate. Its Runnable sets the field to its current text, which
            // fires the text watchers again, including this validator.
            mInputValidator = new InputValidator(mMainInput, null, (text, value, beginning, ending) -> nativeAutocompleteValidate(mModule.pointer(), text, value, beginning, ending, getVisibleItemCount(), () -> mMainInput.setText(mMainInput.getText())));
            // The listener is attached before the field is prefilled below, so the validator also
            // sees the initial value.
            mMainInput.addTextChangedListener(mInputValidator);
            mRecycler.setVisibility(View.GONE);
            mItemsScroll.setVisibility(View.VISIBLE);
            mMainInputContainer.setVisibility(View.VISIBLE);
            mTagContainer.setVisibility(View.GONE);
            // Prefills from item 0 of section 0 using the raw name string, without localisation
            // through getText.
            final Item item = nativeItemGet(mModule.pointer(), 0, 0);
            mMainInput.setText(item != null ? item.mName.first() : "");
            showKeyboardOnce();
        }
        // The bottom margin reserves room under the list and the scroll area only when the search
        // action container is shown.
        final boolean allowSearch = nativeSearchAllow(mModule.pointer());
        mActionContainer.setVisibility(allowSearch ? View.VISIBLE : View.GONE);
        ((FrameLayout.LayoutParams) mRecycler.getLayoutParams()).bottomMargin = allowSearch ? getResources().getDimensionPixelSize(R.dimen.filter_action_button_margin) : -1;
        ((FrameLayout.LayoutParams) mItemsScroll.getLayoutParams()).bottomMargin = allowSearch ? getResources().getDimensionPixelSize(R.dimen.filter_action_button_margin) : -1;
        // The layout params were changed in place, so both views must request a new layout for the
        // margins to take effect.
        mRecycler.requestLayout();
        mItemsScroll.requestLayout();
        // List types that pick a single value drop the bottom margins and hide the action
        // container, overriding the setting above. The other types fill in the offer count
        // instead, which callbackOfferCount keeps current.
        if (EFilterType.KEYWORD.equals(mFilterType) || EFilterType.LOCATION.equals(mFilterType) || EFilterType.RADIUS.equals(mFilterType) || EFilterType.PERIOD.equals(mFilterType)) {
            ((ViewGroup.MarginLayoutParams) mRecycler.getLayoutParams()).bottomMargin = 0;
            ((ViewGroup.MarginLayoutParams) mItemsScroll.getLayoutParams()).bottomMargin = 0;
            mActionContainer.setVisibility(View.GONE);
        } else {
            final int count = nativeOfferCountGet(mModule.pointer());
            mOfferCount.setText(getString(R.string.filter_offers_count, count));
        }
    }

    /**
     * Keys of the form tn_<digits>_km become the formatted radius text; for example, "tn_25_km"
     * splits on "_" into tn, 25, km, and 25 fills the string. Any other key is resolved by
     * StringTool.
     */
    private String getLocalText(final String value) {
        if (value.matches("tn_[0-9]*_km"))
            return getString(R.string.filter_radius_item_text, Integer.valueOf(value.split("_")[1]));
        return StringTool.getLocalText(getContext(), value);
    }

    /**
     * second() decides whether first() is a key to localise or text to show as it is.
     */
    private String getText(final Pair<String, Boolean> pair) {
        final boolean hash = pair.second();
        final String value = pair.first();
        return hash ? getLocalText(value) : value;
    }

    /**
     * Resets the keyboard flag and both string ids, then each filter type decides whether the
     * toolbar shows a search input with a hint or a plain title, and whether the save action
     * appears. KEYWORD and LOCATION show the input and leave the title id empty.
     */
    void initToolbar() {
        mShowKeybord = false;
        int inputid = R.string.empty;
        int titleid = R.string.empty;
        boolean showinput = false;
        boolean showaction = false;
        switch (mFilterType) {
            case SALARY:
                inputid = R.string.empty;
                titleid = R.string.filter_salary_title;
                showinput = false;
                showaction = true;
                mShowKeybord = true;
                break;
            case KEYWORD:
                inputid = R.string.filter_keyword_title_hint;
                showinput = true;
                mShowKeybord = true;
                showaction = false;
                break;
            case TYPES_OF_CONTRACT:
                inputid = R.string.empty;
                titleid = R.string.tn_advanced_search_section_types_of_contract;
                showinput = false;
                showaction = true;
                break;
            case WORK_SCHEDUELS:
                inputid = R.string.empty;
                titleid = R.string.tn_advanced_search_section_work_schedules;
                showinput = false;
                showaction = true;
                break;
            case EMPLOYMENT_TYPE:
                inputid = R.string.empty;
                titleid = R.string.filter_employment_type_title;
                showinput = false;
                showaction = true;
                break;
            case LANGUAGE:
                inputid = R.string.empty;
                titleid = R.string.filter_language_title;
                showinput = false;
                showaction = true;
                break;
            case LOCATION:
                inputid = R.string.filter_location_title_hint;
                showinput = true;
                mShowKeybord = true;
                showaction = false;
                break;
            case RADIUS:
                inputid = R.string.empty;
                titleid = R.string.filter_radius_title;
                showinput = false;
                showaction = false;
                break;
            case CATEGORY:
                inputid = R.string.empty;
                titleid = R.string.filter_category_title;
                showinput = false;
                showaction = true;
                break;
            case PERIOD:
                inputid = R.string.empty;
                titleid = R.string.filter_period_title;
                showinput = false;
                showaction = false;
                break;
            case WORK_MODES:
                inputid = R.string.empty;
                titleid = R.string.filter_work_modes_title;
                showinput = false;
                showaction = true;
                break;
        }
        // The clear icon starts hidden; onInputChanged shows it once the input holds text.
        mClear.setVisibility(View.GONE);
        mInput.setVisibility(showinput ? View.VISIBLE : View.GONE);
        mTitle.setVisibility(showinput ? View.GONE : View.VISIBLE);
        mTitle.setText(titleid);
        mInput.setHint(inputid);
        mToolAction.setVisibility(showaction ? View.VISIBLE : View.GONE);
    }

    /**
     * Closing is left entirely to the native module.
     */
    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        nativeClose(mModule.pointer());
    }

    /**
     * Clearing the text fires onInputChanged, which hides the icon and reruns autocomplete with an
     * empty query.
     */
    @OnClick(R.id.iv_clear)
    public void onClearClicked() {
        mInput.setText("");
    }

    /**
     * Returning true consumes the IME action after hiding the keyboard, so the event goes no
     * further.
     */
    @OnEditorAction(R.id.et_input)
    public boolean onEditorAction(final TextView view, final int actionId, final KeyEvent keyEvent) {
        hideKeyboard();
        return true;
    }

    /**
     * Called by the adapter. An index of -1 means the tap was on a section header, so the action
     * goes to the section; otherwise it goes to that item. text and type are not used.
     */
    @Override
    public void onClick(String text, int type, int sectionIndex, int index, int action) {
        if (index != -1)
            nativeItemAction(mModule.pointer(), sectionIndex, index, action);
        else
            nativeSectionAction(mModule.pointer(), sectionIndex, action);
    }

    /**
     * The inflate, bind and init steps run only on the first call; later calls return the cached
     * view with its state intact. Binding has to come before both init methods, which touch the
     * bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.filter_layout, container, false);
            ButterKnife.bind(this, mRootView);
            initToolbar();
            initMainView();
            // SALARY has no list to fill; its value comes from the prefill and the validator.
            if (!EFilterType.SALARY.equals(mFilterType))
                callAutocomplete("");
        }
        return mRootView;
    }

    /**
     * Detaches the salary watcher, provided both it and the bound field exist.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInputValidator != null && mMainInput != null)
            mMainInput.removeTextChangedListener(mInputValidator);
    }

    /**
     * Uses INVISIBLE, not GONE, so the clear icon keeps its space while the text is empty. The
     * query is trimmed before it is sent.
     */
    @OnTextChanged(value = R.id.et_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onInputChanged(final Editable editable) {
        mClear.setVisibility(editable.toString().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        callAutocomplete(editable.toString().trim());
    }

    /**
     * The bottom action container saves with true; the toolbar action below saves with false. Both
     * do nothing while the module is invalid.
     */
    @OnClick(R.id.ll_action_container)
    void onMainAction() {
        if (mModule.valid())
            nativeSave(mModule.pointer(), true);
    }

    @OnClick(R.id.tv_tool_action)
    void onToolAction() {
        if (mModule.valid())
            nativeSave(mModule.pointer(), false);
    }

    /**
     * Only the recycler layouts have an adapter to notify. This is also the point where KEYWORD
     * and LOCATION first show the keyboard.
     */
    private void callbackAutocompleteFinish() {
        if (EFilterType.KEYWORD.equals(mFilterType) || EFilterType.LOCATION.equals(mFilterType) || EFilterType.RADIUS.equals(mFilterType) || EFilterType.CATEGORY.equals(mFilterType) || EFilterType.PERIOD.equals(mFilterType)) {
            mPickAdapter.notifyDataSetChanged();
            showKeyboardOnce();
        }
    }

    /**
     * A Select in the tag layouts redraws only the touched tag. In CATEGORY, either Select or
     * Toggle redraws just that row through the adapter.
     */
    private void callbackItemAction(int section, int index, int action) {
        if (action == EAction.Select && (EFilterType.TYPES_OF_CONTRACT.equals(mFilterType) || EFilterType.WORK_SCHEDUELS.equals(mFilterType) || EFilterType.EMPLOYMENT_TYPE.equals(mFilterType) || EFilterType.LANGUAGE.equals(mFilterType) || EFilterType.WORK_MODES.equals(mFilterType))) {
            mTagContainer.refreshItemInSection(section, index);
        } else if ((action == EAction.Select || action == EAction.Toggle) && EFilterType.CATEGORY.equals(mFilterType)) {
            mPickAdapter.refreshItem(section, index);
        }
    }

    private void callbackOfferCount(int count) {
        mOfferCount.setText(getString(R.string.filter_offers_count, count));
    }

    /**
     * A Toggle in the tag layouts redraws the whole container, since expanding changes how many
     * tags are shown. In CATEGORY the section is refreshed, and an expanded section is scrolled to
     * the top once its adapter position is known (index not negative).
     */
    private void callbackSectionAction(int section, int action) {
        if (action == EAction.Toggle && (EFilterType.TYPES_OF_CONTRACT.equals(mFilterType) || EFilterType.WORK_SCHEDUELS.equals(mFilterType) || EFilterType.EMPLOYMENT_TYPE.equals(mFilterType) || EFilterType.LANGUAGE.equals(mFilterType) || EFilterType.WORK_MODES.equals(mFilterType))) {
            mTagContainer.refresh();
        } else if ((action == EAction.Select || action == EAction.Toggle) && EFilterType.CATEGORY.equals(mFilterType)) {
            mPickAdapter.refreshSection(section, action == EAction.Toggle);
            final int index = mPickAdapter.getSectionPosition(section);
            final Section object = nativeSectionGet(mModule.pointer(), section);
            if (action == EAction.Toggle && index >= 0 && object != null && !object.mCollapsed)
                ((LinearLayoutManager) mRecycler.getLayoutManager()).scrollToPositionWithOffset(index, 0);
        }
    }

    private void callbackItemMove(final Pair<Pair<Integer, Integer>, Pair<Integer, Integer>>[] changes) {

    }

    private void callbackLocationRequest() {
    }

    /**
     * Registers this fragment's callbacks with the native module as soon as the fragment is built,
     * before onCreateView creates any view.
     */
    public FilterFragment(MainActivity activity, ObjectNative module, EFilterType filterType) {
        super(activity, module);
        nativeSetCallbacks(mModule.pointer());
        mFilterType = filterType;
    }

    /**
     * Returns 0 while the module is invalid, so the adapter shows nothing rather than calling into
     * a dead handle.
     */
    @Override
    public int getSectionCount() {
        return mModule.valid() ? nativeSectionCount(mModule.pointer()) : 0;
    }

    /**
     * Same guard as getSectionCount, applied to the item count of one section.
     */
    @Override
    public int getItemCount(int section) {
        return mModule.valid() ? nativeItemCount(mModule.pointer(), section) : 0;
    }

    /**
     * View type 0 is an item row and 1 is a section header; any other value throws. An item is
     * marked root when its section exists and is not collapsed.
     */
    @Override
    public PickAdapter.Item get(final int index_type, final int section, final int index_value) {
        switch (index_type) {
            case 0:
                final Item item = nativeItemGet(mModule.pointer(), section, index_value);
                final Section object = nativeSectionGet(mModule.pointer(), section);
                return buildAdapterItem(section, item, object != null && !object.mCollapsed);
            case 1:
                return buildAdapterSection(section, nativeSectionGet(mModule.pointer(), section));
            default:
                throw new IllegalStateException("Invalid Section in FilterFragment, viewType: " + index_type + " sectionIndex: " + section + " index: " + index_value);
        }
    }

    /**
     * Hands the native Select code to the adapter, so the codes it sends back through onClick
     * match those the native side expects.
     */
    @Override
    public int getSelectAction() {
        return EAction.Select;
    }

    @Override
    public int getToggleAction() {
        return EAction.Toggle;
    }

    @Override
    public int getRefreshAction() {
        return EAction.Refresh;
    }

    /**
     * The adapter receives the same trimmed text that onInputChanged sends to autocomplete.
     */
    @Override
    public String getInputText() {
        return mInput.getText().toString().trim();
    }

    /**
     * The filter screen hides the main menu and the back control of the activity and uses its own
     * toolbar instead.
     */
    @Override
    public MainActivity.MenuState getMenuState() {
        return MainActivity.MenuState.MENU_GONE_BACK_GONE;
    }

    @Override
    public String getTitle() {
        return "";
    }

    /**
     * Each native method takes the module handle from mModule.pointer() as its first argument.
     */
    private native void nativeAutocomplete(long pointer, String text, int limit, Runnable callback);

    private native boolean nativeAutocompleteValidate(long pointer, String text, String value, long beginning, long ending, int limit, Runnable callback);

    private native void nativeClose(long pointer);

    private native void nativeItemAction(long pointer, int section, int index, int action);

    private native int nativeItemCount(long pointer, int section);

    private native Item nativeItemGet(long pointer, int section, int index);

    private native void nativeLocationSet(long pointer, double latitude, double longitude);

    private native int nativeOfferCountGet(long pointer);

    private native void nativeSave(long pointer, boolean save);

    private native boolean nativeSearchAllow(long pointer);

    private native void nativeSectionAction(long pointer, int section, int action);

    private native int nativeSectionCount(long pointer);

    private native Section nativeSectionGet(long pointer, int section);

    /**
     * Called once, from the constructor.
     */
    private native void nativeSetCallbacks(long pointer);
}
