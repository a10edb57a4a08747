/*
 * Lets the user edit the free-text hobby of a profile and save it to the server. getInstance
 * copies the given text into the fragment's own Hobby, and onCreateView shows it in the edit
 * field. The save button hides the keyboard, copies the field's text and sends it in a PUT
 * request. On success the profile screen on the back stack receives the Hobby and the fragment
 * goes back; on failure the progress dialog is hidden, the save button is made clickable again,
 * and the error goes to NetworkTool.
 */
package pl.cyvofen.pracuj.fragments.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import pl.cyvofen.pracuj.fragments.BasicFragment;
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import pl.cyvofen.pracuj.network.NetworkManager;
import pl.cyvofen.pracuj.network.RequestObject;
import pl.cyvofen.pracuj.network.interfaces.ResponseInterface;
import pl.cyvofen.pracuj.network.models.Hobby;
import pl.cyvofen.pracuj.tools.NetworkTool;
import pl.cyvofen.pracuj.widget.buttons.CommonButtonTextView;

import retrofit2.Call;
import retrofit2.Response;

@Deprecated
public class HobbyDetailsFragment extends ProfilDetailsBasicFragment {

    @BindView(R.id.common_save_hobby_button) protected CommonButtonTextView commonSaveHobbyButton;
    @BindView(R.id.et_hobby) protected EditText             etHobby;
    /**
     * Never replaced, only its text is overwritten, so it is not null when the view is built or
     * when the request is sent.
     */
    private             Hobby                hobby = new Hobby();

    public HobbyDetailsFragment(@NonNull MainActivity activity) {
        super(activity);
    }

    public static HobbyDetailsFragment getInstance(@NonNull MainActivity activity, Hobby hobby) {
        HobbyDetailsFragment fragment = new HobbyDetailsFragment(activity);
        fragment.setHobby(hobby);
        return fragment;
    }

    /**
     * The button is touched only while the fragment is added, so a late callback does nothing when
     * the fragment is no longer attached.
     */
    private void setButtonsClickEnabled(boolean value) {
        if (isAdded()) {
            commonSaveHobbyButton.setClickable(value);
        }
    }

    /**
     * The text is sent exactly as typed, with no trimming, and an empty field sends an empty
     * string.
     */
    private void updateHobbyIfDataIsValid() {
        showMainProgressDialog();
        hobby.text = etHobby.getText().toString();

        // The call comes from the same profile interface that is later passed to RequestObject.
        Call<ResponseBody> call = NetworkManager.getProfileInterfaceBeta(getActivity()).getNetworkInterface().putUpdateHobby(hobby);
        new RequestObject<>(new TypeReference<ResponseBody>() {
        }, mActivity, call, new ResponseInterface<ResponseBody>() {
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response, boolean fatal) {
                failureRequest(response, fatal);
            }

            @Override
            public void onSuccess(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                successUpdateItem();
            }
        }, NetworkManager.getProfileInterfaceBeta(mActivity)).runRequestAsync();
    }

    /**
     * NetworkTool receives the current isAdded state and this fragment, so it can tell whether the
     * screen is still attached.
     */
    public void failureRequest(Response response, boolean fatalError) {
        hideMainProgressDialog();

        //auto allow clicking
        setButtonsClickEnabled(true);

        NetworkTool.checkForError(isAdded(), (OldMainActivity) mActivity, response, this, fatalError);
    }

    @Override
    public MainActivity.MenuState getMenuState() {
        return MainActivity.MenuState.MENU_GONE_BACK_VISIBLE;
    }

    @Override
    public String getTitle() {
        return getString(R.string.fragment_title_hobby);
    }

    @OnClick(R.id.common_save_hobby_button)
    public void onClickSaveHobbyButton() {
        // The keyboard is hidden before the progress dialog appears.
        hideKeyboard();
        updateHobbyIfDataIsValid();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hobby_details_layout, container, false);
        ButterKnife.bind(this, view);
        etHobby.setText(hobby.text);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setHobby(Hobby hobby) {
        // Only the text is taken, so unsaved text stays out of the profile's hobby. A null
        // argument is ignored.
        if (hobby != null) {
            this.hobby.text = hobby.text;
        }
    }

    public void successUpdateItem() {
        hideMainProgressDialog();
        // When the fragment is no longer added, this hides the progress dialog and returns before
        // touching ProfileFragment or the back stack.
        if (isAdded() == false) {
            return;
        }
        ((OldMainActivity) mActivity).getFragmentFromStackByTag("ProfileFragment", ProfileFragment.class).updateHobby(hobby);
        mActivity.onBackPressed();
    }
}
