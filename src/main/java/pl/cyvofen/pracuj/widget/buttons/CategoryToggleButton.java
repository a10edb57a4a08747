/*
 * A checked text view styled as a toggle chip. It applies a selector background and a light
 * sans-serif typeface when created, and every setChecked call also switches the text between two
 * color resources. It carries a long index that callers set and read back; nothing here interprets
 * it.
 */
package pl.cyvofen.pracuj.widget.buttons;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.content.ContextCompat;

import pl.cyvofen.pracuj.R;

public class CategoryToggleButton extends AppCompatCheckedTextView {
    long index;

    public CategoryToggleButton(Context context)
    {
        super(context);
        this.init(context);
    }

    public CategoryToggleButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.init(context);
    }

    public CategoryToggleButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    public long getIndex()
    {
        return index;
    }

    void init(Context context)
    {
        setBackground(ContextCompat.getDrawable(context, R.drawable.toggle_button_selector));
        setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    }

    public void setChecked(boolean t)
    {
        // super stores the checked state first; the text color then follows the same flag.
        super.setChecked(t);
        setTextColor(ContextCompat.getColor(getContext(), t ? R.color.color_gl_white : R.color.color_gl_1b75bc));
    }

    public void setIndex(long index)
    {
        this.index = index;
    }
}
