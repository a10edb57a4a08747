package pl.cyvofen.pracuj.widget.profile;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Calendar;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.common.EDataType;
import pl.cyvofen.pracuj.data.DataManager;
import pl.cyvofen.pracuj.data.LocationDictionary;
import pl.cyvofen.pracuj.fragments.BasicFragment;
import pl.cyvofen.pracuj.fragments.PersonalDataDetailsFragment;
import pl.cyvofen.pracuj.network.models.PDate;
import pl.cyvofen.pracuj.network.models.PersonalInformation;
import pl.cyvofen.pracuj.tools.DateTool;

/**
 * Read-only summary of the profile's personal data. Each missing field shows a colored prompt, and
 * tapping it opens PersonalDataDetailsFragment focused on that field.
 */
@Deprecated
public class WidgetPersonalInformation extends LinearLayout {

    private final static String SEPARATOR = " ";

    @BindView(R.id.ll_inner_layout)
    protected View innerLayout;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_firstname)
    TextView tvJobTitle;
    @BindView(R.id.tv_user_home_location)
    TextView tvUserHomeLocation;
    @BindView(R.id.tv_user_email)
    TextView tvUserEmail;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_birthday)
    TextView tvUserBirthday;

    /**
     * Starts non-null, but setPersonalDataSectionAndFragmentContext may later set it to null, so
     * readers check for null.
     */
    private PersonalInformation personalInformation = new PersonalInformation();
    private BasicFragment basicFragment = null;

    public WidgetPersonalInformation(Context context) {
        super(context);
        init(context);
    }

    public WidgetPersonalInformation(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WidgetPersonalInformation(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public WidgetPersonalInformation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * All constructors call this, so the bound views exist before any setter runs. Inflating with
     * this widget as root attaches the layout to it.
     */
    protected void init(Context context) {
        ButterKnife.bind(this, inflate(context, R.layout.widget_personal_information_layout, this));
    }

    /**
     * Sets basic fragment so widget will be able to support FragmentController
     *
     * @param basicFragment basic fragment to get controller from
     */
    public void setBasicFragment(BasicFragment basicFragment) {
        this.basicFragment = basicFragment;
    }

    /**
     * @param isEnabled when true frame around an component will be visible, otherwise disabled
     */
    public void setAlertViewIsEnabled(boolean isEnabled) {
        // Resource 0 removes the background, so disabling hides the error frame.
        innerLayout.setBackgroundResource(isEnabled ? R.drawable.shape_rectangle_error_frame : 0);
        // With no personal information both flags stay false. The name is then left untouched, and
        // the location still shows the default prompt in blue.
        boolean isFirstNameAndLastNameEmpty = false;
        if (personalInformation != null) {
            isFirstNameAndLastNameEmpty = (TextUtils.isEmpty(personalInformation.firstName) || personalInformation.firstName.trim().isEmpty()) &&
                    (TextUtils.isEmpty(personalInformation.lastName) || personalInformation.lastName.trim().isEmpty());
        }
        boolean isHomeLocationEmpty = false;
        if (personalInformation != null) {
            isHomeLocationEmpty = TextUtils.isEmpty(personalInformation.location);
        }
        // mark empty fields with color red
        setUsernameWithTextColor(personalInformation,
                isEnabled && isFirstNameAndLastNameEmpty ? R.color.color_gl_red : R.color.color_gl_blue);
        setUserHomeLocationWithColor(isEnabled && isHomeLocationEmpty ?
                R.color.color_gl_red : R.color.color_gl_blue);
    }

    /**
     * Sets basic section and personal data
     *
     * @param personalInformation personal information to show
     */
    public void setPersonalDataSectionAndFragmentContext(PersonalInformation personalInformation) {
        // Assigned before the null check, so a null here makes later calls treat the data as
        // absent while the views keep their old text.
        this.personalInformation = personalInformation;
        if (this.personalInformation == null) {
            return;
        }
        // set username
        setUsername(personalInformation);
        // set job title
        setJobTitle(this.personalInformation);
        // set user home location
        setUserHomeLocation();
        // set user email
        setUserEmail(this.personalInformation.email);
        // set phone number
        setPhoneNumber(this.personalInformation);
        // set birthday date
        setUserBirthday(this.personalInformation);
    }

    /**
     * Returns an listener which on click will call
     * new instance of PersonalDataDetailsFragment by calling FragmentController and with
     * given field to focus on, from FieldToFocusOn enum
     *
     * @param fieldToFocus field to focus on
     * @return listener
     */
    private View.OnClickListener getOnClickListenerWithFieldToFocus(final PersonalDataDetailsFragment.FieldToFocusOn fieldToFocus) {
        // personalInformation is read when the click happens, so the fragment gets the latest
        // data. The context must be a MainActivity, and clicks do nothing until a fragment has
        // been set.
        return (v) -> {
            if (this.basicFragment != null) {
                this.basicFragment.loadController(PersonalDataDetailsFragment.getInstance((MainActivity) this.getContext(),
                        fieldToFocus, personalInformation));
            }
        };
    }

    /**
     * Sets default text which is bluish and will call corresponding
     * fragment with focus on field! To set color to red use function with
     * given color.
     *
     * @param textView              field to change to default hint
     * @param defaultTextIfNotValid default text to give as hint
     * @param listenerToSet         contains listener to call on click, useful to set new Listener if needs
     */
    private void setFieldAsLinkWithDefaultText(TextView textView,
                                               String defaultTextIfNotValid,
                                               View.OnClickListener listenerToSet) {
        setFieldAsLinkWithDefaultTextWithColor(textView, defaultTextIfNotValid,
                listenerToSet, R.color.color_gl_blue);
    }

    /**
     * Sets default text in given color which will call corresponding
     * fragment with focus on field.
     *
     * @param textView              field to change to default hint
     * @param defaultTextIfNotValid default text to give as hint
     * @param listenerToSet         contains listener to call on click, useful to set new Listener if needs
     * @param color                 color resource of the default text, red helps user to find empty fields
     */
    private void setFieldAsLinkWithDefaultTextWithColor(TextView textView,
                                                        String defaultTextIfNotValid,
                                                        View.OnClickListener listenerToSet,
                                                        int color) {
        // The span covers the whole prompt. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge uncolored.
        SpannableString text = new SpannableString(defaultTextIfNotValid);
        text.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(),
                color, null)), 0, defaultTextIfNotValid.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
        textView.setOnClickListener(listenerToSet);
    }

    /**
     * A fragment must be set before the job title is empty, because the prompt text is read
     * through it. The same applies to the other fallback branches.
     */
    private void setJobTitle(@NonNull PersonalInformation personalInformation) {
        // set jobTitle
        if (!TextUtils.isEmpty(personalInformation.jobTitle)) {
            tvJobTitle.setText(personalInformation.jobTitle);
        } else { // set default text when jobTitle is not given and will give an focus to job title
            String defaultTitle = basicFragment.getString(R.string.label_fill_job_title);
            setFieldAsLinkWithDefaultText(tvJobTitle, defaultTitle,
                    getOnClickListenerWithFieldToFocus(
                            PersonalDataDetailsFragment.FieldToFocusOn.JOB_TITLE));
        }
    }

    /**
     * Sets given personalInformation's phone on canvas and when cannot then
     * sets default text with opportunity to go and set phone number by given button
     *
     * @param personalInformation given personal information to get phone from
     */
    private void setPhoneNumber(@Nullable PersonalInformation personalInformation) {
        if (personalInformation == null) {
            return;
        }
        // set phone number
        if (!TextUtils.isEmpty(personalInformation.phone)) {
            tvUserPhone.setText(personalInformation.phone);
        } else { // set default text when phone is not given and will give an focus to given field
            String defaultPhone = basicFragment.getString(R.string.label_fill_phone);
            setFieldAsLinkWithDefaultText(tvUserPhone, defaultPhone,
                    getOnClickListenerWithFieldToFocus(
                            PersonalDataDetailsFragment.FieldToFocusOn.PHONE));
        }
    }

    /**
     * The birthday string is turned into epoch millis and shown in the device's default time zone.
     */
    private void setUserBirthday(@NonNull PersonalInformation personalInformation) {
        // set birthday date
        if (!TextUtils.isEmpty(personalInformation.birthday)) {
            PDate personalBirthdayDate = new PDate();
            personalBirthdayDate.setFrom(personalInformation.birthday);
            long birthdayTime = personalBirthdayDate.getFromLong();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(birthdayTime);
            // set birthday date
            tvUserBirthday.setText(DateTool.getReadableFullDate(getContext(), calendar, true));
        } else { // set default text when birthday is not given and will give an focus to given field
            String defaultBirthday = basicFragment.getString(R.string.label_fill_date_of_birth);
            setFieldAsLinkWithDefaultText(tvUserBirthday, defaultBirthday,
                    getOnClickListenerWithFieldToFocus(
                            PersonalDataDetailsFragment.FieldToFocusOn.DATE_OF_BIRTH));
        }
    }

    private void setUserEmail(@Nullable String userEmail) {
        // Email gets a fallback label but no click listener, unlike the other fields.
        tvUserEmail.setText(TextUtils.isEmpty(userEmail) ? basicFragment.getString(R.string.label_user_email) : userEmail);
    }

    /**
     * Sets user home location into text field, if set country is not Poland,
     * it will put into string country name otherwise just location
     */
    private void setUserHomeLocation() {
        setUserHomeLocationWithColor(R.color.color_gl_blue);
    }

    /**
     * Sets user home location into text field, if set country is not Poland,
     * it will put into string country name otherwise just location
     *
     * @param color here goes color, when it is red it indicates that
     *              it's empty, otherwise it is filled
     */
    private void setUserHomeLocationWithColor(int color) {
        // The location dictionary must already be loaded in DataManager, since it is used without
        // a null check.
        LocationDictionary locationDictionary = (LocationDictionary) DataManager.getInstance()
                .get(EDataType.LocationDictionary.toInt());
        // check polish
        if (personalInformation != null && personalInformation.countryId ==
                locationDictionary.getPolandId() && !TextUtils.isEmpty(personalInformation.location)) {
            tvUserHomeLocation.setText(personalInformation.location);
        } else if (personalInformation != null && personalInformation.countryId > 0) { // not poland
            String userLocation = !TextUtils.isEmpty(personalInformation.location) ?
                    personalInformation.location + ", " : "";
            tvUserHomeLocation.setText(userLocation + locationDictionary.getCountryById(personalInformation.countryId).getName());
        } else { // no location
            String defaultPlaceOfLiving = basicFragment.getString(R.string.label_fill_place_of_living);
            setFieldAsLinkWithDefaultTextWithColor(tvUserHomeLocation, defaultPlaceOfLiving,
                    getOnClickListenerWithFieldToFocus(
                            PersonalDataDetailsFragment.FieldToFocusOn.PLACE_OF_LIVING), color);
        }
    }

    /**
     * Sets username from personalInformation's last name and first name
     * default are set to blue color without underline, to change it
     * please call setUsernameWithTextColor method.
     *
     * @param personalInformation given personal information to get username from
     */
    private void setUsername(@NonNull PersonalInformation personalInformation) {
        setUsernameWithTextColor(personalInformation, R.color.color_gl_blue);
    }

    /**
     * Sets username from personalInformation's last name and first name
     * to changes default call setUsername
     *
     * @param personalInformation given personal information to get username from
     * @param colorInHex          color which is giving to tvUsername textView
     */
    private void setUsernameWithTextColor(@Nullable PersonalInformation personalInformation, int colorInHex) {
        if (personalInformation == null) {
            return;
        }
        // Both parts are trimmed. A whitespace-only first name therefore counts as empty, and the
        // prompt is shown when both parts end up empty.
        String firstAndMiddleName = "";
        if (!TextUtils.isEmpty(personalInformation.firstName)) {
            firstAndMiddleName = personalInformation.firstName.trim();
        }
        String lastName = "";
        if (!TextUtils.isEmpty(personalInformation.lastName)) {
            lastName = personalInformation.lastName.trim();
        }

        if (TextUtils.isEmpty(firstAndMiddleName) && TextUtils.isEmpty(lastName)) {
            String defaultUsername = basicFragment.getString(R.string.label_fill_first_and_second_name);
            setFieldAsLinkWithDefaultTextWithColor(tvUserName, defaultUsername,
                    getOnClickListenerWithFieldToFocus(
                            PersonalDataDetailsFragment.FieldToFocusOn.FIRST_NAME), colorInHex);
        } else {
            // connect first and last name with space between it if necessary
            StringBuilder sb = new StringBuilder();
            sb.append(firstAndMiddleName);
            // The separator goes in only between two non-empty parts. For example, "  Ann " and
            // "Lee" give "Ann Lee", while "Ann" and "" give "Ann".
            if (firstAndMiddleName.length() > 0 && lastName.length() > 0)
                sb.append(SEPARATOR);
            sb.append(lastName);
            tvUserName.setText(sb.toString());
        }
    }
}
