/*
 * Shows a plain text item of the apply form: an optional expandable description and an animated
 * error line. The constructor inflates the layout, binds its views and stores the text provider,
 * then calls init. init fills the description from entry 0 of the provider. setError and update
 * first let the base class store the new state and then refresh what is shown.
 */
package pl.cyvofen.pracuj.widget.apply;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.controller.ApplyController;
import pl.cyvofen.pracuj.tools.AnimationTool;
import pl.cyvofen.pracuj.tools.StringTool;

/**
 * Klasa literalu wyświetlanego w formularzu aplikowania.
 */

public class ApplyItemLiteralView extends ApplyItemView {
	@BindView(R.id.tv_apply_literal_text)
	TextView mDescription;
	@BindView(R.id.tv_apply_item_literal_error)
	TextView mErrorText;
	/**
	 * May be null; in that case init leaves the description exactly as the layout defines it.
	 */
	private final ApplyController.IApplyTextExpandable mApplyTextExpandable;

	/**
	 * Konstruktor.
	 *
	 * @param applyTextExpandable interfejs obsługi tekstu
	 */
	public ApplyItemLiteralView(@NonNull Context context, int index, int parentId, String title, boolean required,
	                            boolean forceVisible, ApplyController.IApplyTextExpandable applyTextExpandable) {
		super(context, index, parentId, title, required, forceVisible);
		// Binding has to happen before init, because init writes to mDescription.
		ButterKnife.bind(this, FrameLayout.inflate(getContext(), R.layout.apply_item_literal, this));
		mApplyTextExpandable = applyTextExpandable;
		init();
	}

	public void init() {
		// The description is only ever shown, never hidden, so a title that later becomes empty
		// leaves the previous text and visibility in place.
		if (mApplyTextExpandable != null && !TextUtils.isEmpty(mApplyTextExpandable.title(0))) {
			mDescription.setVisibility(View.VISIBLE);
			StringTool.expendableMessageSet(getContext(), mDescription, mApplyTextExpandable.title(0),
					mApplyTextExpandable.titleMore(0), view -> mApplyTextExpandable.selectText(0));
		}
	}

	@Override
	public void setError(String text) {
		super.setError(text);
		// The text is read back from the base class, so a null or empty error collapses the line
		// in a 200 ms animation and any other value expands it.
		mErrorText.setText(getError());
		if (hasError()) {
			AnimationTool.expand(mErrorText, 200);
		} else {
			AnimationTool.collapse(mErrorText, 200);
		}
	}

	@Override
	public void update(String title, boolean visible, String error) {
		// super.update calls setTitle, setVisible and setError, which dispatch to this class's
		// override, so the error animation runs there before init refreshes the description.
		super.update(title, visible, error);
		init();
	}
}
