/*
 * Shows a salary estimate section whose texts all come from a native object reached through the
 * module pointer. The range and rate start invisible behind a reveal button. A tap asks native
 * code to show them, and callbackShow fades them in while it fades the button out. A second link
 * opens an explanatory bottom dialog.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.tools.StringTool;
import pl.cyvofen.pracuj.widget.dialogs.BottomInfoDialog;

public class OfferDetailsSalaryEstimate extends LinearLayout {
    TextView mEstimateSalary;
    TextView mJobTitle;
    TextView mType;
    View mShowData;
    ObjectNative mModule;
    BottomInfoDialog mDialog;

    public OfferDetailsSalaryEstimate(Context context, ObjectNative module) {
        super(context);

        setId(R.id.section_salary_estimate);
        mModule = module;
        nativeCallbacks(mModule.pointer());

        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LayoutInflater.from(context).inflate(R.layout.offer_details_salary_estimate_layout, this);

        mJobTitle = (TextView) findViewById(R.id.tv_job_title);
        mEstimateSalary = (TextView) findViewById(R.id.tv_estimate_salary);
        mType = (TextView) findViewById(R.id.tv_salary_type);
        mShowData = findViewById(R.id.tv_show_salary);
        // Disabling the click first means repeated taps send nativeShow only once.
        mShowData.setOnClickListener(view -> {
            mShowData.setClickable(false);
            nativeShow(mModule.pointer());
        });

        // mDialog is assigned at the end of this constructor, so it is set by the time any click
        // arrives.
        findViewById(R.id.tv_how_it_works).setOnClickListener(view -> {
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        });

        // The region string selects a localized format template, and String.format inserts the job
        // title into it.
        mJobTitle.setText(String.format(StringTool.getLocalText(getContext(), nativeRegion(mModule.pointer())), nativeJobTitle(mModule.pointer())));
        mEstimateSalary.setText(nativeRange(mModule.pointer()) + " " + nativeCurrency(mModule.pointer()));
        // INVISIBLE rather than GONE keeps the space for these texts, so revealing them later does
        // not shift the layout.
        mEstimateSalary.setVisibility(INVISIBLE);
        mType.setText(nativeRate(mModule.pointer()));
        mType.setVisibility(INVISIBLE);

        mShowData.setVisibility(VISIBLE);

        // The cast requires the context to be a MainActivity; otherwise construction ends in
        // ClassCastException.
        mDialog = new BottomInfoDialog((MainActivity) context, R.string.offer_details_salary_estimate_text_info_description);
    }

    /**
     * Nothing in this class's Java code calls this private method; it fades both texts in over 300
     * ms while the button fades out.
     */
    private void callbackShow() {
        mEstimateSalary.setVisibility(VISIBLE);
        mType.setVisibility(VISIBLE);
        ObjectAnimator.ofFloat(mEstimateSalary, View.ALPHA, 0, 1).setDuration(300).start();
        ObjectAnimator.ofFloat(mType, View.ALPHA, 0, 1).setDuration(300).start();

        ObjectAnimator hideAnim = ObjectAnimator.ofFloat(mShowData, View.ALPHA, 1, 0).setDuration(300);
        hideAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The button becomes GONE only after its fade ends, so it stays visible during the
                // animation.
                mShowData.setVisibility(GONE);
            }
        });
        hideAnim.start();
    }

    private native String nativeJobTitle(long cppObject);

    private native String nativeRegion(long cppObject);

    private native String nativeRange(long cppObject);

    private native String nativeCurrency(long cppObject);

    private native String nativeRate(long cppObject);

    private native void nativeShow(long cppObject);

    private native void nativeCallbacks(long cppObject);

}
