/*
 * Tints the image given in layout XML by multiplying it with a colour resource read from the
 * view's styleable attributes. The filter is applied once, during construction, on a mutated
 * drawable so its state is not shared; images set later are not filtered.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import pl.cyvofen.pracuj.R;

/**
 * Class purpose:
 Class enables to apply color filter to bitmap shown in ImageView.
 */
@Deprecated
public class ImageViewWithFilter extends AppCompatImageView {

    /**
     * Resource id of the tint colour, -1 when the attribute is absent.
     */
    int color = -1;

    public ImageViewWithFilter(Context context){
        super(context);
        init(null);
    }

    public ImageViewWithFilter(Context context, AttributeSet attrs){
        super(context, attrs);
        init(attrs);
    }

    public ImageViewWithFilter(Context context, AttributeSet attrs, int defaultStyle){
        super(context, attrs, defaultStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs){
        if(attrs == null) return;
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ImageViewWithFilter, 0, 0);
        try {
            color = a.getResourceId(0, -1);
        } finally {
            a.recycle();
        }
        // Only applies when the attribute is set and the superclass constructor has already loaded
        // a drawable from XML.
        if(color > -1 && getDrawable() != null){
            final Drawable drawable = getDrawable().mutate();
            drawable.setColorFilter(getResources().getColor(color), PorterDuff.Mode.MULTIPLY);
            setImageDrawable(drawable);
        }
    }
}
