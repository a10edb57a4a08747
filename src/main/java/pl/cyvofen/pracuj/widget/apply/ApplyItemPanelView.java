/*
 * A collapsible panel of the apply form. It has a title row with an arrow, an optional expandable
 * description, a container for child item views and a consent area. The state given to the
 * constructor decides behaviour: any state other than Disabled shows the arrow and makes the title
 * row clickable with the caller's listener, and Closed starts with the container hidden. Callers
 * add item views with addChild and call rotateImage on each toggle to animate the container and
 * swap the arrow.
 */
package pl.cyvofen.pracuj.widget.apply;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.controller.ApplyController;
import pl.cyvofen.pracuj.tools.AnimationTool;
import pl.cyvofen.pracuj.tools.StringTool;

/**
 * Klasa panelu formularza aplikowania.
 */

public class ApplyItemPanelView extends ApplyItemView {
	@BindView(R.id.tv_apply_item_panel_title)
	TextView mTitle;
	@BindView(R.id.tv_apply_item_panel_description)
	TextView mDescription;
	@BindView(R.id.iv_apply_item_panel_expand)
	ImageView mImage;
	@BindView(R.id.ll_apply_item_panel_expand)
	LinearLayout mExpandPanel;
	@BindView(R.id.ll_apply_item_panel_container)
	LinearLayout mContainer;
	@BindView(R.id.ll_apply_item_panel_consent)
	View mConsentView;
	private final ApplyController.IApplyTextExpandable mApplyTextExpandable;
	/**
	 * Holds only the initial state; rotateImage does not change it, so addChild keeps deciding by
	 * the constructor's state.
	 */
	private final int mState;

	/**
	 * Konstruktor.
	 *
	 * @param state                początkowy stan
	 * @param applyTextExpandable  interfejs obsługi tekstu
	 */
	public ApplyItemPanelView(@NonNull Context context, int index, int parentId, String title, boolean required,
	                          boolean forceVisible, int state, OnClickListener listener, ApplyController.IApplyTextExpandable applyTextExpandable) {
		super(context, index, parentId, title, required, forceVisible);
		ButterKnife.bind(this, FrameLayout.inflate(getContext(), R.layout.apply_item_panel, this));
		mApplyTextExpandable = applyTextExpandable;
		mState = state;
		mTitle.setText(getTitle());
		// An empty title hides the whole row, including the arrow and its click target, so the
		// user cannot toggle such a panel.
		if (TextUtils.isEmpty(getTitle()))
			mExpandPanel.setVisibility(View.GONE);

		initDescription();
		// A Disabled panel keeps the arrow hidden and gets no click listener.
		if (state != ApplyController.EApplyItemPanelState.Disabled) {
			mImage.setVisibility(VISIBLE);
			mExpandPanel.setOnClickListener(listener);
			// setForeground on a plain View is available from API 23; on older versions the row
			// gets no pressed overlay.
			if (Build.VERSION.SDK_INT >= 23)
			mExpandPanel.setForeground(ContextCompat.getDrawable(context, R.drawable.button_transparent_10));
		}

		if (state == ApplyController.EApplyItemPanelState.Closed) {
			mContainer.setVisibility(View.GONE);
		}
	}

	private void initDescription() {
		if (mApplyTextExpandable != null && !TextUtils.isEmpty(mApplyTextExpandable.title(0))) {
			mDescription.setVisibility(View.VISIBLE);
			StringTool.expendableMessageSet(getContext(), mDescription, mApplyTextExpandable.title(0),
					mApplyTextExpandable.titleMore(0), view -> mApplyTextExpandable.selectText(0));
		}
	}

	/**
	 * Dodawanie widoku do kontenera panelu.
	 *
	 * @param view widok do dołączenia
	 */
	public void addChild(View view) {
		// For a panel that started Closed the container stays hidden until rotateImage opens it;
		// in any other state, adding a child makes it visible.
		if (mState != ApplyController.EApplyItemPanelState.Closed) {
			mContainer.setVisibility(View.VISIBLE);
		}
		mContainer.addView(view);
	}

	/**
	 * Kasowanie wszystkich widoków z kontenera panelu.
	 */
	public void removeAllChildren() {
		mContainer.removeAllViews();
	}

	/**
	 * Aktualizacja widoku strzałki panelu.
	 *
	 * @param state stan panelu (Disabled, Opened, Closed)
	 */
	public void rotateImage(int state) {
		// Any state other than Closed or Opened, such as Disabled, leaves both the container and
		// the arrow untouched.
		if (state == ApplyController.EApplyItemPanelState.Closed) {
			AnimationTool.collapse(mContainer, 300);
			AnimationTool.setImageDrawableWithAnimation(mImage, ContextCompat.getDrawable(getContext(), R.drawable.vec_arrow_2_down));
		} else if (state == ApplyController.EApplyItemPanelState.Opened) {
			AnimationTool.setImageDrawableWithAnimation(mImage, ContextCompat.getDrawable(getContext(), R.drawable.vec_arrow_2_up));
			AnimationTool.expand(mContainer, 300);
		}
	}

	@Override
	public void setTitle(String title) {
		super.setTitle(title);
		// Row visibility is not touched here, so a row hidden in the constructor for an empty
		// title stays hidden.
		mTitle.setText(title);
	}

	/**
	 * Ustawienie widoczności panelu zgody.
	 */
	public void showConsent() {
		mConsentView.setVisibility(View.VISIBLE);
	}

	@Override
	public void update(String title, boolean visible, String error) {
		super.update(title, visible, error);
		// super.update sets title, visibility and error, and then the description is refilled from
		// entry 0 of the provider.
		initDescription();
	}
}
