/*
 * An expandable view whose header is a TextView with fixed text and an arrow on its right that
 * points up when open and down when closed. The content is a vertical LinearLayout, and the footer
 * is an empty View. It registers itself as the parent's state listener and refreshes the arrow on
 * onChange and after setOpen. getHeader and getContent create their views on first use and return
 * the same instance afterwards.
 */
package pl.cyvofen.pracuj.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import pl.cyvofen.pracuj.R;

@Deprecated
public class ExpandableAnimArrowButton extends ExpandableBaseView implements ExpandableBaseView.StateListener {

    /**
     * mHeader and mContainer have no initializers, so a value set through getHeader or getContent
     * while the parent constructor runs is kept after it.
     */
    private LayoutInflater mInflater;
    private LinearLayout mContainer;
    private TextView mHeader;

    public ExpandableAnimArrowButton(Context context) {
        super(context);
        init();
    }

    public ExpandableAnimArrowButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableAnimArrowButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public ExpandableAnimArrowButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The inflater is made from getContext() on first use and reused after that.
     */
    private LayoutInflater getInflater() {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(getContext());
        }
        return mInflater;
    }

    private void init() {
        setStateListener(this);
        // init reads mHeader here and in initHeaderView, but mHeader is only assigned in
        // getHeader, so it must already exist when init runs.
        initSwitchClickListener(mHeader);
        setDividerHeight((int) getResources().getDimension(R.dimen.height_0dp));
        initHeaderView();
        setHeaderStateIcon();
    }

    private void initHeaderView() {
        mHeader.setText(R.string.offer_details_application_files);
        int padding = (int) getResources().getDimension(R.dimen.padding_10dp);
        // Left padding is zero; the other three sides get padding_10dp, truncated to whole pixels.
        mHeader.setPadding(0, padding, padding, padding);
    }

    private void setHeaderStateIcon() {
        mHeader.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getContext(), isOpen() ? R.drawable.ico_arrow_up_black : R.drawable.ico_arrow_down_black), null);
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
        // A new empty View is returned on every call, with no caching.
        return new View(context);
    }

    @Override
    protected View getHeader(Context context) {
        if (mHeader == null) {
            // Inflated with a null parent, so the header's XML root layout attributes are ignored.
            mHeader = (TextView) getInflater().inflate(R.layout.application_file_header_layout, null);
        }
        return mHeader;
    }

    @Override
    public void onChange() {
        setHeaderStateIcon();
    }

    @Override
    public void onCollapsed() {}

    @Override
    public void onExpanded() {}

    @Override
    public void setOpen(boolean isOpen) {
        // The icon is refreshed after the parent call, so isOpen() already reports the new state.
        super.setOpen(isOpen);
        setHeaderStateIcon();
    }
}
