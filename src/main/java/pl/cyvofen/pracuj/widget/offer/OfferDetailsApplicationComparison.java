/*
 * Shows the application-comparison offer section as a horizontal listing built on
 * ListingController. The constructor registers native callbacks for the module. After each item
 * update, clear or poll callback, the main view is hidden when every item is hidden.
 * standaloneView creates the view, fills the title with the quantity range in bold and wires the
 * info icon to a bottom dialog.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.controller.ListingController;
import pl.cyvofen.pracuj.controller.SurveyApplyController;
import pl.cyvofen.pracuj.tools.StringTool;
import pl.cyvofen.pracuj.widget.dialogs.BottomInfoDialog;

public class OfferDetailsApplicationComparison extends ListingController {
    private BottomInfoDialog mInfoDialog;

    public OfferDetailsApplicationComparison(MainActivity activity, ObjectNative module) {
        super(activity, module, null, 0);
        nativeCallback(mModule.pointer());
        mInfoDialog = new BottomInfoDialog(mActivity, R.string.offer_details_comparison_info);
    }

    /**
     * Loads a SurveyApplyController built from the given native controller into the activity.
     */
    private void callbackSurveyApplyOpen(ObjectNative controller) {
        mActivity.loadController(
                new SurveyApplyController(mActivity, controller)
        );
    }

    /**
     * Hides the section when the item count equals the hidden count: 4 items with 4 hidden, or 0
     * with 0, give GONE, while 4 with 3 hidden gives VISIBLE. The callback code is passed to both
     * native counts.
     */
    private void hideViewOnEmptyList(int error) {
        mMainView.setVisibility(
                (nativeItemCount(mModule.pointer(), error) == nativeItemCountHidden(mModule.pointer(), error)) ? View.GONE : View.VISIBLE
        );
    }

    @Override
    protected void callbackItemUpdate(int code, int target) {
        // Base handling runs first so the counts reflect the change before visibility is
        // recomputed.
        super.callbackItemUpdate(code, target);
        hideViewOnEmptyList(code);
    }

    @Override
    protected void callbackListingClear(int code) {
        super.callbackListingClear(code);
        hideViewOnEmptyList(code);
    }

    @Override
    protected void callbackListingPoll(int code) {
        super.callbackListingPoll(code);
        hideViewOnEmptyList(code);
    }

    @Override
    protected int containerOrientation(int target) {
        return LinearLayout.HORIZONTAL;
    }

    @Override
    protected int carouselItemView(int target) {
        return 1;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.offers_listing_application_comparison_layout;
    }

    public View standaloneView() {
        // createView must run first, because mMainView is read right after it.
        createView(null);
        getMainView().setId(R.id.section_application_comparison);
        final String numbers = nativeQuantityRange(mModule.pointer());
        // The range string is inserted into the title and then made bold within it, so the same
        // string goes to both calls.
        final String text = getResources().getString(R.string.offer_details_comparison_title, numbers);
        TextView tvApCount = mMainView.findViewById(R.id.tv_applications_count);
        tvApCount.setText(StringTool.makeSectionOfTextBold(text, numbers));
        View vInfo = mMainView.findViewById(R.id.iv_info);
        vInfo.setOnClickListener(v -> {
            // Checking isShowing keeps repeated taps from showing the dialog again while it is
            // open.
            if (!mInfoDialog.isShowing()) {
                mInfoDialog.show();
            }
        });
        return getMainView();
    }

    /* Native */

    private native String nativeQuantityRange(long ptr);

    private native void nativeCallback(long ptr);
}
