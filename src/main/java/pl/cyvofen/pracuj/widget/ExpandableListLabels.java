/*
 * Shows a header TextView above a vertical list of icon-and-text rows, built on ExpandableBaseView
 * with the header passed in as the click target that switches the open state. addItem appends rows
 * inflated from a replaceable row layout, and reset clears them. After every change to the rows or
 * the open state, setHeaderStateIcon redraws the header's end drawable: nothing for an empty list,
 * an up arrow when open and a down arrow when closed.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import pl.cyvofen.pracuj.R;

public class ExpandableListLabels extends ExpandableBaseView implements ExpandableBaseView.StateListener {

    /**
     * Each row is inflated from this layout, so its root must be a TextView because getItemView
     * casts it. setItemLayout changes it for rows added later; existing rows keep their layout.
     */
    @LayoutRes
    private int mDefaultLabelLayout = R.layout.application_file_row_layout;

    private LinearLayout mContainer;

    private TextView mHeader;

    private LayoutInflater mInflater;

    public ExpandableListLabels(Context context) {
        super(context);

        init();
    }

    public ExpandableListLabels(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ExpandableListLabels(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public ExpandableListLabels(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    private LayoutInflater getInflater() {
        if (null == mInflater) {
            mInflater = LayoutInflater.from(getContext());
        }
        return mInflater;
    }

    /**
     * A resId of 0 gives a row with no left icon; any other id is loaded and set as the left
     * drawable at its intrinsic size. Inflating with a null parent means the root's layout_
     * attributes in the row layout are not applied.
     */
    private TextView getItemView(String text, @DrawableRes int resId) {
        Context context = getContext();
        TextView tv = (TextView) getInflater().inflate(mDefaultLabelLayout, null);
        Drawable drawable = 0 != resId ? ContextCompat.getDrawable(context, resId) : null;
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tv.setText(text);
        return tv;

    }

    /**
     * mHeader and mContainer are used here without null checks, and getHeader and getContent are
     * the only places they are assigned, so both must have run before this.
     */
    private void init() {
        setStateListener(this);
        initSwitchClickListener(mHeader);
        setDividerHeight(0);

        initHeaderView();
        setHeaderStateIcon();
    }

    private void initHeaderView() {
        int padding = (int) getResources().getDimension(R.dimen.padding_10dp);
        mHeader.setPadding(0, padding, padding, padding);
    }

    /**
     * Keeps the header's other three drawables and replaces only slot 2, the end side. For
     * example, three rows with isOpen() true gives the up arrow; after reset there are zero rows,
     * so the slot is cleared.
     */
    private void setHeaderStateIcon() {
        Drawable[] drawables = mHeader.getCompoundDrawables();
        if (drawables.length < 4) {
            return;
        }
        if (mContainer.getChildCount() <= 0) {
            drawables[2] = null;
        } else {
            int resId = isOpen() ? R.drawable.ico_arrow_up_black : R.drawable.ico_arrow_down_black;
            drawables[2] = ContextCompat.getDrawable(getContext(), resId);
        }
        mHeader.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    public void addItem(String text, @DrawableRes int resId) {
        mContainer.addView(getItemView(text, resId));
        setHeaderStateIcon();
    }

    @Override
    protected View getContent(Context context) {
        if (mContainer == null) {
            mContainer = new LinearLayout(context);
            mContainer.setOrientation(LinearLayout.VERTICAL);
        }
        return mContainer;
    }

    @Override
    protected View getFooter(Context context) {
        return new View(context);
    }

    @Override
    protected View getHeader(Context context) {
        if (mHeader == null) {
            mHeader = (TextView) getInflater().inflate(R.layout.application_file_header_layout, null);
        }
        return mHeader;
    }

    /**
     * Registered as the state listener in init, so each reported state change refreshes the arrow.
     */
    @Override
    public void onChange() {
        setHeaderStateIcon();
    }

    @Override
    public void onCollapsed() {

    }

    @Override
    public void onExpanded() {

    }

    public void reset() {
        mContainer.removeAllViews();
        setHeaderStateIcon();
    }

    /**
     * index selects a slot in left, top, right, bottom order. Slot 2 is overwritten by
     * setHeaderStateIcon on the next item or state change. The padding is applied whether or not a
     * drawable is replaced.
     */
    public void setHeaderDrawable(int index, @DrawableRes int resId, int padding) {
        Drawable[] drawables = mHeader.getCompoundDrawables();
        if (drawables.length >= 4) {
            drawables[index] = ContextCompat.getDrawable(getContext(), resId);
            mHeader.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
        mHeader.setCompoundDrawablePadding(padding);
    }

    public void setHeaderTitle(String text) {
        mHeader.setText(text);
    }

    public void setItemLayout(@LayoutRes int resId) {
        mDefaultLabelLayout = resId;
    }

    /**
     * Redraws the arrow after the base class has handled the new open value.
     */
    @Override
    public void setOpen(boolean open) {
        super.setOpen(open);
        setHeaderStateIcon();
    }
}
