/*
 * Lets the user choose up to 100 skill names, starting from the list handed in at creation, and
 * sends the whole selection to the server when it has changed. mSelectedTag holds the chosen
 * names, and mVisibleTag mirrors the tags shown in tagContainer, position for position. Each edit
 * of the search field goes through startSearch. An empty phrase shows only the selected skills,
 * and tapping one removes it. A non-empty phrase shows server suggestions that toggle on tap.
 * setListOfSavedUserSkills must run before onCreateView, because init draws mVisibleTag and the
 * counter from what it filled.
 */
package pl.cyvofen.pracuj.fragments.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.fragments.BasicFragment;
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import pl.cyvofen.pracuj.network.NetworkManager;
import pl.cyvofen.pracuj.network.RequestObject;
import pl.cyvofen.pracuj.network.interfaces.ResponseInterface;
import pl.cyvofen.pracuj.network.models.SearchPhrase;
import pl.cyvofen.pracuj.network.models.Skill;
import pl.cyvofen.pracuj.network.models.SkillRequest;
import pl.cyvofen.pracuj.widget.TagContainer;

import retrofit2.Call;
import retrofit2.Response;

@Deprecated
public class SelectSkillsFragment extends ProfilDetailsBasicFragment {
    /**
     * Upper bound on mSelectedTag size, checked in the tag listener before a search result may be
     * added.
     */
    private static final int SELECTED_SKILLS_LIMIT = 100;
    @BindView(R.id.iv_clear)
    ImageView clear;
    @BindView(R.id.tv_chosen_skill_count)
    protected TextView tvChosenSkillCount;
    @BindView(R.id.ll_skill_count_container)
    protected View skillCountContainer;
    @BindView(R.id.et_search_phrase)
    EditText etSearchPhrase;
    @BindView(R.id.tag_container)
    TagContainer tagContainer;
    /**
     * Last phrase after trimming; null before the first search. Null or empty means the container
     * shows the selection, otherwise search results.
     */
    private String searchPhrase;
    /**
     * Skills passed in at creation, compared against mSelectedTag on save to decide whether
     * anything changed.
     */
    private List<Skill> mOriginalSkill = null;
    /**
     * Name and selected flag for each shown tag. The index equals the position tagContainer
     * reports to the listener, so every change here is paired with a matching container update.
     */
    private List<Pair<String, Boolean>> mVisibleTag = new ArrayList<>(30);
    /**
     * Chosen skill names as keys; only the keys are read. Insertion order decides the order of
     * both the selection view and the upload.
     */
    private Map<String, String> mSelectedTag = new LinkedHashMap<>(30);
    /**
     * Pending suggestion request, kept so a newer phrase can cancel it before starting its own.
     */
    private Call<List<SearchPhrase>> actualCallback;

    public SelectSkillsFragment(@NonNull MainActivity mainActivity) {
        super(mainActivity);
    }

    public static BasicFragment getInstance(MainActivity activity, List<Skill> mListOfUserSkill) {
        SelectSkillsFragment selectSkillsFragment = new SelectSkillsFragment(activity);
        selectSkillsFragment.setListOfSavedUserSkills(mListOfUserSkill);
        return selectSkillsFragment;
    }

    private void init() {
        tagContainer.setTagsChangeStateOnClick(false);
        tagContainer.setTagsSelectable(true);
        tagContainer.setTagsCentered(true);

        // Ignores a reported position that has no entry in mVisibleTag.
        tagContainer.setTagContainerListener((position, tagName, isSelected) -> {
            hideKeyboard();
            if (position >= mVisibleTag.size()) {
                return;
            }
            // Selection mode: a tap drops the skill from the map, the list and the container at
            // the same index, keeping the three aligned.
            if (searchPhrase == null || searchPhrase.length() == 0) {
                mSelectedTag.remove(mVisibleTag.get(position).first());
                mVisibleTag.remove(position);
                tagContainer.removeTagAt(position, true);
            } else {
                // Search mode, where tags toggle on tap, so isSelected is the new state. With 100
                // skills chosen, selecting another shows the toast and switches the tag back off,
                // leaving both collections unchanged.
                Pair<String, Boolean> tag = new Pair<>(mVisibleTag.get(position).first(), isSelected);
                if (!isSelected) {
                    mSelectedTag.remove(tag.first());
                    mVisibleTag.set(position, tag);
                } else if (mSelectedTag.size() < SELECTED_SKILLS_LIMIT) {
                    mSelectedTag.put(tag.first(), tag.first());
                    mVisibleTag.set(position, tag);
                } else {
                    Toast.makeText(getContext(), R.string.label_max_skills_count_reached, Toast.LENGTH_SHORT).show();
                    tagContainer.setTagSelected(position, false, true);
                }
            }

            // Refreshes the counter after any change, hiding it when nothing is chosen.
            if (mSelectedTag.size() == 0) {
                skillCountContainer.setVisibility(View.GONE);
            } else {
                skillCountContainer.setVisibility(View.VISIBLE);
                tvChosenSkillCount.setText(String.valueOf(mSelectedTag.size()));
            }
        });
        tagContainer.setTags(mVisibleTag, false);

        // Shows the counter up front when saved skills exist.
        if (mSelectedTag.size() > 0) {
            skillCountContainer.setVisibility(View.VISIBLE);
            tvChosenSkillCount.setText(String.valueOf(mSelectedTag.size()));
        }

        forceToShowKeyboardOnFocusedField(etSearchPhrase);
        // Returning true marks every editor action as handled, so the keyboard action key triggers
        // nothing further.
        etSearchPhrase.setOnEditorActionListener((v, actionId, event) -> {
            return true;
        });
    }

    private void startSearch(String searchPhrase) {
        if (!isAdded())
            return;

        // Null becomes empty and surrounding spaces are dropped. For example, "  java " searches
        // "java", while "   " falls into selection mode.
        this.searchPhrase = searchPhrase == null ? "" : searchPhrase.trim();
        if (this.searchPhrase.length() == 0) {
            tagContainer.setTagsChangeStateOnClick(false);
            mVisibleTag.clear();
            for (String tagName : mSelectedTag.keySet()) {
                mVisibleTag.add(new Pair<>(tagName, true));
            }
            tagContainer.setTags(mVisibleTag, false);
        } else {
            // Empties the container before the request so results from an older phrase are not
            // left showing.
            tagContainer.setTagsChangeStateOnClick(true);
            tagContainer.setTags(null, false);
            mVisibleTag.clear();
            if (actualCallback != null) {
                actualCallback.cancel();
            }
            actualCallback = NetworkManager.getProfileInterfaceBeta(getActivity()).getNetworkInterface().searchForSkill(this.searchPhrase);
            TypeReference<List<SearchPhrase>> listRef = new TypeReference<List<SearchPhrase>>() {
            };
            new RequestObject<>(listRef, mActivity, actualCallback, new ResponseInterface<List<SearchPhrase>>() {
                @Override
                public void onSuccess(Call<List<SearchPhrase>> call, Response<List<SearchPhrase>> response) {
                    // The response can arrive after the fragment is detached, when the views are
                    // no longer usable.
                    if (!isAdded()) {
                        return;
                    }
                    List<SearchPhrase> searchList = response.body();
                    if (searchList != null && !searchList.isEmpty()) {
                        mVisibleTag.clear();
                        for (SearchPhrase searchPhrase : searchList) {
                            // Marks a suggestion as selected when its name is already in
                            // mSelectedTag, so earlier choices stay highlighted.
                            mVisibleTag.add(new Pair<>(searchPhrase.name, mSelectedTag.containsKey(searchPhrase.name)));
                        }
                        tagContainer.setTags(mVisibleTag, false, SelectSkillsFragment.this.searchPhrase, true); // only for search
                    } else {
                        // With no suggestions, the typed phrase itself is offered as a tag, so the
                        // user can still add it.
                        setSearchPhraseTag();
                    }
                }

                @Override
                public void onFailure(Call<List<SearchPhrase>> call, Response<List<SearchPhrase>> response, boolean is5xxServerError) {
                    if (isAdded()) {
                        setSearchPhraseTag();
                    }
                }

                // Appends to mVisibleTag, which startSearch cleared before the request, so the
                // phrase becomes the only tag.
                public void setSearchPhraseTag() {
                    if (!TextUtils.isEmpty(SelectSkillsFragment.this.searchPhrase)) {
                        boolean isSelectedSkill = mSelectedTag.containsKey(SelectSkillsFragment.this.searchPhrase);
                        mVisibleTag.add(new Pair<>(SelectSkillsFragment.this.searchPhrase, isSelectedSkill));
                        tagContainer.setTags(mVisibleTag, false, SelectSkillsFragment.this.searchPhrase, true); // only for search
                    }
                }
            }, NetworkManager.getProfileInterfaceBeta(mActivity)).runRequestAsync();
        }
    }

    @Override
    public MainActivity.MenuState getMenuState() {
        return MainActivity.MenuState.MENU_GONE_BACK_VISIBLE;
    }

    @Override
    public String getTitle() {
        return getString(R.string.fragment_title_add_skills);
    }

    @OnClick(R.id.iv_clear)
    public void onClearClicked() {
        etSearchPhrase.setText("");
        startSearch(null);
        forceToShowKeyboardOnFocusedField(etSearchPhrase);
    }

    @OnClick(R.id.tv_save_skills)
    protected void onClickSaveSkills() {
        // Counts as changed when the sizes differ or an original name is missing. For example,
        // original [A, B] against chosen {A, C} has equal sizes, but the loop finds B absent.
        boolean isNewUserSkill = (mOriginalSkill == null && mSelectedTag.size() > 0)
                || (mOriginalSkill != null && mOriginalSkill.size() != mSelectedTag.size());
        if (!isNewUserSkill && mOriginalSkill != null) {
            for (Skill skill : mOriginalSkill) {
                if (!mSelectedTag.containsKey(skill.name)) {
                    isNewUserSkill = true;
                    break;
                }
            }
        }
        if (!isNewUserSkill) { // skill list unchanged, nothing to save
            mActivity.onBackPressed();
        } else {
            // Builds one request entry per selected name, in selection order.
            showMainProgressDialog();

            List<SkillRequest> skillList = new ArrayList<>(mSelectedTag.size());
            for (String tagName : mSelectedTag.keySet()) {
                SkillRequest skill = new SkillRequest();
                skill.name = tagName;
                skillList.add(skill);
            }
            Call<List<Skill>> setSkillCall = NetworkManager.getProfileInterfaceBeta(getActivity()).getNetworkInterface().putSkillList(skillList);
            TypeReference<List<Skill>> ref = new TypeReference<List<Skill>>(){};
            new RequestObject<>(ref, mActivity, setSkillCall, new ResponseInterface<List<Skill>>() {
                @Override
                public void onSuccess(Call<List<Skill>> call, Response<List<Skill>> response) {
                    // The dialog is hidden before the isAdded check so it never stays up.
                    hideMainProgressDialog();
                    // While attached, the server's returned list is passed to ProfileFragment on
                    // the stack, then this screen is popped.
                    if (!isAdded()) {
                        return;
                    }
                    ((OldMainActivity) mActivity).getFragmentFromStackByTag("ProfileFragment", ProfileFragment.class).updateSkills(response.body());
                    mActivity.onBackPressed();
                }

                @Override
                public void onFailure(Call<List<Skill>> call, Response<List<Skill>> response, boolean is5xxServerError) {
                    // On failure only the dialog closes; the screen and its selection stay for
                    // another try.
                    hideMainProgressDialog();
                }
            }, NetworkManager.getProfileInterfaceBeta(mActivity)).runRequestAsync();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_skills_layout, container, false);
        // Binding must come before init, which uses the bound views.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @OnTextChanged(R.id.et_search_phrase)
    public void onSearchPhraseChanged(CharSequence s) {
        // Every edit restarts the search, and the clear icon is shown only while there is text.
        startSearch(s != null ? s.toString() : null);
        if (!TextUtils.isEmpty(s)) {
            clear.setVisibility(View.VISIBLE);
        } else {
            clear.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Replaces both collections from the given list, which must not be null. Each name starts as
     * selected, so the screen first shows the saved skills.
     */
    public void setListOfSavedUserSkills(List<Skill> mListOfUserSkill) {
        mOriginalSkill = mListOfUserSkill;
        mSelectedTag.clear();
        mVisibleTag.clear();
        for (Skill skill : mListOfUserSkill) {
            mSelectedTag.put(skill.name, null);
            mVisibleTag.add(new Pair<>(skill.name, true));
        }
    }
}
