/*
 * Shows the employer salary as a horizontal strip with a tinted icon and text. Both the colour and
 * the salary text come from native methods that are given mModule's pointer. init builds a
 * two-layer background from that colour, and when the salary text is empty it hides the whole
 * view.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.CommonTools;

public class OfferDetailsSalaryEmployer extends LinearLayout {

    @BindView(R.id.iv_icon)
    protected ImageView mIcon;

    @BindView(R.id.tv_data)
    protected TextView mData;

    /**
     * Must be assigned before init(), because init passes its pointer to both native methods.
     */
    private ObjectNative mModule;

    public OfferDetailsSalaryEmployer(Context context, ObjectNative pModule) {
        super(context);
        mModule = pModule;
        init();
    }

    void init() {
        setOrientation(HORIZONTAL);
        View v = LinearLayout.inflate(getContext(), R.layout.offer_details_salary_employer_layout, this);
        ButterKnife.bind(this, v);

        setId(R.id.section_salary_employer);
        int colour = nativeColour(mModule.pointer());

        // The background is set before the salary check, so even a view hidden for an empty salary
        // already carries it.
        initBackground(colour);

        String salary = nativeSalary(mModule.pointer());
        if (salary.length() == 0) {
            setVisibility(GONE);
            return;
        } else {
            mData.setText(salary);
            // SRC_IN keeps the icon's shape from its alpha channel and replaces its colours with
            // this single colour.
            mIcon.setColorFilter(colour, PorterDuff.Mode.SRC_IN);
            mData.setTextColor(colour);
        }
    }

    private void initBackground(int colour) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(colour);

        GradientDrawable strip = new GradientDrawable();
        strip.setShape(GradientDrawable.RECTANGLE);
        strip.setColor(CommonTools.lighterColor(colour));

        // The lighter strip is inset 3dp on the left only, so it covers everything except a 3dp
        // band. The base colour therefore shows as a thin left edge beside the lighter fill.
        InsetDrawable insetStrip = new InsetDrawable(strip,
                getResources().getDimensionPixelSize(R.dimen.padding_3dp), // insetLeft
                0, // insetTop
                0, // insetRight
                0  // insetBottom
        );

        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] {gradientDrawable, insetStrip});
        setBackground(layerDrawable);
    }

    private native int nativeColour(long pointer);

    private native String nativeSalary(long pointer);
}
