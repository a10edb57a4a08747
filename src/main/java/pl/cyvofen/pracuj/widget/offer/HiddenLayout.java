/*
 * A LinearLayout that starts hidden and ignores ordinary setVisibility calls until showLayout is
 * called; hideLayout hides it again and blocks those calls once more.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class HiddenLayout extends LinearLayout {

    // variable
    boolean mShow = false;


    // constructor
    public HiddenLayout(final Context context) {
        this(context, null);
    }

    public HiddenLayout(final Context context, final @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HiddenLayout(final Context context, final @Nullable AttributeSet attrs, final int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HiddenLayout(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // method
        super.setVisibility(View.GONE);
    }

    // publics
    public void hideLayout() {
        mShow = false;
        // mShow is cleared first, and the super call bypasses the gate so the view hides either
        // way.
        super.setVisibility(View.GONE);
    }

    @Override
    public void setVisibility(final int visibility) {
        // While mShow is false, every visibility request from outside is ignored and the layout
        // stays GONE.
        if (mShow) super.setVisibility(visibility);
    }

    public void showLayout() {
        mShow = true;
        super.setVisibility(View.VISIBLE);
    }
}
