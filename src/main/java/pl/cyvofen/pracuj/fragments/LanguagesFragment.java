/*
 * Shows an expandable list of languages, preselected from the list passed to getInstance, and on
 * save sends the items the adapter reports as selected to the profile network interface. A
 * progress dialog covers the request. On success the new list is handed to the ProfileFragment
 * found on the activity's back stack and the screen is popped. On failure the save button is set
 * clickable and the response goes to NetworkTool for error handling. setLanguages has to run
 * before onCreateView, because the adapter is built there from the stored list.
 */
package pl.cyvofen.pracuj.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.BasicActivity;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.adapters.LanguageAdapter;
import pl.cyvofen.pracuj.fragments.profile.ProfilDetailsBasicFragment;
import pl.cyvofen.pracuj.network.NetworkManager;
import pl.cyvofen.pracuj.network.RequestObject;
import pl.cyvofen.pracuj.network.interfaces.ResponseInterface;
import pl.cyvofen.pracuj.network.models.Language;
import pl.cyvofen.pracuj.tools.NetworkTool;
import pl.cyvofen.pracuj.tools.tracking.ETrackerEvent;
import pl.cyvofen.pracuj.tools.tracking.ETrackerMask;
import pl.cyvofen.pracuj.tools.tracking.TrackerManager;
import pl.cyvofen.pracuj.widget.buttons.CommonButtonTextView;

import retrofit2.Call;
import retrofit2.Response;

@Deprecated
public class LanguagesFragment extends ProfilDetailsBasicFragment {

    @BindView(R.id.common_save_languages_button)
    protected CommonButtonTextView commonSaveLanguagesButton;

    @BindView(R.id.elv_languages)
    ExpandableListView languageList;

    private LanguageAdapter adapter;

    /**
     * Starts as an empty list so onCreateView always has a list for the adapter, even if
     * setLanguages is never called; setLanguages swaps in the caller's list reference.
     */
    private List<Language> selectedLanguages = new ArrayList<>();

    public LanguagesFragment(@NonNull MainActivity mainActivity) {
        super(mainActivity);
    }

    /**
     * The selection is stored before any view exists; it is only read later, when onCreateView
     * builds the adapter.
     */
    public static BasicFragment getInstance(MainActivity mainActivity, List<Language> selectedLanguages) {
        LanguagesFragment instance = new LanguagesFragment(mainActivity);
        instance.setLanguages(selectedLanguages);
        return instance;
    }

    private void sendLanguageUpdate() {
        showMainProgressDialog();

        // Kept final so the success callback can pass ProfileFragment exactly the list that was
        // sent in the request.
        final List<Language> newLanguageList = adapter.getItemsSelected();

        Call<ResponseBody> call = NetworkManager
                .getProfileInterfaceBeta(getActivity()).getNetworkInterface().sendUpdateLanguages(newLanguageList);


        new RequestObject<>(new TypeReference<ResponseBody>() {
        }, getContext(), call, new ResponseInterface<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Response<ResponseBody> response, boolean error) {
                // The dialog is hidden before the attachment check, so it is dismissed even when
                // the fragment has already left the activity.
                hideMainProgressDialog();
                if (!isAdded()) return;
                setButtonsClickEnabled(true);
                NetworkTool.checkForError(isAdded(), (BasicActivity) mActivity, response, LanguagesFragment.this, error);
            }

            @Override
            public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideMainProgressDialog();
                if (!isAdded()) return;

                // Returns null when no fragment with the tag "ProfileFragment" is on the stack; in
                // that case only the back navigation below happens.
                ProfileFragment profileFragment = ((BasicActivity) mActivity).getFragmentFromStackByTag("ProfileFragment", ProfileFragment.class);

                if (profileFragment != null) {
                    profileFragment.updateLanguages(newLanguageList);
                }

                mActivity.onBackPressed();
            }
        }, NetworkManager.getProfileInterfaceBeta(getContext())).runRequestAsync();
    }

    private void setButtonsClickEnabled(boolean value) {
        commonSaveLanguagesButton.setClickable(value);
    }

    @Override
    public MainActivity.MenuState getMenuState() {
        return MainActivity.MenuState.MENU_GONE_BACK_VISIBLE;
    }

    @Override
    public String getTitle() {
        return getString(R.string.label_languages);
    }

    @OnClick(R.id.common_save_languages_button)
    public void onClickSaveLanguagesButton() {
        hideKeyboard();
        sendLanguageUpdate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.languages_layout, container, false);
        ButterKnife.bind(this, view);

        // The adapter is built from the current selectedLanguages, so a later setLanguages call
        // does not reach an already created view.
        adapter = new LanguageAdapter(getActivity(), selectedLanguages);
        languageList.setAdapter(adapter);
        adapter.updateItems(languageList);

        // The no-argument Handler uses the looper of the calling thread, here the UI thread, so
        // the delayed invalidateViews runs on the UI thread about 100 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // redraw the list shortly after it has been laid out
                languageList.invalidateViews();
            }
        }, 100);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both screen events are skipped when the fragment is in CV edit-profile mode.
        if (!getIsInEditProfileForCVMode()) {
            TrackerManager.getInstance().sendEvent(ETrackerEvent.ScreenLanguageSearch, ETrackerMask.FirebaseAnalytics);
            TrackerManager.getInstance().sendEvent(ETrackerEvent.BDTScreenView, ETrackerMask.BigDataTracker);
        }
    }

    public void setLanguages(List<Language> languages) {
        selectedLanguages = languages;
    }
}
