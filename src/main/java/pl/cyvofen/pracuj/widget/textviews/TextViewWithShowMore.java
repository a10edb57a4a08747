package pl.cyvofen.pracuj.widget.textviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.StringTool;

/**
 * A TextView that shows long text cut short, with a "show more" label that shows the whole text.
 */
public class TextViewWithShowMore extends AppCompatTextView {

    public TextViewWithShowMore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Text up to maxChars characters is shown as it is. Longer text is cut to maxChars, followed by
     * "..." and the tappable label; a tap shows the whole text, without a "show less" label.
     * Calling this again collapses it.
     */
    public void setTextWithLimit(String text, int maxChars) {
        StringTool.expendableMessageSet(getContext(), this, text, R.string.label_more_content, R.string.label_less_content, maxChars, true, true);
    }
}
