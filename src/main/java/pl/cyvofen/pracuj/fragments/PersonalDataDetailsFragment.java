/*
 * Edit form for a user's personal information, filled from the PersonalInformation object given to
 * getInstance. When the screen is created it can focus a field with the keyboard, open the
 * birthday picker, or open the location picker, depending on the requested FieldToFocusOn. On save
 * it validates first name, last name and location, copies the field values into that same object,
 * and sends it to the profile network interface. On success it passes the names to a native
 * method, hands the object to ProfileFragment, and pops the screen. The inflated view is cached,
 * so returning from the location picker reuses it with the user's edits.
 */
package pl.cyvofen.pracuj.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.ResponseBody;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.BasicActivity;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.adapters.location.BasicLocationAdapter;
import pl.cyvofen.pracuj.common.EDataType;
import pl.cyvofen.pracuj.data.DataManager;
import pl.cyvofen.pracuj.data.ELocationElement;
import pl.cyvofen.pracuj.data.LocationDictionary;
import pl.cyvofen.pracuj.fragments.location.UserLocationFragment;
import pl.cyvofen.pracuj.fragments.profile.ProfilDetailsBasicFragment;
import pl.cyvofen.pracuj.network.NetworkManager;
import pl.cyvofen.pracuj.network.RequestObject;
import pl.cyvofen.pracuj.network.interfaces.ResponseInterface;
import pl.cyvofen.pracuj.network.models.PDate;
import pl.cyvofen.pracuj.network.models.PersonalInformation;
import pl.cyvofen.pracuj.tools.DateTool;
import pl.cyvofen.pracuj.tools.NetworkTool;
import pl.cyvofen.pracuj.tools.tracking.ETrackerEvent;
import pl.cyvofen.pracuj.tools.tracking.ETrackerMask;
import pl.cyvofen.pracuj.tools.tracking.TrackerManager;
import pl.cyvofen.pracuj.tools.validation.CustomValidationRule;
import pl.cyvofen.pracuj.tools.validation.FieldValidationChecker;
import pl.cyvofen.pracuj.widget.buttons.CommonButtonTextView;
import pl.cyvofen.pracuj.widget.dialogs.CalendarDialog;

import retrofit2.Call;
import retrofit2.Response;

@Deprecated
public class PersonalDataDetailsFragment extends ProfilDetailsBasicFragment {

    /**
     * Selects what setFocusToFieldAndShowKeyboard does once the view is built: three values focus
     * a text field, and the other two open a picker.
     */
    public enum FieldToFocusOn {
        FIRST_NAME,
        JOB_TITLE,
        PLACE_OF_LIVING,
        PHONE,
        DATE_OF_BIRTH
    }

    @BindView(R.id.et_firstname) protected EditText etFirstName;
    @BindView(R.id.et_lastname) protected EditText etLastName;
    @BindView(R.id.et_job_title) protected EditText etJobTitle;
    @BindView(R.id.et_user_email) protected EditText tvUserEmail;
    @BindView(R.id.et_user_phone) protected EditText etUserPhone;
    @BindView(R.id.et_date_of_birth) protected EditText etDateOfBirth;
    @BindView(R.id.et_location) protected EditText etLocation;
    @BindView(R.id.til_firstname_container) protected TextInputLayout tilFirstName;
    @BindView(R.id.til_lastname_container) protected TextInputLayout tilLastName;
    @BindView(R.id.til_date_of_birth) protected TextInputLayout tilDateOfBirth;
    @BindView(R.id.til_location) protected TextInputLayout tilLocation;
    @BindView(R.id.common_save_jobdetails_button) protected CommonButtonTextView commonSaveJobDetailsButton;

    /**
     * null means no focus action; clearFocusFeature resets it after the picker actions.
     */
    private FieldToFocusOn fieldToFocusOn = null;
    /**
     * Stays null until a birthday is parsed from the data or picked in the dialog; while null the
     * picker opens at DateTool.getFirstPossibleDate().
     */
    private Calendar dateOfBirth;
    /**
     * setPersonalInformation can replace this default with null, in which case setDataToFields
     * leaves every field empty.
     */
    private PersonalInformation personalInformation = new PersonalInformation();

    private BasicLocationAdapter.OnClickListener onClickListener;
    /**
     * Root view kept across onCreateView calls so the form is inflated, bound and filled only
     * once.
     */
    private View view;

    private native void nativeSetPersonalInformation();

    private native void nativeSetPersonalInformationShort(String firstName, String lastName);

    public PersonalDataDetailsFragment(@NonNull MainActivity mainActivity) {
        super(mainActivity);
        // The display text for a city is "name, regionName", e.g. city "A" in region "B" gives "A,
        // B"; any other element shows just its name. countryId takes a country element's own id,
        // and any other element type gets the dictionary's getPolandId value.
        onClickListener = element -> {
            LocationDictionary locationDictionary =
                    (LocationDictionary) DataManager.getInstance().get(EDataType.LocationDictionary.toInt());
            String locationString;

            if (element.getType() == ELocationElement.City) {
                LocationDictionary.Element region = ((LocationDictionary.City) element).getRegion();
                locationString = element.getName() + ", " + region.getName();
            } else {
                locationString = element.getName();
            }

            setUserLocation(locationString);

            if (element.getType() == ELocationElement.Country) {
                personalInformation.countryId = element.getId();
            } else {
                personalInformation.countryId = locationDictionary.getPolandId();
            }
        };
    }

    /**
     * Removes the request from both the arguments bundle (key "fieldToFocusOn") and the field, so
     * later reads of either find no request.
     */
    private void clearFocusFeature() {
        Bundle bundle = getArguments();

        if (bundle != null) {
            bundle.remove("fieldToFocusOn");
        }

        fieldToFocusOn = null;
    }

    public static BasicFragment getInstance(MainActivity mainActivity,
                                            FieldToFocusOn fieldToFocusOn,
                                            PersonalInformation personalInformation) {
        PersonalDataDetailsFragment instance = new PersonalDataDetailsFragment(mainActivity);
        instance.setFieldToFocusOn(fieldToFocusOn);
        instance.setPersonalInformation(personalInformation);
        return instance;
    }

    private void handlePersonalInformationFailure(Response<ResponseBody> response, boolean error) {
        hideMainProgressDialog();

        if (!isAdded()) return;

        // Unlike the language screen, this passes true for the attachment flag and null for the
        // fragment argument, since attachment was already checked above.
        NetworkTool.checkForError(true, (BasicActivity) mActivity, response, null, error);
    }

    private void handlePersonalInformationSaved() {
        hideMainProgressDialog();

        if (!isAdded()) return;

        // Each Editable is null-guarded, so a missing text is passed to the native call as "".
        final String firstName = etFirstName.getText() != null ? etFirstName.getText().toString() : "";
        final String lastName = etLastName.getText() != null ? etLastName.getText().toString() : "";

        nativeSetPersonalInformationShort(firstName, lastName);

        ProfileFragment profileFragment = ((BasicActivity) mActivity).getFragmentFromStackByTag("ProfileFragment", ProfileFragment.class);
        // Gets the object that was just sent, which was filled from the form before the request.
        profileFragment.updatePersonalInformation(personalInformation);
        mActivity.onBackPressed();
    }

    private void openDatePickerAndResetBirthdayIfIsNull() {
        CalendarDialog calendarDialog = new CalendarDialog(getContext(), true, true);
        // The first possible date is both the fallback start date and the second argument to
        // updateCalendar.
        Calendar dateToUse = dateOfBirth == null ? DateTool.getFirstPossibleDate() : dateOfBirth;

        // Picking a date clears the error on the birthday field, resets its background, and stores
        // the picked Calendar as the new dateOfBirth.
        calendarDialog.updateCalendar(dateToUse, DateTool.getFirstPossibleDate(), calendar -> {
            tilDateOfBirth.setError("");
            etDateOfBirth.setBackgroundResource(R.drawable.edit_text_profile_background);

            dateOfBirth = calendar;
            etDateOfBirth.setText(DateTool.getReadableFullDate(getContext(), dateOfBirth, true));
        });

        calendarDialog.show();
    }

    private void sendUserDetailsIfDataIsValid() {
        // When validation fails nothing is sent and no progress dialog is shown.
        final boolean isDataValid = validData();

        if (!isDataValid) return;

        hideKeyboard();
        showMainProgressDialog();

        LocationDictionary locationDictionary =
                (LocationDictionary) DataManager.getInstance().get(EDataType.LocationDictionary.toInt());

        personalInformation.firstName = etFirstName.getText().toString();
        personalInformation.lastName = etLastName.getText().toString();
        personalInformation.jobTitle = etJobTitle.getText().toString();
        // The typed location is kept only when countryId equals the Poland id; after choosing any
        // other country, location is sent as "".
        personalInformation.location = personalInformation.countryId == locationDictionary.getPolandId() ?
                etLocation.getText().toString() : "";
        personalInformation.phone = etUserPhone.getText().toString();
        // Without a date the birthday already on the object is sent unchanged.
        if (dateOfBirth != null) {
            PDate date = new PDate();
            date.setFromLong(dateOfBirth.getTimeInMillis());
            personalInformation.birthday = date.getFrom();
        }

        // personalInformation is sent after being filled in place, so the object that came from
        // getInstance now carries the edits even if the request fails.
        Call<ResponseBody> call = NetworkManager.getProfileInterfaceBeta(getActivity())
                .getNetworkInterface().putPersonalInformation(personalInformation);

        new RequestObject<>(new TypeReference<ResponseBody>() {
        }, mActivity, call, new ResponseInterface<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Response<ResponseBody> response, boolean showError) {
                handlePersonalInformationFailure(response, showError);
            }

            @Override
            public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                handlePersonalInformationSaved();
            }
        }, NetworkManager.getProfileInterfaceBeta(mActivity)).runRequestAsync();

        // runRequestAsync returns before the response arrives, so this native call runs while the
        // request is still pending, whatever its outcome.
        nativeSetPersonalInformation();
    }

    private void setDataToFields() {
        if (personalInformation == null) return;

        // Empty or null names and job title become "". Email, phone and location are set exactly
        // as stored.
        etFirstName.setText(TextUtils.isEmpty(personalInformation.firstName) ? "" : personalInformation.firstName);
        etLastName.setText(TextUtils.isEmpty(personalInformation.lastName) ? "" : personalInformation.lastName);
        etJobTitle.setText(TextUtils.isEmpty(personalInformation.jobTitle) ? "" : personalInformation.jobTitle);
        tvUserEmail.setText(personalInformation.email);
        etUserPhone.setText(personalInformation.phone);
        setReadableDateToBirthdayField(personalInformation.birthday);
        etLocation.setText(personalInformation.location);
    }

    private void setFocusToFieldAndShowKeyboard() {
        if (fieldToFocusOn == null) return;

        // The two picker cases clear the request first. The location screen is loaded through
        // view.post, so it opens after onCreateView has returned rather than during it.
        switch (fieldToFocusOn) {
            case FIRST_NAME:
                forceToShowKeyboardOnFocusedField(etFirstName);
                break;
            case JOB_TITLE:
                forceToShowKeyboardOnFocusedField(etJobTitle);
                break;
            case PLACE_OF_LIVING:
                clearFocusFeature();
                view.post(() -> loadController(UserLocationFragment.getInstance(mActivity, onClickListener)));
                break;
            case PHONE:
                forceToShowKeyboardOnFocusedField(etUserPhone);
                break;
            case DATE_OF_BIRTH:
                clearFocusFeature();
                openDatePickerAndResetBirthdayIfIsNull();
                break;
            default:
                break;
        }
    }

    /**
     * The argument is only tested for emptiness; the date itself is parsed from
     * personalInformation.birthday. When the argument is empty the field shows "" and dateOfBirth
     * is not changed.
     */
    private void setReadableDateToBirthdayField(String birthdayDateStr) {
        String readableDate = "";
        Calendar calendar = Calendar.getInstance();

        if (!TextUtils.isEmpty(birthdayDateStr)) {
            PDate pDate = new PDate();
            pDate.setFrom(personalInformation.birthday);

            calendar.setTimeInMillis(pDate.getFromLong());

            dateOfBirth = calendar;
            readableDate = DateTool.getReadableFullDate(getContext(), dateOfBirth,true);
        }

        etDateOfBirth.setText(readableDate);
    }

    private void setUserLocation(String country) {
        // Posted to the field's queue, so the text is set on the UI thread after the listener
        // returns; a null or empty name shows as "".
        etLocation.post(() -> etLocation.setText(TextUtils.isEmpty(country) ? "" : country));
    }

    /**
     * The result comes from checkIfAllIsValid over the rules for first name, last name and
     * location; job title, phone and birthday are not checked.
     */
    private boolean validData() {
        ArrayList<CustomValidationRule> validationRuleArrayList = new ArrayList<>();
        validationRuleArrayList.add(FieldValidationChecker.checkIfFirstNameIsValid(tilFirstName, getContext()));
        validationRuleArrayList.add(FieldValidationChecker.checkIfLastNameIsValid(tilLastName, getContext()));
        validationRuleArrayList.add(FieldValidationChecker.checkIfLocationIsValid(tilLocation, getContext()));

        return FieldValidationChecker.checkIfAllIsValid(validationRuleArrayList);
    }

    @Override
    public MainActivity.MenuState getMenuState() {
        return MainActivity.MenuState.MENU_GONE_BACK_VISIBLE;
    }

    @Override
    public String getTitle() {
        return getString(R.string.fragment_title_personal_data_edit);
    }

    @OnClick(R.id.et_date_of_birth)
    protected void onClickDateOfBirth() {
        hideKeyboard();
        openDatePickerAndResetBirthdayIfIsNull();
    }

    @OnClick(R.id.et_location)
    protected void onClickLocation() {
        loadController(UserLocationFragment.getInstance(mActivity, onClickListener));
    }

    @OnClick(R.id.common_save_jobdetails_button)
    public void onClickSaveDetailsButton() {
        hideKeyboard();
        sendUserDetailsIfDataIsValid();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the fragment comes back from the back stack the cached view is returned as is,
        // skipping refill and focus handling, so typed values and a location set by the listener
        // are kept.
        if (view == null) {
            view = inflater.inflate(R.layout.personal_data_details_layout, container, false);
            ButterKnife.bind(this, view);

            setDataToFields();
            setFocusToFieldAndShowKeyboard();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The Firebase screen event depends on whether the fragment is in CV edit-profile mode;
        // the BigDataTracker screen view is always sent.
        TrackerManager.getInstance().sendEvent(getIsInEditProfileForCVMode() ? ETrackerEvent.ScreenCVPersonalInformation :
                ETrackerEvent.ScreenPersonalInformation, ETrackerMask.FirebaseAnalytics);
        TrackerManager.getInstance().sendEvent(ETrackerEvent.BDTScreenView, ETrackerMask.BigDataTracker);
    }

    public void setFieldToFocusOn(FieldToFocusOn fieldToFocusOn) {
        this.fieldToFocusOn = fieldToFocusOn;
    }

    public void setPersonalInformation(PersonalInformation personalInformation) {
        this.personalInformation = personalInformation;
    }
}
