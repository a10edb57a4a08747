/*
 * Connects EmploymentSummaryFragment's two text fields and its click handlers to an inflated
 * layout, then undoes that on unbind. The constructor looks up each required view, assigns it to
 * the fragment's field, and installs DebouncingOnClickListener callbacks that call the fragment's
 * handlers. The clickable views are also kept in fields of this class so that unbind can remove
 * their listeners. unbind may run once only; a second call throws.
 */
package pl.cyvofen.pracuj.fragments.profile;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class EmploymentSummaryFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can detach the level field's click listener.
     */
    private View view7f090117;
    private EmploymentSummaryFragment target;
    private View view7f0900c2;

    @UiThread
    public EmploymentSummaryFragment_ViewBinding(final EmploymentSummaryFragment target, View source) {
        this.target = target;
        // One lookup serves both the field and its click handler; the quoted text appears in the
        // error raised when the view is missing.
        View view = Utils.findRequiredView(source, R.id.et_employment_level, "field 'etEmploymentLevel' and method 'onClickEmploymentLevel'");
        target.etEmploymentLevel = Utils.castView(view, R.id.et_employment_level, "field 'etEmploymentLevel'", EditText.class);
        this.view7f090117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClickEmploymentLevel();
            }
        });
        target.etEmploymentSummary = Utils.findRequiredViewAsType(source, R.id.et_employment_summary, "field 'etEmploymentSummary'", EditText.class);
        // The save button is looked up only to attach its click handler and is not stored in the
        // fragment.
        view = Utils.findRequiredView(source, R.id.common_save_employment_summary_button, "method 'onClickSaveEmploymentSummary'");
        this.view7f0900c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClickSaveEmploymentSummary();
            }
        });
    }

    @CallSuper
    public void unbind() {
        EmploymentSummaryFragment target = this.target;
        // A null target means unbind has already run, so a repeated call fails instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.etEmploymentLevel = null;
        target.etEmploymentSummary = null;
        this.view7f090117.setOnClickListener(null);
        this.view7f090117 = null;
        this.view7f0900c2.setOnClickListener(null);
        this.view7f0900c2 = null;
    }
}
