/*
 * Binds pick items to two row kinds in a RecyclerView: view type 1 is a header row with an expand
 * chevron, and any other type is a default row with a divider. Items, their decorators and the
 * actions sent on click come from the DataController through PickAdapter methods.
 * onCreateViewHolder wires the click listeners once per holder. onBindViewHolder then refreshes
 * text, icons and row height on every bind, and collapses hidden default rows to zero height.
 */
package pl.cyvofen.pracuj.adapters;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import pl.cyvofen.pracuj.R;

public class ExpandedPickAdapter extends PickAdapter
{
	/**
	 * Row height in pixels, read once from R.dimen.pick_item_height; headers and visible default
	 * rows use it.
	 */
	private int mItemHeight;

	public ExpandedPickAdapter(Resources resources, DataController dataController,
			BehaviourController behaviourController)
	{
		super(dataController, behaviourController);
		mItemHeight = resources.getDimensionPixelSize(R.dimen.pick_item_height);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		int heightNewItem;
		// Only positions inside the current count are bound; for any other position the holder is
		// left as it was.
		if (position < getItemCount())
		{
			Item item = getItemFromDataController(position);
			// Headers always keep this height. Only the default branch can change it, and an item
			// without a decorator keeps the full height.
			heightNewItem = mItemHeight;
			switch (getItemViewType(position))
			{
			case 1:
				((ExpandedPickAdapter.ItemHeaderHolder) holder).name.setText(item.mName);
				if (item.mDecorator != null)
				{
					int leftIcon = item.mDecorator.mLeftIcon;
					int leftIconColor = item.mDecorator.mLeftIconColor;
					// A zero resource id means no icon, so the drawable is cleared rather than
					// left over from a recycled row.
					if (leftIcon != 0)
						((ExpandedPickAdapter.ItemHeaderHolder) holder).icon.setImageResource(leftIcon);
					else
						((ExpandedPickAdapter.ItemHeaderHolder) holder).icon.setImageDrawable(null);

					// The tint is a colour resource id resolved against the icon's context, and
					// zero removes any tint. Below, the chevron points down for a selected header
					// and up otherwise, and it is shown only for refreshable items.
					if (leftIconColor != 0)
						ImageViewCompat.setImageTintList(((ExpandedPickAdapter.ItemHeaderHolder) holder).icon, ColorStateList.valueOf(ContextCompat.getColor(((ExpandedPickAdapter.ItemHeaderHolder) holder).icon.getContext(), leftIconColor)));
					else
						ImageViewCompat.setImageTintList(((ExpandedPickAdapter.ItemHeaderHolder) holder).icon, null);

					((ExpandedPickAdapter.ItemHeaderHolder) holder).expandIcon.setImageResource(item.mDecorator.mIsSelected ? R.drawable.vec_chevron_down : R.drawable.vec_chevron_up);
					((ExpandedPickAdapter.ItemHeaderHolder) holder).expandIcon.setVisibility(item.mDecorator.mIsRefreshable ? View.VISIBLE : View.GONE);
				}
				break;
			default:
				((ExpandedPickAdapter.ItemDefaultHolder) holder).name.setText(item.mName);
				if (item.mDecorator != null)
				{
					int leftIcon = item.mDecorator.mLeftIcon;
					int leftIconColor = item.mDecorator.mLeftIconColor;
					if (leftIcon != 0)
						((ExpandedPickAdapter.ItemDefaultHolder) holder).icon.setImageResource(leftIcon);
					else
						((ExpandedPickAdapter.ItemDefaultHolder) holder).icon.setImageDrawable(null);

					if (leftIconColor != 0)
						ImageViewCompat.setImageTintList(((ExpandedPickAdapter.ItemDefaultHolder) holder).icon, ColorStateList.valueOf(ContextCompat.getColor(((ExpandedPickAdapter.ItemDefaultHolder) holder).icon.getContext(), leftIconColor)));
					else
						ImageViewCompat.setImageTintList(((ExpandedPickAdapter.ItemDefaultHolder) holder).icon, null);

					((ExpandedPickAdapter.ItemDefaultHolder) holder).divider.setVisibility(showSeparator(position) ? View.VISIBLE : View.GONE);
					// Hidden default items stay in the list and stay bound, but they get zero
					// height so the row takes no space.
					heightNewItem = item.mDecorator.mIsVisible ? mItemHeight : 0;
				}
				break;
			}
			// The height is written straight into the existing layout params, so requestLayout is
			// needed for the new size to be measured, and invalidate redraws the row.
			holder.itemView.getLayoutParams().height = heightNewItem;
			holder.itemView.requestLayout();
			holder.itemView.invalidate();
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		switch (viewType)
		{
		case 1:
			ItemHeaderHolder chHeader = new ItemHeaderHolder(
					inflater.inflate(R.layout.expanded_pick_item_header, parent, false));
			// A row tap sends the select action, while the expand icon below sends the toggle
			// action. Both read the name from the TextView and the adapter position at click time,
			// so they follow any rebind of this holder.
			chHeader.itemView.setOnClickListener(v ->
					onClick(chHeader.name.getText().toString(),
							chHeader.getAdapterPosition(), getSelectActionFromDataController()));
			chHeader.expandIcon.setOnClickListener(v ->
					onClick(chHeader.name.getText().toString(),
							chHeader.getAdapterPosition(), getToggleActionFromDataController()));
			return chHeader;
		default:
			ItemDefaultHolder chDefault = new ItemDefaultHolder(
					inflater.inflate(R.layout.expanded_pick_item_default, parent, false));
			// Default rows only have the select action.
			chDefault.itemView.setOnClickListener(v ->
					onClick(chDefault.name.getText().toString(),
							chDefault.getAdapterPosition(), getSelectActionFromDataController()));
			return chDefault;
		}
	}

	public static class ItemHeaderHolder extends RecyclerView.ViewHolder
	{
		ImageView expandIcon;
		ImageView icon;
		TextView name;
		private ItemHeaderHolder(View itemView)
		{
			super(itemView);
			name = itemView.findViewById(R.id.tv_name);
			icon = itemView.findViewById(R.id.iv_icon);
			expandIcon = itemView.findViewById(R.id.iv_expand);
		}
	}

	public static class ItemDefaultHolder extends RecyclerView.ViewHolder
	{
		View divider;
		ImageView icon;
		TextView name;
		private ItemDefaultHolder(View itemView)
		{
			super(itemView);
			name = itemView.findViewById(R.id.tv_name);
			icon = itemView.findViewById(R.id.iv_icon);
			divider = itemView.findViewById(R.id.v_divider);
		}
	}
}
