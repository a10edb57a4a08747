/*
 * Edits one job-history entry: the form is filled from the stored JobExperience and validated on
 * save. A valid save sends an add request when the id is -1 and an update request otherwise. The
 * toolbar delete button asks for confirmation and then sends a delete request. Each request runs
 * asynchronously through RequestObject, with the progress dialog shown before it starts and hidden
 * in every callback. On success the fragment passes an ADD, EDIT or DELETE change to the
 * ProfileFragment found on the activity's stack and then goes back, so mActivity must be an
 * OldMainActivity that holds that fragment.
 */
package pl.cyvofen.pracuj.fragments.profile;

import android.content.DialogInterface;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.data.LocationDictionary;
import pl.cyvofen.pracuj.fragments.BasicFragment;
import pl.cyvofen.pracuj.fragments.DataBasicFragment;
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import pl.cyvofen.pracuj.fragments.location.ChooseLocationFragment;
import pl.cyvofen.pracuj.network.NetworkManager;
import pl.cyvofen.pracuj.network.RequestObject;
import pl.cyvofen.pracuj.network.interfaces.ResponseInterface;
import pl.cyvofen.pracuj.network.models.JobExperience;
import pl.cyvofen.pracuj.network.responses.HistoryResponse;
import pl.cyvofen.pracuj.tools.NetworkTool;
import pl.cyvofen.pracuj.tools.tracking.ETrackerEvent;
import pl.cyvofen.pracuj.tools.tracking.ETrackerMask;
import pl.cyvofen.pracuj.tools.tracking.TrackerManager;
import pl.cyvofen.pracuj.tools.validation.CustomValidationRule;
import pl.cyvofen.pracuj.tools.validation.FieldValidationChecker;
import pl.cyvofen.pracuj.widget.ButtonWithBadge;
import pl.cyvofen.pracuj.widget.WidgetExpendableDynamicContent;
import pl.cyvofen.pracuj.widget.buttons.CommonButtonTextView;

import retrofit2.Call;
import retrofit2.Response;

@Deprecated
public class JobDetailsFragment extends DataBasicFragment {

  /**
   * Starts as a default JobExperience, and setJobExperience only replaces it with a non-null
   * value, so this field is never null.
   */
  private JobExperience jobExperience = new JobExperience();
  /**
   * Cached root view; onCreateView returns it when set, so the layout is inflated and bound once
   * per instance and text already in the fields is kept when the view is requested again.
   */
  private View view = null;

  @BindView(R.id.til_job_position) protected TextInputLayout tilJobTitle;
  @BindView(R.id.et_job_position) protected EditText title;
  @BindView(R.id.et_job_location) protected EditText etJobLocation;
  @BindView(R.id.et_company) protected EditText company;
  @BindView(R.id.tv_description) protected EditText description;
  @BindView(R.id.common_save_jobdetails_button) protected CommonButtonTextView commonSaveJobDetailsButton;

  public JobDetailsFragment(@NonNull MainActivity mainActivity) {
    super(mainActivity);
  }

  /**
   * Passes jobExperience.copy() rather than the caller's object; a null argument throws here,
   * before setJobExperience's null check is reached.
   */
  public static JobDetailsFragment getInstance(MainActivity mainActivity, JobExperience jobExperience) {
    JobDetailsFragment jobDetailsFragment = new JobDetailsFragment(mainActivity);
    jobDetailsFragment.setJobExperience(jobExperience.copy());
    return jobDetailsFragment;
  }

  /**
   * Keeps the JobExperience created by the field initializer.
   */
  public static JobDetailsFragment getInstance(MainActivity mainActivity) {
    return new JobDetailsFragment(mainActivity);
  }

  /**
   * The response can arrive after the fragment is detached. In that case the method hides the
   * progress dialog and returns before touching the activity.
   */
  private void onSuccessRequest(boolean isNew) {
    hideMainProgressDialog();
    if (!isAdded()) return;

    // Updates job experience data in ProfileFragment
    ((OldMainActivity) mActivity)
        .getFragmentFromStackByTag("ProfileFragment", ProfileFragment.class)
            .updateJobExperience(isNew ? WidgetExpendableDynamicContent.ItemState.ADD
            : WidgetExpendableDynamicContent.ItemState.EDIT, jobExperience);

    // Navigates back only after ProfileFragment has been updated, the same order the delete
    // callback uses.
    mActivity.onBackPressed();
  }

  /**
   * Deletes by jobExperience.id; it is reached only from the confirmation dialog, whose button
   * onCreateOptionsMenu adds only when the item is not new.
   */
  private void sendDeleteJobExperienceRequest() {
    showMainProgressDialog();

    Call<ResponseBody> call = NetworkManager
        .getProfileInterfaceBeta(getActivity()).getNetworkInterface()
        .sendDeleteJobHistory(jobExperience.id);

    RequestObject<ResponseBody> request = new RequestObject<>(
        new TypeReference<ResponseBody>() {}, mActivity, call,
        new ResponseInterface<ResponseBody>() {
      @Override public void onFailure(Call<ResponseBody> call, Response<ResponseBody> response,
          boolean tryAgain) {

        hideMainProgressDialog();

        // Unlike the save path, a delete error is reported only while attached, and no fragment is
        // passed to checkForError.
        if (!isAdded()) return;

        NetworkTool.checkForError(true, (OldMainActivity) mActivity, response, null, tryAgain);
      }

      @Override public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
        hideMainProgressDialog();

        // Removes the deleted job experience from ProfileFragment
        if (isAdded()) {
          ((OldMainActivity) mActivity)
              .getFragmentFromStackByTag("ProfileFragment", ProfileFragment.class)
              .updateJobExperience(WidgetExpendableDynamicContent.ItemState.DELETE, jobExperience);
          mActivity.onBackPressed();
        }
      }
    }, NetworkManager.getProfileInterfaceBeta(mActivity));

    request.runRequestAsync();
  }

  /**
   * Only the save button is toggled; it is disabled during an add or update and re-enabled in
   * onFailureRequest, and on success it stays disabled because the screen is left.
   */
  private void setButtonsClickEnabled(boolean isClickable) {
    commonSaveJobDetailsButton.setClickable(isClickable);
  }

  /**
   * Returns when detached, because getString needs the fragment to be attached to a context.
   */
  private void showConfirmDeletionDialog() {
    if (!isAdded()) return;

    showDialog(getString(R.string.label_delete_current_position),
        getString(R.string.message_delete_position_question),
        getString(R.string.label_delete_uppercase), new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            // Starts the request before dismissing the dialog; the request shows its own progress
            // dialog.
            sendDeleteJobExperienceRequest();
            dialog.dismiss();
          }
        }, getString(R.string.cancel), new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        });
  }

  /**
   * Copies the form into jobExperience and picks add or update by id; the add response supplies
   * the id that replaces -1.
   */
  private void updateOrAddJobHistoryIfDataIsValid() {
    // Returns before the progress dialog and button lock, so invalid input leaves nothing to undo.
    if (!validData()) {
      return;
    }

    showMainProgressDialog();
    setButtonsClickEnabled(false);

    // Location is not read from its field here; updateLocation has already written it into
    // jobExperience.
    jobExperience.position = title.getText().toString();
    jobExperience.company = company.getText().toString();
    jobExperience.responsibilities = description.getText().toString();
    // A missing start date is stored as 0, and the end is 0 when no end date is set or dateSwitch
    // is checked, so a checked switch sends 0 even if an end date was picked earlier.
    jobExperience.dates
        .setFromLong(startDate == null ? 0 : startDate.getTimeInMillis());
    jobExperience.dates.setToLong(
            (endDate == null || dateSwitch.isChecked()) ? 0 : endDate.getTimeInMillis());

    if (jobExperience.id == -1) {

      // Send request to add job history
      Call<HistoryResponse> call = NetworkManager
          .getProfileInterfaceBeta(getActivity()).getNetworkInterface()
          .sendNewJobHistory(jobExperience);

      RequestObject<HistoryResponse> request = new RequestObject<>(
          new TypeReference<HistoryResponse>() {}, mActivity, call,
          new ResponseInterface<HistoryResponse>() {
        @Override public void onFailure(Call<HistoryResponse> call,
            Response<HistoryResponse> response, boolean tryAgain) {
          onFailureRequest(response, tryAgain);
        }

        @Override
        public void onSuccess(Call<HistoryResponse> call, Response<HistoryResponse> response) {
          // A null body still counts as success, and then the entry reaches ProfileFragment with
          // its id still -1.
          HistoryResponse tmp = response.body();

          if (tmp != null) {
            jobExperience.id = tmp.id;
          }
          onSuccessRequest(true);
        }
      }, NetworkManager.getProfileInterfaceBeta(mActivity));

      request.runRequestAsync();
    } else {

      Call<ResponseBody> call =
          NetworkManager.getProfileInterfaceBeta(getActivity())
              .getNetworkInterface().sendUpdateJobHistory(jobExperience.id, jobExperience);
      RequestObject<ResponseBody> request = new RequestObject<>(
          new TypeReference<ResponseBody>() {}, mActivity, call,
          new ResponseInterface<ResponseBody>() {
        @Override public void onFailure(Call<ResponseBody> call, Response<ResponseBody> response,
            boolean tryAgain) {
          onFailureRequest(response, tryAgain);
        }

        @Override public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
          // The update response body is ignored; ProfileFragment receives the local jobExperience
          // as edited.
          onSuccessRequest(false);
        }
      }, NetworkManager.getProfileInterfaceBeta(mActivity));

      request.runRequestAsync();
    }
  }

  /**
   * Each check method is called while the list is built, before checkIfAllIsValid, so all three
   * checks run even when the first one fails.
   */
  private boolean validData() {
    List<CustomValidationRule> currentRules = new ArrayList<>();
    currentRules.add(FieldValidationChecker.checkJobTitleIsValid(tilJobTitle, getContext()));
    currentRules.add(FieldValidationChecker.checkDateBeginingIsValid(tilBeginingDate, getContext()));
    currentRules.add(FieldValidationChecker
        .checkDateEndingIsValid(tilEndingDate, dateSwitch.isChecked(), getContext()));
    return FieldValidationChecker.checkIfAllIsValid(currentRules);
  }

  @Override public MainActivity.MenuState getMenuState() {
    return MainActivity.MenuState.MENU_GONE_BACK_VISIBLE;
  }

  @Override public String getTitle() {
    return getString(R.string.fragment_title_job_details);
  }

  @OnClick(R.id.common_save_jobdetails_button) protected void onClickSaveDetailsButton() {
    // Hides the keyboard first, so it closes even when validation stops the save.
    hideKeyboard();
    updateOrAddJobHistoryIfDataIsValid();
  }

  @OnClick(R.id.et_job_location) protected void onClickSelectJobLocation() {
    // The location field opens ChooseLocationFragment on click instead of taking typed text.
    loadController(new ChooseLocationFragment(mActivity));
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // The delete action is added only for existing items, because a new item has no server id to
    // delete.
    if (!jobExperience.isThisNewItem()) {
      inflater.inflate(R.menu.toolbar_menu, menu);
      ButtonWithBadge buttonDelete = (ButtonWithBadge) menu.findItem(R.id.button_delete)
          .getActionView()
          .findViewById(R.id.tv_button_with_badge);
      buttonDelete.setOnClickListener(view -> showConfirmDeletionDialog());
      buttonDelete.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_gl_blue));
      buttonDelete.setLabel(getString(R.string.label_delete));
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    if (view != null) {
      return view;
    }

    view = inflater.inflate(R.layout.job_details_layout, container, false);
    ButterKnife.bind(this, view);

    // Only an existing item is copied into the fields; a new item opens with the fields blank.
    if (!jobExperience.isThisNewItem()) {
      title.setText(jobExperience.position);
      company.setText(jobExperience.company);
      description.setText(jobExperience.responsibilities);
      etJobLocation.setText(jobExperience.location);
      loadDateToItems(jobExperience.dates.getFromLong(), jobExperience.dates.getToLong());
    }

    // Enables error display on both date layouts so the date rules used in validData can show
    // messages there.
    tilEndingDate.setErrorEnabled(true);
    tilBeginingDate.setErrorEnabled(true);

    return view;
  }

  /**
   * Shared failure path for add and update. Unlike delete, it runs even when detached and passes
   * isAdded() and this fragment to checkForError.
   */
  public void onFailureRequest(Response response, boolean tryAgain) {
    hideMainProgressDialog();
    setButtonsClickEnabled(true);
    NetworkTool.checkForError(isAdded(), (OldMainActivity) mActivity, response, this, tryAgain);
  }

  @Override public void onResume() {
    super.onResume();
    // On every resume it sends a screen event to the Firebase Analytics mask, chosen by
    // edit-profile-for-CV mode, plus a generic screen view to the BigDataTracker mask.
    TrackerManager.getInstance().sendEvent(getIsInEditProfileForCVMode()
            ? ETrackerEvent.ScreenCVEmplHistory
            : ETrackerEvent.ScreenEmplHistory,
        ETrackerMask.FirebaseAnalytics);
    TrackerManager.getInstance().sendEvent(ETrackerEvent.BDTScreenView,
        ETrackerMask.BigDataTracker);
  }

  public void setJobExperience(JobExperience jobExperience) {
    if (jobExperience != null) {
      this.jobExperience = jobExperience;
    }
  }

  public void updateLocation(LocationDictionary.Element element) {
    // Writes the name to the model at once, but sets the field text through post so the change
    // runs on the view's UI queue; a null element or an unbound field throws.
    jobExperience.location = element.getName();
    etJobLocation.post(new Runnable() {
      @Override public void run() {
        etJobLocation.setText(jobExperience.location);
      }
    });
  }
}
