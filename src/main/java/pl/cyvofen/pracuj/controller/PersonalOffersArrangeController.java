/*
 * Screen for reordering personal-offer sections by dragging. The section order lives in a native
 * module reached through mModule.pointer(): nativeCount and nativeGet feed the SectionSortAdapter
 * through the SectionCallbacks methods, and nativeMove changes the order on every drag step.
 * nativeSave is called when the bound save view is clicked. createView must run initViews before
 * initAdapter, because mSections is only assigned by the view binding that initViews triggers.
 * Long-press dragging is off, so drags start only when the adapter calls itemMove.
 */
package pl.cyvofen.pracuj.controller;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.adapters.SectionSortAdapter;
import pl.cyvofen.pracuj.tools.StringTool;

public class PersonalOffersArrangeController extends Controller implements SectionSortAdapter.SectionCallbacks {

    /**
     * Assigned by the generated binding from rv_sections, so it is null before initViews and after
     * unbind.
     */
    protected RecyclerView mSections;

    private SectionSortAdapter      mAdapter;
    /**
     * Created in initAdapter and used by itemMove to start a drag, so itemMove must not be reached
     * before initAdapter.
     */
    private ItemTouchHelper         mTouchHelper;

    public PersonalOffersArrangeController(MainActivity activity, ObjectNative module) {
        super(activity, module);
    }

    @Override
    public void createView(@NonNull ViewGroup container) {
        //this function calls respectively inits:
        initViews(container);       // inflate and bindview
        // Must follow initViews, because it configures mSections, which the binding only sets
        // there.
        initAdapter();              // recycler view adapter
        refresh();
    }

    @Override
    public void detach() {
        mAdapter.notifyDataSetChanged();
        super.detach();
    }

    protected void save() {
        // Reordering already updates the native module on every move in onMove; this call only
        // passes the module to nativeSave.
        nativeSave(mModule.pointer());
    }

    protected void back() {
        if (mActivity != null) {
            mActivity.onBackPressed();
        }
    }

    private String sectionTitle(int idx) {
        // Turns a row index into a section id from the native order, then maps that id to a text
        // key. Ids not listed fall through to an empty key, and the result is whatever
        // StringTool.getLocalText returns for it.
        int section = nativeGet(mModule.pointer(), idx);
        String textKey =
                    section == ListingController.E.Applied ? "personal_offers_arrange_label_applied" :
                    section == ListingController.E.Remote ? "personal_offers_arrange_label_remote" :
                    section == ListingController.E.Latest ? "personal_offers_arrange_label_latest" :
                    section == ListingController.E.SearchResults ? "personal_offers_arrange_label_last_searched" :
                    section == ListingController.E.Expiring ? "personal_offers_arrange_label_expiring" :
                    section == ListingController.E.Profile ? "personal_offers_arrange_label_profile" :
                    section == ListingController.E.BestMatch ? "personal_offers_arrange_label_best_match" :
                    section == ListingController.E.LastViewed ? "personal_offers_arrange_label_last_viewed" :
                    section == ListingController.E.Saved ? "personal_offers_arrange_label_saved" :
                    section == ListingController.E.JobAlert ? "personal_offers_arrange_label_jobalert" :
                    "";
        return StringTool.getLocalText(mActivity, textKey);
    }

    void initAdapter() {
        LinearLayoutManager mgr = new LinearLayoutManager(mActivity);
        mSections.setLayoutManager(mgr);
        mSections.setHasFixedSize(true);
        mAdapter = new SectionSortAdapter(this);
        mSections.setAdapter(mAdapter);
        mTouchHelper = new ItemTouchHelper(new TouchHelperCallback());
        mTouchHelper.attachToRecyclerView(mSections);
    }

    void initViews(ViewGroup container) {
        // Inflated without attaching to the container; ButterKnife.bind then runs the generated
        // binding, which fills mSections and wires the save and back clicks.
        mMainView = LayoutInflater.from(mActivity).inflate(R.layout.personal_offers_arrange_layout, container, false);
        ButterKnife.bind(this,mMainView);
    }

    /**
     * Adapter callback: the title shown for row idx is looked up fresh from the native order on
     * each call.
     */
    @Override public String item(int idx) {
        return sectionTitle(idx);
    }

    @Override public int itemCount() {
        return nativeCount(mModule.pointer());
    }

    @Override public void itemMove(RecyclerView.ViewHolder holder) {
        // The only way a drag begins, since isLongPressDragEnabled returns false.
        mTouchHelper.startDrag(holder);
    }

    void refresh() {
        mAdapter.notifyDataSetChanged();
    }

    private class TouchHelperCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Vertical drag only; swipe flags are 0, so onSwiped is never triggered.
            int drag  =         ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            int swipe =         0;
            return makeMovementFlags(drag, swipe);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // The native order is changed first, then the adapter is told the same from/to
            // positions so the list and the native order stay in step. Both getAdapterPosition
            // calls run before notifyItemMoved takes effect, so they still give the pre-move
            // positions.
            nativeMove(mModule.pointer(), viewHolder.getAdapterPosition(), target.getAdapterPosition());
            mAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            // we don't need to handle this method
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }
    }

    @Override
    public int getStatusBarColor() {
        return R.color.color_gl_fefeff;
    }

    @Override
    public boolean isStatusBarTextLight() {
        return true;
    }

    @Override
    public MainActivity.MenuState getMenuState() {
        // The menu is hidden and only the back control is shown; getTitle returns null.
        return MainActivity.MenuState.MENU_GONE_BACK_VISIBLE;
    }

    @Override
    public String getTitle() {
        return null;
    }

    private native int nativeCount(long module);

    private native int nativeGet(long module, int idx);

    private native void nativeMove(long module, int idxFrom, int idxTo);

    private native void nativeSave(long module);

}
