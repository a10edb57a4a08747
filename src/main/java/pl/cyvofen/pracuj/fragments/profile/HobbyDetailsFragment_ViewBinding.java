/*
 * Binds HobbyDetailsFragment's text field and save button to an inflated layout and detaches them
 * on unbind. The constructor assigns both views to the fragment and attaches a debouncing click
 * listener to the button that calls onClickSaveHobbyButton. The button is also kept here so unbind
 * can remove its listener. A second unbind call throws.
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
import pl.cyvofen.pracuj.widget.buttons.CommonButtonTextView;

public class HobbyDetailsFragment_ViewBinding implements Unbinder {
    private View view7f0900c4;
    private HobbyDetailsFragment target;

    @UiThread
    public HobbyDetailsFragment_ViewBinding(final HobbyDetailsFragment target, View source) {
        this.target = target;
        target.etHobby = Utils.findRequiredViewAsType(source, R.id.et_hobby, "field 'etHobby'", EditText.class);
        // One lookup gives both the button field and its click target; the quoted text is used in
        // the error raised when the view is missing.
        View view = Utils.findRequiredView(source, R.id.common_save_hobby_button, "field 'commonSaveHobbyButton' and method 'onClickSaveHobbyButton'");
        target.commonSaveHobbyButton = Utils.castView(view, R.id.common_save_hobby_button, "field 'commonSaveHobbyButton'", CommonButtonTextView.class);
        this.view7f0900c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClickSaveHobbyButton();
            }
        });
    }

    @CallSuper
    public void unbind() {
        HobbyDetailsFragment target = this.target;
        // A null target means unbind has already run, so a repeated call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.etHobby = null;
        target.commonSaveHobbyButton = null;
        this.view7f0900c4.setOnClickListener(null);
        this.view7f0900c4 = null;
    }
}
