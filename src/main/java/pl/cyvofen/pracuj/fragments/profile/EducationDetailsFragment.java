/*
 * Edits one education history entry of the user's profile and saves it to the server. The create
 * and update paths both start at the save button, which validates the form, copies the form into
 * educationExperience and sends it. A new entry is created and an existing one is updated. A
 * toolbar delete button appears only for existing entries. On success, the ProfileFragment found
 * on the back stack gets the entry with an ADD, EDIT or DELETE state, and the screen goes back.
 * The education level picked in a dialog decides whether the field of studies input is shown.
 * updateViews keeps that input, the stored fieldOfStudyId and the level label in step.
 */
package pl.cyvofen.pracuj.fragments.profile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.common.EDataType;
import pl.cyvofen.pracuj.data.DataManager;
import pl.cyvofen.pracuj.data.SimpleDictionary;
import pl.cyvofen.pracuj.fragments.BasicFragment;
import pl.cyvofen.pracuj.fragments.DataBasicFragment;
import pl.cyvofen.pracuj.fragments.FieldOfStudiesFragment;
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import pl.cyvofen.pracuj.interfaces.OnSimpleDictionaryClickListener;
import pl.cyvofen.pracuj.network.NetworkManager;
import pl.cyvofen.pracuj.network.RequestObject;
import pl.cyvofen.pracuj.network.interfaces.ProfileInterface;
import pl.cyvofen.pracuj.network.interfaces.ResponseInterface;
import pl.cyvofen.pracuj.network.models.EducationExperience;
import pl.cyvofen.pracuj.network.responses.HistoryResponse;
import pl.cyvofen.pracuj.tools.NetworkTool;
import pl.cyvofen.pracuj.tools.tracking.ETrackerEvent;
import pl.cyvofen.pracuj.tools.tracking.ETrackerMask;
import pl.cyvofen.pracuj.tools.tracking.TrackerManager;
import pl.cyvofen.pracuj.tools.validation.CustomValidationRule;
import pl.cyvofen.pracuj.tools.validation.FieldValidationChecker;
import pl.cyvofen.pracuj.widget.ButtonWithBadge;
import pl.cyvofen.pracuj.widget.EducationLvlDialog;
import pl.cyvofen.pracuj.widget.WidgetExpendableDynamicContent;
import pl.cyvofen.pracuj.widget.buttons.CommonButtonTextView;

import retrofit2.Call;
import retrofit2.Response;

@Deprecated
public class EducationDetailsFragment extends DataBasicFragment implements OnSimpleDictionaryClickListener{

    @BindView(R.id.et_school)
    protected EditText etSchool;
    @BindView(R.id.tv_education_lvl)
    protected EditText educationLvl;
    @BindView(R.id.tv_field_of_studies)
    protected EditText tvFieldOfStudies;
    @BindView(R.id.til_specialization)
    protected TextInputLayout tilSpecialization;
    @BindView(R.id.et_specialization)
    protected EditText etSpecialization;
    @BindView(R.id.til_school_container)
    protected TextInputLayout tilSchoolName;
    @BindView(R.id.til_lvl_container)
    protected TextInputLayout tilEducationLevel;
    @BindView(R.id.til_field_of_studies)
    protected TextInputLayout tilFieldOfStudies;
    @BindView(R.id.common_save_education_button)
    protected CommonButtonTextView commonSaveEducationButton;

    /**
     * Education level ids that hide the field of studies input. The list is filled in
     * onCreateView, so isFieldOfStudiesAvailable and updateViews must not run before the view is
     * created.
     */
    private List<Integer> idsWithoutFieldOfStudies;
    /**
     * Created lazily on the first level click and reused after that, so its state lasts while the
     * fragment lives.
     */
    private EducationLvlDialog dialog = null;
    /**
     * Caches the inflated layout. When onCreateView runs again, it returns this view without
     * inflating or binding again, so text the user typed is kept.
     */
    protected View view;
    protected int resourceViewId = R.layout.education_details_layout;
    /**
     * The entry being edited. It defaults to an empty item, which counts as new, and
     * setEducationExperience ignores null so this field is never null.
     */
    private EducationExperience educationExperience = new EducationExperience();

    public static final int LEVEL_PRIMARY_EDUCATION = 15606819;
    public static final int LEVEL_TECHNICAL_EDUCATION = 15606814;
    public static final int LEVEL_MIDDLE_EDUCATION = 6;

    public EducationDetailsFragment(@NonNull MainActivity activity) {
        super(activity);
    }

    public static EducationDetailsFragment getInstance(MainActivity activity) {
        return new EducationDetailsFragment(activity);
    }

    public static EducationDetailsFragment getInstance(MainActivity activity, EducationExperience educationExperience) {
        EducationDetailsFragment fragment = new EducationDetailsFragment(activity);
        // The fragment gets educationExperience.copy() and not the caller's object, so the form
        // writes into the copy.
        fragment.setEducationExperience(educationExperience.copy());
        return fragment;
    }

    /**
     * Returns false when the chosen level id is in idsWithoutFieldOfStudies; for example, level 6
     * gives false.
     */
    private boolean isFieldOfStudiesAvailable(){
        int educationId = this.educationExperience.educationLevelId;
        //Add restriction - if user has primary or technical or middle education fieldOfStudies are not available;
        return !idsWithoutFieldOfStudies.contains(educationId);
    }

    /**
     * Builds the level picker, passing this fragment as the click listener so a pick arrives in
     * onSimpleDictionaryClicked. It sets the slide animation style on the window attributes and
     * centers the dialog.
     */
    public EducationLvlDialog getEducationDialog(){
        EducationLvlDialog dialog = new EducationLvlDialog(this.getActivity(), this, educationExperience.id);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        params.windowAnimations = R.style.DialogSlideAnimation;

        dialog.getWindow().setGravity(Gravity.CENTER);

        return dialog;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only an entry that already exists on the server can be deleted, so a new entry gets no
        // delete button.
        if (!educationExperience.isThisNewItem()) {
            inflater.inflate(R.menu.toolbar_menu, menu);
            ButtonWithBadge buttonWithBadge = (ButtonWithBadge) menu.findItem(R.id.button_delete).getActionView().findViewById(R.id.tv_button_with_badge);
            buttonWithBadge.setOnClickListener(v -> showConfirmDeletionDialog());
            buttonWithBadge.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_gl_blue));
            buttonWithBadge.setLabel(getString(R.string.label_delete));
        }
    }

    private void showConfirmDeletionDialog() {
        // getString below needs the fragment attached, so a detached fragment shows nothing.
        if (!this.isAdded()) {
            return;
        }

        DialogInterface.OnClickListener positiveClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendDeleteEducationRequest();
                dialog.dismiss();
            }
        };

        DialogInterface.OnClickListener negativeClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };

        showDialog(getString(R.string.label_delete_current_position),
                getString(R.string.message_delete_position_question),
                getString(R.string.label_delete_uppercase),
                positiveClickListener,
                getString(R.string.cancel),
                negativeClickListener
        );
    }

    /**
     * Handles success for both create and update. The progress dialog is hidden before the isAdded
     * check, so it also closes when the fragment has been detached.
     */
    private void onSuccessRequest(HistoryResponse response) {
        hideMainProgressDialog();
        if (!this.isAdded()) {
            return;
        }

        // The flag is read before the response id is stored, so the ADD or EDIT choice reflects
        // the entry as it was sent.
        boolean isNewProfileItem = educationExperience.isThisNewItem();

        // Only the create call passes a body. The update path passes null and keeps the existing
        // id.
        if (response != null) {
            educationExperience.id = response.id;
        }

        afterRequestSuccess(isNewProfileItem);
    }

    /**
     * Method used to send delete education request
     */
    private void sendDeleteEducationRequest() {
        showMainProgressDialog();

        ProfileInterface networkInterface = NetworkManager.getProfileInterfaceBeta(getActivity())
                .getNetworkInterface();

        Call<ResponseBody> call = networkInterface.sendDeleteEducation(
                educationExperience.id);

        new RequestObject<>(
                new TypeReference<ResponseBody>() {
                },
                mActivity,
                call,
                new ResponseInterface<ResponseBody>() {
                    @Override
                    public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        hideMainProgressDialog();

                        // Once detached, the fragment must not touch the activity's back stack, so
                        // the request result is dropped.
                        if (!isAdded()) {
                            return;
                        }

                        ((OldMainActivity) mActivity).getFragmentFromStackByTag("ProfileFragment", ProfileFragment.class)
                                .updateEducationExperience(WidgetExpendableDynamicContent.ItemState.DELETE, educationExperience);
                        // The profile list is updated first, then this screen is popped; the user
                        // never sees the deleted entry again.
                        mActivity.onBackPressed();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Response<ResponseBody> response, boolean firebaseEvent) {
                        hideMainProgressDialog();

                        if (!isAdded()) {
                            return;
                        }

                        // Passes true as the first argument even though the isAdded check has
                        // already returned for a detached fragment, and passes null where
                        // onFailureRequest passes this.
                        NetworkTool.checkForError(true, (OldMainActivity) mActivity, response, null, firebaseEvent);
                    }
                },
                NetworkManager.getProfileInterfaceBeta(mActivity)
        ).runRequestAsync();
    }

    /**
     * Only the save button is toggled. It stays disabled while a save is running so it cannot be
     * sent twice.
     */
    private void setButtonsClickEnabled(boolean value) {
        commonSaveEducationButton.setClickable(value);
    }

    /**
     * Re-enables the save button so the user can retry after a failed create or update.
     */
    protected void onFailureRequest(Response response, boolean firebaseEvent) {
        hideMainProgressDialog();
        setButtonsClickEnabled(true);
        NetworkTool.checkForError(this.isAdded(), (OldMainActivity) mActivity, response, this, firebaseEvent);
    }

    private void updateOrAddEducationIfDataIsValid() {
        // Nothing is sent, and no progress is shown, while any field rule fails.
        if (!validData()) {
            return;
        }

        showMainProgressDialog();
        setButtonsClickEnabled(false);

        this.educationExperience.specialization = etSpecialization.getText().toString();
        this.educationExperience.school = etSchool.getText().toString();
        // Dates go out as epoch milliseconds, with 0 meaning no date. The end date is 0 when it is
        // unset or when dateSwitch is checked, so a set end date with the switch on still sends 0.
        this.educationExperience.dates.setFromLong(startDate == null ? 0 : this.startDate.getTimeInMillis());
        this.educationExperience.dates.setToLong(endDate == null || dateSwitch.isChecked() ? 0 : this.endDate.getTimeInMillis());

        // The create call returns a HistoryResponse carrying the new id, while the update call
        // returns only a body that is not read.
        if (educationExperience.isThisNewItem()) {
            ProfileInterface networkInterface = NetworkManager
                    .getProfileInterfaceBeta(getActivity())
                    .getNetworkInterface();

            Call<HistoryResponse> call = networkInterface.sendNewEducationHistory(
                    educationExperience
            );

            new RequestObject<>(
                    new TypeReference<HistoryResponse>() {
                    },
                    mActivity,
                    call,
                    new ResponseInterface<HistoryResponse>() {
                        @Override
                        public void onSuccess(Call<HistoryResponse> call, Response<HistoryResponse> response) {
                            onSuccessRequest(response.body());
                        }

                        @Override
                        public void onFailure(Call<HistoryResponse> call, Response<HistoryResponse> response, boolean firebaseEvent) {
                            onFailureRequest(response, firebaseEvent);
                        }
                    },
                    NetworkManager.getProfileInterfaceBeta(mActivity)
            ).runRequestAsync();
        } else {
            ProfileInterface networkInterface = NetworkManager
                    .getProfileInterfaceBeta(getActivity())
                    .getNetworkInterface();

            Call<ResponseBody> call = networkInterface.sendUpdateEducationHistory(
                    educationExperience.id,
                    educationExperience
            );

            new RequestObject<>(
                    new TypeReference<ResponseBody>() {
                    },
                    mActivity,
                    call,
                    new ResponseInterface<ResponseBody>() {
                        @Override
                        public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                            onSuccessRequest(null);
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Response<ResponseBody> response, boolean firebaseEvent) {
                            onFailureRequest(response, firebaseEvent);
                        }
                    },
                    NetworkManager.getProfileInterfaceBeta(mActivity)
            ).runRequestAsync();
        }
    }

    /**
     * Called after request is done, when activity is visible
     * @param isNewProfileItem - indicate is current section was already on profile page
     */
    protected void afterRequestSuccess(boolean isNewProfileItem) {
        ((OldMainActivity) mActivity).getFragmentFromStackByTag("ProfileFragment", ProfileFragment.class)
                .updateEducationExperience(isNewProfileItem ? WidgetExpendableDynamicContent.ItemState.ADD
                        : WidgetExpendableDynamicContent.ItemState.EDIT, educationExperience);
        mActivity.onBackPressed();
    }

    @Override
    public void onSimpleDictionaryClicked(SimpleDictionary.Element element) {
        if (element == null) {
            return;
        }

        educationExperience.educationLevelId = element.mId;

        updateViews();
    }

    private void updateViews() {
        // If the level allows a field of studies, the input is shown and the stored id, when
        // positive, is turned into a name. Otherwise the input is hidden and the id is reset to 0
        // with empty text. For example, switching to level 15606814 clears a previously chosen
        // field, so it is not saved.
        int fieldOfStudyId = educationExperience.fieldOfStudyId;
        boolean visibility = isFieldOfStudiesAvailable();
        if(visibility){
            tvFieldOfStudies.setVisibility(View.VISIBLE);
            if(fieldOfStudyId > 0) {
                updateFieldOfStudy(fieldOfStudyId);
            }
        }else{
            tvFieldOfStudies.setVisibility(View.GONE);
            educationExperience.fieldOfStudyId = 0;
            tvFieldOfStudies.setText("");
        }

        // The TextInputLayout wrapper is toggled too, so no empty container is left behind when
        // the input is hidden.
        tilFieldOfStudies.setVisibility(visibility ? View.VISIBLE: View.GONE);

        // An id not found in the level dictionary shows an empty label rather than failing.
        SimpleDictionary.Element element = ((SimpleDictionary)
                DataManager.getInstance().get(EDataType.EducationLevelDictionary.toInt())).getById(educationExperience.educationLevelId);
        educationLvl.setText(element != null ? element.mName : "");
    }

    public void setEducationExperience(EducationExperience educationExperience){
        if(educationExperience != null) {
            this.educationExperience = educationExperience;
        }
    }

    /**
     * The lookup is posted to the view's queue, so the text is set on the UI thread after pending
     * layout work. An unknown id gives empty text.
     */
    private void updateFieldOfStudy(int fieldOfStudyId){
        tvFieldOfStudies.post(() -> {
            SimpleDictionary dictionary = (SimpleDictionary) DataManager.getInstance().get(EDataType.FieldOfStudyDictionary.toInt());
            SimpleDictionary.Element fieldOfStudies = dictionary.getById(fieldOfStudyId);
            tvFieldOfStudies.setText(fieldOfStudies == null ? "" : fieldOfStudies.mName);
        });
    }

    @OnClick(R.id.tv_field_of_studies)
    public void onClickFieldOfStudies(){
        BasicFragment fragment;
        // A positive id is passed so the list opens with the current field chosen; 0 means none
        // and opens the list without a choice.
        if(educationExperience != null && educationExperience.fieldOfStudyId > 0){
            fragment = FieldOfStudiesFragment.getInstance(mActivity, educationExperience.fieldOfStudyId);
        }else{
            fragment = FieldOfStudiesFragment.getInstance(mActivity);
        }
        loadController(fragment);
    }

    @OnClick(R.id.tv_education_lvl)
    public void onEducationLvlClicked() {
        if (dialog == null) {
            dialog = getEducationDialog();
        }

        // The check stops a second show call on a dialog that is already open.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Stores the chosen field id first, then refreshes the displayed name from the dictionary.
     */
    public void updateFieldOfStudyWithEducationExperience(int id) {
        this.educationExperience.fieldOfStudyId = id;
        updateFieldOfStudy(id);
    }
    

    /**
     * Sends the screen events and then calls updateViews. The screen event name depends on whether
     * the profile is being edited for a CV. Subclasses can override this step, since onResume only
     * delegates to it.
     */
    protected void afterOnResumeHandler() {

        TrackerManager.getInstance().sendEvent(getIsInEditProfileForCVMode()
                ? ETrackerEvent.ScreenCVEduHistory
                : ETrackerEvent.ScreenEduHistory, ETrackerMask.FirebaseAnalytics);

        TrackerManager.getInstance().sendEvent(ETrackerEvent.BDTScreenView, ETrackerMask.BigDataTracker);

        updateViews();
    }


    @Override
    public void onResume() {
        super.onResume();
        afterOnResumeHandler();
    }

    @Override
    public String getTitle() {
        return getString(R.string.fragment_title_education);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This setup runs only on the first call, because later calls reuse the cached view. The
        // form fields are filled from educationExperience, so setEducationExperience must be
        // called before the view is created.
        if (view == null) {
            idsWithoutFieldOfStudies = new ArrayList<>();
            idsWithoutFieldOfStudies.add(LEVEL_PRIMARY_EDUCATION);
            idsWithoutFieldOfStudies.add(LEVEL_TECHNICAL_EDUCATION);
            idsWithoutFieldOfStudies.add(LEVEL_MIDDLE_EDUCATION);
            view = inflater.inflate(resourceViewId, container, false);
            ButterKnife.bind(this, view);

            loadDateToItems(educationExperience.dates.getFromLong(), educationExperience.dates.getToLong());

            etSchool.setText(educationExperience.school);
            etSpecialization.setText(educationExperience.specialization);

            // The date layouts have error display turned on here so the date validation rules can
            // show messages under them.
            tilEndingDate.setErrorEnabled(true);
            tilBeginingDate.setErrorEnabled(true);
        }
        return view;
    }


    /**
     * Every rule is built before checkIfAllIsValid runs, so each field is checked in a single
     * pass. The end date rule gets the dateSwitch state, so an open-ended entry needs no end date.
     */
    private boolean validData() {
        List<CustomValidationRule> validationRuleList = new ArrayList<>();
        validationRuleList.add(FieldValidationChecker.checkSchoolNameIsValid(tilSchoolName, getContext()));
        validationRuleList.add(FieldValidationChecker.checkEducationLevelIsValid(tilEducationLevel, getContext()));
        validationRuleList.add(FieldValidationChecker.checkDateBeginingIsValid(tilBeginingDate, getContext()));
        validationRuleList.add(FieldValidationChecker.checkDateEndingIsValid(tilEndingDate, dateSwitch.isChecked(), getContext()));
        return FieldValidationChecker.checkIfAllIsValid(validationRuleList);
    }

    @Override
    public MainActivity.MenuState getMenuState() {
        return MainActivity.MenuState.MENU_GONE_BACK_VISIBLE;
    }

    @OnClick(R.id.common_save_education_button)
    public void onClickSaveEducationButton() {
        // The keyboard is hidden before validation so error messages and the progress dialog are
        // not covered.
        hideKeyboard();
        updateOrAddEducationIfDataIsValid();
    }
}
