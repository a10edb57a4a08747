/*
 * Shows one user link (a URL plus a type picked from a dictionary) and lets the user create it,
 * change it or delete it. onCreateView binds the views, fills them from currentLink and sets
 * mHasOptionsMenu from edit mode. Saving validates both fields, copies the URL into currentLink,
 * then sends an update when its id is 0 or more, or posts a new link otherwise. On success, the
 * ProfileFragment found on the back stack gets updateUserLink with ADD, EDIT or DELETE, and the
 * fragment presses back. currentLink is the state every handler shares: UserLinkTypeDialog writes
 * typeId into it through onSimpleDictionaryClicked, and the save path writes url.
 */
package pl.cyvofen.pracuj.fragments.profile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import pl.cyvofen.pracuj.common.EDataType;
import pl.cyvofen.pracuj.data.DataManager;
import pl.cyvofen.pracuj.data.SimpleDictionary;
import pl.cyvofen.pracuj.fragments.BasicFragment;
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import pl.cyvofen.pracuj.interfaces.OnSimpleDictionaryClickListener;
import pl.cyvofen.pracuj.network.NetworkManager;
import pl.cyvofen.pracuj.network.RequestObject;
import pl.cyvofen.pracuj.network.interfaces.ProfileInterface;
import pl.cyvofen.pracuj.network.interfaces.ResponseInterface;
import pl.cyvofen.pracuj.network.models.UserLink;
import pl.cyvofen.pracuj.network.responses.NewIdResponse;
import pl.cyvofen.pracuj.tools.NetworkTool;
import pl.cyvofen.pracuj.tools.validation.CustomValidationRule;
import pl.cyvofen.pracuj.tools.validation.FieldValidationChecker;
import pl.cyvofen.pracuj.widget.ButtonWithBadge;
import pl.cyvofen.pracuj.widget.UserLinkTypeDialog;
import pl.cyvofen.pracuj.widget.WidgetExpendableDynamicContent;
import pl.cyvofen.pracuj.widget.buttons.CommonButtonTextView;

import retrofit2.Call;
import retrofit2.Response;

@Deprecated
public class UserLinkDetailsFragment extends ProfilDetailsBasicFragment implements OnSimpleDictionaryClickListener {
    /**
     * Filled by UserLinkDetailsFragment_ViewBinding when ButterKnife.bind runs in onCreateView,
     * and set back to null by its unbind.
     */
    @BindView(R.id.et_link_url)
    protected EditText etLinkUrl;
    @BindView(R.id.til_link_url)
    protected TextInputLayout tilLinkUrl;
    @BindView(R.id.et_link_type)
    protected EditText etLinkType;
    @BindView(R.id.til_link_type)
    protected TextInputLayout tilLinkType;
    /**
     * Made unclickable while a save request runs and clickable again only in failureRequest,
     * because a successful save navigates away instead.
     */
    @BindView(R.id.common_save_link_button)
    protected CommonButtonTextView commonSaveHobbyButton;

    /**
     * Built on the first tap of the type field and reused after that, so it keeps the typeId that
     * was current at that first tap.
     */
    private UserLinkTypeDialog dialog = null;

    /**
     * Keeps the fresh UserLink when getInstance receives null; otherwise it is replaced by what
     * currentLink.copy() returned.
     */
    private UserLink currentLink = new UserLink();

    public UserLinkDetailsFragment(@NonNull final MainActivity activity) {
        super(activity);
    }

    public static BasicFragment getInstance(final MainActivity activity, final UserLink currentLink) {
        UserLinkDetailsFragment fragment = new UserLinkDetailsFragment(activity);
        if(currentLink != null) {
            fragment.setCurrentLink(currentLink.copy());
        }

        return fragment;
    }


    /**
     * Decides between update and post and sets the options-menu flag. For example, id 0 counts as
     * an existing link and id -1 as a new one.
     */
    private boolean isInEditLinkState() {
        return currentLink != null && currentLink.id >= 0;
    }

    /**
     * Deletes by currentLink.id. The progress dialog is hidden in both callbacks before the
     * isAdded check, so it never stays on screen after a detach.
     */
    private void sendDeleteUserLink() {
        showMainProgressDialog();

        Call apiCall = NetworkManager.getProfileInterfaceBeta(getActivity()).getNetworkInterface().sendDeleteUserLink(currentLink.id);

        RequestObject<ResponseBody> object = new RequestObject<>(new TypeReference<ResponseBody>(){}, mActivity, apiCall, new ResponseInterface<ResponseBody>() {
            @Override
            public void onSuccess(Call<ResponseBody> call, final Response<ResponseBody> response) {
                hideMainProgressDialog();
                if(isAdded()) {
                    ((OldMainActivity) mActivity).getFragmentFromStackByTag("ProfileFragment", ProfileFragment.class).updateUserLink(WidgetExpendableDynamicContent.ItemState.DELETE, currentLink);
                    mActivity.onBackPressed();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Response<ResponseBody> response, boolean show) {
                hideMainProgressDialog();
                if (!isAdded()) {
                    return;
                }


                // Passes true where failureRequest passes isAdded(), because the early return
                // above has already checked that the fragment is added.
                NetworkTool.checkForError(true, (OldMainActivity) mActivity, response, null, show);

            }
        }, NetworkManager.getProfileInterfaceBeta(mActivity));

        object.runRequestAsync();
    }

    /**
     * Does nothing when the fragment is not added.
     */
    private void setButtonsClickEnabled(boolean enabled) {
        if(isAdded()) {
            commonSaveHobbyButton.setClickable(enabled);
        }
    }

    private void setCurrentLink(UserLink currentLink) {
        this.currentLink = currentLink;
    }


    /**
     * Looks up the name in the LinkTypeDictionary held by DataManager. An id with no element
     * writes empty text rather than leaving an old name in the field.
     */
    private void setLinkTypeToField(int id) {
        SimpleDictionary dictionary = (SimpleDictionary) DataManager.getInstance().get(EDataType.LinkTypeDictionary.toInt());
        SimpleDictionary.Element element = dictionary.getById(id);
        etLinkType.setText(element != null ? element.mName : "");
    }

    /**
     * A null or empty url leaves the URL field as inflated, while the type field is always
     * written.
     */
    private void setUrlAndLinkTypeToFields() {
        if(!TextUtils.isEmpty(currentLink.url)) {
            etLinkUrl.setText(currentLink.url);
        }

        setLinkTypeToField(currentLink.typeId);
    }

    /**
     * Returns early when not added, since getString needs an attached context. Confirming starts
     * the delete and dismisses the dialog; cancelling only dismisses it.
     */
    private void showConfirmDeletionDialog() {
        if(!isAdded()) {
            return;
        }

        showDialog(getString(R.string.label_delete_current_position),
                getString(R.string.message_delete_position_question),
                getString(R.string.label_delete_uppercase),
                (dialogInterface, i) -> {
                    sendDeleteUserLink();
                    dialogInterface.dismiss();
                },
                getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
    }

    private void successNewItem(int id) {
        hideMainProgressDialog();
        if(!isAdded()) {
            return;
        }

        // The id assigned by the server is stored first, so the link passed with ADD carries it
        // rather than the id it had when posted.
        currentLink.id = id;
        ProfileFragment fragment = ((OldMainActivity) mActivity).
                getFragmentFromStackByTag("ProfileFragment", ProfileFragment.class);
        fragment.updateUserLink(WidgetExpendableDynamicContent.ItemState.ADD, currentLink);

        mActivity.onBackPressed();
    }

    /**
     * Steps run in this order: validate, show progress and lock the save button, copy the URL,
     * then pick the request. typeId is already in currentLink from the starting link or from
     * onSimpleDictionaryClicked.
     */
    private void updateOrAddLinkIfDataIsValid() {
        if(!validData()) {
            return;
        }

        showMainProgressDialog();
        setButtonsClickEnabled(false);

        // Must come before either request is built, because both send currentLink as the body.
        currentLink.url = etLinkUrl.getText().toString();
        if(isInEditLinkState()) {
            ProfileInterface profileInterface = NetworkManager.getProfileInterfaceBeta(getActivity()).getNetworkInterface();
            Call apiCall = profileInterface.sendUpdateUserLink(currentLink.id, currentLink);

            RequestObject<ResponseBody> object = new RequestObject<>(new TypeReference<ResponseBody>() {
            }, mActivity, apiCall, new ResponseInterface<ResponseBody>() {
                @Override
                public void onSuccess(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    successUpdateItem();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Response<ResponseBody> response, boolean show) {
                    failureRequest(response, show);
                }
            }, NetworkManager.getProfileInterfaceBeta(mActivity));
            object.runRequestAsync();
        } else {
            Call apiCall = NetworkManager.getProfileInterfaceBeta(getActivity()).getNetworkInterface().postNewUserLink(currentLink);
            RequestObject<NewIdResponse> object = new RequestObject<>(new TypeReference<NewIdResponse>(){}, mActivity, apiCall, new ResponseInterface<NewIdResponse>() {
                @Override
                public void onSuccess(Call<NewIdResponse> call, final Response<NewIdResponse> response) {
                    successNewItem(response.body().id);
                }

                @Override
                public void onFailure(Call<NewIdResponse> call, Response<NewIdResponse> response, boolean show) {
                    failureRequest(response, show);
                }
            }, NetworkManager.getProfileInterfaceBeta(mActivity));

            object.runRequestAsync();
        }

    }


    /**
     * Builds one rule per field, the URL from tilLinkUrl and the type from tilLinkType, and leaves
     * the combined verdict to checkIfAllIsValid.
     */
    private boolean validData() {
        ArrayList<CustomValidationRule> fieldValidationChecker = new ArrayList<>();
        fieldValidationChecker.add(FieldValidationChecker.checkLinkUrlIsValid(tilLinkUrl, getContext()));
        fieldValidationChecker.add(FieldValidationChecker.checkLinkTypeIsValid(tilLinkType, getContext()));
        return FieldValidationChecker.checkIfAllIsValid(fieldValidationChecker);
    }

    //##############################  public


    public void failureRequest(Response response, boolean show) {
        hideMainProgressDialog();
        setButtonsClickEnabled(true);

        NetworkTool.checkForError(isAdded(), (OldMainActivity) mActivity, response, this, show);
    }


    @Override
    public MainActivity.MenuState getMenuState() {
        return MainActivity.MenuState.MENU_GONE_BACK_VISIBLE;
    }


    @Override
    public String getTitle() {
       return getString(R.string.fragment_title_userlinks_details);
    }

    /**
     * Each call builds a new dialog, preselected on the current typeId, with this fragment as the
     * listener for the user's pick. The window animation and centred gravity are set before any
     * show().
     */
    public UserLinkTypeDialog getUserLinkTypeDialog()
    {
        UserLinkTypeDialog dialog = new UserLinkTypeDialog(getActivity(),this, currentLink.typeId);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogSlideAnimation;
        dialog.getWindow().setGravity(Gravity.CENTER);
        return dialog;
    }

    //##############################  BUTTONS


    @OnClick(R.id.common_save_link_button)
    public void onClickSaveHobbyButton() {
        hideKeyboard();
        updateOrAddLinkIfDataIsValid();
    }

    @OnClick(R.id.et_link_type)
    public void onClickUserLinkType() {
        // Reuses the stored dialog, and a tap while it is already showing is ignored.
        if(dialog == null) {
            dialog = getUserLinkTypeDialog();
        }

        if(!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Finds the ButtonWithBadge inside the delete item's action view and styles it, so a tap opens
     * the delete confirmation.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.toolbar_menu, menu);
        ButtonWithBadge buttonDelete = menu.findItem(R.id.button_delete).
                getActionView().findViewById(R.id.tv_button_with_badge);

        buttonDelete.setOnClickListener(v -> showConfirmDeletionDialog());
        buttonDelete.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_gl_blue));
        buttonDelete.setLabel(getString(R.string.label_delete));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.userlink_details_layout, container, false);

        // Has to run before setUrlAndLinkTypeToFields, which writes into the bound EditTexts.
        ButterKnife.bind(this, view);


        setUrlAndLinkTypeToFields();

        // True only when currentLink has an id of 0 or more.
        mHasOptionsMenu = isInEditLinkState();

        return view;
    }


    //##############################  ON

    @Override
    public void onSimpleDictionaryClicked(SimpleDictionary.Element dict) {
        if(dict == null) {
            return;
        }

        currentLink.typeId = dict.mId;
        setLinkTypeToField(currentLink.typeId);
    }

    //##############################  SUCCESS

    public void successUpdateItem() {
        hideMainProgressDialog();
        // When detached, only the progress dialog is hidden; the profile list is not updated.
        if(!isAdded()) {
            return;
        }

        ProfileFragment fragment = ((OldMainActivity) mActivity).
                getFragmentFromStackByTag("ProfileFragment", ProfileFragment.class);
        fragment.updateUserLink(WidgetExpendableDynamicContent.ItemState.EDIT, currentLink);

        mActivity.onBackPressed();

    }

}
