package pl.cyvofen.pracuj.widget.apply;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.AnimationTool;
import pl.cyvofen.pracuj.tools.StringTool;

/**
 * Klasa widoku RadioButtonów, składająca się z RadioGroup, do której dodawane są pojedyncze RadioButtony.
 */

public class ApplyItemRadioView extends ApplyItemView {
	/**
	 * Holds only the option buttons. removeAllViews() clears this group and nothing else.
	 */
	@BindView(R.id.rg_apply_item_radio_group)
	RadioGroup mRadioGroup;
	@BindView(R.id.tv_apply_item_radio_title)
	TextView mTitleView;
	@BindView(R.id.tv_apply_item_radio_error)
	TextView mErrorText;

	/**
	 * Konstruktor klasy.
	 */
	public ApplyItemRadioView(@NonNull Context context, int index, int parentId, String title, boolean required,
	                          boolean forceVisible) {
		super(context, index, parentId, title, required, forceVisible);
		ButterKnife.bind(this, FrameLayout.inflate(getContext(), R.layout.apply_item_radio, this));
		if (!TextUtils.isEmpty(getTitle())) {
			mTitleView.setVisibility(View.VISIBLE);
			mTitleView.setText(getTitle());
			// A required title gets " *" appended with only the star coloured, so "Phone" becomes
			// "Phone *".
			if (isRequired()) {
				// dodawanie czerwonej gwiazdki po tytule parametru
				mTitleView.setText(StringTool.getPartStringColored(getContext(), getTitle() + " *", "*", R.color.color_apply_red));
			}
		}
	}

	/**
	 * Dodanie pojedynczego RadioButtona do istniejącej RadioGroup.
	 *
	 * @param title tytuł pojedynczego RadioButtona
	 */
	public void addRadioButton(String title) {
		// Inflated with the group as parent but not attached, so the group's layout params apply.
		// addView then attaches it.
		RadioButton button = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.apply_item_radio_item, mRadioGroup, false);
		button.setText(title);
		mRadioGroup.addView(button);
	}

	@Override
	public void removeAllViews() {
		mRadioGroup.removeAllViews();
	}

	@Override
	public void setTitle(String title) {
		// Keeps the shown title, with its star when required, in step with the stored one.
		super.setTitle(title);
		mTitleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
		mTitleView.setText(isRequired() ? StringTool.getPartStringColored(getContext(), title + " *", "*", R.color.color_apply_red) : title);
	}

	@Override
	public void setError(String text) {
		super.setError(text);
		mErrorText.setText(getError());
		if (hasError()) {
			AnimationTool.expand(mErrorText, 200);
		} else {
			AnimationTool.collapse(mErrorText, 200);
		}
	}

	/**
	 * Ustawienie nasłuchiwania zmiany zaznaczenia w RadioGroup.
	 *
	 * @param listener obiekt nasłuchujący zmiany zaznaczenia
	 */
	public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
		mRadioGroup.setOnCheckedChangeListener(listener);
	}

	/**
	 * Ustawienie wybranej opcji w klasie widoku, która musi wcześniej mieć dodane RadioButtony za pomocą metody addRadioButton().
	 *
	 * @param index indeks widoku RadioButtona do zaznaczenia
	 */
	public void setSelected(int index) {
		// index must point at a button that has already been added. getChildAt returns null
		// otherwise, and this line throws.
		mRadioGroup.check(mRadioGroup.getChildAt(index).getId());
	}
}
