/*
 * Draws a fixed-height section header row with an icon, a label and an arrow that shows the expand
 * state. Each constructor inflates the layout into this view and binds the three child views, so
 * the setters work as soon as construction ends. onMeasure ignores the parent's height request and
 * uses a dimension resource instead.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cyvofen.pracuj.Crashlytics;
import pl.cyvofen.pracuj.R;

public class OfferDetailsGroup extends RelativeLayout {
    @BindView(R.id.iv_expand_button)
    protected ImageView mExpand;
    @BindView(R.id.iv_icon)
    protected ImageView mIcon;
    @BindView(R.id.tv_label)
    protected TextView  mLabel;

    public OfferDetailsGroup(Context context) {
        super(context);
        Crashlytics.log("constructor -> OfferDetailsGroup");
        init();
    }

    public OfferDetailsGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OfferDetailsGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public OfferDetailsGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    void init() {
        ButterKnife.bind(this, inflate(getContext(), R.layout.offer_details_group_layout, this));
        // This is set after inflating, so it replaces any background that XML attributes gave this
        // view.
        setBackgroundResource(R.drawable.offer_detail_group_background);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the height is forced: it becomes exactly offer_details_group_height pixels whatever
        // the parent asks for, and the width spec passes through unchanged. For example, a
        // wrap_content or zero height request still yields that dimension.
        super.onMeasure(widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.offer_details_group_height), View.MeasureSpec.EXACTLY));
    }

    public void setExpandState(boolean expanded) {
        // true shows ico_blue_arrow_expand and false shows ico_blue_arrow_collapse.
        mExpand.setImageResource(expanded ? R.drawable.ico_blue_arrow_expand : R.drawable.ico_blue_arrow_collapse);
    }

    public void setIcon(@DrawableRes int iconId) {
        mIcon.setImageResource(iconId);
    }

    public void setLabel(String title) {
        mLabel.setText(title);
    }
}
