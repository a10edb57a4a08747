/*
 * Drives the advanced offer search screen as a thin view over a native module. The constructor
 * registers callbacks against the module pointer, and user actions such as back, clear filters,
 * radius, search, section taps and item removal are forwarded as native calls. The callback
 * methods apply updates to the views: the keyword and location tags at the top, the item tags per
 * section, the switches, the radius and the offer count. They also open follow-up screens such as
 * the result listing and the filter fragments. Section rows are rebuilt from native data on every
 * full refresh, and the arrays of tag views and switches are indexed by section position.
 */
package pl.cyvofen.pracuj.controller;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.hermes.ext.tuple.Triple;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.fragments.FilterFragment;
import pl.cyvofen.pracuj.tools.StringTool;
import pl.cyvofen.pracuj.widget.TextTagsView;
import pl.cyvofen.pracuj.widget.dialogs.DialogMessage;

public class AdvancedOfferSearchController extends BaseOfferSearchController {

    /**
     * Action codes compared against the second element of each native section triple. Both fields
     * start at 0 and get their real values only when nativeFill runs in the class initializer. If
     * they stayed equal, initSections would pick the Open layout for every section.
     */
    public static class ESectionAction {

        private native static void nativeFill();

        // the actual values are filled in by native code
        static {
            Open = 0;
            Toggle = 0;
            nativeFill();
        }

        public static final int Open;
        public static final int Toggle;
    }

    @BindView(R.id.ll_main)
    LinearLayout mMain;
    @BindView(R.id.ll_top)
    LinearLayout mTop;
    @BindView(R.id.tv_radius)
    TextView mRadius;
    @BindView(R.id.v_radius_separator)
    View mRadiusSeparator;
    @BindView(R.id.et_input)
    EditText mInput;
    @BindView(R.id.iv_clear)
    ImageView mClear;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_tool_action)
    TextView mToolAction;
    @BindView(R.id.tv_offer_count)
    TextView mOfferCount;

    /**
     * One tag view per section, indexed by section position; initSections replaces the whole
     * array.
     */
    TextTagsView[] mTextTagsView;
    /**
     * Holds switches for Toggle sections only, keyed by section position, so callbackSectionToggle
     * can reach a switch by index.
     */
    SparseArray<SwitchCompat> mSwitchArray;
    DialogMessage mDialog;

    /**
     * Registers this controller's callbacks with the native module straight away, so the module
     * must already be usable at construction.
     */
    public AdvancedOfferSearchController(MainActivity mainActivity, ObjectNative module) {
        super(mainActivity, module);
        mDialog = new DialogMessage(mainActivity);
        nativeCallbacksAdvancedOfferSearch(mModule.pointer());
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * The system back key and the back icon both only ask native code to close; returning true
     * reports the key as handled.
     */
    @Override
    public boolean onBackPressed() {
        nativeClose(mModule.pointer());
        return true;
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        nativeClose(mModule.pointer());
    }

    @Override
    public MainActivity.MenuState getMenuState() {
        return MainActivity.MenuState.MENU_GONE_BACK_GONE;
    }

    /**
     * Binds the views before anything touches them, attaches tag adapters to the keyword and
     * location lists, then runs a full refresh to fill the screen.
     */
    @Override
    public void createView(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        mMainView = inflater.inflate(R.layout.advanced_offer_search_layout, parent, false);
        ButterKnife.bind(this, mMainView);

        mTopSectionTags[EValue.Keyword] = mMainView.findViewById(R.id.tl_keywords);
        mTopSectionTags[EValue.Location] = mMainView.findViewById(R.id.tl_locations);

        mTopSectionTags[EValue.Keyword].setTagInterface(new TopSectionTagInterface(EValue.Keyword));
        mTopSectionTags[EValue.Location].setTagInterface(new TopSectionTagInterface(EValue.Location));

        callbackRefresh();
    }

    /**
     * Rebuilds all section rows from native data. For each position it reads a triple of name key,
     * action code and toggle state, inflates the Open or Toggle row layout, and appends the row
     * followed by its item tag view. Rows, tag views and switches built earlier are discarded
     * first.
     */
    void initSections() {
        long count = nativeSectionCount(mModule.pointer());
        mTextTagsView = new TextTagsView[(int) count];
        mSwitchArray = new SparseArray<>();
        mTop.removeAllViews();
        mMain.removeAllViews();
        for (long position = 0; position < count; position++) {
            final long pos = position;
            Triple<String, Integer, Boolean> section = nativeSectionGet(mModule.pointer(), pos);

            String name = StringTool.getLocalText(mActivity, section.first());
            // Any action code other than Open gets the toggle layout, even one that matches
            // neither constant; a row like that ignores taps in the listener below.
            int layout = section.second() == ESectionAction.Open? R.layout.advanced_offer_search_section_layout :
                    R.layout.advanced_offer_search_toggle_layout;

            LinearLayout sectionView = (LinearLayout) LayoutInflater.from(mActivity).inflate(layout, mMain, false);
            ((TextView) sectionView.findViewById(R.id.tv_name)).setText(name);
            // The last row skips the separator that initItemsView would otherwise add after its
            // tags.
            boolean last = position == count - 1;
            if (section.second() == ESectionAction.Toggle) {
                SwitchCompat sw = sectionView.findViewById(R.id.sw_toggle);
                sw.setChecked(section.third());
                // The switch handles its own taps, and the row listener below covers taps
                // elsewhere on the row; both call nativeSectionToggle with the same position.
                sw.setOnClickListener(v -> nativeSectionToggle(mModule.pointer(), pos));
                // Only toggle rows are stored, so a lookup for an Open section returns null.
                mSwitchArray.append((int) position, sw);
                // The match uses the localized name, so it holds only while this section's text
                // resolves to the same string as the UA section resource.
                if (name.equals(getString(R.string.tn_advanced_search_section_ua))) {
					sectionView.findViewById(R.id.iv_advanced_offer_search_ua_friendly_label)
							.setVisibility(View.VISIBLE);
                    // no separator after this section
                    last = true;
				}
            }
            sectionView.setOnClickListener(v -> {
                if (section.second() == ESectionAction.Open) {
                    nativeSectionOpen(mModule.pointer(), pos);
                } else if (section.second() == ESectionAction.Toggle) {
                    nativeSectionToggle(mModule.pointer(), pos);
                }
            });
            // The row is added before initItemsView appends the item tags, which keeps each
            // section's tags directly below it.
            mMain.addView(sectionView);
            initItemsView((int) position, last);
        }
    }

    protected View buildSeparator(LayoutInflater inflater) {
        return inflater.inflate(R.layout.advanced_offer_search_separator_layout, mMain, false);
    }

    /**
     * Creates the tag view that lists a section's selected items. It shows no add mark, hides
     * itself when it has no items, and is backed by an ItemSectionTagInterface for the same index.
     * A separator follows unless this is the last row.
     */
    private void initItemsView(int index, boolean last) {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        mTextTagsView[index] = (TextTagsView) inflater.inflate(R.layout.advanced_offer_search_tag_layout, mMain, false);
        mTextTagsView[index].setPlusMark(false);
        mTextTagsView[index].setHideIfEmpty(true);
        mTextTagsView[index].setTagInterface(new ItemSectionTagInterface(index));
        mMain.addView(mTextTagsView[index]);
        if(!last)
            mMain.addView(buildSeparator(inflater));
        // Refreshes only after the tag interface is set, because the view reads its count and
        // names from it.
        mTextTagsView[index].refreshView();
    }

    /**
     * The toolbar shows only a fixed header; the text input, clear icon and tool action are
     * hidden.
     */
    void initToolbar() {
        mClear.setVisibility(View.GONE);
        mInput.setVisibility(View.GONE);
        mToolAction.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(getString(R.string.advanced_search_filter_header));
    }

    @OnClick(R.id.tv_clear_filters)
    protected void onClearFilters() {
        nativeFiltersClear(mModule.pointer());
    }

    @OnClick(R.id.tv_radius)
    protected void onRadiusClicked() {
        nativeRadiusOpen(mModule.pointer());
    }

    @OnClick(R.id.ll_action_container)
    void onMainAction() {
    	nativeSearch(mModule.pointer());
    }

    /**
     * Full refresh: re-reads the top tags, radius, toolbar and all sections, then the offer count.
     * Because the section views are recreated, earlier tag views and switches are replaced.
     */
    @Override
    public void callbackRefresh() {
    	mTopSectionTags[EValue.Keyword].refreshView();
    	mTopSectionTags[EValue.Location].refreshView();
    	callbackRadiusRefresh();
    	initToolbar();
    	initSections();
        callbackOfferCount(nativeOfferCountGet(mModule.pointer()));
    }

    /**
     * Each value is an index into mTopSectionTags, such as EValue.Keyword or EValue.Location.
     */
    protected void callbackValueRefresh(int[] values) {
    	for(int value : values)
    		mTopSectionTags[value].refreshView();
    }

    protected void callbackValueAdded(int value, long identity, String text) {
    	mTopSectionTags[value].addTag(identity, text);
    }

    protected void callbackValueRemoved(int value, long identity) {
    	mTopSectionTags[value].removeTag(identity);
    }

    /**
     * Only the upper bound is checked, so an index at or past the array length is ignored; with 5
     * sections, section 5 does nothing.
     */
    protected void callbackSectionRefresh(long section) {
    	if(mTextTagsView.length > section)
    		mTextTagsView[(int) section].refreshView();
    }

    /**
     * Expects the section to be a Toggle section that has a stored switch.
     */
    protected void callbackSectionToggle(long section, boolean value) {
    	mSwitchArray.get((int) section).setChecked(value);
    }

    protected void callbackItemRemove(long section, long item) {
    	if(mTextTagsView.length > section)
    		mTextTagsView[(int) section].removeTag(item);
    }

    /**
     * A negative count clears the label: -1 shows an empty string, while 12 is formatted into the
     * filter_offers_count text.
     */
    protected void callbackOfferCount(int offerCount) {
        mOfferCount.setText(offerCount < 0? "" : getString(R.string.filter_offers_count, offerCount));
    }

    /**
     * Reads visibility and radius from native code. The radius label and its separator share one
     * visibility. The text uses the first colour for a positive radius and the second for zero or
     * less.
     */
    protected void callbackRadiusRefresh() {
        boolean visible = nativeRadiusVisible(mModule.pointer());
        int radius = nativeRadiusValue(mModule.pointer());
        mRadius.setText(getString(R.string.offer_search_radius_with_plus, radius));
        mRadius.setVisibility(visible ? View.VISIBLE : View.GONE);
        mRadiusSeparator.setVisibility(visible? View.VISIBLE : View.GONE);
        mRadius.setTextColor(getResources()
            .getColor(radius > 0? R.color.color_gl_262626 : R.color.color_gl_b9b9b9));
    }

    protected void callbackRadiusVisibilityChanged(boolean visible) {
        mRadius.setVisibility(visible? View.VISIBLE : View.GONE);
        mRadiusSeparator.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the results listing for the given native module and sets the inherited mRefresh flag.
     */
    protected void callbackOffersListingOpen(ObjectNative module) {
        mActivity.loadController(new ListingSearchResultsController(mActivity, module));
        mRefresh = true;
    }

    /**
     * Shows a warning dialog and passes the given module and label pairs to DialogMessage.
     */
    protected void callbackWarningClose(Pair<ObjectNative, String>[] modules) {
        mDialog.showDialog(null, getString(R.string.message_warning_title),
            getString(R.string.advanced_search_warning_message), modules, true, true);
    }

    /**
     * This method and the other callbacks that open a section, the radius, the keyword or the
     * location differ only in the FilterFragment type they open for the native module they
     * receive.
     */
    protected void callbackSectionPublicationPeriodOpen(ObjectNative module) {
        mActivity.loadController(new FilterFragment(mActivity, module, FilterFragment.EFilterType.PERIOD));
    }

    protected void callbackSectionEmploymentTypeOpen(ObjectNative module) {
        mActivity.loadController(new FilterFragment(mActivity, module, FilterFragment.EFilterType.EMPLOYMENT_TYPE));
    }

    protected void callbackSectionWorkModesOpen(ObjectNative module) {
        mActivity.loadController(new FilterFragment(mActivity, module, FilterFragment.EFilterType.WORK_MODES));
    }

    protected void callbackSectionWorkSchedulesOpen(ObjectNative module) {
        mActivity.loadController(new FilterFragment(mActivity, module, FilterFragment.EFilterType.WORK_SCHEDUELS));
    }

    protected void callbackSectionLanguageOpen(ObjectNative module) {
        mActivity.loadController(new FilterFragment(mActivity, module, FilterFragment.EFilterType.LANGUAGE));
    }

    protected void callbackSectionCategoryOpen(ObjectNative module) {
        mActivity.loadController(new FilterFragment(mActivity, module, FilterFragment.EFilterType.CATEGORY));
    }

    protected void callbackSectionTypesOfContractOpen(ObjectNative module) {
        mActivity.loadController(new FilterFragment(mActivity, module, FilterFragment.EFilterType.TYPES_OF_CONTRACT));
    }

    protected void callbackSectionSalaryOpen(ObjectNative module) {
        mActivity.loadController(new FilterFragment(mActivity, module, FilterFragment.EFilterType.SALARY));
    }

    protected void callbackRadiusOpen(ObjectNative module) {
        mActivity.loadController(new FilterFragment(mActivity, module, FilterFragment.EFilterType.RADIUS));
    }

    protected void callbackKeywordOpen(ObjectNative module) {
        mActivity.loadController(new FilterFragment(mActivity, module, FilterFragment.EFilterType.KEYWORD));
    }

    protected void callbackLocationOpen(ObjectNative module) {
        mActivity.loadController(new FilterFragment(mActivity, module, FilterFragment.EFilterType.LOCATION));
    }

    /**
     * Adapts one section's items to TextTagsView. The count and names are fetched from native code
     * on each call, so the view reflects the module's current items.
     */
    class ItemSectionTagInterface implements TextTagsView.TagInterface {

        long mSectionIndex;

        public ItemSectionTagInterface(long sectionIndex) {
            this.mSectionIndex = sectionIndex;
        }

        @Override
        public long getTagCount() {
            return nativeItemCount(mModule.pointer(), mSectionIndex);
        }

        @Override
        public String getTagName(long index) {
            return getText(nativeItemGet(mModule.pointer(), mSectionIndex, index));
        }

        /**
         * Left empty because the item tag views hide the add mark.
         */
        @Override
        public void onAddTagClick() { }

        @Override
        public void onRemoveTagClick(long itemIndex) {
            // Only asks native code to remove the item; this method does not change the view
            // itself.
            nativeItemRemove(mModule.pointer(), mSectionIndex, itemIndex);
        }

        @Override
        public int getHintResId() {
            return R.string.empty;
        }
    }

    /**
     * When the flag is true, the first element is a key resolved through StringTool.getLocalText;
     * otherwise it is shown as is.
     */
    private String getText(Pair<String, Boolean> item) {
        return  item.second() ? StringTool.getLocalText(mActivity, item.first()) : item.first();
    }

    /**
     * Each native method takes the module pointer as its first argument. indexPtr is a section
     * position, and itemIndexPtr is an item position within that section.
     */
    private native void nativeCallbacksAdvancedOfferSearch(long pointer);
    private native void nativeClose(long pointer);
    private native void nativeSearch(long pointer);

    private native void nativeFiltersClear(long pointer);

    private native long nativeSectionCount(long pointer);
    private native Triple<String, Integer, Boolean> nativeSectionGet(long pointer, long indexPtr);
    private native void nativeSectionOpen(long pointer, long indexPtr);
    private native void nativeSectionToggle(long pointer, long indexPtr);
    private native long nativeItemCount(long pointer, long indexPtr);
    private native Pair<String, Boolean> nativeItemGet(long pointer, long indexPtr, long itemIndexPtr);
    private native void nativeItemRemove(long pointer, long indexPtr, long itemIndexPtr);
}
