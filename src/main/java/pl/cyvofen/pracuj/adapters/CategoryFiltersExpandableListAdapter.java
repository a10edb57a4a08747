/*
 * Adapts the category dictionary, or a filtered search result over it, to a two-level expandable
 * list of categories and their subcategories, with a shared "all categories" row at the top of
 * each group. Selection state lives in a caller-owned lookup indexed by full-dictionary group
 * position, where slot 0 of each Boolean array is the "all" row and slot i is subcategory i-1.
 * While a search result is set, visible positions differ from dictionary positions, so
 * calculateChildLookup and getGroupView map them back by id before reading or writing the lookup.
 * Group rows show a drawn badge counting checked subcategories and rotate an arrow for open and
 * closed states.
 */
package pl.cyvofen.pracuj.adapters;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.common.EDataType;
import pl.cyvofen.pracuj.data.CategoryDictionary;
import pl.cyvofen.pracuj.data.DataManager;
import pl.cyvofen.pracuj.data.Mutable;
import pl.cyvofen.pracuj.tools.LayoutTool;
import pl.cyvofen.pracuj.tools.Loghelper;

@Deprecated
public class CategoryFiltersExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final CategoryDictionary mCategoryDictionary;
    /**
     * One shared "all categories" element; getChild overwrites its mId with the current group's id
     * on each call, so a returned reference changes with the next call.
     */
    private final CategoryDictionary.ParentElement mShowAllEntry;
    /**
     * Shared with the caller, not copied: getChildView writes slot 0 of a group's array, so the
     * caller sees the update.
     */
    private final Pair<Integer, Boolean[]>[] mSelectedLookup;
    /**
     * Null means the full dictionary is shown; otherwise only these filtered groups and children
     * are shown.
     */
    private List<CategoryDictionary.Result> mSearchResult;

    public CategoryFiltersExpandableListAdapter(final Context context, final Pair<Integer, Boolean[]>[] selectedLookup) {
        mContext = context;
        mSelectedLookup = selectedLookup;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mCategoryDictionary = (CategoryDictionary) DataManager.getInstance().get(EDataType.CategoryDictionary.toInt());
        mSearchResult = null;

        mShowAllEntry = new CategoryDictionary.ParentElement();
        mShowAllEntry.mName = mContext.getString(R.string.label_all_categories);
    }

    /**
     * Returns through the Mutable arguments the dictionary position of a visible child, and
     * whether it is a group-level entry. An element with mParentId -1 is taken as the group
     * itself: changePosition becomes true and its own id is searched. Otherwise the parent's id is
     * searched and the child index is found by subcategory id, plus one for the "all" slot.
     * Example: a match at dictionary group 3, subcategory index 2 gives (3, 3). Without a search
     * result the given positions are returned unchanged.
     */
    public void calculateChildLookup(final CategoryDictionary.Element element, final int groupPosition, final int childPosition, final Mutable<Integer> newGroupPosition, final Mutable<Integer> newChildPosition, final Mutable<Boolean> changePosition) {
        changePosition.setValue(false);
        int num = 0;
        int index = element.mParentId;
        if (index == -1) {
            changePosition.setValue(true);
            num = element.mId;
        } else {
            num = index;
        }

        newGroupPosition.setValue(groupPosition);
        newChildPosition.setValue(childPosition);
        if (this.mSearchResult != null) {
            for (int i = 0; i < this.mCategoryDictionary.count(); ++i) {
                if (num == this.mCategoryDictionary.get(i).mId) {
                    if (!changePosition.getValue()) {
                        int j = 0;
                        while (j < this.mCategoryDictionary.get(i).mSubcategory.size()) {
                            if (element.mId == this.mCategoryDictionary.get(i).mSubcategory.get(j).mId) {
                                newGroupPosition.setValue(i);
                                // The +1 skips slot 0, which belongs to the "all categories" row.
                                newChildPosition.setValue(j + 1);
                                break;
                            } else {
                                ++j;
                            }
                        }
                        continue;
                    }
                    newGroupPosition.setValue(i);
                    // Group-level entries always map to slot 0 of their dictionary group.
                    newChildPosition.setValue(0);
                }
            }
        }
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, final ViewGroup viewGroup) {
        final SubcategoryViewHolder holder;
        if (convertView == null) {
            convertView = this.mInflater.inflate(R.layout.filter_subcategory_item_on_list, null);

            holder = new SubcategoryViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SubcategoryViewHolder) convertView.getTag();
        }

        final CategoryDictionary.Element element = getChild(groupPosition, childPosition);

        final Mutable<Integer> newGroupPosition = new Mutable<>(groupPosition);
        final Mutable<Integer> newChildPosition = new Mutable<>(childPosition);
        final Mutable<Boolean> changePosition = new Mutable<>(false);
        this.calculateChildLookup(element, groupPosition, childPosition, newGroupPosition, newChildPosition, changePosition);

        // For the "all" row, its checked state is recomputed from the subcategories: it is true
        // only when every one of slots 1..lng-1 is checked. Example: lng 4 with 3 checked gives
        // true, with 2 checked gives false.
        if (changePosition.getValue()) {
            final int lng = this.mSelectedLookup[newGroupPosition.getValue()].second().length;
            int count = 0;
            for (int i = 1; i < lng; ++i) {
                if (this.mSelectedLookup[newGroupPosition.getValue()].second()[i]) {
                    ++count;
                }
            }

            // A group with no subcategories has lng 1, so its slot 0 is left as stored.
            if (lng > 1) {
                this.mSelectedLookup[newGroupPosition.getValue()].second()[newChildPosition.getValue()] = (count == lng - 1);
            }
        }

        holder.setData(element.mName, this.mSelectedLookup[newGroupPosition.getValue()].second()[newChildPosition.getValue()], isLastChild);
        return convertView;
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        if (this.mSearchResult != null) {
            final CategoryDictionary.Result searchResult = this.mSearchResult.get(groupPosition);
            // In search mode the "all" row is counted only when the result asks for it; in full
            // mode it is always added.
            return searchResult.mSubcategory.size() + (searchResult.mShowAll ? 1 : 0);
        }
        return this.mCategoryDictionary.get(groupPosition).mSubcategory.size() + 1;
    }

    @Override
    public int getGroupCount() {
        if (this.mSearchResult != null) {
            return this.mSearchResult.size();
        }
        return this.mCategoryDictionary.count();
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        final GroupViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.filter_expandable_category_group_on_list, null);

            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        final CategoryDictionary.Element element = getGroup(groupPosition);
        int group = groupPosition;
        // In search mode the visible group index is mapped back to the dictionary index by id,
        // since the selection lookup uses dictionary positions.
        if (this.mSearchResult != null) {
            for (int j = 0; j < this.mCategoryDictionary.count(); ++j) {
                if (element.mId == this.mCategoryDictionary.get(j).mId) {
                    group = j;
                    break;
                }
            }
        }
        int count = 0;
        final int lng = this.mSelectedLookup[group].second().length;
        // Starts at 1 so the "all" slot is not counted in the badge.
        for (int i = 1; i < lng; ++i) {
            if (this.mSelectedLookup[group].second()[i]) {
                ++count;
            }
        }

        holder.setData(element.mName, count);
        holder.setToOpenState(isExpanded);
        return convertView;
    }

    /**
     * Reads the GroupViewHolder stored as the view's tag by getGroupView, so it expects a view
     * made by this adapter.
     */
    public void setGroupStateChangeAnimation(final View view, final boolean animateToOpenState) {
        Loghelper.logDebug("View " + view.getTag());
        GroupViewHolder holder = (GroupViewHolder) view.getTag();
        holder.animateToOpenState(animateToOpenState);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(final int groupPosition, final int childPosition) {
        return true;
    }

    public void setSearchResult(final List<CategoryDictionary.Result> searchResult) {
        mSearchResult = searchResult;
        notifyDataSetChanged();
    }

    @Override
    public CategoryDictionary.Element getChild(final int groupPosition, final int childPosition) {
        if (this.mSearchResult != null) {
            final CategoryDictionary.Result searchResult = this.mSearchResult.get(groupPosition);
            // The "all" row sits at child 0 only when the result shows it; otherwise children
            // start at 0 directly.
            if (searchResult.mShowAll && childPosition == 0) {
                this.mShowAllEntry.mId = getGroup(groupPosition).mId;
                return this.mShowAllEntry;
            }
            return searchResult.mSubcategory.get(searchResult.mShowAll ? (childPosition - 1) : childPosition);
        } else {
            if (childPosition == 0) {
                this.mShowAllEntry.mId = getGroup(groupPosition).mId;
                return this.mShowAllEntry;
            }
            return this.mCategoryDictionary.get(groupPosition).mSubcategory.get(childPosition - 1);
        }
    }

    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        // Unique while each group has fewer than 1000 children; for example group 2, child 5 gives
        // 2005.
        return groupPosition * 1000L + childPosition;
    }

    @Override
    public CategoryDictionary.ParentElement getGroup(final int groupPosition) {
        if (this.mSearchResult != null) {
            return this.mSearchResult.get(groupPosition).mCategory;
        }
        return this.mCategoryDictionary.get(groupPosition);
    }

    @Override
    public long getGroupId(final int position) {
        return position;
    }

    private static class GroupViewHolder {

        private final TextView tvLabel;
        private View ivArrow;

        public GroupViewHolder(final View root) {
            root.setClickable(false);
            tvLabel = (TextView) root.findViewById(R.id.tv_label);
            ivArrow = root.findViewById(R.id.iv_ico_arrow);
        }

        private void drawCheckedSubcategoriesCount(final int checkedSubcategories) {
            // Without a label or its resources nothing is drawn and the old drawable stays.
            final Resources res = tvLabel != null ? tvLabel.getResources() : null;
            if (res == null) {
                return;
            }

            // A zero count removes the badge rather than drawing "0".
            if (checkedSubcategories == 0) {
                tvLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                // The badge is a square bitmap 20dp wide holding a filled circle of radius
                // width/2.
                final int width = LayoutTool.convertDpToPixels(res, 20);

                final Bitmap circle = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(circle);
                Paint paint = new Paint();
                paint.setAntiAlias(true);

                // draw gray circle
                paint.setColor(res.getColor(R.color.color_gl_gray_lines));
                final float width_f = width / 2f;
                canvas.drawCircle(width_f, width_f, width_f, paint);

                // draw number (count)
                paint.setTextSize(res.getDimensionPixelSize(R.dimen.font_size_30px));
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setColor(res.getColor(R.color.color_green2));

                final int xPos = (canvas.getWidth() / 2);
                // Ascent is negative, so subtracting half of descent plus ascent moves the
                // baseline down to centre the digits vertically.
                final int yPos = (int) ((canvas.getHeight() / 2f) - ((paint.descent() + paint.ascent()) / 2));
                canvas.drawText(String.valueOf(checkedSubcategories), xPos, yPos, paint);

                final BitmapDrawable drawableCircle = new BitmapDrawable(res, circle);
                // The badge goes in the right compound drawable slot of the label.
                tvLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableCircle, null);
            }
        }

        public void animateToOpenState(final boolean animateToUpArrow) {
            // Chooses the animator that rotates the arrow up or down; it runs on ivArrow with the
            // label's context.
            final int anim = animateToUpArrow ? R.animator.filter_group_ico_rotate_to_up : R.animator.filter_group_ico_rotate_to_down;
            final Animator animator = AnimatorInflater.loadAnimator(tvLabel.getContext(), anim);
            animator.setTarget(ivArrow);
            animator.start();
        }

        public void setData(final String text, final int checkedCount) {
            tvLabel.setText(text);
            drawCheckedSubcategoriesCount(checkedCount);
        }

        public void setToOpenState(final boolean isUpArrow) {
            // Sets the final rotation without animation: 0 degrees when expanded, 180 when
            // collapsed.
            ivArrow.setRotation(isUpArrow ? 0f : 180f);
        }
    }

    private static class SubcategoryViewHolder {

        private final CheckBox checkBox;
        private final TextView tvLabel;
        private final View separator;

        public SubcategoryViewHolder(final View root) {
            root.setClickable(false);
            checkBox = (CheckBox) root.findViewById(R.id.chb_selected_item);
            tvLabel = (TextView) root.findViewById(R.id.tv_label);
            separator = root.findViewById(R.id.v_separator);
        }

        public void setData(final String text, final boolean isChecked, final boolean isLastItem) {
            checkBox.setChecked(isChecked);
            tvLabel.setText(text);
            // The last child hides its separator line.
            if (isLastItem) {
                separator.setVisibility(View.GONE);
            } else {
                separator.setVisibility(View.VISIBLE);
            }
        }
    }
}
