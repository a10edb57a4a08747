/*
 * Tag layout whose tags are icons: each addTag inflates an icon view, sets the bitmap, tints the
 * icon and its background when those colours are set, and appends it.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import pl.cyvofen.pracuj.R;

public class IconTagsView extends SearchTagLayout {
    /**
     * Zero means no tint for both colours, so a fully transparent colour can never be applied.
     */
    int mTagColor = 0;
    int mIconColor = 0;

    public IconTagsView(Context context) { this(context, null); }

    public IconTagsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTagsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addTag(Bitmap bitmap) {
        ImageView iconTag = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.icon_tag_layout, this, false);
        iconTag.setImageBitmap(bitmap);
        // SRC_IN keeps the bitmap's shape and replaces its colour.
        if(mIconColor != 0)
            iconTag.setColorFilter(mIconColor, PorterDuff.Mode.SRC_IN);
        if(mTagColor != 0)
            iconTag.getBackground().setColorFilter(mTagColor, PorterDuff.Mode.SRC_IN);
        addView(iconTag);
    }

    /**
     * Only tags added after this call are tinted; tags already added keep their colour.
     */
    public void setIconColor(int controlColor) {
        this.mIconColor = controlColor;
    }

    public void setTagColor(int tagColor) {
        this.mTagColor = tagColor;
    }
}
