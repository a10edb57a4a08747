/*
 * Shows the logged-in user's profile as a scrolling list of expandable section widgets and lets
 * the user produce a CV file from it. Loading starts from onCreateView or the refresh button. The
 * visibility and profile requests run in parallel, and a bitmask counts them down, so the shared
 * progress dialog is hidden and any stored error is reported only when both have finished; the
 * avatar is fetched alongside them but outside that count. The cached ProfileResponse holds the
 * loaded data, and every update method changes it in place and re-renders the matching widget.
 * Whether a ProfileInterface listener is set decides the mode: with one, the action button reports
 * the change and goes back; without one, it generates a CV, previews it, and on the next resume
 * offers to save it to the account.
 */
package pl.cyvofen.pracuj.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fasterxml.jackson.core.type.TypeReference;

import java.io.File;
import java.util.List;

import okhttp3.ResponseBody;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.data.MainDataManager;
import pl.cyvofen.pracuj.interfaces.FileDownloadInterface;
import pl.cyvofen.pracuj.network.NetworkManager;
import pl.cyvofen.pracuj.network.RequestObject;
import pl.cyvofen.pracuj.network.interfaces.PracujInterface;
import pl.cyvofen.pracuj.network.interfaces.ResponseInterface;
import pl.cyvofen.pracuj.network.models.BaseExperience;
import pl.cyvofen.pracuj.network.models.Course;
import pl.cyvofen.pracuj.network.models.EducationExperience;
import pl.cyvofen.pracuj.network.models.EmploymentSummary;
import pl.cyvofen.pracuj.network.models.Expectations;
import pl.cyvofen.pracuj.network.models.FileData;
import pl.cyvofen.pracuj.network.models.FileMetaData;
import pl.cyvofen.pracuj.network.models.Hobby;
import pl.cyvofen.pracuj.network.models.JobExperience;
import pl.cyvofen.pracuj.network.models.Language;
import pl.cyvofen.pracuj.network.models.Organization;
import pl.cyvofen.pracuj.network.models.PersonalInformation;
import pl.cyvofen.pracuj.network.models.Skill;
import pl.cyvofen.pracuj.network.models.TemporaryFile;
import pl.cyvofen.pracuj.network.models.UserLink;
import pl.cyvofen.pracuj.network.responses.ErrorResponse;
import pl.cyvofen.pracuj.network.responses.FileUploadResponse;
import pl.cyvofen.pracuj.network.responses.GeneratedCVInfoResponse;
import pl.cyvofen.pracuj.network.responses.ProfileResponse;
import pl.cyvofen.pracuj.network.responses.VisibilityResponse;
import pl.cyvofen.pracuj.tools.DataManagerTool;
import pl.cyvofen.pracuj.tools.ImagesCache;
import pl.cyvofen.pracuj.tools.LayoutTool;
import pl.cyvofen.pracuj.tools.NetworkTool;
import pl.cyvofen.pracuj.tools.StringTool;
import pl.cyvofen.pracuj.tools.tracking.ETrackerEvent;
import pl.cyvofen.pracuj.tools.tracking.ETrackerMask;
import pl.cyvofen.pracuj.tools.tracking.TrackerManager;
import pl.cyvofen.pracuj.widget.BlurredProfileBackgroundWidget;
import pl.cyvofen.pracuj.widget.CircleImageView;
import pl.cyvofen.pracuj.widget.ExtendedFloatingActionButton;
import pl.cyvofen.pracuj.widget.WidgetExpendableDynamicContent;
import pl.cyvofen.pracuj.widget.WidgetExpendableDynamicContent.ItemState;
import pl.cyvofen.pracuj.widget.dialogs.files.DeleteFileDialog;
import pl.cyvofen.pracuj.widget.profile.WidgetCourses;
import pl.cyvofen.pracuj.widget.profile.WidgetEducation;
import pl.cyvofen.pracuj.widget.profile.WidgetEmploymentSummary;
import pl.cyvofen.pracuj.widget.profile.WidgetExpectations;
import pl.cyvofen.pracuj.widget.profile.WidgetHobby;
import pl.cyvofen.pracuj.widget.profile.WidgetJobExperience;
import pl.cyvofen.pracuj.widget.profile.WidgetLanguages;
import pl.cyvofen.pracuj.widget.profile.WidgetOrganizations;
import pl.cyvofen.pracuj.widget.profile.WidgetPersonalInformation;
import pl.cyvofen.pracuj.widget.profile.WidgetSkills;
import pl.cyvofen.pracuj.widget.profile.WidgetUserLinks;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements ExpandableWidgetOpenListener so that the section widgets can hand a newly opened
 * widget back to handleOpenWidgetFromUserClickRequest, which scrolls it into view.
 */
@Deprecated
public class ProfileFragment extends TitanFragment implements WidgetExpendableDynamicContent.ExpandableWidgetOpenListener {

    /**
     * Bit flags for the two counted requests. REQUEST_ALL is their union, 1 | 2 = 3. Each request
     * clears its own bit when it returns, on success or failure, so the mask reaches REQUEST_NONE
     * only after both have come back.
     */
    private static final int REQUEST_NONE = 0;
    private static final int REQUEST_VISIBILITY = 1;
    private static final int REQUEST_PROFILE_INFO = 1 << 1;
    private static final int REQUEST_ALL = 3; //REQUEST_VISIBILITY | REQUEST_PROFILE_INFO
    /**
     * Name of the response header whose value is stored after a successful avatar download and
     * passed to the next photo call.
     */
    private final String ETAG = "ETag";
    @BindView(R.id.sv_contener)
    NestedScrollView svProfile;
    /**
     * Overlay shown while a CV is generated and downloaded. setGeneratorInfoVisibility slides it
     * in and out, and onResume hides it directly.
     */
    @BindView(R.id.fl_cv_gen_info)
    View cvGeneratorLayout;
    @BindView(R.id.ll_items_container)
    View llItemsContainer;
    /**
     * Root view inflated once and kept. Later onCreateView calls return it with its bound widgets
     * instead of inflating and loading again.
     */
    private View view;
    @BindView(R.id.iv_profile_circle)
    CircleImageView userIcon;
    @BindView(R.id.iv_profile_blurred)
    BlurredProfileBackgroundWidget blurredUserIcon;
    @BindView(R.id.widget_personal_information)
    WidgetPersonalInformation widgetPersonalInformation;
    @BindView(R.id.widget_expandable_employmentsummary)
    WidgetEmploymentSummary widgetEmploymentSummary;
    @BindView(R.id.widget_expandable_jobexperience)
    WidgetJobExperience widgetJobExperience;
    @BindView(R.id.widget_expandable_education)
    WidgetEducation widgetEducation;
    @BindView(R.id.widget_expandable_skills)
    WidgetSkills widgetSkills;
    @BindView(R.id.widget_expandable_expectations)
    WidgetExpectations widgetExpectations;
    @BindView(R.id.widget_expandable_userlinks)
    WidgetUserLinks widgetUserLinks;
    @BindView(R.id.widget_expandable_languages)
    WidgetLanguages widgetLanguages;
    @BindView(R.id.widget_expandable_hobby)
    WidgetHobby widgetHobby;
    @BindView(R.id.widget_expandable_courses)
    WidgetCourses widgetCourses;
    @BindView(R.id.widget_expandable_organizations)
    WidgetOrganizations widgetOrganzations;
    /**
     * Listener notified when the profile has been changed.
     */
    private ProfileInterface profileInterface;

    /**
     * Last successful responses. initViewIfLoggedIn renders from them without a network call only
     * when both are non-null; otherwise it refetches everything.
     */
    private VisibilityResponse visibilityResponse;
    private ProfileResponse personalInformationResponse;

    //Controller to verify which requests are in progress
    private int actualRequestsInProgress = REQUEST_NONE;
    /**
     * Offered when moving the generated CV to the account fails with the too-many-files error. Its
     * own result callback is empty; the retry action is supplied when it is shown in
     * getMessageForBody.
     */
    private DeleteFileDialog deleteFileDialog;

    /**
     * Last failure of a counted request, stored as (response, correctedMessage). It is reported
     * once both requests finish and cleared at the start of each load. A non-null value on resume
     * triggers a reload.
     */
    private Pair<Response, Boolean> error = null;

    /**
     * resolveMustHaveFields drives this button's clickability and colour, and its height sets the
     * bottom padding of the item container.
     */
    @BindView(R.id.efab_generate_cv)
    ExtendedFloatingActionButton efabGenerateCV;
    /**
     * Metadata of the CV generated in this session, kept until the user saves it to the account or
     * declines. moveFileFromTempToUserAccount does nothing while it is null.
     */
    private FileMetaData tmpCVFileFromProfile = null;
    /**
     * Set once the generated CV has been downloaded, so the next onResume asks whether to save it.
     * onResume clears it before showing the dialog.
     */
    private boolean canShowQuestionAboutAddingFileToAccount = false;


    /**
     * Private, so instances come only from getInstance, which also attaches the listener.
     */
    private ProfileFragment(MainActivity mActivity, ObjectNative module) {
        super(mActivity, module);
    }

    /**
     * A non-null listener switches the fragment into the mode reported by
     * isFragmentInMiddleOfAplication. That mode changes the tracking event, the menu state, the
     * required-field checks and what the action button does.
     */
    public static BasicFragment getInstance(MainActivity mainActivity, ProfileInterface profileInterface, ObjectNative module) {
        ProfileFragment fragment = new ProfileFragment(mainActivity, module);
        fragment.setProfileInterface(profileInterface);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, binding and the first data load happen only on the first call; later calls
        // return the cached view unchanged.
        if (view == null) {
            view = inflater.inflate(R.layout.profile_layout, container, false);
            ButterKnife.bind(this, view);
            initStaticViewData();
            initViewIfLoggedIn();
            efabGenerateCV.setOnScrollChangeListener(svProfile);
            // Keeps the item container's bottom padding equal to the button's current height, so
            // the last section can scroll clear of the floating button. For example, a height of
            // 168 px gives 168 px of bottom padding, while left, top and right padding stay as
            // they were.
            efabGenerateCV.setSizeChangedListener((w, h) -> {
                llItemsContainer.setPadding(llItemsContainer.getPaddingLeft(), llItemsContainer.getPaddingTop(), llItemsContainer.getPaddingRight(), h);
            });
        }
        return view;
    }

    @Override
    public String getTitle() {
        //Standard title setup, it doesn't matter in this controller we don't use tile on theToolbar
        return null;
    }

    @Override
    public boolean hasBuiltInBlockade() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        //Track screen view
        TrackerManager.getInstance().sendEvent(profileInterface != null ? ETrackerEvent.ScreenCVProfile : ETrackerEvent.ScreenProfile, ETrackerMask.FirebaseAnalytics);
        // Sent on every resume in both modes, next to the Firebase screen event, which differs
        // depending on whether a listener is set.
        TrackerManager.getInstance().sendEvent(ETrackerEvent.BDTScreenView, ETrackerMask.BigDataTracker);
        // With a listener set, the required fields are checked again on each resume, so the button
        // state and section alerts follow the current cached data. This also shows the
        // missing-data dialog again if data is still incomplete.
        if (profileInterface != null) {
            resolveMustHaveFields();
        }
        // Hides the generator overlay at once, without the slide animation of
        // setGeneratorInfoVisibility, so it is not left on screen after the fragment resumes.
        cvGeneratorLayout.setVisibility(View.GONE);
        // Both the flag and a stored file are required. Clearing the flag before building the
        // dialog means the question appears at most once per downloaded file.
        if (canShowQuestionAboutAddingFileToAccount && tmpCVFileFromProfile != null) {
            canShowQuestionAboutAddingFileToAccount = false;
            showDialog(getString(R.string.attention)
                    , getString(R.string.profil_save_file_question_message),
                    getString(R.string.label_yes), (dialog, which) -> {
                        TrackerManager.getInstance().sendEvent(ETrackerEvent.PressProfileAddCVToAccount, ETrackerMask.FirebaseAnalytics);
                        dialog.dismiss();
                        // Yes saves the temporary CV to the account. No only forgets the file
                        // reference, so a later resume cannot offer it again.
                        ProfileFragment.this.moveFileFromTempToUserAccount();
                    },
                    getString(R.string.label_no), (dialog, which) -> {
                        dialog.dismiss();
                        tmpCVFileFromProfile = null;
                    });
        }
        // A failure from the last load is retried on resume. The error is cleared first so the
        // retry starts clean. If both cached responses still exist from an earlier load, the
        // delayed step renders them instead of refetching.
        if (error != null) {
            error = null;
            showMainProgressDialog();
            initViewIfLoggedIn();
        }
    }

    /**
     * Waits 400 ms through a main-thread Handler, then acts only if the fragment is still attached
     * and a user is logged in. A missing cached response starts a full getProfileData; otherwise
     * the cached data is rendered and the progress dialog hidden. When no user is logged in
     * nothing happens, so a progress dialog shown by the caller is not hidden here.
     */
    private void initViewIfLoggedIn() {
        new Handler().postDelayed(() -> {
            if (ProfileFragment.this.isAdded() && MainDataManager.isUserLogged()) {
                // Clears the activity toolbar title, in line with getTitle returning null for this
                // screen.
                ProfileFragment.this.mActivity.setToolbarTitle(null);
                if (personalInformationResponse == null || visibilityResponse == null) {
                    ProfileFragment.this.getProfileData();
                } else {
                    //Both data are here so we can show them
                    ProfileFragment.this.setUserData();
                    ProfileFragment.this.hideMainProgressDialog();
                }
            }
        }, 400);
    }

    //[[----------------Views initialization/setup data---------------------------------------------
    private void initStaticViewData() {
        // Configures each expandable section once per inflated view, passing this fragment, a
        // localized title and a per-section boolean.
        widgetEmploymentSummary.setupInitialDataForContainer(this, this,
                getString(R.string.label_employment_summary), true);
        widgetExpectations.setupInitialDataForContainer(this, this,
                getString(R.string.label_expectations), true);
        widgetJobExperience.setupInitialDataForContainer(this, this,
                getString(R.string.label_job_experience), false);
        widgetEducation.setupInitialDataForContainer(this, this,
                getString(R.string.label_education), false);
        widgetSkills.setupInitialDataForContainer(this, this,
                getString(R.string.label_skills), true);
        widgetCourses.setupInitialDataForContainer(this, this,
                getString(R.string.label_courses), false);
        widgetOrganzations.setupInitialDataForContainer(this, this,
                getString(R.string.label_organizations), false);
        widgetLanguages.setupInitialDataForContainer(this, this,
                getString(R.string.label_languages), true);
        widgetHobby.setupInitialDataForContainer(this, this,
                getString(R.string.label_hobby), true);
        widgetUserLinks.setupInitialDataForContainer(this, this,
                getString(R.string.label_links), false);
        widgetPersonalInformation.setBasicFragment(this);
        // Returning true consumes every touch, so while the overlay is shown the profile
        // underneath cannot be scrolled or tapped.
        cvGeneratorLayout.setOnTouchListener((view, motionEvent) -> {
            return true;
        });
        // The empty callback means the dialog itself triggers nothing; getMessageForBody passes
        // the follow-up action when it shows the dialog.
        deleteFileDialog = new DeleteFileDialog(getContext(), (response) -> {
        }, this);
    }

    /**
     * Runs after profile data arrives. Expectations is opened, or, if already open, re-measured
     * and expanded for its new content. Employment summary and job experience are opened when
     * closed. The null checks skip widgets that are not bound.
     */
    private void resolveWidgetsOpenState() {
        if (widgetExpectations != null && !widgetExpectations.getIsOpened()) {
            widgetExpectations.openWidget();
        } else if (widgetExpectations != null && widgetExpectations.getIsOpened()) {
            widgetExpectations.recalculateHeighAndExpand();
        }
        if (widgetEmploymentSummary != null && !widgetEmploymentSummary.getIsOpened()) {
            widgetEmploymentSummary.openWidget();
        }
        if (widgetJobExperience != null && !widgetJobExperience.getIsOpened()) {
            widgetJobExperience.openWidget();
        }
    }

    /**
     * Pushes every profile section from the cached response into its widget. Nothing is rendered
     * when the fragment is detached or the response has no personal information. Visibility data
     * is not set here; the visibility request and updateExpectationsAndVisibility set it.
     */
    private void setUserData() {
        if (!isAdded()) {
            return;
        }
        if (personalInformationResponse != null && personalInformationResponse.personalInformation != null) {
            widgetPersonalInformation.setPersonalDataSectionAndFragmentContext(personalInformationResponse.personalInformation);
            widgetExpectations.setExpectations(personalInformationResponse.expectations);
            widgetEmploymentSummary.setEmploymentSummaryData(personalInformationResponse.employmentSummary);
            widgetJobExperience.setJobExperiences(personalInformationResponse.employmentHistory);
            widgetSkills.setSkills(personalInformationResponse.skills);
            widgetUserLinks.setUserLinks(personalInformationResponse.links);
            widgetLanguages.setLanguages(personalInformationResponse.languages);
            widgetHobby.setHobby(personalInformationResponse.hobby);
            widgetEducation.setEducationHistories(personalInformationResponse.educationHistory);
            widgetOrganzations.setOrganizations(personalInformationResponse.organizations);
            widgetCourses.setCourses(personalInformationResponse.courses);
        }
    }

    //----------------]]Views initialization/setup data---------------------------------------------

    /*---------------Getting data from server----------------*/

    /**
     * Start getting profile data and show the loader.
     */
    @OnClick(R.id.iv_refresh)
    public void getProfileData() {
        //Assign initial value to determinate which requests are in progress.
        //When request is finished, we clear the mask to check is there end of all requests
        actualRequestsInProgress = REQUEST_ALL;
        // Clearing the previous error means only failures from this round are reported when the
        // mask empties.
        error = null;
        showMainProgressDialog();
        // The mask already holds both bits before any request starts, so whichever finishes first
        // clears only its own bit and the dialog stays up.
        getVisibilityForEmployers();
        //Get user avatar simultaneously
        loadUserAvatar();
        getUserPersonalInfo();
    }

    //[[----------------Requesting section.-----------------------------------------------------------
    private void getVisibilityForEmployers() {
        // Both outcomes clear REQUEST_VISIBILITY, and a failure also records the error for the
        // final report. On success the mask is cleared before the body is stored. If this request
        // finishes last, the dialog is hidden first and the expectations widget is filled right
        // after.
        Call call = NetworkManager.getProfileInterfaceBeta(getActivity()).getNetworkInterface().getVisibilityForEmployers();
        RequestObject visibilityRequest = new RequestObject<>(new TypeReference<VisibilityResponse>() {
        }, mActivity, call, new ResponseInterface<VisibilityResponse>() {
            @Override
            public void onFailure(Call<VisibilityResponse> call, Response<VisibilityResponse> response, boolean correctedMessage) {
                error = new Pair<>(response, correctedMessage);
                updateActualRequestStatsWithFinishedRequest(REQUEST_VISIBILITY);
            }

            @Override
            public void onSuccess(Call<VisibilityResponse> call, Response<VisibilityResponse> response) {
                updateActualRequestStatsWithFinishedRequest(REQUEST_VISIBILITY);
                visibilityResponse = response.body();
                widgetExpectations.setVisibilityResponse(visibilityResponse);
            }
        }, NetworkManager.getProfileInterfaceBeta(mActivity));
        visibilityRequest.runRequestAsync();
    }

    /**
     * Runs outside the request mask, so the progress dialog does not wait for it. The stored ETag
     * is passed to the photo call, and the ETag header of a successful response replaces it.
     */
    private void loadUserAvatar() {
        Call call = NetworkManager.getProfileInterfaceBeta(getActivity()).getNetworkInterface().getPhoto(MainDataManager.nativeETag());
        RequestObject photoRequest = new RequestObject<>(new TypeReference<ResponseBody>() {
        }, true, mActivity, call, new ResponseInterface<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Response<ResponseBody> response, boolean correctedMessage) {
                if (!ProfileFragment.this.isAdded()) {
                    return;
                }
                // A 404 means the server has no avatar for the user, so the cached image and the
                // saved user image are removed and the circle image cleared. After any failure the
                // icon is reloaded for the current user id.
                if (response != null && response.code() == 404) {
                    //Remove image from cache
                    ImagesCache.removeUserImageFromCache(MainDataManager.nativeETag());
                    //User didn't upload user image yet, so we can remove it from local storage
                    DataManagerTool.removeUserImage(MainDataManager.nativeUserId(), mActivity, () -> {
                        //Clear image
                        userIcon.clearImage();
                    });
                }
                setUserIconAndBackgroundImage();
            }

            @Override
            public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!ProfileFragment.this.isAdded()) {
                    return;
                }
                // The new ETag is stored before the image is saved. The icon and blurred
                // background are refreshed only in the save callback, once saving reports
                // completion.
                MainDataManager.nativeETag(response.headers().get(ETAG));
                DataManagerTool.saveUserImage(MainDataManager.nativeUserId(), response.body(), response.headers(), mActivity, () -> {
                    //Set image
                    setUserIconAndBackgroundImage();
                });
            }
        }, NetworkManager.getProfileInterfaceBeta(mActivity));
        photoRequest.runRequestAsync();
    }

    private void getUserPersonalInfo() {
        // Mirrors the visibility request: a failure records the error, and both outcomes clear
        // REQUEST_PROFILE_INFO.
        Call call = NetworkManager.getProfileInterfaceBeta(getActivity()).getNetworkInterface().getUserPersonalInformation();
        RequestObject profileRequest = new RequestObject<>(new TypeReference<ProfileResponse>() {
        }, mActivity, call, new ResponseInterface<ProfileResponse>() {
            @Override
            public void onFailure(Call<ProfileResponse> call, Response<ProfileResponse> response, boolean correctedMessage) {
                error = new Pair<>(response, correctedMessage);
                updateActualRequestStatsWithFinishedRequest(REQUEST_PROFILE_INFO);
            }

            @Override
            public void onSuccess(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                // The bit is cleared before the isAdded check, so the mask still empties if the
                // fragment was detached in the meantime. The body is stored and rendered only for
                // an attached fragment.
                updateActualRequestStatsWithFinishedRequest(REQUEST_PROFILE_INFO);
                if (!ProfileFragment.this.isAdded()) {
                    return;
                }
                personalInformationResponse = response.body();
                if (personalInformationResponse != null) {
                    PersonalInformation p = personalInformationResponse.personalInformation;
                    if (p != null) {
                        // Passes the personal details to the native method before rendering. A
                        // body without personal information skips this and setUserData renders
                        // nothing, but the open states and required fields are still resolved.
                        nativeSetPersonalInformation(p.firstName, p.lastName,
                                p.phone, p.email, p.jobTitle, p.birthday, p.countryId, p.location);
                    }
                    setUserData();
                    resolveWidgetsOpenState();
                    if (profileInterface != null) {
                        resolveMustHaveFields();
                    }
                }
            }
        }, NetworkManager.getProfileInterfaceBeta(mActivity));
        profileRequest.runRequestAsync();
    }
    //----------------]]Requesting section.-----------------------------------------------------------

    private void updateActualRequestStatsWithFinishedRequest(int flag) {
        //Clear the mask of request we finished processing
        actualRequestsInProgress &= ~flag;
        //Check if there are some other requests in progress
        if (actualRequestsInProgress == REQUEST_NONE && isAdded()) {
            //If all requests are finished and we have some errors, show it!
            hideMainProgressDialog();
            // Only the most recently recorded error is reported, so if both requests failed, the
            // one whose callback ran last wins. Example: the mask starts at 3; the profile request
            // clears bit 2, leaving 1; then visibility clears bit 1, leaving 0, which hides the
            // dialog and reaches this check.
            if (error != null) {
                // mActivity is cast to OldMainActivity here and in the other error reports, so the
                // host activity must be one.
                NetworkTool.checkForError(isAdded(), false, (OldMainActivity) mActivity, error.first(), this, true, true, error.second());
            }
        }
    }

    /**
     * Compares the scroll view's drawing rectangle, which moves with the scroll offset, against
     * the view's Y and bottom, and both edges must lie strictly inside. With a visible range of 0
     * to 1000, a view at Y 800 with height 300 ends at 1100 and counts as not fully visible.
     */
    private boolean isViewFullyVisible(View view) {
        Rect scrollBoundsRect = new Rect();
        svProfile.getDrawingRect(scrollBoundsRect);
        float top = view.getY();
        float bottom = top + view.getHeight();
        return scrollBoundsRect.top < top && scrollBoundsRect.bottom > bottom;
    }

    @Override
    public void handleOpenWidgetFromUserClickRequest(final View widget) {
        // Measurements are taken 500 ms after the open request rather than at the moment of the
        // click, and only if the fragment is still attached.
        final int delay = 500;
        svProfile.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!ProfileFragment.this.isAdded()) {
                    return;
                }
                int widgetHeight = widget.getMeasuredHeight();
                int widgetYEndPosition = widget.getTop() + widgetHeight;
                int visibleContainerHeight = ProfileFragment.this.svProfile.getHeight();
                //Threat this value like a dp value
                int dividerFieldsHeight = (int) getResources().getDimension(R.dimen.profile_widgets_vertical_divider);
                //This constant is used for determinate how much spaces we leave about the widget.
                int additionalSpaceForDividerFieldsHeight = LayoutTool.convertDpToPixels(getResources(), dividerFieldsHeight) / 2;
                //Calculate destyantion point where we want to scroll the view
                int yPos = widgetYEndPosition - visibleContainerHeight + additionalSpaceForDividerFieldsHeight;
                // The target puts the widget's bottom edge half a converted divider above the
                // bottom of the visible area. Example: top 1200 and height 400 give an end of
                // 1600; with a 1000 px tall scroll view and a 40 px converted divider, yPos is
                // 1600 - 1000 + 20 = 620. No scroll happens when the widget is already fully
                // visible.
                if (!ProfileFragment.this.isViewFullyVisible(widget)) {
                    ProfileFragment.this.svProfile.smoothScrollTo(0, yPos);
                }
            }
        }, delay);

    }

    /*-----------------------------Saving edited section----------------------------------*/

    @OnClick(R.id.efab_generate_cv)
    protected void onClickSaveProfileButton() {
        // A press is tracked as a CV-generation request only when no listener is set.
        if (profileInterface == null) {
            TrackerManager.getInstance().sendEvent(ETrackerEvent.PressProfileGenerateCV, ETrackerMask.FirebaseAnalytics);
        }
        // Stops here in both modes when data is incomplete. With a loaded profile, the sections
        // have already been flagged and the dialog shown; with no profile loaded, it returns false
        // without a dialog.
        if (!resolveMustHaveFields()) {
            return;
        }
        // With a listener and a module, the change is reported and the screen closed through the
        // back action. Otherwise, including a listener without a module, a CV is generated if the
        // fragment is attached.
        if (profileInterface != null && mModule != null) {
            profileInterface.userProfileHasBeenChanged();
            mActivity.onBackPressed();
        } else {
            if(isAdded()){
                generateAndDownloadFile();
            }
        }
    }

    /**
     * Returns true only when the cached profile has at least one job or education entry and a
     * non-empty first and last name. With no profile loaded, it returns false and only sets the
     * button. Along the way it toggles the alerts on job experience, education and personal
     * information, opens education when there is no experience, and shows a dialog whenever data
     * is missing.
     */
    private boolean resolveMustHaveFields(){
        // Without a listener this stays true, so the button remains enabled and a press still
        // reaches the check in onClickSaveProfileButton.
        boolean canGenerateFile = profileInterface == null;
        boolean hasMinimalData = false;
        if (personalInformationResponse != null) {
            //Check do user have filled at least one from "job Experience", "Education" sections
            boolean hasExperience = (personalInformationResponse.employmentHistory != null &&
                    !personalInformationResponse.employmentHistory.isEmpty()) ||
                    (personalInformationResponse.educationHistory != null
                            && !personalInformationResponse.educationHistory.isEmpty());
            //Check do user have filled basics personal data section. Full name on profile is essential.
            boolean hasPersonalInfo = personalInformationResponse.personalInformation != null
                    && !TextUtils.isEmpty(personalInformationResponse.personalInformation.firstName)
                    && !TextUtils.isEmpty(personalInformationResponse.personalInformation.lastName);
            hasMinimalData = hasExperience && hasPersonalInfo;
            // Both experience sections get the same alert because an entry in either one satisfies
            // the requirement.
            widgetJobExperience.setAlertViewIsEnabled(!hasExperience);
            widgetEducation.setAlertViewIsEnabled(!hasExperience);
            //If user miss data about some experience we should open it
            if (!hasExperience && !widgetEducation.getIsOpened()) {
                //Open education if it is not opened
                widgetEducation.openWidget();
            }
            widgetPersonalInformation.setAlertViewIsEnabled(!hasPersonalInfo);
            //If user have't fild cv yet, show alert dialog
            if (!hasMinimalData) {
                // Shown on every call with incomplete data. That means each button press, and,
                // while a listener is set, each resume and each profile load.
                showDialog(getString(R.string.title_alert_genereta_cv_missing_data),
                        getString(R.string.message_alert_genereta_cv_missing_data), getString(R.string.ok)
                        , (dialog, which) -> {
                            dialog.dismiss();
                        }, null, null);
            }
            // Equivalent to canGenerateFile || hasMinimalData. Example with a listener: empty
            // employment history, one education entry and both names filled give hasExperience and
            // hasPersonalInfo true, so the button becomes clickable and blue.
            canGenerateFile = canGenerateFile ? canGenerateFile : hasMinimalData;
        }
        // With no profile loaded, the button state depends only on whether a listener is set.
        efabGenerateCV.setClickable(canGenerateFile);
        efabGenerateCV.setColor(getResources().getColor(canGenerateFile ? R.color.color_gl_blue : R.color.color_gray));
        return hasMinimalData;
    }

    /**
     * Implemented in native code; called with the personal fields each time they are loaded or
     * replaced.
     */
    private native void nativeSetPersonalInformation(String firstName
            , String lastName, String phone, String e_mail, String jobType, String birthday, int countryID, String location);

    /**
     * Needs a loaded profile, since it writes into personalInformationResponse. The new details go
     * to the native method as on load and are rendered in the personal information widget.
     */
    public void updatePersonalInformation(PersonalInformation personalInformation) {
        personalInformationResponse.personalInformation = personalInformation;
        PersonalInformation p = personalInformationResponse.personalInformation;
        nativeSetPersonalInformation(p.firstName, p.lastName,
                p.phone, p.email, p.jobTitle, p.birthday, p.countryId, p.location);
        widgetPersonalInformation.setPersonalDataSectionAndFragmentContext(personalInformationResponse.personalInformation);
    }

    /**
     * Replaces the section in the cached response, so later setUserData calls and required-field
     * checks see the edit, then re-renders only that widget.
     */
    public void updateEmploymentSummary(EmploymentSummary employmentSummary) {
        personalInformationResponse.employmentSummary = employmentSummary;
        widgetEmploymentSummary.setEmploymentSummaryData(employmentSummary);
    }

    /**
     * Besides the visibility request, this is the only place that replaces visibilityResponse, so
     * both cached values and the widget stay in step.
     */
    public void updateExpectationsAndVisibility(Expectations expectations, VisibilityResponse visibilityResponse) {
        personalInformationResponse.expectations = expectations;
        this.visibilityResponse = visibilityResponse;
        widgetExpectations.setExpectations(expectations);
        widgetExpectations.setVisibilityResponse(visibilityResponse);
    }

    /**
     * Follows the same add, delete and edit rules as updateItem, but finds the position with the
     * response's own lookup on the link id. A delete or edit with an unknown id (-1) leaves the
     * list unchanged, and add appends without checking for an existing id.
     */
    public void updateUserLink(ItemState state, UserLink link) {
        switch (state) {
            case ADD:
                personalInformationResponse.links.add(link);
                break;
            case DELETE:
                int position = personalInformationResponse.findUserLinkPositionOnId(link.id);
                if (position != -1) {
                    personalInformationResponse.links.remove(position);
                }
                break;
            case EDIT:
                position = personalInformationResponse.findUserLinkPositionOnId(link.id);
                if (position != -1) {
                    personalInformationResponse.links.set(position, link);
                }
                break;
        }
        widgetUserLinks.setUserLinks(personalInformationResponse.links);
    }

    public void updateLanguages(List<Language> languages) {
        personalInformationResponse.languages = languages;
        widgetLanguages.setLanguages(languages);
    }

    public void updateSkills(List<Skill> skills) {
        personalInformationResponse.skills = skills;
        widgetSkills.setSkills(skills);
    }

    /**
     * Job experience, education, courses and organizations all use updateItem, with a finder that
     * matches on the BaseExperience id. The cached list is changed in place before its widget is
     * re-rendered.
     */
    public void updateJobExperience(ItemState state, JobExperience experience) {
        updateItem(personalInformationResponse.employmentHistory, experience, state, new ItemInListInterface<JobExperience>() {
            @Override
            public int findItemPositionOnList(List<JobExperience> list, JobExperience input) {
                return findItemInCollectionBaseExperience(list, input.id);
            }
        });
        widgetJobExperience.setJobExperiences(personalInformationResponse.employmentHistory);
    }

    public void updateEducationExperience(ItemState state, EducationExperience education) {
        updateItem(personalInformationResponse.educationHistory, education, state, new ItemInListInterface<EducationExperience>() {
            @Override
            public int findItemPositionOnList(List<EducationExperience> list, EducationExperience input) {
                return findItemInCollectionBaseExperience(list, input.id);
            }
        });
        widgetEducation.setEducationHistories(personalInformationResponse.educationHistory);
    }


    public void updateCourses(ItemState state, Course course) {
        updateItem(personalInformationResponse.courses, course, state, new ItemInListInterface<Course>() {
            @Override
            public int findItemPositionOnList(List<Course> list, Course input) {
                return findItemInCollectionBaseExperience(list, input.id);
            }
        });
        widgetCourses.setCourses(personalInformationResponse.courses);
    }

    public void updateOrganization(ItemState state, Organization organization) {
        updateItem(personalInformationResponse.organizations, organization, state, new ItemInListInterface<Organization>() {
            @Override
            public int findItemPositionOnList(List<Organization> list, Organization input) {
                return findItemInCollectionBaseExperience(list, input.id);
            }
        });
        widgetOrganzations.setOrganizations(personalInformationResponse.organizations);
    }

    public void updateHobby(Hobby hobby) {
        personalInformationResponse.hobby = hobby;
        widgetHobby.setHobby(hobby);
    }


    /**
     * Locates an item in a list and must return -1 when the item is absent, which updateItem
     * treats as no change for delete and edit.
     */
    interface ItemInListInterface<T> {
        public int findItemPositionOnList(List<T> list, T input);
    }

    /**
     * Applies one ItemState change to the list in place: ADD appends, DELETE removes, and EDIT
     * replaces the element at the finder's position. Example: with ids [4, 7], EDIT with id 7
     * replaces index 1, while DELETE with id 9 gets -1 and leaves the list as is. Any other state
     * leaves the list unchanged.
     */
    private <T> void updateItem(List<T> dataList, T item, ItemState state, ItemInListInterface<T> itemInListInterface) {
        switch (state) {
            case ADD:
                dataList.add(item);
                break;
            case DELETE:
                int position = itemInListInterface.findItemPositionOnList(dataList, item);
                if (position != -1) {
                    dataList.remove(position);
                }
                break;
            case EDIT:
                position = itemInListInterface.findItemPositionOnList(dataList, item);
                if (position != -1) {
                    dataList.set(position, item);
                }
                break;
        }
    }

    /**
     * Linear scan that returns the index of the first entry with the given id, or -1. With ids [5,
     * 9, 9] and id 9 it returns 1; an empty list returns -1 without looping.
     */
    public int findItemInCollectionBaseExperience(List<? extends BaseExperience> dataList, int id) {
        int position = -1;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).id == id) {
                position = i;
                break;
            }
        }
        return position;
    }

    /*----------------------------]]Saving edited section----------------------------------*/

    @Override
    public MainActivity.MenuState getMenuState() {
        // With a listener set, the main menu is hidden and the back control shown; without one,
        // the reverse.
        return profileInterface != null ? MainActivity.MenuState.MENU_GONE_BACK_VISIBLE : MainActivity.MenuState.MENU_VISIBLE_BACK_GONE;
    }

    /*-----------Edit profile photo-------------*/

    @OnClick(R.id.iv_profile_circle)
    protected void onClickUserAvatar() {
        ((OldMainActivity) getActivity()).pickTheImageForAvatar();
    }

    /**
     * Reloads the circle image and, through its callback, the blurred background after the avatar
     * changes.
     */
    @Override
    public void imageHasBeenChanged() {
        setUserIconAndBackgroundImage();
    }

    /**
     * The circle view loads the avatar for the current user id and hands the bitmap to the blurred
     * background, so both show the same image.
     */
    private void setUserIconAndBackgroundImage() {
        userIcon.loadImage(MainDataManager.nativeUserId(), (bitmap) -> {
            blurredUserIcon.loadBitmap(bitmap);
        });
    }

    /**
     * If any error carries the too-many-files code, the delete dialog is offered, and after a file
     * is removed the move to the account is retried. That works because a failed move keeps
     * tmpCVFileFromProfile. In that case null is returned instead of a message; other error lists
     * get the inherited message.
     */
    @Override
    public String getMessageForBody(List<ErrorResponse> errors) {
        for (int i = 0; i < errors.size(); i++) {
            if (errors.get(i).code == NetworkTool.ERROR_TOO_MANY_FILES) {
                deleteFileDialog.show(true, () -> {
                    ProfileFragment.this.moveFileFromTempToUserAccount();
                });
                return null;
            }
        }
        return super.getMessageForBody(errors);
    }

    /**
     * Implemented by the caller of getInstance; notified from the action button just before the
     * fragment goes back.
     */
    public interface ProfileInterface {
        void userProfileHasBeenChanged();
    }

    public boolean isFragmentInMiddleOfAplication() {
        return profileInterface != null;
    }


    /**
     * Sets the profile interface listener.
     *
     * @param profileInterface The profile interface listener.
     */
    public void setProfileInterface(ProfileInterface profileInterface) {
        this.profileInterface = profileInterface;
    }

    /**
     * Opens the personal data editor only when the profile and its personal information are
     * loaded; earlier taps do nothing.
     */
    @OnClick(R.id.iv_edit_personal_data)
    protected void onClickEditPersonalData() {
        if (personalInformationResponse != null) {
            PersonalInformation p = personalInformationResponse.personalInformation;
            if (p != null) {
                loadController(PersonalDataDetailsFragment.getInstance(mActivity, null, p));
            }
        }
    }

    /**
     * Shows the generator overlay and asks the server to generate a CV. If the answer carries an
     * id, it downloads and previews the file under a generated name as a PROFILE file. While the
     * fragment is attached, the overlay is hidden on every end path: empty answer, failed request,
     * finished download or failed download.
     */
    private void generateAndDownloadFile() {
        setGeneratorInfoVisibility(true);
        // Forgets any earlier generated file, so a later yes on resume can only refer to this one.
        tmpCVFileFromProfile = null;
        Call call = NetworkManager.getPracujInterface(getActivity()).getNetworkInterface().generateCVForUser();
        RequestObject<GeneratedCVInfoResponse> registerRequest = new RequestObject<>(new TypeReference<GeneratedCVInfoResponse>() {
        }, getActivity(), call, new ResponseInterface<GeneratedCVInfoResponse>() {
            @Override
            public void onSuccess(Call<GeneratedCVInfoResponse> call, Response<GeneratedCVInfoResponse> response) {
                GeneratedCVInfoResponse guidObject = response.body();
                if (!isAdded()) {
                    return;
                }
                // A missing body or empty id ends the flow with only the overlay being hidden.
                if (guidObject == null || TextUtils.isEmpty(guidObject.id)) {
                    setGeneratorInfoVisibility(false);
                } else {
                    tmpCVFileFromProfile = new FileMetaData(StringTool.generateUserCVFileName(), guidObject.id, FileData.FileType.PROFILE);
                    downloadAndPreviewUserFile(true, tmpCVFileFromProfile, new FileDownloadInterface() {
                        @Override
                        public void onFileDownloadStarted() {

                        }

                        @Override
                        public void onFileDownloaded(File file) {
                            // Set even when the fragment is detached, so the save question still
                            // appears on the next resume.
                            canShowQuestionAboutAddingFileToAccount = true;
                            if (isAdded()) {
                                setGeneratorInfoVisibility(false);
                                launchApp(file);
                            }
                        }

                        @Override
                        public void onFileDownloadFailed(Response response) {
                            // A failed download drops both the file and the pending question. The
                            // error is reported only when a response exists.
                            tmpCVFileFromProfile = null;
                            canShowQuestionAboutAddingFileToAccount = false;
                            if (isAdded()) {
                                setGeneratorInfoVisibility(false);
                                if (response != null) {
                                    NetworkTool.checkForError(isAdded(), (OldMainActivity) mActivity, response, ProfileFragment.this, false);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<GeneratedCVInfoResponse> call, Response<GeneratedCVInfoResponse> response, boolean correctedMessage) {
                if (!isAdded()) {
                    return;
                }
                setGeneratorInfoVisibility(false);
                NetworkTool.checkForError(isAdded(), (OldMainActivity) mActivity, response, ProfileFragment.this, correctedMessage);
            }
        }, NetworkManager.getPracujInterface(getActivity()));
        registerRequest.runRequestAsync();
    }

    /**
     * Asks the server to attach the temporary generated file, identified by its guid, to the
     * user's account. On success both the file and the question are cleared. On failure only the
     * question is cleared and the file is kept, so the retry after deleting a file still has its
     * guid.
     */
    private void moveFileFromTempToUserAccount() {
        if (tmpCVFileFromProfile == null) {
            return;
        }
        showMainProgressDialog();
        PracujInterface pracujInterface = NetworkManager.getPracujInterface(getActivity()).getNetworkInterface();
        Call call = pracujInterface.addFileToUserAccount(new TemporaryFile(tmpCVFileFromProfile.guid));
        RequestObject<FileUploadResponse> request = new RequestObject<>(new TypeReference<FileUploadResponse>() {
        }, getActivity(), call, new ResponseInterface<FileUploadResponse>() {
            @Override
            public void onSuccess(Call<FileUploadResponse> call, Response<FileUploadResponse> response) {
                Toast.makeText(getContext(), getString(R.string.profile_added_filte_to_account), Toast.LENGTH_SHORT).show();
                hideMainProgressDialog();
                tmpCVFileFromProfile = null;
                canShowQuestionAboutAddingFileToAccount = false;
            }

            @Override
            public void onFailure(Call<FileUploadResponse> call, Response<FileUploadResponse> response, boolean correctedMessage) {
                if (!isAdded()) {
                    return;
                }
                hideMainProgressDialog();
                NetworkTool.checkForError(isAdded(), (OldMainActivity) mActivity, response, ProfileFragment.this, correctedMessage);
                canShowQuestionAboutAddingFileToAccount = false;
            }
        }, NetworkManager.getPracujInterface(getActivity()));

        request.runRequestAsync();
    }

    /**
     * Slides the generator overlay in or out and hides the activity menu while the overlay is
     * shown. The view is made visible before the slide-up starts but set GONE only when the
     * slide-down ends, so both animations play on screen.
     */
    public void setGeneratorInfoVisibility(boolean isVisible) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), isVisible ? R.anim.slide_up_anim : R.anim.slide_down_anim);
        if (isVisible) {
            cvGeneratorLayout.setVisibility(View.VISIBLE);
        }
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!isVisible) {
                    cvGeneratorLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        cvGeneratorLayout.startAnimation(animation);
        mActivity.setMenuVisibility(isVisible ? View.GONE : View.VISIBLE);
    }
}
