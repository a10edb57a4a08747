/*
 * Renders a row of removable tag chips supplied by a TagInterface, or a clickable hint when the
 * interface reports no tags. refreshView rebuilds every child from the interface's count and
 * names. addTag and removeTag change single children, and clear the view or rebuild it when the
 * count falls to one or zero. A chip click reports the chip's current child index to
 * onRemoveTagClick, and both the optional plus item and the hint call onAddTagClick. Appearance
 * fields are read only when a chip is inflated, so set them before chips are built.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import pl.cyvofen.pracuj.R;

public class TextTagsView extends SearchTagLayout {

	/**
	 * Tint and text colour treat 0 as "not set", so a fully transparent colour cannot be applied.
	 */
	int mTagColor = 0;
	int mTagBackground = R.drawable.solid_light_gray_round_corners;
	int mTextColor = 0;
	/**
	 * Only a positive value overrides the height from the chip layout.
	 */
	int mItemHeight = 0;
	int mPadding = 0;
	/**
	 * When true, an empty view collapses to a height of one pixel and returns to wrap content once
	 * tags appear; when false, the height is left alone.
	 */
	boolean mHideIfEmpty = false;
	boolean mPlusMark = true;
	boolean mRemoveMark = true;

	TagInterface mTagInterface;

	public TextTagsView(Context context) {
		this(context, null);
		init(context);
	}

	public TextTagsView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
		init(context);
	}

	public TextTagsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void addPlusItem() {
		ImageView plusView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.offer_search_add_item_layout, this, false);

		plusView.setOnClickListener(view -> {
			if (mTagInterface != null) {
				mTagInterface.onAddTagClick();
			}
		});

		addView(plusView);
	}

	private void addTagItem(long index, String text) {
		addTagItem(index, new SpannableStringBuilder(text), null);
	}

	private void init(Context context) {
		mPadding = context.getResources().getDimensionPixelSize(R.dimen.offer_details_tag_item_space);
	}

	/**
	 * Skips the change when the height already matches, so repeated refreshes do not request
	 * layout again. The view must already have layout params.
	 */
	private void setLayoutHeight(int height) {
		if (!mHideIfEmpty || getLayoutParams().height == height) {
			return;
		}

		getLayoutParams().height = height;
		requestLayout();
		invalidate();
	}

	private void showHint() {
		TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.offer_search_hint_layout, this, false);

		textView.setText(mTagInterface != null ? mTagInterface.getHintResId() : R.string.empty);

		textView.setOnClickListener(v -> {
			if (mTagInterface != null)
				mTagInterface.onAddTagClick();
		});

		addView(textView);
	}

	/**
	 * Appends at the current child count, so the chip lands after any plus item or hint already
	 * present.
	 */
	public void addTag(String text) {
		addTagItem(getChildCount(), text);
	}

	public void refreshView() {
		removeAllViews();

		long tagCount = 0;

		if(mTagInterface != null) {
			tagCount = mTagInterface.getTagCount();
		}

		if(tagCount > 0){

			setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			if(mPlusMark){
				addPlusItem();
			}

			// Each tag is inserted at its own index, which pushes the plus item to the end. With
			// two tags the children go [plus] → [t0, plus] → [t0, t1, plus], so child indices
			// match tag positions for onRemoveTagClick.
			for(long i = 0; i < tagCount; ++i){
				addTagItem(i, mTagInterface.getTagName(i));
			}
		} else {
			showHint();
			setLayoutHeight(1);
		}

		// Top and bottom padding equal getHorizontalSpace() while chips are shown; the hint gets
		// none.
		int paddingBot = tagCount > 0 ? getHorizontalSpace() : 0;
		setPaddingRelative(0, paddingBot, 0, paddingBot);
	}

	/**
	 * Removes only the child view. The caller's data must already be updated, because a count of
	 * zero read afterwards triggers a full rebuild that shows the hint.
	 */
	public void removeTag(long index) {
		removeViewAt((int) index);

		long tagCount = 0;
		if (mTagInterface != null) {
			tagCount = mTagInterface.getTagCount();
		}

		if (tagCount == 0) {
			refreshView();
		}
	}

	public void setHideIfEmpty(boolean hideIfEmpty) {
		mHideIfEmpty = hideIfEmpty;
	}

	public void setItemHeight(int itemHeight) {
		mItemHeight = itemHeight;
	}

	public void setPadding(int padding) {
		mPadding = padding;
	}

	public void setPlusMark(boolean plusMark) {
		mPlusMark = plusMark;
	}

	public void setRemoveMark(boolean removeMark) {
		mRemoveMark = removeMark;
	}

	public void setTagBackground(int tagBackground) {
		mTagBackground = tagBackground;
	}

	public void setTagColor(int tagColor) {
		mTagColor = tagColor;
	}

	public void setTagInterface(TagInterface tagsInterface) {
		mTagInterface = tagsInterface;
	}

	public void setTextColor(int textColor) {
		mTextColor = textColor;
	}

	/**
	 * The chip is inflated without attaching, so its XML layout params are kept and can be resized
	 * before addView inserts it at position.
	 */
	private void addTagItem(long position, SpannableStringBuilder text, Object icon) {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.offer_search_element_layout, this, false);

		view.setBackgroundResource(mTagBackground);

		if (mItemHeight > 0) {
			view.getLayoutParams().height = mItemHeight;
		}

		TextView tvLabel = view.findViewById(R.id.tv_label);
		tvLabel.setText(text);

		// mutate() gives this chip its own drawable state, so the tint does not spread to other
		// views that share the same background resource.
		if (mTagColor != 0)
			view.getBackground().mutate().setColorFilter(mTagColor, PorterDuff.Mode.SRC_IN);

		if (mTextColor != 0)
			tvLabel.setTextColor(mTextColor);

		if (icon != null) {
			ImageView ivLeftIcon = view.findViewById(R.id.iv_left_icon);

			if (icon instanceof Bitmap)
				ivLeftIcon.setImageBitmap((Bitmap) icon);
			if (icon instanceof Drawable)
				ivLeftIcon.setImageDrawable((Drawable) icon);

			ivLeftIcon.setVisibility(View.VISIBLE);
		}

		view.findViewById(R.id.iv_remove).setVisibility(mRemoveMark ? View.VISIBLE : View.GONE);
		// The index is looked up at click time, so it stays correct after earlier chips have been
		// removed.
		view.findViewById(R.id.ll_tag_item).setOnClickListener(v -> {
			if (mTagInterface != null)
				mTagInterface.onRemoveTagClick(indexOfChild(view));
		});
		addView(view, (int) position);
	}

	public void addTag(SpannableStringBuilder text, Bitmap image) {
		addTagItem(getChildCount(), text, image);
	}

	public void addTag(SpannableStringBuilder text, Drawable image) {
		addTagItem(getChildCount(), text, image);
	}

	/**
	 * A count of 1 or less means this is the first tag. The hint is cleared and, with the plus
	 * mark, the plus item is put back before the chip is inserted.
	 */
	public void addTag(long index, String text) {
		setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		if (mPlusMark) {
			long tagCount = 0;

			if (mTagInterface != null) {
				tagCount = mTagInterface.getTagCount();
			}

			if (tagCount <= 1) {
				removeAllViews();
				addPlusItem();
			}
		} else if (mTagInterface == null || mTagInterface.getTagCount() <= 1) {
			removeAllViews();
		}

		addTagItem(index, text);
	}

	public interface TagInterface {
		void onAddTagClick();
		void onRemoveTagClick(long position);
		String getTagName(long position);
		long getTagCount();
		int getHintResId();
	}
}
