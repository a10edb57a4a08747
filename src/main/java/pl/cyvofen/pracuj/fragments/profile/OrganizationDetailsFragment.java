/*
 * Provides the form for adding, editing and deleting one organization entry of the profile,
 * working on the single shared `organization` object. onCreateView fills the text fields and the
 * inherited date widgets from that object, and shows the delete menu only for an organization that
 * already has an id. Saving validates the form, copies the fields back into the object, then sends
 * a POST when id is -1 and a PUT otherwise. On success, the result reaches the ProfileFragment
 * found on the activity's back stack through updateOrganization, and the screen pops back.
 * Deleting goes through a confirmation dialog before the DELETE request.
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

import okhttp3.ResponseBody;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.fragments.BasicFragment;
import pl.cyvofen.pracuj.fragments.DataBasicFragment;
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import pl.cyvofen.pracuj.network.NetworkManager;
import pl.cyvofen.pracuj.network.RequestObject;
import pl.cyvofen.pracuj.network.interfaces.ResponseInterface;
import pl.cyvofen.pracuj.network.models.Organization;
import pl.cyvofen.pracuj.network.responses.NewIdResponse;
import pl.cyvofen.pracuj.tools.NetworkTool;
import pl.cyvofen.pracuj.tools.validation.CustomValidationRule;
import pl.cyvofen.pracuj.tools.validation.FieldValidationChecker;
import pl.cyvofen.pracuj.widget.ButtonWithBadge;
import pl.cyvofen.pracuj.widget.WidgetExpendableDynamicContent;
import pl.cyvofen.pracuj.widget.buttons.CommonButtonTextView;

import retrofit2.Call;
import retrofit2.Response;

/**
 *
 *  Deprecated
 *
 */
@Deprecated
public class OrganizationDetailsFragment extends DataBasicFragment {

    @BindView(R.id.til_organization_name) protected TextInputLayout tilOrganizationName;
    @BindView(R.id.et_organization_name) protected EditText etOrganizationName;
    @BindView(R.id.et_organization_location) protected EditText etOrganizationLocation;
    @BindView(R.id.et_organization_description) protected EditText etOrganizationDescription;
    @BindView(R.id.common_save_organization_button) protected CommonButtonTextView commonSaveOrganizationButton;

    /**
     * Shared by every request and by onCreateView; the one-argument getInstance keeps this default
     * instance, while the two-argument one replaces it through setOrganization.
     */
    private Organization organization = new Organization();

    public OrganizationDetailsFragment(@NonNull MainActivity activity) {
        super(activity);
    }

    public static OrganizationDetailsFragment getInstance(MainActivity activity){
        return new OrganizationDetailsFragment(activity);
    }

    /**
     * A non-negative id marks an organization already stored on the server, and onCreateView uses
     * this to decide whether the delete menu appears.
     */
    private boolean isInEditOrganizationState(){
        return organization.id >= 0;
    }

    /**
     * Sends a DELETE for the current id, with the progress dialog shown until one of the callbacks
     * hides it.
     */
    private void sendDeleteOrganizationRequest() {
        showMainProgressDialog();
        Call call = NetworkManager.getProfileInterfaceBeta(getActivity())
                .getNetworkInterface().sendDeleteOrganization(organization.id);

        ( new RequestObject<>(new TypeReference<ResponseBody>(){}, mActivity, call, new ResponseInterface<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Response<ResponseBody> response, boolean isNetworkError) {
                hideMainProgressDialog();
                // The callback arrives asynchronously, so the fragment may already be detached;
                // the dialog is hidden first so it never stays on screen.
                if(!isAdded()) return;
                NetworkTool.checkForError(true, (OldMainActivity) mActivity, response,null, isNetworkError);

            }
            @Override public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideMainProgressDialog();
                // ProfileFragment drops the entry before the pop, so the list is already updated
                // when it becomes visible again.
                if(isAdded()){
                    ( (OldMainActivity) mActivity).getFragmentFromStackByTag("ProfileFragment", ProfileFragment.class)
                            .updateOrganization(WidgetExpendableDynamicContent.ItemState.DELETE, organization);
                    mActivity.onBackPressed();
                }
            }
        },  NetworkManager.getProfileInterfaceBeta(mActivity) )).runRequestAsync();
    }

    /**
     * Only the save button is toggled: it is disabled while a save request runs, so a second tap
     * cannot send a duplicate request, and failureRequest enables it again.
     */
    private void setButtonsClickEnabled(boolean isEnabled) {
        this.commonSaveOrganizationButton.setClickable(isEnabled);
    }

    private void showConfirmDeletionDialog() {
        if(!isAdded()) return;
        // The positive button starts the delete request and the negative button only closes the
        // dialog.
        showDialog(getString(R.string.label_delete_current_position),getString(R.string.message_delete_position_question),
                getString(R.string.label_delete_uppercase),new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        sendDeleteOrganizationRequest();
                        dialog.dismiss();
                    }
                },getString(R.string.cancel),(dialog, which) -> dialog.dismiss());
    }

    /**
     * Nothing is sent, and the organization is left unchanged, when validation fails; otherwise
     * the form values overwrite the organization before the request is built.
     */
    private void updateOrAddOrganizationIfDataIsValid() {
        if(!validData()) return;
        showMainProgressDialog();
        setButtonsClickEnabled(false);
        organization.name = etOrganizationName.getText().toString();
        organization.place = etOrganizationLocation.getText().toString();
        organization.description = etOrganizationDescription.getText().toString();
        // A missing start date is stored as 0L.
        organization.dates.setFromLong((startDate==null ? 0L : startDate.getTimeInMillis() ));
        // The end date is stored as 0L when none was picked or when dateSwitch is checked, so with
        // the switch checked any chosen end date is discarded.
        organization.dates.setToLong( (endDate==null || dateSwitch.isChecked() ? 0L : endDate.getTimeInMillis() ));

        // Exactly -1 selects the create path; any other id, including other negative values, is
        // sent as an update with that id.
        if( organization.id == -1 ){
            Call call = NetworkManager.getProfileInterfaceBeta(getActivity())
                    .getNetworkInterface().postNewOrganization(organization);

            ( new RequestObject<>(new TypeReference<NewIdResponse>(){}, mActivity, call, new ResponseInterface<NewIdResponse>() {
                @Override
                public void onFailure(Call<NewIdResponse> call, Response<NewIdResponse> response, boolean isNetworkError) {
                    failureRequest(response, isNetworkError);
                }
                @Override public void onSuccess(Call<NewIdResponse> call, Response<NewIdResponse> response) {
                    // The response body carries the id assigned by the server, which
                    // successSettingOrganization writes into the organization.
                    successSettingOrganization(response.body());
                }
            },  NetworkManager.getProfileInterfaceBeta(mActivity) )).runRequestAsync();
        }
        else{
            Call call = NetworkManager.getProfileInterfaceBeta(getActivity())
                    .getNetworkInterface().putUpdateOrganization(organization.id, organization);

            (new RequestObject<>(new TypeReference<ResponseBody>(){}, mActivity, call, new ResponseInterface<ResponseBody>() {
                @Override public void onFailure(Call<ResponseBody> call, Response<ResponseBody> response, boolean isNetworkError) {
                    failureRequest(response,isNetworkError);
                }

                @Override public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The update keeps its existing id, so no id is passed on.
                    successSettingOrganization(null);
                }
            },NetworkManager.getProfileInterfaceBeta(mActivity))).runRequestAsync();
        }
    }

    /**
     * Builds one rule each for the name, the start date and the end date; the end-date rule also
     * receives the switch state. The result of checkIfAllIsValid decides whether a save goes
     * ahead.
     */
    private boolean validData() {
        ArrayList<CustomValidationRule> customRules = new ArrayList<>();
        customRules.add( FieldValidationChecker.checkOrganizationNameIsValid(tilOrganizationName, getContext()) );
        customRules.add( FieldValidationChecker.checkDateBeginingIsValid(tilBeginingDate, getContext()) );
        customRules.add( FieldValidationChecker.checkDateEndingIsValid(tilEndingDate, dateSwitch.isChecked(), getContext()) );
        return FieldValidationChecker.checkIfAllIsValid(customRules);
    }

    /**
     * Shared by both save paths: it clears the progress state and enables the button again, so the
     * user can retry. It passes isAdded() and this fragment on to NetworkTool.
     */
    public void failureRequest(Response response, boolean isNetworkError){
        hideMainProgressDialog();
        setButtonsClickEnabled(true);
        NetworkTool.checkForError(isAdded(),(OldMainActivity) mActivity, response,OrganizationDetailsFragment.this, isNetworkError);
    }

    @Override
    public MainActivity.MenuState getMenuState() {
        return MainActivity.MenuState.MENU_GONE_BACK_VISIBLE;
    }

    @Override
    public String getTitle() {
        return getString(R.string.fragment_title_organization_details);
    }

    /**
     * The keyboard is hidden before validation, so error messages on the fields are not hidden
     * behind it.
     */
    @OnClick(R.id.common_save_organization_button) protected void onClickSaveDetailsButton(){
        hideKeyboard();
        updateOrAddOrganizationIfDataIsValid();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.toolbar_menu, menu);
        // The delete action is a custom action view, so its click listener, colour and label are
        // set here rather than through onOptionsItemSelected.
        ButtonWithBadge buttonWithBadge = (ButtonWithBadge) menu.findItem(R.id.button_delete).getActionView().findViewById(R.id.tv_button_with_badge);
        buttonWithBadge.setOnClickListener(view -> {
            showConfirmDeletionDialog();
        });
        buttonWithBadge.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_gl_blue));
        buttonWithBadge.setLabel(getString(R.string.label_delete));
    }

    /**
     * Binding must come before the setText calls, because the fields are null until ButterKnife
     * fills them.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.organization_details_layout, container, false);
        ButterKnife.bind(this, v);
        etOrganizationName.setText(organization.name);
        etOrganizationLocation.setText(organization.place);
        etOrganizationDescription.setText(organization.description);
        loadDateToItems(organization.dates.getFromLong(),organization.dates.getToLong());
        tilEndingDate.setErrorEnabled(true);
        tilBeginingDate.setErrorEnabled(true);
        // New organizations get no options menu, and therefore no delete button.
        mHasOptionsMenu = isInEditOrganizationState();
        return v;
    }

    public void setOrganization(Organization organization){
        this.organization = organization;
    }

    /**
     * Runs after a successful POST (with the server response) or PUT (with null), tells
     * ProfileFragment whether the entry was added or edited, then pops back.
     */
    public void successSettingOrganization(NewIdResponse resp) {
        hideMainProgressDialog();
        if(!isAdded()) return;
        // Must be computed before the id is overwritten: once resp.id is stored the id is no
        // longer -1, and an addition would be reported as EDIT.
        boolean isItAddState = organization.id == -1 ? true : false;
        if(resp != null) organization.id = resp.id;
        ( (OldMainActivity) mActivity).getFragmentFromStackByTag("ProfileFragment", ProfileFragment.class)
                .updateOrganization(
                        isItAddState ? WidgetExpendableDynamicContent.ItemState.ADD : WidgetExpendableDynamicContent.ItemState.EDIT,
                        organization);
        mActivity.onBackPressed();
    }

    /**
     * Stores org.copy() instead of org, so the edits made by this form go to that returned object
     * rather than to the one the caller passed.
     */
    public static OrganizationDetailsFragment getInstance(MainActivity activity, Organization org) {
        OrganizationDetailsFragment output = new OrganizationDetailsFragment(activity);
        output.setOrganization(org.copy());
        return output;
    }

}
