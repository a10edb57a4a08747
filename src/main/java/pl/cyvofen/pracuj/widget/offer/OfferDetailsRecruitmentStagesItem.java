/*
 * Defines a row view for one recruitment stage. It inflates a layout with a label, a circled
 * number and top and bottom connector lines, then binds them with ButterKnife. A parent calls its
 * setters after construction to fill in the text, the colours and which lines are visible.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cyvofen.pracuj.R;

public class OfferDetailsRecruitmentStagesItem extends ConstraintLayout {

    @BindView(R.id.tv_label)
    protected TextView mLabel;

    @BindView(R.id.tv_number)
    protected TextView mNumber;

    @BindView(R.id.v_top_line)
    protected View mTopLine;

    @BindView(R.id.v_bottom_line)
    protected View mBottomLine;

    public OfferDetailsRecruitmentStagesItem(Context context) {
        super(context);
        init();
    }

    public OfferDetailsRecruitmentStagesItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OfferDetailsRecruitmentStagesItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor ends here, so the bound fields exist before any setter runs. The row is
     * transparent, full width and has a fixed height taken from a dimension resource.
     */
    protected void init() {
        final View v = ViewGroup.inflate(getContext(), R.layout.offer_details_recruitment_stages_item, this);
        ButterKnife.bind(this, v);

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_transparent));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.offer_details_recruitment_stages_item_height)));
    }

    /**
     * GONE rather than INVISIBLE, so a hidden line frees its space.
     */
    public void setBottomLine(boolean enabled) {
        mBottomLine.setVisibility(enabled ? VISIBLE : GONE);
    }

    /**
     * A null or empty string is ignored. Any other string goes through Color.parseColor, which
     * throws IllegalArgumentException for a value it cannot parse.
     */
    public void setForegroundColor(String colour) {
        if (!TextUtils.isEmpty(colour)) {
            setForegroundColor(Color.parseColor(colour));
        }
    }

    public void setLabel(String label) {
        mLabel.setText(label);
    }

    public void setLinesColor(String colour) {
        if (!TextUtils.isEmpty(colour)) {
            setLinesColor(Color.parseColor(colour));
        }
    }

    public void setNumber(int number) {
        mNumber.setText(String.valueOf(number));
    }

    public void setTopLine(boolean enabled) {
        mTopLine.setVisibility(enabled ? VISIBLE : GONE);
    }

    /**
     * Colours the label and number text, then outlines the number with a 1dp stroke in the same
     * colour.
     */
    public void setForegroundColor(int colour) {
        mLabel.setTextColor(colour);
        mNumber.setTextColor(colour);
        Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.white_circle_outline_background);

        if (d instanceof GradientDrawable) {
            // mutate() gives this row its own drawable state, so changing the stroke does not
            // recolour other drawables loaded from the same resource. A non-GradientDrawable
            // leaves the number's background unchanged.
            GradientDrawable gd = (GradientDrawable) d.mutate();
            gd.setStroke(getResources().getDimensionPixelSize(R.dimen.padding_1dp), colour);
            mNumber.setBackground(gd);
        }
    }

    public void setLinesColor(int colour) {
        mTopLine.setBackgroundColor(colour);
        mBottomLine.setBackgroundColor(colour);
    }

    /**
     * Hides the view when text is null or empty, so an empty value leaves no gap.
     */
    private void setText(TextView textView, String text) {
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
