/*
 * Inflates one labelled button view, fills its icon and text from optional XML attributes, and
 * reports taps on it to a listener under this layout's own id. Checked state shows only as the
 * button's opacity: full when checked, half when not. The containing group sets the listener and
 * drives setChecked, so taps report nothing until a listener is set.
 */
package pl.cyvofen.pracuj.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.interfaces.OnRadioLayoutClickListener;

/**
 * A container for view that can be used only with
 * {@link RadioLayoutGroupSE}
 */
@Deprecated
public class RadioLayoutSE extends LinearLayout implements Checkable {

    /**
     * Set by setChecked and flipped by toggle; read back through isChecked.
     */
    private boolean checked = false;
    private OnRadioLayoutClickListener radioLayoutListener;

    /**
     * Filled by the ButterKnife bind in initLayout; setChecked reads it, so it must be bound
     * before the first setChecked call.
     */
    TextView button;

    public RadioLayoutSE(Context context) {
        super(context);
        this.initLayout(null);
    }

    public RadioLayoutSE(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initLayout(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RadioLayoutSE(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initLayout(attrs);
    }

    public RadioLayoutSE(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initLayout(attrs);
    }

    public void initLayout(AttributeSet attrs) {
        final String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(infService);
        // Inflated without a parent, so it joins this layout only through addView at the end of
        // this method.
        View v = li.inflate(R.layout.radio_layout_se, null);
        // Binds button from the inflated view; the icon, text and setChecked steps below depend on
        // it.
        ButterKnife.bind(this, v);
        // 0 means no resource; both stay 0 when there are no attributes or the attribute is
        // absent.
        int iconResourceId = 0;
        int textResourceId = 0;

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RadioLayoutSE, 0, 0);
            try {
                iconResourceId = a.getResourceId(0, 0);
                textResourceId = a.getResourceId(1, 0);
            } finally {
                a.recycle();
            }
        }

        // The listener sits on the inflated child and reports this layout's id, which the group
        // uses to find and check it, with fromUser true.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (radioLayoutListener != null)
                    radioLayoutListener.onRadioLayoutClicked(RadioLayoutSE.this.getId(),true);
            }
        });

        // The icon is placed above the text; half opacity matches the unchecked look applied again
        // by setChecked below.
        if(iconResourceId != 0) {
            button.setCompoundDrawablesWithIntrinsicBounds(0, iconResourceId, 0, 0);;
            button.setAlpha((float) 0.5);
        }
        if(textResourceId != 0)
            button.setText(textResourceId);

        // Starts unchecked; the group's addView may change this.
        setChecked(false);
        addView(v);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        return super.onCreateDrawableState(extraSpace);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Opacity is 1 when checked and 0.5 otherwise.
        button.setAlpha(checked?1:0.5f);
    }

    @Override
    public void toggle() {
        // Flips only the flag; unlike setChecked it leaves the button opacity as it was.
        checked = !checked;
    }


    public void setRadioLayoutListener(OnRadioLayoutClickListener radioLayoutListener) {
        this.radioLayoutListener = radioLayoutListener;
    }
}
