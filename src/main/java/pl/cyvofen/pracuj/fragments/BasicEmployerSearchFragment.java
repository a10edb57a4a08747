/*
 * Lets the user search employers by phrase and pick them as toggleable chips, keeping the
 * selection across searches. Every text change calls startSearch: a trimmed phrase shorter than
 * two characters shows only the selected employers as removable chips. A longer phrase cancels the
 * previous request and sends one built by the subclass, then lists the results, marking those
 * already selected. Chip clicks update mSelectedEmployer and the count badge, and they rely on
 * mVisibleTag staying index-aligned with the chips in tagContainer. Subclasses supply the request,
 * the button label, the initial chips and the handling of the final selection.
 */
package pl.cyvofen.pracuj.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.network.NetworkManager;
import pl.cyvofen.pracuj.network.RequestObject;
import pl.cyvofen.pracuj.network.interfaces.ResponseInterface;
import pl.cyvofen.pracuj.network.models.Employer;
import pl.cyvofen.pracuj.tools.Loghelper;
import pl.cyvofen.pracuj.widget.ButtonWithBadge;
import pl.cyvofen.pracuj.widget.TagContainer;

import retrofit2.Call;
import retrofit2.Response;

@Deprecated
public abstract class BasicEmployerSearchFragment extends TitanFragment {
    /**
     * Compared with the trimmed phrase; for example " a " trims to "a", length 1, so no request is
     * sent.
     */
    protected static final int MIN_SEARCH_PHRASE_LENGTH = 2;
    @BindView(R.id.iv_clear)
    protected View ivClear;
    @BindView(R.id.ll_employers_count_container)
    protected LinearLayout llEmployersCountContainer;
    @BindView(R.id.tag_container)
    protected TagContainer tagContainer;
    @BindView(R.id.tv_select_employer_button)
    protected TextView selectEmployersButton;
    @BindView(R.id.tv_chosen_workplace_count)
    protected TextView tvChosenEmployerCount;
    @BindView(R.id.sv_chips_container)
    protected View scrollView;
    @BindView(R.id.rl_progress_container)
    protected View progressContainer;
    /**
     * Records whether the not-found message is showing, so showMessage changes views only when
     * this state flips.
     */
    protected boolean errorMessageIsVisible;
    /**
     * Holds the request still in flight, so a newer phrase can cancel it and its late response is
     * dropped through call.isCanceled().
     */
    private Call<List<Employer>> actualCallback;
    @BindView(R.id.tv_not_found)
    protected TextView tvNotFound;
    @BindView(R.id.et_search_work_employer)
    protected EditText etSearchInput;
    protected String mSearchPhrase;
    /**
     * Key and value are both the employer name; insertion order decides the chip order in
     * short-phrase mode.
     */
    protected Map<String, String> mSelectedEmployer;
    /**
     * Holds each chip's name and checked state; indexes must match tag positions in tagContainer.
     */
    protected List<Pair<String, Boolean>> mVisibleTag;
    /**
     * Holds the inflated root view, so the view is inflated and bound only on the first
     * onCreateView.
     */
    protected View mRootView;

    public BasicEmployerSearchFragment(@NonNull MainActivity activity) {
        super(activity);
        mHasOptionsMenu = true;
        mSelectedEmployer = new LinkedHashMap<>(30);
        mVisibleTag = new ArrayList<>(30);
        mRootView = null;
    }

    /**
     * Because of the early return, a second call with show=true while the message is already
     * visible keeps the earlier text.
     */
    private void showMessage(boolean show, String message) {
        String string = new StringBuilder().append("Show ").append(show).append(" ").append((tvNotFound.getVisibility() == View.GONE)).toString();
        Loghelper.logDebug(string);
        if (show == errorMessageIsVisible)
            return;
        if (show) {
            tvNotFound.setText(message);
            tvNotFound.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            selectEmployersButton.setVisibility(View.GONE);
        } else {
            tvNotFound.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            selectEmployersButton.setVisibility(View.VISIBLE);
            // Hiding the message also empties the visible chips; callers refill them afterwards.
            mVisibleTag.clear();
            tagContainer.setTags(null, false);
        }
        errorMessageIsVisible = show;
    }

    private void startSearch(String phrase) {
        if (!isAdded())
            return;
        // A null phrase is treated as empty and always takes the short-phrase path.
        if (phrase == null) {
            phrase = "";
        } else {
            phrase = phrase.trim();
        }
        mSearchPhrase = phrase;

        // Too short to search: show only the already selected employers
        if (mSearchPhrase.length() < MIN_SEARCH_PHRASE_LENGTH) {
            // Cancelling and nulling the pending call makes its late response be ignored.
            if (actualCallback != null) {
                actualCallback.cancel();
                actualCallback = null;
            }
            progressContainer.setVisibility(View.GONE);
            showMessage(false, "");
            // In this mode chips do not toggle; the click listener removes them from the selection
            // instead.
            tagContainer.setTagsChangeStateOnClick(false);
            mVisibleTag.clear();
            for (String string : mSelectedEmployer.keySet())
                mVisibleTag.add(new Pair<>(string, Boolean.TRUE));
            tagContainer.setTags(mVisibleTag, false);
            return;
        }
        tagContainer.setTagsChangeStateOnClick(true);
        // Old chips are cleared and the progress view shown before the new request starts.
        tagContainer.setTags(null, false);
        mVisibleTag.clear();
        progressContainer.setVisibility(View.VISIBLE);

        if (actualCallback != null) {
            actualCallback.cancel();
        }

        // Each search needs a fresh call from the subclass, since a Retrofit Call can be executed
        // only once.
        actualCallback = getCallForRequest();
        RequestObject<List<Employer>> request = new RequestObject<>(new TypeReference<List<Employer>>() {
        }, getContext(), actualCallback, new ResponseInterface<List<Employer>>() {
            @Override
            public void onFailure(Call<List<Employer>> call, Response<List<Employer>> response, boolean responseTimeout) {
                // Responses that arrive after the fragment detaches, or for a cancelled search, are dropped.
                if (!isAdded() || call.isCanceled())
                    return;

                progressContainer.setVisibility(View.GONE);
                showMessage(true, getString(R.string.label_chips_employers_timeout_message));
            }

            @Override
            public void onSuccess(Call<List<Employer>> call, Response<List<Employer>> response) {
                if (!isAdded() || call.isCanceled())
                    return;

                progressContainer.setVisibility(View.GONE);
                List<Employer> employers = response.body();
                // A null body or an empty list both show the not-found message.
                if (employers == null || employers.isEmpty())
                    showMessage(true, getString(R.string.label_chips_employers_not_found_message));
                else {
                    showMessage(false, "");
                    for (Employer employer : employers) {
                        // The checked state comes from the selection map, so employers chosen in
                        // an earlier search appear checked again.
                        mVisibleTag.add(new Pair<>(employer.name, mSelectedEmployer.containsKey(employer.name)));
                    }
                    tagContainer.setTags(mVisibleTag, false, mSearchPhrase, false);
                }
            }
        }, NetworkManager.getPracujInterface(getContext()));
        request.runRequestAsync();
    }

    @OnClick(R.id.iv_clear)
    protected void onClearClicked() {
        etSearchInput.setText("");
        startSearch(null);
        forceToShowKeyboardOnFocusedField(etSearchInput);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.toolbar_menu, menu);
        ButtonWithBadge buttonWithBadge = (ButtonWithBadge) menu.findItem(R.id.button_clear).getActionView().findViewById(R.id.tv_button_with_badge);
        // Clears the whole selection first, so onClearClicked then rebuilds the short-phrase chips
        // from an empty map.
        buttonWithBadge.setOnClickListener(view -> {
            if (!isAdded())
                return;
            llEmployersCountContainer.setVisibility(View.GONE);
            mSelectedEmployer.clear();
            onClearClicked();
        });
        buttonWithBadge.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_gl_blue));
        buttonWithBadge.setLabel(getString(R.string.label_clear));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds and sets up tagContainer; later calls reuse the
        // cached view.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.find_employers_chip_layout, container, false);
            ButterKnife.bind(this, mRootView);
            tagContainer.setTagPaddingHorizontal(getResources().getDimensionPixelSize(R.dimen.padding_flowlayout_horizontal_chips_search));
            tagContainer.setTagPaddingVertical(getResources().getDimensionPixelSize(R.dimen.padding_flowlayout_vertical_chips_search));
            tagContainer.setTagsChangeStateOnClick(false);
            tagContainer.setTagsCentered(true);
            tagContainer.setTagContainerListener((position, text, isChecked) -> {
                hideKeyboard();
                // Ignores clicks on positions that mVisibleTag no longer holds.
                if (position >= mVisibleTag.size())
                    return;
                // With a phrase too short to search the visible tags are the selected ones, so a click removes the tag
                if (mSearchPhrase == null || mSearchPhrase.length() < MIN_SEARCH_PHRASE_LENGTH) {
                    mSelectedEmployer.remove(mVisibleTag.get(position).first());
                    mVisibleTag.remove(position);
                    tagContainer.removeTagAt(position, true);
                } else {
                    // A new pair carrying the clicked state replaces the old one at the same
                    // index, keeping list and chips aligned.
                    Pair<String, Boolean> pair = new Pair<>(mVisibleTag.get(position).first(), isChecked);
                    if (!isChecked) {
                        mSelectedEmployer.remove(pair.first());
                        mVisibleTag.set(position, pair);
                    } else {
                        mSelectedEmployer.put(pair.first(), pair.first());
                        mVisibleTag.set(position, pair);
                    }
                }
                // The badge is hidden when nothing is selected; otherwise it shows the count, for
                // example 3 after three chips are checked.
                if (mSelectedEmployer.size() == 0) {
                    llEmployersCountContainer.setVisibility(View.GONE);
                } else {
                    llEmployersCountContainer.setVisibility(View.VISIBLE);
                    tvChosenEmployerCount.setText(String.valueOf(mSelectedEmployer.size()));
                }
            });
            showMessage(false, "");
            selectEmployersButton.setText(getMainActionButtonLabel());
        }
        // Every onCreateView empties both collections before the subclass's updateTagContainer
        // runs, so whatever it adds decides the chips and the count shown.
        mSelectedEmployer.clear();
        mVisibleTag.clear();
        updateTagContainer();
        tagContainer.setTags(mVisibleTag, false);
        if (mSelectedEmployer.size() > 0) {
            llEmployersCountContainer.setVisibility(View.VISIBLE);
            tvChosenEmployerCount.setText(String.valueOf(mSelectedEmployer.size()));
        }
        forceToShowKeyboardOnFocusedField(etSearchInput);
        return mRootView;
    }

    @OnEditorAction(R.id.et_search_work_employer)
    protected boolean onEditorAction() {
        return true;
    }

    @OnTextChanged(R.id.et_search_work_employer)
    public void onSearchPhraseChanged(CharSequence charSequence) {
        startSearch(charSequence != null ? charSequence.toString() : null);
        if (charSequence == null || charSequence.length() == 0)
            ivClear.setVisibility(View.INVISIBLE);
        else
            ivClear.setVisibility(View.VISIBLE);

    }

    /**
     * Called on emptied collections each time the view is created, before the chips are set.
     */
    protected abstract void updateTagContainer();

    /**
     * Must build a new, unexecuted call each time, since the previous one may have been cancelled.
     */
    public abstract Call<List<Employer>> getCallForRequest();

    /**
     * Returned as a resource id and used for the main button's text on first view creation.
     */
    public abstract int getMainActionButtonLabel();

    /**
     * The binding class calls this on a click of the select button, so each subclass decides what
     * happens with mSelectedEmployer.
     */
    @OnClick(R.id.tv_select_employer_button)
    public abstract void handleSelectedEmployers();
}
