/*
 * Builds a flow of tag-like TextViews inside SearchTagLayout from the sections and items supplied
 * by an ItemsInterface; an expandable section can also get a divider and an expand button after
 * its items. refresh discards all children and rebuilds them together with the mElements,
 * mExpendButtons and mDividers arrays. refreshItemInSection and toggleSection only update those
 * existing views by index, so they need a refresh run after the interface is set, and again after
 * any change in section or item counts. Clicks are passed back to the interface by index; this
 * view never changes selection or collapsed state itself.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import pl.cyvofen.pracuj.R;

public class ItemsView extends SearchTagLayout
{
	/**
	 * Item views indexed [section][item], as built by the last refresh.
	 */
	TextView[][] mElements;
	/**
	 * An entry stays null where the section is not expandable or the button text was empty;
	 * toggleSection checks for this.
	 */
	TextView[] mExpendButtons;
	View[] mDividers;
	ItemsInterface mItemsInterface;
	int mItemDividerVerticalPadding = 0;
	int mItemsDividerHeight = 0;

	/**
	 * Holder read directly by ItemsView through its private fields, which Java allows inside the
	 * enclosing class.
	 */
	public static class Item
	{
		private String mName;
		private boolean mSelected;

		public Item(String name, boolean selected)
		{
			this.mName = name;
			this.mSelected = selected;
		}
	}

	/**
	 * mCollapsed hides the section's items; mExpandable decides whether an expand button may be
	 * added.
	 */
	public static class Section
	{
		private boolean mCollapsed;
		private boolean mExpandable;

		public Section(boolean collapsed, boolean expandable)
		{
			this.mCollapsed = collapsed;
			this.mExpandable = expandable;
		}
	}


	public ItemsView(Context context)
	{
		this(context, null);
	}

	public ItemsView(Context context, @Nullable AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public ItemsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		mItemDividerVerticalPadding = getResources().getDimensionPixelSize(R.dimen.items_view_divider_vertical_padding);
		mItemsDividerHeight = getResources().getDimensionPixelSize(R.dimen.items_view_divider_height);
	}

	public interface ItemsInterface
	{
		Section getSection(int sectionIndex);
		int getSectionCount();
		int getItemsCountInSection(int sectionIndex);
		Item getItem(int sectionIndex, int itemIndex);
		void onItemClicked(final int sectionIndex, final int itemIndex);
		void onSectionExpandClicked(final int sectionIndex);
		String getTextForExpandButton(boolean collapsed);
	}

	public void refresh()
	{
		// Clearing first stops repeated refreshes from adding the same items twice.
		removeAllViews();
		if (mItemsInterface == null)
		{
			return;
		}
		mElements = new TextView[mItemsInterface.getSectionCount()][];
		mExpendButtons = new TextView[mItemsInterface.getSectionCount()];
		mDividers = new View[mItemsInterface.getSectionCount()];

		String text;
		for (int i = 0; i < mElements.length; i++)
		{
			final Section section = mItemsInterface.getSection(i);
			mElements[i] = new TextView[mItemsInterface.getItemsCountInSection(i)];
			for (int j = 0; j < mElements[i].length; j++)
			{
				final Item item = mItemsInterface.getItem(i, j);
				// Inflating with attachToRoot false returns the item view itself, so it can be
				// cast and set up before addView.
				mElements[i][j] = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tag_pick_item_default, this, false);
				mElements[i][j].setBackgroundResource(item.mSelected ? R.drawable.filter_fragment_simple_tag_active_background : R.drawable.filter_fragment_simple_tag_inactive_background);
				mElements[i][j].setText(item.mName);
				mElements[i][j].setVisibility(section.mCollapsed ? GONE : VISIBLE);
				// Loop variables are not effectively final, so copies are captured by the click
				// lambda.
				final int finalI = i;
				final int finalJ = j;
				mElements[i][j].setOnClickListener(v -> mItemsInterface.onItemClicked(finalI, finalJ));
				addView(mElements[i][j]);
			}

			if (section.mExpandable)
			{
				text = mItemsInterface.getTextForExpandButton(section.mCollapsed);

				// divider and expand button
				if (!TextUtils.isEmpty(text))
				{
					mDividers[i] = new View(getContext());
					mDividers[i].setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mItemsDividerHeight));
					mDividers[i].setPadding(0, mItemDividerVerticalPadding, 0, mItemDividerVerticalPadding);
					mDividers[i].setBackgroundResource(R.color.color_gl_d4d4d4);
					addView(mDividers[i]);

					mExpendButtons[i] = new TextView(getContext());
					mExpendButtons[i].setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
					mExpendButtons[i].setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
					mExpendButtons[i].setPadding(0, 0, 0, mItemDividerVerticalPadding);
					mExpendButtons[i].setText(text);
					mExpendButtons[i].setTextAppearance(getContext(), R.style.FilterFragmentShowMore);
					final int finalI = i;
					mExpendButtons[i].setOnClickListener(v -> mItemsInterface.onSectionExpandClicked(finalI));
					addView(mExpendButtons[i]);
				}
			}
		}
		// Children were added in bulk, so the layout is requested once at the end.
		requestLayout();
	}

	/**
	 * Only the selected/unselected background is updated; the item's name is not re-read into the
	 * view.
	 */
	public void refreshItemInSection(final int sectionIndex, final int itemIndex)
	{
		final Item item = mItemsInterface.getItem(sectionIndex, itemIndex);
		mElements[sectionIndex][itemIndex].setBackgroundResource(item.mSelected ? R.drawable.filter_fragment_simple_tag_active_background : R.drawable.filter_fragment_simple_tag_inactive_background);
	}

	public void setItemsInterface(ItemsInterface itemsInterface)
	{
		this.mItemsInterface = itemsInterface;
	}

	/**
	 * Reads the Section's current mCollapsed and does not flip it, so the interface must already
	 * hold the new state. Only the visibility of the items and the button label change; no views
	 * are added or removed.
	 */
	public void toggleSection(final int section)
	{
		if (mItemsInterface == null)
		{
			return;
		}
		final Section sectionObj = mItemsInterface.getSection(section);
		for (int i = 0; i < mElements[section].length; i++)
		{
			mElements[section][i].setVisibility(sectionObj.mCollapsed ? GONE : VISIBLE);
		}

		final String text = mItemsInterface.getTextForExpandButton(sectionObj.mCollapsed);
		if(!TextUtils.isEmpty(text) && mExpendButtons[section] != null){
			mExpendButtons[section].setText(text);
		}
	}
}
