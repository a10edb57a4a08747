/*
 * Form for creating or editing one course on the user's profile. onCreateView fills the name,
 * organizer and date from course, and the date box opens a calendar that stores the pick in
 * courseDate. Save validates the name, copies the form into course, and either posts it as new (id
 * -1) or updates it by id. Success hands the course to the ProfileFragment on the back stack with
 * ADD, EDIT or DELETE and navigates back. Deletion is offered from a toolbar button only for
 * existing items and runs after a confirmation dialog.
 */
package pl.cyvofen.pracuj.fragments.profile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.fragments.BasicFragment;
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import pl.cyvofen.pracuj.network.NetworkManager;
import pl.cyvofen.pracuj.network.RequestObject;
import pl.cyvofen.pracuj.network.interfaces.ResponseInterface;
import pl.cyvofen.pracuj.network.models.Course;
import pl.cyvofen.pracuj.network.responses.NewIdResponse;
import pl.cyvofen.pracuj.tools.DateTool;
import pl.cyvofen.pracuj.tools.NetworkTool;
import pl.cyvofen.pracuj.tools.validation.CustomValidationRule;
import pl.cyvofen.pracuj.tools.validation.FieldValidationChecker;
import pl.cyvofen.pracuj.widget.ButtonWithBadge;
import pl.cyvofen.pracuj.widget.WidgetExpendableDynamicContent;
import pl.cyvofen.pracuj.widget.buttons.CommonButtonTextView;
import pl.cyvofen.pracuj.widget.dialogs.CalendarDialog;

import retrofit2.Call;
import retrofit2.Response;

@Deprecated
public class CourseDetailsFragment extends ProfilDetailsBasicFragment {

	@BindView(R.id.common_save_course_button)
	protected CommonButtonTextView commonSaveEducationButton;

	/**
	 * Starts as a blank course; getInstance(activity, course) replaces it with the result of
	 * copy().
	 */
	private Course course = new Course();

	@BindView(R.id.til_course_name)
	protected TextInputLayout tilCourseName;

	@BindView(R.id.et_course_name)
	protected EditText etCourseName;

	@BindView(R.id.et_course_organizer)
	protected EditText etCourseOrganizer;

	@BindView(R.id.et_course_date)
	protected EditText etCourseDate;

	/**
	 * Null until the user picks a date or the course already has one; save then sends 0 for a null
	 * date.
	 */
	private Calendar courseDate;

	public CourseDetailsFragment(@NonNull MainActivity activity) {
		super(activity);
	}

	public static CourseDetailsFragment getInstance(MainActivity activity) {
		return new CourseDetailsFragment(activity);
	}

	public static CourseDetailsFragment getInstance(MainActivity activity, Course course) {
		CourseDetailsFragment fragment = new CourseDetailsFragment(activity);
		fragment.setCourse(course.copy());
		return fragment;
	}

	private void openDatePickerAndResetCourseDateIfIsNull() {
		if (!isAdded()) {
			return;
		}
		hideKeyboard();
		CalendarDialog calendarDialog = new CalendarDialog(getContext(), true, false);
		// The dialog opens on the chosen date, or today with the hour reset. maxCal is also today
		// with the hour reset.
		Calendar currentCal = courseDate == null ? DateTool.resetHour(Calendar.getInstance()) : courseDate;
		Calendar maxCal = DateTool.resetHour(Calendar.getInstance());
		calendarDialog.updateCalendar(currentCal, maxCal, selectedDate -> {
			// Resets the box background and shows the picked date in readable form.
			etCourseDate.setBackgroundResource(R.drawable.edit_text_profile_background);
			courseDate = selectedDate;
			etCourseDate.setText(DateTool.getReadableFullDate(getContext(), courseDate, false));
		});
		calendarDialog.show();
	}

	// Sending request Delete Course
	private void sendDeleteCourseRequest() {
		// Progress is shown before the call, and each callback hides it before checking isAdded,
		// so the dialog is dismissed even if the fragment was detached meanwhile.
		showMainProgressDialog();
		Call<ResponseBody> call = NetworkManager.getProfileInterfaceBeta(getActivity()).getNetworkInterface().sendDeleteCourse(course.id);
		new RequestObject<>(new TypeReference<ResponseBody>() {
		}, mActivity, call, new ResponseInterface<ResponseBody>() {
			@Override
			public void onFailure(Call<ResponseBody> call, Response<ResponseBody> response, boolean isTokenError) {
				hideMainProgressDialog();
				if (!isAdded()) {
					return;
				}
				NetworkTool.checkForError(true, (OldMainActivity) mActivity, response, null, isTokenError);
			}

			@Override
			public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
				hideMainProgressDialog();
				if (!isAdded()) {
					return;
				}
				// The ProfileFragment must be on the stack under "ProfileFragment"; it removes the
				// course from its list before this screen pops.
				ProfileFragment profileFragment = ((OldMainActivity) mActivity).getFragmentFromStackByTag("ProfileFragment", ProfileFragment.class);
				profileFragment.updateCourses(WidgetExpendableDynamicContent.ItemState.DELETE, course);
				mActivity.onBackPressed();
			}
		}, NetworkManager.getProfileInterfaceBeta(mActivity)).runRequestAsync();
	}

	/**
	 * Clicks on save are off while a request runs, so a second tap cannot send a second request;
	 * the isAdded guard avoids touching views of a detached fragment.
	 */
	private void setButtonsClickEnabled(boolean enabled) {
		if (!isAdded()) {
			return;
		}
		commonSaveEducationButton.setClickable(enabled);
	}

	// for menu button
	private void showConfirmDeletionDialog() {
		if (!isAdded()) {
			return;
		}
		showDialog(getString(R.string.label_delete_current_position),
				getString(R.string.message_delete_position_question),
				getString(R.string.label_delete_uppercase), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only the delete button starts the request; both buttons dismiss the
						// dialog.
						sendDeleteCourseRequest();
						dialog.dismiss();
					}
				}, getString(R.string.cancel), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
	}

	private void updateOrAddCourseIfDataIsValid() {
		// Invalid input stops here, before the progress dialog or any change to course.
		if (!validData()) {
			return;
		}
		showMainProgressDialog();
		setButtonsClickEnabled(false);
		course.name = etCourseName.getText().toString();
		course.organizer = etCourseOrganizer.getText().toString();
		// A date that was never picked is sent as 0.
		course.dates.setFromLong(courseDate == null ? 0 : courseDate.getTimeInMillis());
		// id -1 means the server has not stored this course yet. A new course gets its server id
		// back in NewIdResponse, while an update passes null to successSetCourseItem and keeps the
		// current id.
		if (course.id == -1) {
			Call<NewIdResponse> call = NetworkManager.getProfileInterfaceBeta(getActivity()).getNetworkInterface().postNewCourse(course);
			new RequestObject<>(new TypeReference<NewIdResponse>() {
			}, mActivity, call, new ResponseInterface<NewIdResponse>() {
				@Override
				public void onFailure(Call<NewIdResponse> call, Response<NewIdResponse> response, boolean isTokenError) {
					failureRequest(response, isTokenError);
				}

				@Override
				public void onSuccess(Call<NewIdResponse> call, Response<NewIdResponse> response) {
					successSetCourseItem(response.body());
				}
			}, NetworkManager.getProfileInterfaceBeta(mActivity)).runRequestAsync();
		}
		else {
			Call<ResponseBody> call = NetworkManager.getProfileInterfaceBeta(getActivity()).getNetworkInterface().sendUpdateCourse(course.id, course);
			new RequestObject<>(new TypeReference<ResponseBody>() {
			}, mActivity, call, new ResponseInterface<ResponseBody>() {
				@Override
				public void onFailure(Call<ResponseBody> call, Response<ResponseBody> response, boolean isTokenError) {
					failureRequest(response, isTokenError);
				}

				@Override
				public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
					successSetCourseItem(null);
				}
			}, NetworkManager.getProfileInterfaceBeta(mActivity)).runRequestAsync();
		}
	}

	private boolean validData() {
		// Only the course name is checked; organizer and date may be empty.
		List<CustomValidationRule> validationRules = Arrays.asList(FieldValidationChecker.checkCourseNameIsValid(tilCourseName, getContext()));
		return FieldValidationChecker.checkIfAllIsValid(validationRules);
	}

	public void failureRequest(Response response, boolean isTokenError) {
		hideMainProgressDialog();
		setButtonsClickEnabled(true);
		// Passes isAdded() and this, unlike the delete path, which passes true and null.
		NetworkTool.checkForError(isAdded(), (OldMainActivity) mActivity, response, this, isTokenError);
	}

	@Override
	public MainActivity.MenuState getMenuState() {
		return MainActivity.MenuState.MENU_GONE_BACK_VISIBLE;
	}

	@Override
	public String getTitle() {
		return getString(R.string.fragment_title_course_details);
	}

	@OnClick(R.id.et_course_date)
	protected void onClickCourseDate() {
		openDatePickerAndResetCourseDateIfIsNull();
	}

	@OnClick(R.id.common_save_course_button)
	public void onClickSaveEducationButton() {
		hideKeyboard();
		updateOrAddCourseIfDataIsValid();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The delete button exists only for stored courses, matching mHasOptionsMenu set in
		// onCreateView.
		if (!course.isThisNewItem()) {
			inflater.inflate(R.menu.toolbar_menu, menu);
			View view = menu.findItem(R.id.button_delete).getActionView();
			ButtonWithBadge mb = view.findViewById(R.id.tv_button_with_badge);
			mb.setOnClickListener(v -> showConfirmDeletionDialog());
			mb.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_gl_blue));
			mb.setLabel(getString(R.string.label_delete));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.course_details_layout, container, false);
		ButterKnife.bind(this, view);

		etCourseName.setText(course.name);
		etCourseOrganizer.setText(course.organizer);
		// courseDate is rebuilt only when the course has a start date; otherwise it stays null and
		// the box stays empty.
		if (!TextUtils.isEmpty(course.dates.getFrom())) {
			courseDate = Calendar.getInstance();
			courseDate.setTimeInMillis(course.dates.getFromLong());
			etCourseDate.setText(DateTool.getReadableFullDate(getContext(), courseDate, false));
		}
		mHasOptionsMenu = !course.isThisNewItem();
		return view;
	}

	public void setCourse(Course course) {
		this.course = course;
	}

	public void successSetCourseItem(NewIdResponse response) {
		hideMainProgressDialog();
		if (!isAdded()) {
			return;
		}
		// Read before course.id is overwritten, so the ADD or EDIT choice reflects the course as
		// it was when the save began.
		boolean newItem = course.isThisNewItem();
		if (response != null) {
			course.id = response.id;
		}
		// The profile list is updated with the saved course before this screen pops back to it.
		ProfileFragment profileFragment = ((OldMainActivity) mActivity).getFragmentFromStackByTag("ProfileFragment", ProfileFragment.class);
		profileFragment.updateCourses(newItem ? WidgetExpendableDynamicContent.ItemState.ADD : WidgetExpendableDynamicContent.ItemState.EDIT, course);
		mActivity.onBackPressed();
	}

}
