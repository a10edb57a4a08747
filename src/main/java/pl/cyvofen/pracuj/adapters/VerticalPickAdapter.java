/*
 * A vertical pick list on top of PickAdapter with two kinds of row: view type 1 is a section
 * header, and any other type is an item row with optional left and right icons, a description and
 * a formatted name. Row heights come from dimension resources and are set on every bind, and any
 * row with an empty name collapses to height 0. The first real row gets extra shadow padding:
 * position 0, or position 1 when the header at position 0 has an empty name. Tapping an item row
 * sends the select action, and tapping its right icon sends the refresh action, each with the
 * shown name and position.
 */
package pl.cyvofen.pracuj.adapters;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.StringTool;

public class VerticalPickAdapter extends PickAdapter {

    private int mSectionHeight;
    private int mItemHeight;
    private int mTextPadding;
    private int mShadowPadding;
    /**
     * Set only when the header at position 0 is bound; false until then.
     */
    private boolean mIsFirstSectionHidden = false;
    /**
     * When true, no row gets shadow padding.
     */
    private boolean mRemoveFirstItemShadowPadding = false;

    public VerticalPickAdapter(Resources res, DataController dataController, BehaviourController listener) {
        super(dataController, listener);
        mTextPadding = res.getDimensionPixelSize(R.dimen.padding_20dp);
        mShadowPadding = res.getDimensionPixelSize(R.dimen.pick_shadow_padding);
        mSectionHeight = res.getDimensionPixelSize(R.dimen.pick_section_height);
        mItemHeight = res.getDimensionPixelSize(R.dimen.pick_item_height);
    }

    /**
     * For example, if the header at position 0 is empty, mIsFirstSectionHidden is true, so row 1
     * gets mShadowPadding and row 0 gets 0. Otherwise only row 0 gets it.
     */
    private int getItemShadowPadding(int position) {
        if (mRemoveFirstItemShadowPadding) {
            return 0;
        }

        return position == (mIsFirstSectionHidden ? 1 : 0) ? mShadowPadding : 0;
    }

    public void removeFirstItemShadowPadding(boolean remove) {
        mRemoveFirstItemShadowPadding = remove;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        // Any view type other than 1 gets the item layout.
        switch (viewType) {
            default:
                view = inflater.inflate(R.layout.vertical_pick_item_default, parent, false);
                final ItemDefaultHolder defaultHolder = new ItemDefaultHolder(view);
                // The name is read from the TextView when the click happens, so the displayed text
                // is passed as a plain string, together with the current adapter position.
                defaultHolder.itemView.setOnClickListener(v -> onClick(defaultHolder.tvName.getText().toString(),
                        defaultHolder.getAdapterPosition(), getSelectActionFromDataController()));

                defaultHolder.ivRightIcon.setOnClickListener(v -> onClick(defaultHolder.tvName.getText().toString(),
                        defaultHolder.getAdapterPosition(), getRefreshActionFromDataController()));

                return defaultHolder;
            case 1:
                // section header
                TextView header = (TextView) inflater.inflate(R.layout.vertical_pick_item_header, parent, false);
                return new ItemHeaderHolder(header);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions at or past the count are not bound.
        if (position < getItemCount()) {
            Item item = getItemFromDataController(position);
            boolean isNameEmpty = TextUtils.isEmpty(item.mName);
            int type = getItemViewType(position);
            int height;
            switch (type) {
                default:
                    boolean addPadding = false;
                    // Item height plus the shadow padding for the first real row.
                    height = mItemHeight + getItemShadowPadding(position);
                    int leftIcon, leftIconColor, rightIcon;

                    leftIcon = leftIconColor = rightIcon = 0;

                    // Without a decorator there are no icons and no text indent. With one, a
                    // missing left icon (0) turns on the indent so the text lines up with rows
                    // that have an icon.
                    if (item.mDecorator != null) {
                        Decorator decorator = item.mDecorator;
                        leftIcon = decorator.mLeftIcon;
                        leftIconColor = decorator.mLeftIconColor;
                        addPadding = leftIcon == 0;
                        // A selected item shows the check icon even if it is also refreshable.
                        if (decorator.mIsSelected) {
                            rightIcon = R.drawable.vec_check;
                        } else if (decorator.mIsRefreshable) {
                            rightIcon = R.drawable.vec_refresh;
                        }
                    }

                    ItemDefaultHolder defaultHolder = (ItemDefaultHolder) holder;
                    defaultHolder.vSeparator.setVisibility(showSeparator(position) ? View.VISIBLE : View.GONE);
                    defaultHolder.ivLeftIcon.setVisibility(leftIcon != 0 ? View.VISIBLE : View.GONE);
                    if (leftIcon != 0) {
                        defaultHolder.ivLeftIcon.setImageResource(leftIcon);
                        // leftIconColor is a color resource id, resolved and applied as a tint on
                        // the left icon.
                        ImageViewCompat.setImageTintList(defaultHolder.ivLeftIcon, ColorStateList.valueOf(ContextCompat.getColor(defaultHolder.ivLeftIcon.getContext(), leftIconColor)));
                    }
                    // A rightIcon of 0 clears any icon left on a recycled holder.
                    defaultHolder.ivRightIcon.setImageResource(rightIcon);
                    defaultHolder.tvName.setText(StringTool.makeSectionOfTextBold(item.mName, getInputTextFromDataController(), " ", false, 0));
                    defaultHolder.tvName.setPaddingRelative(addPadding ? mTextPadding : 0, 0, 0, 0);

                    // An empty description hides both the description and its spacing anchor.
                    if (TextUtils.isEmpty(item.mDescription)) {
                        defaultHolder.tvDescription.setVisibility(View.GONE);
                        defaultHolder.vSpaceAnchor.setVisibility(View.GONE);
                    } else {
                        defaultHolder.tvDescription.setText(item.mDescription);
                        defaultHolder.tvDescription.setPaddingRelative(addPadding ? mTextPadding : 0, 0, 0, 0);
                        defaultHolder.tvDescription.setVisibility(View.VISIBLE);
                        defaultHolder.vSpaceAnchor.setVisibility(View.VISIBLE);
                    }

                    break;
                case 1:
                    // section header
                    height = mSectionHeight + getItemShadowPadding(position);
                    ItemHeaderHolder headerHolder = (ItemHeaderHolder) holder;
                    // A header with an empty name is hidden and its text cleared.
                    headerHolder.itemView.setVisibility(isNameEmpty ? View.GONE : View.VISIBLE);
                    headerHolder.tvHeaderName.setText(isNameEmpty ? "" : item.mName);
                    // Set only when the header at position 0 is bound, so it holds the state of the first header.
                    // getItemShadowPadding relies on it for the row at position 1.
                    if (position == 0) {
                        mIsFirstSectionHidden = isNameEmpty;
                    }
                    break;
            }

            // The layout params are changed in place and relaid out, so a recycled holder that was
            // collapsed to 0 gets its full height back when bound to a row with a name.
            holder.itemView.getLayoutParams().height = isNameEmpty ? 0 : height;
            holder.itemView.requestLayout();
            holder.itemView.invalidate();
        }
    }

    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDescription;
        ImageView ivLeftIcon;
        ImageView ivRightIcon;
        View vSpaceAnchor;
        View vSeparator;

        private ItemDefaultHolder(View view) {
            super(view);

            tvName = view.findViewById(R.id.tv_name);
            tvDescription = view.findViewById(R.id.tv_description);
            ivLeftIcon = view.findViewById(R.id.iv_left_icon);
            ivRightIcon = view.findViewById(R.id.iv_right_icon);
            vSpaceAnchor = view.findViewById(R.id.space_middle_anchor);
            vSeparator = view.findViewById(R.id.v_separator);
        }
    }

    /**
     * The header layout's root view is the TextView itself.
     */
    public static class ItemHeaderHolder extends RecyclerView.ViewHolder {
        TextView tvHeaderName;

        private ItemHeaderHolder(TextView tvHeaderName) {
            super(tvHeaderName);
            this.tvHeaderName = tvHeaderName;
        }
    }
}
