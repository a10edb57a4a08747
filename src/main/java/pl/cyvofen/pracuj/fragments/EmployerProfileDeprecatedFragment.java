/*
 * Shows an employer's profile. It fetches the profile for an employer id read through a native
 * call, then fills a header, a language selector and five section buttons (recruitment, benefits,
 * overview, gallery, contact). A single ExpandableLayout is moved so it sits right below whichever
 * button was tapped. The section's HTML is rendered into one or more WebViews, with image
 * galleries placed between them. Control flows from onCreateView to requestData, and from
 * onSuccess to checkAvailableItems, setHeaderItem, initLanguageMenu, setButtonsTitle and
 * setContent. These steps share the stored response, the current language and the HTML-building
 * state held in sbHtml and mWebView.
 */
package pl.cyvofen.pracuj.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fasterxml.jackson.core.type.TypeReference;
import com.squareup.picasso.Picasso;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.network.NetworkManager;
import pl.cyvofen.pracuj.network.RequestObject;
import pl.cyvofen.pracuj.network.interfaces.ResponseInterface;
import pl.cyvofen.pracuj.network.models.Contact;
import pl.cyvofen.pracuj.network.models.EmptyCheck;
import pl.cyvofen.pracuj.network.models.Header;
import pl.cyvofen.pracuj.network.models.ImageItem;
import pl.cyvofen.pracuj.network.models.ProfileItem;
import pl.cyvofen.pracuj.network.models.RecruitmentItem;
import pl.cyvofen.pracuj.network.models.SubComponent;
import pl.cyvofen.pracuj.network.models.TitledComponent;
import pl.cyvofen.pracuj.network.responses.EmployerProfileResponse;
import pl.cyvofen.pracuj.tools.CommonTools;
import pl.cyvofen.pracuj.tools.Logger;
import pl.cyvofen.pracuj.tools.OfferDetailsWebviewHelper;
import pl.cyvofen.pracuj.tools.tracking.ETrackerEvent;
import pl.cyvofen.pracuj.tools.tracking.ETrackerMask;
import pl.cyvofen.pracuj.tools.tracking.TrackerManager;
import pl.cyvofen.pracuj.widget.ExpandableLayout;
import pl.cyvofen.pracuj.widget.GalleryView;
import pl.cyvofen.pracuj.widget.buttons.AnimArrowButton;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Instances are built with the hosting activity and a native module, and the employer id is fixed
 * for the fragment's life at construction time.
 */
@Deprecated
public class EmployerProfileDeprecatedFragment extends TitanFragment {

    /**
     * Tag given to every WebView this fragment creates, so the lifecycle callbacks can find one
     * again inside expandContainer.
     */
    private static final String TAG_WEB_VIEW = "ProfileWebView";
    private static final String DEFAULT_LANG = "pl";
    /**
     * Languages that button labels can be localised into; setButtonsTitle falls back to
     * DEFAULT_LANG for any other code.
     */
    private static final List<String> KNOWN_LANGUAGES = new ArrayList<>();

    static {
        KNOWN_LANGUAGES.add(DEFAULT_LANG);
        KNOWN_LANGUAGES.add("en");
    }

    @BindView(R.id.ll_main_container)
    LinearLayout mainLayout;
    @BindView(R.id.iv_logo)
    ImageView logo;
    @BindView(R.id.tv_job_location)
    TextView address;
    @BindView(R.id.tv_job_company)
    TextView companyName;
    @BindView(R.id.expandable_layout)
    ExpandableLayout expandableLayout;
    @BindView(R.id.ll_expand_container)
    LinearLayout expandContainer;
    @BindView(R.id.ll_offers_count)
    LinearLayout offersCountLayout;

    /**
     * The button whose section is currently open, or null when the user has closed the section it
     * opened.
     */
    protected AnimArrowButton prevUsedButton;
    /**
     * The last section button made visible by setButtonVisible, in the order checkAvailableItems
     * checks them; it is used to auto-open the section when only one has content.
     */
    protected AnimArrowButton lastVisibleButton;


    protected View rootView;
    /**
     * WebView currently receiving HTML; loadDataToWebView sets it to null after attaching it, so
     * the next addSubComponent starts a fresh one.
     */
    protected WebView mWebView;
    /**
     * HTML being accumulated for mWebView; it is empty between flushes and re-opened with the
     * helper's open sequence on first use.
     */
    protected StringBuilder sbHtml;
    protected EmployerProfileResponse employerProfileResponse;
    /**
     * Id of the section last rendered by setContent; it starts at 0 and lets repeated clicks on
     * the same button skip rebuilding.
     */
    protected int prevButtonIdRes;
    /**
     * Once set by openLastVisibleItem, this flag makes onItemClick ignore every tap; nothing in
     * this class sets it back to false.
     */
    protected boolean isClickBlocked;
    private String currentLang;
    private List<String> availableLanguages;
    protected int employerId;

    public EmployerProfileDeprecatedFragment(MainActivity activity, ObjectNative module) {
        super(activity, module);
        this.mHasOptionsMenu = true;
        this.employerProfileResponse = new EmployerProfileResponse();
        this.isClickBlocked = false;
        this.currentLang = "";
        this.availableLanguages = new ArrayList<>();
        // The employer id comes from the native side using the module's pointer, so requestData
        // always asks for this one employer.
        this.employerId = nativeEmployerId(this.mModule.pointer());
    }

    @Override
    public String getTitle() {
        return getString(R.string.label_about_employer);
    }

    @Override
    public MainActivity.MenuState getMenuState() {
        return MainActivity.MenuState.MENU_GONE_BACK_VISIBLE;
    }

    void initHeader() {
        logo.setVisibility(View.GONE);
        address.setVisibility(View.GONE);
        offersCountLayout.setVisibility(View.GONE);
        companyName.setVisibility(View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is cleared after super so that only the language selector below remains.
        menu.clear();
        // The selector is only worth showing when there is a choice; with zero or one language no
        // item is added.
        if (availableLanguages.size() > 1) {
            MenuItem myActionMenuItem = menu.add(currentLang);
            View langSelectorView = getCurrentLangView(currentLang);
            langSelectorView.setOnClickListener(this::showLanguagePopup);
            myActionMenuItem.setActionView(langSelectorView)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    void initLanguageMenu(final Header header) {
        availableLanguages.clear();
        if (header.availableLanguages != null) {
            availableLanguages.addAll(header.availableLanguages);
        }
        currentLang = header.language;

        // Forces onCreateOptionsMenu to run again so the selector reflects the new language list
        // and current label.
        ActivityCompat.invalidateOptionsMenu(getActivity());
    }

    private View getCurrentLangView(final String labelText) {
        TextView label = new TextView(getContext());
        label.setText(labelText);
        label.setTextColor(ContextCompat.getColor(getContext(), R.color.color_blue));
        label.setAllCaps(true);

        final int padding = getResources().getDimensionPixelSize(R.dimen.margin_10_dp);
        label.setPadding(padding, padding, getResources().getDimensionPixelSize(R.dimen.margin_25_dp), padding);
        // The arrow goes in the right-hand drawable slot, which is index 2 in getCompoundDrawables
        // below.
        label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_arrow_down_white, 0);
        // Wrapping and mutating first keeps the tint on this label's copy, instead of changing the
        // drawable shared with other views.
        DrawableCompat.setTint(
                DrawableCompat.wrap(label.getCompoundDrawables()[2]).mutate(),
                ContextCompat.getColor(getActivity(), R.color.color_gl_blue));

        label.setCompoundDrawablePadding(padding);

        return label;
    }

    private void showLanguagePopup(View v) {
        PopupMenu popup = new PopupMenu(getContext(), v);
        Menu menu = popup.getMenu();

        for (String lang : availableLanguages) {
            // Each item id is the language's list position, so the click listener can map it
            // straight back with get.
            menu.add(0, availableLanguages.indexOf(lang), 0, lang.toUpperCase());
        }

        popup.setOnMenuItemClickListener(item -> {
            // Ids outside the list are rejected, in case the list changed while the popup was
            // open.
            if (item.getItemId() < 0 || item.getItemId() >= availableLanguages.size()) {
                return false;
            } else {
                String newLang = availableLanguages.get(item.getItemId());
                if (!TextUtils.isEmpty(newLang)) {
                    TrackerManager.getInstance().sendEvent(ETrackerEvent.PressEmployerProfileChangeLanguage, ETrackerMask.FirebaseAnalytics);
                    // Re-requesting the profile in the new language leads back to onSuccess, which
                    // rebuilds the header, labels, menu and any open section.
                    requestData(newLang);
                }
                return true;
            }
        });
        popup.show();// showing popup menu
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // The inflated view is cached, so returning to this fragment reuses the existing UI
        // without binding again or issuing a new request.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.old_employer_profile_layout, container, false);
        ButterKnife.bind(this, rootView);
        initHeader();
        // Run against the initial response object, so any section that is still null hides its
        // button until real data arrives.
        checkAvailableItems(employerProfileResponse);
        initConnectionDialog();
        // The first request uses currentLang, which only receives a value from a response header.
        requestData(currentLang);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Only the first view carrying TAG_WEB_VIEW is found and destroyed, even when a section
        // produced several WebViews.
        CommonTools.destroyWebView(expandContainer, (WebView) expandContainer.findViewWithTag(TAG_WEB_VIEW));
        super.onDestroy();
    }

    private void initConnectionDialog() {
        setOnConnectionDialogRefreshListener((dialogInterface, i) -> requestData(currentLang));
        // Cancelling the connection dialog leaves the screen, because without data there is
        // nothing to show.
        setOnConnectionDialogCancelListener((dialogInterface, i) -> mActivity.onBackPressed());
    }

    void setActionOnLink(String link) {
        if (!TextUtils.isEmpty(link)) {
            try {
                // Only the host part of the link is displayed, while a tap opens the full link
                // through an ACTION_VIEW intent; a malformed link leaves the address view hidden.
                URL url = new URL(link);
                setTextOnView(url.getHost(), address);
                address.setOnClickListener(view -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    getContext().startActivity(intent);
                });
            } catch (MalformedURLException e) {
                Logger.w(getTag(), "MalformedURLException: " + link);
            }
        }
    }

    void setButtonVisible(@IdRes int id, int visibility) {
        View button = mainLayout.findViewById(id);
        if (button != null) {
            button.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                // The cast assumes every id passed here belongs to an AnimArrowButton in
                // mainLayout.
                lastVisibleButton = (AnimArrowButton) button;
            }
        }
    }

    /**
     * Returns how many of the five sections have content (0 to 5), showing each non-empty button
     * and hiding each empty one as a side effect.
     */
    int checkAvailableItems(final EmployerProfileResponse response) {
        int toOpen = 0;
        toOpen += checkItems(response.recruitments, R.id.btn_recruitment);
        toOpen += checkItems(response.benefits, R.id.btn_benefits);
        toOpen += checkItems(response.overview, R.id.btn_overview);
        toOpen += checkItems(response.gallery, R.id.btn_gallery);
        toOpen += checkItems(response.contact, R.id.btn_contact);
        return toOpen;
    }

    int checkItems(EmptyCheck emptyCheck, @IdRes int id) {
        // A null section counts as empty, so its button is hidden and it adds nothing to the
        // count.
        boolean isEmpty = true;
        if (emptyCheck != null) {
            isEmpty = emptyCheck.isEmpty();
        }
        setButtonVisible(id, isEmpty ? View.GONE : View.VISIBLE);
        return isEmpty ? 0 : 1;
    }

    void setHeaderItem(final Header headerItem) {
        setTextOnView(headerItem.title, companyName);
        if (headerItem.logo != null && !TextUtils.isEmpty(headerItem.logo.path)) {
            Picasso.with(getContext())
                    .load(headerItem.logo.path)
                    .placeholder(R.drawable.blank_logo)
                    .error(R.drawable.blank_logo)
                    .into(logo);
            logo.setVisibility(View.VISIBLE);
        }
    }

    void setTextOnView(String text, TextView view) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_benefits, R.id.btn_recruitment, R.id.btn_contact, R.id.btn_gallery, R.id.btn_overview})
    void onItemClick(final AnimArrowButton button) {
        if (isClickBlocked) {
            return;
        }
        // The expandable area is moved so it sits directly after the tapped button. If it is at
        // index 3 and the button at 5, childIdx is 6; removing it shifts the button to 4, so it is
        // reinserted at 5. If the button is at 1, childIdx is 2, which is below idx, so removal
        // does not shift the button and 2 is used unchanged.
        final int idx = mainLayout.indexOfChild(expandableLayout);
        final int childIdx = mainLayout.indexOfChild(button) + 1;

        if (idx != childIdx) {
            if (expandableLayout.isExpanded()) {
                // The area is collapsed before moving, so it does not animate open in its old
                // position.
                expandableLayout.collapse(false);
            }
            mainLayout.removeView(expandableLayout);
            mainLayout.addView(expandableLayout, idx < childIdx ? childIdx - 1 : childIdx);
            if (prevUsedButton != null) {
                prevUsedButton.toggleArrow(false);
            }
        }
        button.toggleArrow(true);
        // Tapping the open button again clears prevUsedButton, so no content is loaded and the
        // toggle below closes the section.
        prevUsedButton = prevUsedButton == button ? null : button;
        if (prevUsedButton != null) {
            // reloadContent is false, so setContent skips rebuilding when this section was the
            // last one rendered.
            setContent(employerProfileResponse, button.getId(), false);
        }
        expandableLayout.toggle();
    }

    void setButtonsTitle(String lang) {
        // For example, a header language of "de" is not in KNOWN_LANGUAGES, so the labels are
        // shown in "pl".
        if (!KNOWN_LANGUAGES.contains(lang)) {
            lang = DEFAULT_LANG;
        }

        // Labels follow the profile's language, not the device locale, by resolving each string
        // through a locale-specific context.
        Locale locale = new Locale(lang);

        for (int i = 0; i < mainLayout.getChildCount(); i++) {
            View child = mainLayout.getChildAt(i);
            if (child instanceof AnimArrowButton) {
                AnimArrowButton btn = (AnimArrowButton) mainLayout.getChildAt(i);
                switch (child.getId()) {
                    case R.id.btn_recruitment:
                        btn.setText(getLocaleString(locale, R.string.label_recruitments));
                        break;
                    case R.id.btn_benefits:
                        btn.setText(getLocaleString(locale, R.string.label_benefits));
                        break;
                    case R.id.btn_overview:
                        btn.setText(getLocaleString(locale, R.string.label_overview));
                        break;
                    case R.id.btn_gallery:
                        btn.setText(getLocaleString(locale, R.string.label_gallery));
                        break;
                    case R.id.btn_contact:
                        btn.setText(getLocaleString(locale, R.string.label_contact_data));
                        break;
                    default:
                        return;
                }
            }
        }
    }

    private String getLocaleString(final Locale locale, @StringRes int stringRes) {
        Context context = getContext();
        // A copy of the configuration is changed, so the fragment's own resources keep their
        // locale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration).getText(stringRes).toString();
    }

    void setContent(final EmployerProfileResponse profileItem, @IdRes final int buttonId, boolean reloadContent) {
        // The method returns early when there is no response or when the same section is requested
        // again, unless reloadContent forces a rebuild, as after a language change.
        if ((profileItem == null || buttonId == prevButtonIdRes) && !reloadContent) {
            return;
        }

        prevButtonIdRes = buttonId;
        // Old WebViews and galleries are removed before the section's pieces are appended again in
        // order.
        expandContainer.removeAllViewsInLayout();

        if (profileItem != null) {
            switch (buttonId) {
                case R.id.btn_recruitment:
                    addRecruitmentItem(profileItem.recruitments);
                    break;
                case R.id.btn_contact:
                    addContactItem(profileItem.contact);
                    break;
                case R.id.btn_benefits:
                    addProfileItem(profileItem.benefits);
                    break;
                case R.id.btn_overview:
                    addProfileItem(profileItem.overview);
                    break;
                case R.id.btn_gallery:
                    addProfileItem(profileItem.gallery);
                    break;
                default:
                    break;
            }
        }
        // Flushes whatever HTML is left after the last component into its WebView; this does
        // nothing if the last component already flushed because of images.
        loadDataToWebView();
    }

    protected void requestData(String lang) {
        showMainProgressDialog();
        Call<EmployerProfileResponse> call = NetworkManager.getPracujInterface(getActivity()).getNetworkInterface()
                .getEmployerProfile(employerId, lang);

        RequestObject<EmployerProfileResponse> requestObject = new RequestObject<>(new TypeReference<EmployerProfileResponse>() {
        },
                getContext(),
                call,
                new ResponseInterface<EmployerProfileResponse>() {
                    @Override
                    public void onSuccess(Call<EmployerProfileResponse> call, Response<EmployerProfileResponse> response) {
                        // The response can arrive after the fragment is detached, when touching
                        // views or resources would be invalid.
                        if (!isAdded()) {
                            return;
                        }
                        hideMainProgressDialog();
                        employerProfileResponse = response.body();
                        // When exactly one section has content, it is opened automatically and
                        // further taps are blocked, so that section stays open.
                        if (checkAvailableItems(employerProfileResponse) == 1) {
                            openLastVisibleItem();
                        }
                        setHeaderItem(employerProfileResponse.header);
                        initLanguageMenu(employerProfileResponse.header);
                        setButtonsTitle(employerProfileResponse.header.language);

                        // After a reload, such as a language switch, the open section is rebuilt
                        // with the new data.
                        if (prevUsedButton != null) {
                            setContent(employerProfileResponse, prevUsedButton.getId(), true);
                        }
                    }

                    @Override
                    public void onFailure(final Call<EmployerProfileResponse> call, final Response<EmployerProfileResponse> response, boolean isMissingNet) {
                        if (!isAdded()) {
                            return;
                        }
                        hideProgressDialog();
                        showNoInternetDialog();
                    }
                },
                NetworkManager.getPracujInterface(getActivity()));
        requestObject.runRequestAsync();
    }

    void openLastVisibleItem() {
        // Relies on checkAvailableItems having just run, so lastVisibleButton is the single
        // visible button.
        if (lastVisibleButton != null) {
            onItemClick(lastVisibleButton);
            isClickBlocked = true;
        }
    }

    void addRecruitmentItem(final RecruitmentItem profileItem) {
        if (profileItem != null && !profileItem.isEmpty()) {
            // A recruitment item has an intro and titled groups, while a profile item has an intro
            // and plain sub-components.
            addSubComponent(profileItem.intro);
            addTitledComponents(profileItem.components);
        }
    }

    void addProfileItem(final ProfileItem profileItem) {
        if (profileItem != null && !profileItem.isEmpty()) {
            addSubComponent(profileItem.intro);
            addSubComponents(profileItem.components);
        }
    }

    void addContactItem(final Contact contactItem) {
        if (contactItem != null && !contactItem.isEmpty()) {
            // Each contact part is optional; headquarters renders as a plain component and
            // locations render as a titled group.
            if (contactItem.headquarters != null)
                addSubComponent(contactItem.headquarters);
            if (contactItem.locationsComponent != null)
                addTitledComponent(contactItem.locationsComponent);

        }
    }

    void addTitledComponents(final List<TitledComponent> titledComponentsList) {
        for (TitledComponent item : titledComponentsList) {
            addTitledComponent(item);
        }
    }

    void addTitledComponent(final TitledComponent titledComponent) {
        // A synthetic component with only the title (empty content) renders the group heading,
        // followed by each entry of the group.
        SubComponent component = new SubComponent();
        component.title = titledComponent.title;
        component.content = "";
        addSubComponent(component);
        addSubComponents(titledComponent.content);
    }

    void addSubComponents(final List<SubComponent> subComponentList) {
        for (SubComponent subComponent : subComponentList) {
            addSubComponent(subComponent);
        }
    }

    /**
     * This is the building block every section uses: it appends a heading and the content to the
     * current HTML buffer and then adds the images. With images, the text so far is flushed into
     * its own WebView first, so the gallery appears after its text and the next component starts a
     * new WebView.
     */
    void addSubComponent(SubComponent component) {
        initWebView();
        initHtmlBuffer();
        if (!TextUtils.isEmpty(component.title)) {
            // Title and content are appended as given, so any markup in them is rendered by the
            // WebView.
            sbHtml.append("<h3>").append(component.title).append("</h3><br>");
        }
        sbHtml.append(component.content);
        if (component.images != null && !component.images.isEmpty()) {
            loadDataToWebView();
        }
        addImages(component.images);
    }

    private void initHtmlBuffer() {
        if (sbHtml == null) {
            sbHtml = new StringBuilder();
        }
        // The open sequence is added only when starting a fresh buffer, so one WebView's HTML is
        // opened exactly once.
        if (sbHtml.length() == 0) {
            OfferDetailsWebviewHelper.addHtmlOpenSequence(sbHtml);
        }
    }

    private void loadDataToWebView() {
        if (mWebView != null && sbHtml != null) {
            // The buffer is closed, loaded, then emptied, so the next initHtmlBuffer starts a new
            // document.
            OfferDetailsWebviewHelper.addHtmlCloseSequence(sbHtml);
            mWebView.loadDataWithBaseURL("",
                    sbHtml.toString(), "text/html", "UTF-8", "");
            clearHtmlBuffer();
            // A WebView is attached only once, and dropping the reference afterwards makes the
            // next component create another one below it.
            if (mWebView.getParent() == null) {
                expandContainer.addView(mWebView);
            }
            mWebView = null;
        }
    }

    private void clearHtmlBuffer() {
        if (sbHtml != null) {
            sbHtml.setLength(0);
        }
    }

    private void initWebView() {
        if (mWebView == null) {
            mWebView = new WebView(getContext());
            // resumeTimers affects all WebViews in the process, so creating one here undoes an
            // earlier pauseTimers.
            mWebView.resumeTimers();
            mWebView.setTag(TAG_WEB_VIEW);
        }
    }

    void addImages(final List<ImageItem> images) {
        if (images == null) {
            return;
        }
        List<String> urls = new ArrayList<>();

        for (final ImageItem item : images) {
            // Images with an empty path are skipped; if none remain, no gallery is added.
            if (!TextUtils.isEmpty(item.path)) {
                urls.add(item.path);
            }
        }

        if (!urls.isEmpty()) {

            GalleryView gallery = new GalleryView(getContext());
            gallery.setUrls(urls.toArray(new String[0]));
            // Each gallery fills the width and uses a fixed height from resources.
            gallery.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            getResources().getDimensionPixelSize(R.dimen.gallery_view_height)
                    )
            );
            expandContainer.addView(gallery);
        }
    }

    @Override
    public void onPause() {
        WebView webView = (WebView) expandContainer.findViewWithTag(TAG_WEB_VIEW);
        if (webView != null) {
            // pauseTimers pauses timers for every WebView in the process, so pausing the first
            // tagged one is enough while the screen is hidden.
            webView.pauseTimers();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen becomes visible, one screen event is sent to each of the two
        // trackers.
        TrackerManager.getInstance().sendEvent(ETrackerEvent.ScreenEmployerProfile, ETrackerMask.FirebaseAnalytics);
        TrackerManager.getInstance().sendEvent(ETrackerEvent.BDTScreenView, ETrackerMask.BigDataTracker);

        WebView webView = (WebView) expandContainer.findViewWithTag(TAG_WEB_VIEW);
        if (webView != null) {
            webView.resumeTimers();
        }
    }

    /**
     * Reads the employer id from the native module that the pointer refers to; called once, from
     * the constructor.
     */
    private native int nativeEmployerId(long pointer);
}
