/*
 * Lets the user edit a profile's employment level and summary text, then saves both to the server.
 * getInstance copies the passed values into the fragment's own EmploymentSummary, and onCreateView
 * fills the two fields from it, finding the level element by id in the DataManager dictionary.
 * Tapping the level field opens an EmploymentLvlDialog, whose choice comes back through
 * onSimpleDictionaryClicked into employmentLevel. Saving copies that level's id and the trimmed
 * text into employmentSummary and sends it with a PUT request. On success the same object is
 * handed to the ProfileFragment on the back stack and the screen goes back.
 */
package pl.cyvofen.pracuj.fragments.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fasterxml.jackson.core.type.TypeReference;

import okhttp3.ResponseBody;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.common.EDataType;
import pl.cyvofen.pracuj.data.DataManager;
import pl.cyvofen.pracuj.data.SimpleDictionary;
import pl.cyvofen.pracuj.fragments.BasicFragment;
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import pl.cyvofen.pracuj.interfaces.OnSimpleDictionaryClickListener;
import pl.cyvofen.pracuj.network.NetworkManager;
import pl.cyvofen.pracuj.network.RequestObject;
import pl.cyvofen.pracuj.network.interfaces.ResponseInterface;
import pl.cyvofen.pracuj.network.models.EmploymentSummary;
import pl.cyvofen.pracuj.tools.NetworkTool;
import pl.cyvofen.pracuj.tools.tracking.ETrackerEvent;
import pl.cyvofen.pracuj.tools.tracking.ETrackerMask;
import pl.cyvofen.pracuj.tools.tracking.TrackerManager;
import pl.cyvofen.pracuj.widget.EmploymentLvlDialog;

import retrofit2.Call;
import retrofit2.Response;

@Deprecated
public class EmploymentSummaryFragment extends ProfilDetailsBasicFragment implements OnSimpleDictionaryClickListener {

    /**
     * Bound views are assigned in onCreateView through ButterKnife.bind and are cleared to null
     * again when the binding is unbound.
     */
    @BindView(R.id.et_employment_level) protected EditText                     etEmploymentLevel;
    @BindView(R.id.et_employment_summary) protected EditText                     etEmploymentSummary;
    /**
     * Created on the first tap of the level field and then reused, so its preselected id is the
     * level that was set at that first tap.
     */
    private            EmploymentLvlDialog           dialog;
    /**
     * Starts as an empty object and is never replaced, only filled in, so it is not null when read
     * in onCreateView or when sending.
     */
    private            EmploymentSummary             employmentSummary = new EmploymentSummary();
    /**
     * Holds the level shown in the field; while it is null, the label is left as it is and a null
     * status id is sent.
     */
    @Nullable
    private            SimpleDictionary.Element      employmentLevel   = null;

    public EmploymentSummaryFragment(@NonNull MainActivity activity) {
        super(activity);
    }

    /**
     * setEmploymentSummary runs before the view exists, so onCreateView can fill the fields from
     * the copied values.
     */
    public static EmploymentSummaryFragment getInstance(@NonNull MainActivity activity, EmploymentSummary employmentSummary) {
        EmploymentSummaryFragment fragment = new EmploymentSummaryFragment(activity);
        fragment.setEmploymentSummary(employmentSummary);
        return fragment;
    }

    /**
     * Shows the progress dialog, writes the current UI state into employmentSummary, and sends it
     * asynchronously; each callback hides the dialog before doing anything else.
     */
    private void sendEmploymentSummaryToServer() {
        showMainProgressDialog();
        // The chosen element's mId becomes the status id; with no element, the status id is set to
        // null.
        employmentSummary.setStatusId(employmentLevel != null ? Integer.valueOf(employmentLevel.mId) : null);
        // Surrounding whitespace is removed, so "  Manager  " is sent as "Manager"; a null
        // Editable gives an empty string.
        employmentSummary.summary = etEmploymentSummary.getText() != null ? etEmploymentSummary.getText().toString().trim() : "";


        Call<ResponseBody> call = NetworkManager.getProfileInterfaceBeta(getActivity()).getNetworkInterface().putUpdateEmploymentSummary(employmentSummary);
        new RequestObject<>(new TypeReference<ResponseBody>() {
        }, mActivity, call, new ResponseInterface<ResponseBody>() {
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response, boolean fatal) {
                // Hidden before the isAdded check so the progress dialog does not stay up when the
                // fragment has already been detached.
                hideMainProgressDialog();
                if (isAdded()) {
                    // Error handling needs mActivity as an OldMainActivity, so it runs only while
                    // the fragment is still added.
                    NetworkTool.checkForError(true, (OldMainActivity) mActivity, response, null, fatal);
                }
            }

            @Override
            public void onSuccess(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                hideMainProgressDialog();
                if (isAdded()) {
                    ((OldMainActivity) mActivity).getFragmentFromStackByTag("ProfileFragment", ProfileFragment.class).updateEmploymentSummary(employmentSummary);
                    mActivity.onBackPressed();
                }
            }
        }, NetworkManager.getProfileInterfaceBeta(mActivity)).runRequestAsync();
    }

    /**
     * With no element, the field keeps whatever text it already shows.
     */
    private void updateEmploymentLevelLabel() {
        if (employmentLevel != null) {
            etEmploymentLevel.setText(employmentLevel.mName);
        }
    }

    @Override
    public MainActivity.MenuState getMenuState() {
        return MainActivity.MenuState.MENU_GONE_BACK_VISIBLE;
    }

    @Override
    public String getTitle() {
        return getString(R.string.fragment_title_employment_summary);
    }

    public EmploymentLvlDialog getEmploymentDialog() {
        // Passes the current level id so the dialog can mark it, or null when no level is set.
        EmploymentLvlDialog d = new EmploymentLvlDialog(getActivity(), this, this.employmentLevel != null ? Integer.valueOf(this.employmentLevel.mId) : null);
        Window dialogWindow = d.getWindow();
        // The slide animation style is written into the window's layout params, and the dialog is
        // centred.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.windowAnimations = R.style.DialogSlideAnimation;
        dialogWindow.setGravity(Gravity.CENTER);
        return d;
    }

    @OnClick(R.id.et_employment_level)
    protected void onClickEmploymentLevel() {
        if (dialog == null) {
            dialog = getEmploymentDialog();
        }

        // Prevents a second show call while the dialog is already visible.
        if (dialog.isShowing() == false) {
            dialog.show();
        }
    }

    @OnClick(R.id.common_save_employment_summary_button)
    protected void onClickSaveEmploymentSummary() {
        sendEmploymentSummaryToServer();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.employment_summary_layout, container, false);
        ButterKnife.bind(this, view);
        // Looks the stored raw status id up in the employment level dictionary that DataManager
        // holds; the element found becomes the one shown in the level field.
        employmentLevel = ((SimpleDictionary) DataManager.getInstance().get(EDataType.EmploymentLevelDictionary.toInt())).getById(employmentSummary.getRawStatusId());
        updateEmploymentLevelLabel();

        if (employmentSummary != null) {
            // A null or empty summary is shown as an empty field.
            etEmploymentSummary.setText(!TextUtils.isEmpty(employmentSummary.summary) ? employmentSummary.summary : "");
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks the CV history event or the plain history event from the edit mode, then also
        // sends a screen view event to the second tracker on every resume.
        TrackerManager.getInstance().sendEvent(getIsInEditProfileForCVMode() ? ETrackerEvent.ScreenCVEmplHistory : ETrackerEvent.ScreenEmplHistory, ETrackerMask.FirebaseAnalytics);
        TrackerManager.getInstance().sendEvent(ETrackerEvent.BDTScreenView, ETrackerMask.BigDataTracker);
    }

    public void setEmploymentSummary(EmploymentSummary employmentSummary) {
        // Only the values are taken, so unsaved ones stay out of the profile's summary. A null
        // argument is ignored, so the field keeps its non-null default object.
        if (employmentSummary != null) {
            this.employmentSummary.summary = employmentSummary.summary;
            this.employmentSummary.setStatusId(employmentSummary.getStatusId());
        }
    }

    @Override
    public void onSimpleDictionaryClicked(@NonNull SimpleDictionary.Element data) {
        employmentLevel = data;
        updateEmploymentLevelLabel();
    }
}
