/*
 * Shows an employer's profile as a column of section buttons with one expandable panel, which is
 * moved below whichever button is tapped and filled with that section's content. requestData
 * fetches the profile for a language. Its success callback stores the response, shows only the
 * buttons whose sections are non-empty, fills the header, rebuilds the language menu and retitles
 * the buttons. Section content is rendered by appending HTML to the shared sbHtml buffer and
 * flushing it into a fresh WebView whenever a gallery must follow, so text blocks and GalleryViews
 * alternate in expandContainer. When only one section is non-empty it is opened automatically and
 * further taps are blocked.
 */
package pl.cyvofen.pracuj.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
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

import butterknife.ButterKnife;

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
import pl.cyvofen.pracuj.tools.tracking.GoogleAnaliticsEvent;
import pl.cyvofen.pracuj.tools.tracking.TrackerManager;
import pl.cyvofen.pracuj.widget.ExpandableLayout;
import pl.cyvofen.pracuj.widget.GalleryView;
import pl.cyvofen.pracuj.widget.buttons.AnimArrowButton;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The package-private view fields are assigned by EmployerProfileFragment_ViewBinding when
 * ButterKnife.bind runs in onCreateView, so every method touching them needs the view to exist.
 */
@Deprecated
public class EmployerProfileFragment extends TitanFragment {

    /**
     * Languages that setButtonsTitle resolves button labels in; any other header language falls
     * back to DEFAULT_LANG.
     */
    private static final List<String> KNOWN_LANGUAGES = new ArrayList<>();
    private static final String DEFAULT_LANG = "pl";
    private static final String TAG_WEB_VIEW = "ProfileWebView";

    static {
        KNOWN_LANGUAGES.add(DEFAULT_LANG);
        KNOWN_LANGUAGES.add("en");
    }

    LinearLayout expandContainer;
    LinearLayout mainLayout;
    LinearLayout offersCountLayout;
    ExpandableLayout expandableLayout;
    TextView companyName;
    TextView address;
    ImageView logo;
    protected View rootView;
    /**
     * Last button made visible by setButtonVisible; when only one section is non-empty,
     * openLastVisibleItem taps this button.
     */
    protected AnimArrowButton lastVisibleButton;
    /**
     * Button whose section is currently open, or null after the panel was closed by tapping the
     * same button again.
     */
    protected AnimArrowButton prevUsedButton;
    /**
     * Starts as an empty instance so onCreateView can show or hide buttons before the first
     * response; each successful response body replaces it.
     */
    protected EmployerProfileResponse employerProfileResponse = new EmployerProfileResponse();
    protected int employerId;
    /**
     * Id of the section last rendered by setContent; the same id again skips re-rendering unless
     * forced.
     */
    protected int prevButtonIdRes;
    protected WebView mWebView;
    /**
     * Set once a lone section has been opened automatically; from then on onItemClick ignores
     * every tap.
     */
    protected boolean isClickBlocked = false;
    /**
     * HTML collected for the WebView in mWebView; it is emptied after each flush.
     */
    protected StringBuilder sbHtml;
    /**
     * Empty until a response header supplies the language; requests and retries pass this value.
     */
    private String currentLang = "";
    /**
     * Filled from the response header. The language action appears only with more than one entry,
     * and popup item ids are indices into this list.
     */
    private List<String> availableLanguages = new ArrayList<>();

    /**
     * Reads the employer id once, so every later request, including language changes and retries,
     * uses the same id.
     */
    public EmployerProfileFragment(MainActivity context, ObjectNative module) {
        super(context, module);
        mHasOptionsMenu = true;
        employerId = nativeEmployerId(mModule.pointer());
    }

    private void clearHtmlBuffer() {
        if (sbHtml != null) {
            sbHtml.setLength(0);
        }
    }

    /**
     * Builds the action view for the language item: the upper-cased code with a down arrow on the
     * right and a wider right padding than the other sides.
     */
    private View getCurrentLangView(String curLang) {
        TextView textView = new TextView(getContext());
        textView.setText(curLang);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
        textView.setAllCaps(true);
        int pad10dp = getResources().getDimensionPixelSize(R.dimen.margin_10_dp);
        textView.setPadding(
                pad10dp,
                pad10dp,
                getResources().getDimensionPixelSize(R.dimen.margin_25_dp),
                pad10dp);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_arrow_down_white, 0);
        textView.setCompoundDrawablePadding(pad10dp);
        return textView;
    }

    /**
     * Resolves a string resource in the given locale without changing the app's language. From API
     * 17 a separate configuration context is used. Older versions temporarily switch the shared
     * Resources configuration and then restore the saved locale, so the two updateConfiguration
     * calls must stay paired.
     */
    private String getLocaleString(Locale locale, @StringRes int resId) {
        Context context = getContext();
        String resultTitle;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Configuration config = new Configuration(context.getResources().getConfiguration());
            config.setLocale(locale);
            Context localizedContext = context.createConfigurationContext(config);
            resultTitle = localizedContext.getText(resId).toString();
        } else {
            Resources resources = context.getResources();
            Configuration config = resources.getConfiguration();
            Locale savedLocale = config.locale;
            config.locale = locale;
            resources.updateConfiguration(config, null);
            resultTitle = resources.getString(resId);
            config.locale = savedLocale;
            resources.updateConfiguration(config, null);
        }

        return resultTitle;
    }

    private void initConnectionDialog() {
        // A retry from the connection dialog re-requests in currentLang, which may differ from the
        // language whose request failed.
        setOnConnectionDialogRefreshListener((dialog, which) -> requestData(currentLang));

        setOnConnectionDialogCancelListener((dialog, which) -> mActivity.onBackPressed());
    }

    /**
     * Creates the buffer lazily and writes the HTML opening sequence only while the buffer is
     * empty, so consecutive sub components share one document until the next flush.
     */
    private void initHtmlBuffer() {
        if (sbHtml == null) {
            sbHtml = new StringBuilder();
        }

        if (sbHtml.length() == 0) {
            OfferDetailsWebviewHelper.addHtmlOpenSequence(sbHtml);
        }
    }

    /**
     * Creates a WebView only when none is pending. loadDataToWebView clears mWebView after
     * attaching it, so the next block of content gets a new view. resumeTimers acts on all
     * WebViews in the process, restarting timers that onPause may have paused.
     */
    private void initWebView() {
        if (mWebView == null) {
            mWebView = new WebView(getContext());
            mWebView.resumeTimers();
            // The tag lets onPause and onResume find a WebView in the container.
            // findViewWithTag returns only the first match.
            mWebView.setTag(TAG_WEB_VIEW);
        }
    }

    /**
     * Closes the HTML document, loads it into the pending WebView, empties the buffer and appends
     * the view to expandContainer. Nothing happens when no WebView is pending, for example when no
     * HTML was added since the last flush.
     */
    private void loadDataToWebView() {
        if (mWebView != null && sbHtml != null) {
            OfferDetailsWebviewHelper.addHtmlCloseSequence(sbHtml);
            mWebView.loadDataWithBaseURL("", sbHtml.toString(), "text/html", "UTF-8", "");
            clearHtmlBuffer();
            if (mWebView.getParent() == null) {
                expandContainer.addView(mWebView);
            }
            //web view objects will be recreated before adding to container.
            mWebView = null;
        }
    }

    /**
     * Adds each available language upper-cased, using its index in availableLanguages as the item
     * id; indexOf returns the first match, so duplicate codes share one id.
     */
    private void showLanguagePopup(final View v) {
        PopupMenu popup = new PopupMenu(getContext(), v);
        Menu popupMenu = popup.getMenu();
        for (String lang : availableLanguages) {
            popupMenu.add(0, availableLanguages.indexOf(lang), 0, lang.toUpperCase());
        }

        popup.setOnMenuItemClickListener(menuItem -> {
            // Rejects ids outside the list and returns false, so the click is not consumed.
            if (menuItem.getItemId() < 0 || menuItem.getItemId() >= availableLanguages.size()) {
                return false;
            }

            String lang = availableLanguages.get(menuItem.getItemId());
            if (!TextUtils.isEmpty(lang)) {
                TrackerManager.getInstance().sendEvent(ETrackerEvent.PressEmployerProfileChangeLanguage, ETrackerMask.GoogleAnalytics);
                // currentLang changes only when the response arrives, through initLanguageMenu.
                requestData(lang);
            }
            return true;
        });

        popup.show();
    }

    /**
     * Headquarters render as a plain sub component and locations as a titled group; either may be
     * absent.
     */
    void addContactItem(Contact content) {
        if (content != null && !content.isEmpty()) {
            if (content.headquarters != null)
                addSubComponent(content.headquarters);
            if (content.locationsComponent != null)
                addTitledComponent(content.locationsComponent);
        }
    }

    /**
     * Collects the non-empty image paths and, when there is at least one, appends a full-width
     * GalleryView of fixed height after whatever was flushed before it. A null list, or one where
     * every path is empty, adds nothing.
     */
    void addImages(List<ImageItem> images) {
        if (images == null) {
            return;
        }

        List<String> urls = new ArrayList<>();
        for (ImageItem imageItem : images) {
            if (!TextUtils.isEmpty(imageItem.path)) {
                urls.add(imageItem.path);
            }
        }

        if (!urls.isEmpty()) {
            GalleryView galleryView = new GalleryView(getContext());
            galleryView.setUrls(urls.toArray(new String[]{}));
            galleryView.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            getResources().getDimensionPixelSize(R.dimen.gallery_view_height)));
            expandContainer.addView(galleryView);
        }
    }

    /**
     * Renders the intro first, then every component, all through addSubComponent.
     */
    void addProfileItem(ProfileItem content) {
        if (content != null && !content.isEmpty()) {
            addSubComponent(content.intro);
            addSubComponents(content.components);
        }
    }

    /**
     * Renders the intro as a plain block and the components as titled groups.
     */
    void addRecruitmentItem(RecruitmentItem content) {
        if (content != null && !content.isEmpty()) {
            addSubComponent(content.intro);
            addTitledComponents(content.components);
        }
    }

    /**
     * Appends the optional h3 title and the content HTML to the shared buffer, creating a WebView
     * and opening a document first when needed.
     */
    void addSubComponent(SubComponent component) {
        initWebView();
        initHtmlBuffer();

        if (!TextUtils.isEmpty(component.title)) {
            sbHtml.append("<h3>").append(component.title).append("</h3><br>");
        }

        sbHtml.append(component.content);

        //flush the collected HTML so the gallery is placed after it.
        if (component.images != null && !component.images.isEmpty()) {
            loadDataToWebView();
        }

        // addImages returns at once for null images, so text-only components keep filling the same
        // buffer.
        addImages(component.images);
    }

    void addSubComponents(List<SubComponent> components) {
        for (SubComponent component : components) {
            addSubComponent(component);
        }
    }

    /**
     * Emits the group title as a heading-only sub component with empty content, then the children
     * into the same buffer. The heading and its children therefore share a WebView unless a child
     * has images.
     */
    void addTitledComponent(TitledComponent component) {
        SubComponent subComponent = new SubComponent();
        subComponent.title = component.title;
        subComponent.content = "";
        addSubComponent(subComponent);
        addSubComponents(component.content);
    }

    void addTitledComponents(List<TitledComponent> components) {
        for (TitledComponent component : components) {
            addTitledComponent(component);
        }
    }

    /**
     * Sets the visibility of all five section buttons and returns how many sections are non-empty,
     * 0 to 5. Because setButtonVisible records each button it shows, lastVisibleButton ends on the
     * last visible one in this order. Example: when only gallery is non-empty, the result is 1 and
     * the gallery button is recorded.
     */
    int checkAvailableItems(EmployerProfileResponse employerProfileResponse) {
        return checkItems(employerProfileResponse.recruitments, R.id.btn_recruitment) +
                checkItems(employerProfileResponse.benefits, R.id.btn_benefits) +
                checkItems(employerProfileResponse.overview, R.id.btn_overview) +
                checkItems(employerProfileResponse.gallery, R.id.btn_gallery) +
                checkItems(employerProfileResponse.contact, R.id.btn_contact);
    }

    /**
     * A null or empty section hides its button and counts 0; otherwise the button is shown and
     * counts 1.
     */
    int checkItems(EmptyCheck items, @IdRes int btnId) {
        boolean isEmpty = items == null || items.isEmpty();
        setButtonVisible(btnId, isEmpty ? View.GONE : View.VISIBLE);
        return isEmpty ? 0 : 1;
    }

    @Override
    public MainActivity.MenuState getMenuState() {
        return MainActivity.MenuState.MENU_GONE_BACK_VISIBLE;
    }

    @Override
    public String getTitle() {
        return getString(R.string.label_about_employer);
    }

    /**
     * Hides every header view; setHeaderItem and setTextOnView show a view only when they have
     * content for it.
     */
    void initHeader() {
        logo.setVisibility(View.GONE);
        address.setVisibility(View.GONE);
        offersCountLayout.setVisibility(View.GONE);
        companyName.setVisibility(View.GONE);
    }

    /**
     * Replaces the language list with the header's list, takes the header language as current, and
     * invalidates the options menu so onCreateOptionsMenu rebuilds the language action.
     */
    void initLanguageMenu(Header header) {
        availableLanguages.clear();

        if (header.availableLanguages != null) {
            availableLanguages.addAll(header.availableLanguages);
        }

        currentLang = header.language;

        ActivityCompat.invalidateOptionsMenu(getActivity());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears items added by the superclass or by earlier builds, so the menu holds at most the
        // language item.
        menu.clear();

        // With zero or one language there is nothing to switch to, so no item is added.
        if (availableLanguages.size() > 1) {
            MenuItem item = menu.add(currentLang);
            View langView = getCurrentLangView(currentLang);
            langView.setOnClickListener(this::showLanguagePopup);
            item.setActionView(langView)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the existing view so bindings, rendered content and the open section survive the
        // view being requested again; binding and the first request happen only once.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.employer_profile_layout, container, false);
        // Binding must come before initHeader and checkAvailableItems, which use the bound views.
        ButterKnife.bind(this, rootView);
        initHeader();
        // Uses the initial response object, so buttons are shown or hidden before any data
        // arrives.
        checkAvailableItems(employerProfileResponse);
        initConnectionDialog();
        requestData(currentLang);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Walks the children from last to first, so the indices still to visit stay valid if
        // destroyWebView removes the child from the container.
        for (int i = expandContainer.getChildCount() - 1; i >= 0; --i) {
            View child = expandContainer.getChildAt(i);
            if (child instanceof WebView) {
                CommonTools.destroyWebView(expandContainer, (WebView) child);
            }
        }
        super.onDestroy();
    }

    /**
     * Handles a section button tap: moves the panel under the button, opens or closes it, and
     * renders the section when it is newly chosen.
     */
    void onItemClick(AnimArrowButton button) {
        if (isClickBlocked) {
            return;
        }

        //move the expandable layout right below the clicked button.
        int expandIdx = mainLayout.indexOfChild(expandableLayout);
        // The target index is the slot directly after the tapped button.
        int clickedIdx = mainLayout.indexOfChild(button) + 1;
        if (expandIdx != clickedIdx) {
            if (expandableLayout.isExpanded()) {
                expandableLayout.collapse(false);
            }

            mainLayout.removeView(expandableLayout);
            // Removing the panel shifts later children up by one, so when the panel sat above the
            // button the insert index drops by one. Example: panel at 2, button at 4, target 5;
            // after removal the button is at 3, so the panel goes to 4. With the panel at 6 and
            // the button at 2, it goes to 3 unchanged.
            mainLayout.addView(expandableLayout, (expandIdx < clickedIdx) ? (clickedIdx - 1) : clickedIdx);

            if (prevUsedButton != null) {
                prevUsedButton.toggleArrow(false);
            }
        }

        button.toggleArrow(true);
        // Tapping the open button again clears prevUsedButton, so the toggle below closes the
        // panel without re-rendering. A third tap sets it back, and setContent then skips work
        // because the id matches prevButtonIdRes.
        prevUsedButton = (prevUsedButton == button) ? null : button;
        if (prevUsedButton != null) {
            setContent(employerProfileResponse, button.getId(), false);
        }

        // After a move the panel was collapsed above, so this opens it; for the same button it
        // flips the current state.
        expandableLayout.toggle();
    }

    @Override
    public void onPause() {
        // pauseTimers acts on all WebViews in the process, so one tagged view is enough; with no
        // rendered WebView the timers keep running.
        WebView webView = (WebView) expandContainer.findViewWithTag(TAG_WEB_VIEW);
        if (webView != null) {
            webView.pauseTimers();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackerManager.getInstance().sendEvent(ETrackerEvent.ScreenEmployerProfile, ETrackerMask.GoogleAnalytics);
        TrackerManager.getInstance().sendEvent(ETrackerEvent.BDTScreenView, ETrackerMask.BigDataTracker);

        // Mirrors onPause: resumeTimers is process-wide, so finding any one tagged WebView
        // suffices.
        WebView webView = (WebView) expandContainer.findViewWithTag(TAG_WEB_VIEW);
        if (webView != null) {
            webView.resumeTimers();
        }
    }

    /**
     * The flag is set after onItemClick, because onItemClick returns early while the flag is set.
     * A later response that calls this again finds taps blocked, so the panel is not toggled shut.
     */
    void openLastVisibleItem() {
        if (lastVisibleButton != null) {
            onItemClick(lastVisibleButton);
            isClickBlocked = true;
        }
    }

    protected void requestData(String lang) {
        // Shows the progress dialog, then fetches the profile asynchronously for this employer and
        // language; both callbacks do nothing once the fragment is no longer added.
        showMainProgressDialog();

        Call<EmployerProfileResponse> call =
                NetworkManager.getPracujInterface(getActivity()).getNetworkInterface()
                        .getEmployerProfile(employerId, lang);

        new RequestObject<>(new TypeReference<EmployerProfileResponse>() {
        }, getContext(), call, new ResponseInterface<EmployerProfileResponse>() {
            @Override
            public void onFailure(Call<EmployerProfileResponse> call, Response<EmployerProfileResponse> response, boolean alreadyRefreshedToken) {
                if (isAdded()) {
                    hideProgressDialog();
                    // The connection dialog's refresh retries through initConnectionDialog, and
                    // its cancel leaves the screen.
                    showNoInternetDialog();
                }

            }

            @Override
            public void onSuccess(Call<EmployerProfileResponse> call, Response<EmployerProfileResponse> response) {
                if (!isAdded()) {
                    return;
                }

                hideMainProgressDialog();

                // The body replaces the stored response, and every later section render reads it.
                employerProfileResponse = response.body();
                // The custom tracking value joins the employer id and the header id with an
                // underscore, e.g. 12 and 34 give "12_34".
                TrackerManager.getInstance().sendEvent(
                        ETrackerEvent.VisitEmployerProfile,
                        ETrackerMask.GoogleAnalytics,
                        GoogleAnaliticsEvent.generateCustomDataList("", "",
                                                                    employerId + "_" + employerProfileResponse.header.id));

                // A single non-empty section is opened automatically.
                if (checkAvailableItems(employerProfileResponse) == 1) {
                    openLastVisibleItem();
                }

                setHeaderItem(employerProfileResponse.header);
                initLanguageMenu(employerProfileResponse.header);
                // Button titles follow the returned language, not the device locale.
                setButtonsTitle(employerProfileResponse.header.language);
                // The open section is re-rendered with force, because its id equals
                // prevButtonIdRes and would otherwise be skipped.
                if (prevUsedButton != null) {
                    setContent(employerProfileResponse, prevUsedButton.getId(), true);
                }
            }
        }, NetworkManager.getPracujInterface(getActivity())).runRequestAsync();
    }

    /**
     * Shows only the URL's host in the address view and opens the full URL with an ACTION_VIEW
     * intent on tap. An empty or malformed URL leaves the address view unchanged; a malformed one
     * is also logged.
     */
    void setActionOnLink(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                URL parsedUrl = new URL(url);
                setTextOnView(parsedUrl.getHost(), address);
                address.setOnClickListener(v -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    getContext().startActivity(intent);
                });
            } catch (MalformedURLException ex) {
                Logger.w(getTag(), "MalformedURLException: " + url);
            }
        }
    }


    /**
     * Ids not found in mainLayout are ignored. Each button made visible becomes lastVisibleButton,
     * cast to AnimArrowButton.
     */
    void setButtonVisible(@IdRes int btnId, int visibility) {
        View button = mainLayout.findViewById(btnId);
        if (button != null) {
            button.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                lastVisibleButton = (AnimArrowButton) button;
            }
        }
    }

    /**
     * Titles each section button with its label resolved in the response language. For example,
     * "en" gives English labels, while an unlisted code such as "de" falls back to "pl". Children
     * that are not AnimArrowButtons are skipped.
     */
    void setButtonsTitle(String lang) {
        if (!KNOWN_LANGUAGES.contains(lang)) {
            lang = DEFAULT_LANG;
        }

        Locale locale = new Locale(lang);
        @StringRes
        int titleId;

        for (int i = 0; i < mainLayout.getChildCount(); ++i) {
            if (!(mainLayout.getChildAt(i) instanceof AnimArrowButton)) {
                continue;
            }

            AnimArrowButton childView = (AnimArrowButton) mainLayout.getChildAt(i);
            switch (mainLayout.getChildAt(i).getId()) {
                case R.id.btn_benefits:
                    titleId = R.string.label_benefits;
                    break;

                case R.id.btn_contact:
                    titleId = R.string.label_contact_data;
                    break;

                case R.id.btn_gallery:
                    titleId = R.string.label_gallery;
                    break;

                case R.id.btn_overview:
                    titleId = R.string.label_overview;
                    break;

                case R.id.btn_recruitment:
                    titleId = R.string.label_recruitments;
                    break;

                default:
                    // An AnimArrowButton with any other id ends the method, so later buttons keep
                    // their previous titles.
                    return;
            }

            childView.setText(getLocaleString(locale, titleId));
        }
    }

    /**
     * Renders one section into expandContainer. When not forced, it returns early if no response
     * exists or the same section is already rendered. Otherwise it records the id, drops the
     * previous views and appends the section's content.
     */
    void setContent(EmployerProfileResponse employerProfileResponse, @IdRes int btnId, boolean isForceUpdate) {
        if ((employerProfileResponse == null || btnId == prevButtonIdRes) && !isForceUpdate) {
            return;
        }

        prevButtonIdRes = btnId;
        // removeAllViewsInLayout removes the views without requesting a layout pass; the views
        // added next request one.
        expandContainer.removeAllViewsInLayout();
        if (employerProfileResponse != null) {
            switch (btnId) {
                case R.id.btn_benefits:
                    addProfileItem(employerProfileResponse.benefits);
                    break;

                case R.id.btn_contact:
                    addContactItem(employerProfileResponse.contact);
                    break;

                case R.id.btn_gallery:
                    addProfileItem(employerProfileResponse.gallery);
                    break;

                case R.id.btn_overview:
                    addProfileItem(employerProfileResponse.overview);
                    break;

                case R.id.btn_recruitment:
                    addRecruitmentItem(employerProfileResponse.recruitments);
                    break;
            }
        }

        // Flushes any HTML left after the last gallery into a final WebView.
        loadDataToWebView();
    }

    /**
     * Shows the company title when present. The logo is loaded asynchronously with blank_logo as
     * both placeholder and error image, and is made visible only when a path exists.
     */
    void setHeaderItem(Header header) {
        setTextOnView(header.title, companyName);

        if (header.logo != null && !TextUtils.isEmpty(header.logo.path)) {
            Picasso.with(getContext())
                    .load(header.logo.path)
                    .placeholder(R.drawable.blank_logo)
                    .error(R.drawable.blank_logo)
                    .into(logo);
            logo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null or empty text leaves the view's text and visibility unchanged, so a header view hidden
     * by initHeader stays hidden.
     */
    void setTextOnView(String text, TextView view) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Implemented in native code; called once, from the constructor.
     */
    private native int nativeEmployerId(long module);
}
