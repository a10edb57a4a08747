/*
 * Lets the user pick employers to exclude, starting from a given list, and reports the new list
 * through a callback only when it differs from that start. createInstance supplies the starting
 * list and the callback before the base search screen uses them. updateTagContainer seeds the
 * selected-name map and the visible tags from the list, and getCallForRequest searches the server
 * with the current phrase. handleSelectedEmployers compares the selection with the start, reports
 * any change and closes the screen.
 */
package pl.cyvofen.pracuj.fragments;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.network.NetworkManager;
import pl.cyvofen.pracuj.network.models.Employer;

import retrofit2.Call;

@Deprecated
public class ExcludedEmployersFragment extends BasicEmployerSearchFragment {

    /**
     * Receives the changed exclusion list; each Employer in it carries only a name.
     */
    public interface ItemsController {
        void onItemsChange(List<Employer> result);
    }

    /**
     * Starting list; the setter replaces it only with a non-null list, so it stays empty when none
     * is given.
     */
    private List<Employer> mOriginalSkill = new ArrayList<>();
    private ItemsController mItemsController;

    public static BasicFragment createInstance(MainActivity activity, List<Employer> employerList, ItemsController controller) {
        BasicFragment basicFragment = new ExcludedEmployersFragment(activity);
        ((ExcludedEmployersFragment) basicFragment).setListOfExcludedEmployers(employerList);
        ((ExcludedEmployersFragment) basicFragment).mItemsController = controller;
        return basicFragment;
    }

    public ExcludedEmployersFragment(@NonNull MainActivity activity) {
        super(activity);
    }

    @Override
    protected void updateTagContainer() {
        // Each name is put in as a key with a null value and as a tag flagged TRUE; two entries
        // with the same name give one key but two tags, so the size check below then reports a
        // change.
        for (Employer employer : this.mOriginalSkill) {
            this.mSelectedEmployer.put(employer.name, null);
            this.mVisibleTag.add(new Pair<>(employer.name, Boolean.TRUE));
        }
    }

    @Override
    public Call<List<Employer>> getCallForRequest() {
        // Returns the Retrofit call without running it; the search happens only when the caller
        // executes or enqueues it.
        return NetworkManager.getProfileInterfaceBeta(getActivity()).getNetworkInterface().searchForEmployerToExclude(this.mSearchPhrase);
    }

    @Override
    public int getMainActionButtonLabel() {
        return R.string.label_select;
    }

    @Override
    public void handleSelectedEmployers() {
        // A change is a size mismatch or, when the sizes are equal, any original name missing from
        // the selection; for example, original A, B and selection A, C have equal sizes, but B is
        // missing, so the callback gets A and C.
        boolean simpleListChangedFlag = false;
        if (this.mOriginalSkill == null && this.mSelectedEmployer.size() > 0
                || (this.mOriginalSkill != null && this.mOriginalSkill.size() != this.mSelectedEmployer.size())) {
            simpleListChangedFlag = true;
        }
        if (!(simpleListChangedFlag || this.mOriginalSkill == null)) {
            Iterator mDeprecatedSkillIterator = this.mOriginalSkill.iterator();
            while (mDeprecatedSkillIterator.hasNext()) {
                if (!this.mSelectedEmployer.containsKey(((Employer) mDeprecatedSkillIterator.next()).name)) {
                    simpleListChangedFlag = true;
                    break;
                }
            }
        }
        if (simpleListChangedFlag) {
            if (this.mItemsController != null) {
                // The list is rebuilt from the selected names alone, so no field of the original
                // Employer objects except name is passed on.
                List<Employer> listToReturn = new ArrayList<>(this.mSelectedEmployer.size());
                for (String item : this.mSelectedEmployer.keySet()) {
                    Employer employer = new Employer();
                    employer.name = item;
                    listToReturn.add(employer);
                }
                this.mItemsController.onItemsChange(listToReturn);
            }
        }
        // The screen closes whether or not anything changed and whether or not a callback was set.
        this.mActivity.onBackPressed();
    }

    public void setListOfExcludedEmployers(List<Employer> items) {
        if (items != null) {
            this.mOriginalSkill = items;
        }
    }

    @Override
    public MainActivity.MenuState getMenuState() {
        return MainActivity.MenuState.MENU_GONE_BACK_VISIBLE;
    }

    @Override
    public String getTitle() {
        return getString(R.string.fragment_title_set_excluded_employers);
    }
}
