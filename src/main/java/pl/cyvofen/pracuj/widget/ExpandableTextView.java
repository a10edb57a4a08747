/*
 * Shows a title above a longer text that opens and closes, with a TextSwitcher underneath as the
 * toggle whose label fades between a "more" string and a "less" string. initExpandableTextView
 * reads styles, colours, padding and both labels from XML attributes, or uses defaults. It applies
 * them to the three child views that getHeader, getContent and getFooter create on demand, then
 * installs the switcher's view factory. Switcher style and colour are kept in fields because the
 * factory reads them each time it builds a label view, and changing either rebuilds the factory.
 * The text colour of the last label view built is reused as the link colour for spannable text.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.ResourcesTool;

@Deprecated
public class ExpandableTextView extends ExpandableBaseView implements ExpandableBaseView.StateListener {

    /**
     * True only when a switcher colour came from XML or from setSwitcherTextColor; otherwise
     * factory views keep the colour given by the switcher style.
     */
    boolean isSwitcherColor;
    int linePadding;
    String showLessText;
    String showMoreText;
    int switcherColor;
    /**
     * Text colour of the most recent view built by the switcher factory; the Spannable overload of
     * setVisibleText uses it as the link colour.
     */
    int switcherCurrentColor;
    /**
     * Read once in init from the switcher style's layout_gravity and used in the factory views'
     * FrameLayout params.
     */
    int switcherGravity;

    int switcherStyle;

    private TextSwitcher textSwitcher;
    private TextView tvExtendedText;
    private TextView tvText;

    public ExpandableTextView(Context context) {
        super(context);
        initExpandableTextView(context, null);
    }

    public ExpandableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initExpandableTextView(context, attrs);
    }

    public ExpandableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initExpandableTextView(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initExpandableTextView(context, attrs);
    }

    /**
     * Label for the action the next click performs: the less text while open, the more text while
     * closed.
     */
    private String getSwitchText() {
        return isOpen() ? showLessText : showMoreText;
    }

    /**
     * Locals start with built-in defaults, and each TypedArray read below falls back to the
     * current local, so any attribute left unset keeps its default.
     */
    private void initExpandableTextView(Context context, AttributeSet attrs) {

        String title = "";
        String content = "";

        switcherStyle = R.style.Font_DefaultExpandableViewSwitcher;

        isSwitcherColor = false;
        int textColor = getResources().getColor(R.color.color_gray);
        int extendedTextColor = getResources().getColor(R.color.color_gray);
        switcherColor = getResources().getColor(R.color.color_gl_blue);

        linePadding = getResources().getDimensionPixelSize(R.dimen.padding_3dp);

        boolean hasTextColor = false;
        boolean hasExtendedTextColor = false;

        int textStyle = R.style.Font_DefaultExpandableViewTitle;
        int extendedTextStyle = R.style.Font_DefaultExpandableViewMessage;

        if (attrs != null) {

            TypedArray a = getContext().getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.ExpandableTextView,
                    0, 0);

            try {

                textStyle = a.getResourceId(10, R.style.Font_DefaultExpandableViewTitle);
                extendedTextStyle = a.getResourceId(2, R.style.Font_DefaultExpandableViewMessage);

                switcherStyle = a.getResourceId(7, switcherStyle);

                title = a.getString(8);
                content = a.getString(0);

                // These flags record whether a colour attribute was actually present. Colours are
                // applied later only in that case; otherwise the colour set by setTextStyle
                // remains.
                hasTextColor = a.hasValue(9);
                hasExtendedTextColor = a.hasValue(1);
                isSwitcherColor = a.hasValue(6);

                textColor = a.getColor(9, textColor);
                extendedTextColor = a.getColor(1, extendedTextColor);
                switcherColor = a.getColor(6, switcherColor);

                linePadding = a.getDimensionPixelSize(3, linePadding);

                // The attributes may point to other string resources; when they are absent the
                // built-in more and less labels are used.
                showMoreText = context.getString(a.getResourceId(5, R.string.label_more_content));
                showLessText = context.getString(a.getResourceId(4, R.string.label_less_content));

            } finally {
                a.recycle();
            }
        } else {

            showMoreText = context.getString(R.string.label_more_content);
            showLessText = context.getString(R.string.label_less_content);
        }

        // Gravity comes from the switcher style itself rather than from this view's attributes. It
        // is Gravity.START when the style has no layout_gravity.
        int[] attributes = new int[]{android.R.attr.layout_gravity};
        TypedArray a = context.getTheme()
                .obtainStyledAttributes(switcherStyle, attributes);
        switcherGravity = a.getInteger(0, Gravity.START);
        a.recycle();


        setStateListener(this);
        // getFooter also creates the TextSwitcher if it does not exist yet. setExtendedText below
        // depends on that through setSwitchVisible.
        initSwitchClickListener(getFooter(context));
        setDividerHeight((int) getResources().getDimension(R.dimen.height_0dp));

        // tvExtendedText is assigned only in getContent, so that must have run before this line.
        tvExtendedText.setPadding(0, linePadding, 0, 0);


        // Styles are applied before the explicit colours so that colours from XML override the
        // style's colour.
        setTextStyle(textStyle);
        setExtendedTextStyle(extendedTextStyle);

        // Empty or null content hides both the content view and the switcher, leaving nothing to
        // expand.
        setExtendedText(content);
        setText(title);

        if (hasTextColor) {
            setTextColor(textColor);
        }
        if (hasExtendedTextColor) {
            setExtendedTextColor(extendedTextColor);
        }
        if (isSwitcherColor) {
            setSwitcherTextColor(switcherColor);
        }

        // Runs last so the factory sees the final switcherStyle, switcherColor and
        // isSwitcherColor.
        setSwitchFactory();
    }

    /**
     * A TextSwitcher holds at most two children and setFactory adds two. Existing children are
     * therefore removed first, which allows the factory to be rebuilt on every style or colour
     * change.
     */
    private void setSwitchFactory() {
        textSwitcher.removeAllViews();
        textSwitcher.setFactory(() -> {
            TextView textView = new TextView(getContext());
            ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, switcherGravity);
            textView.setLayoutParams(params);
            ResourcesTool.setTextAppearance(textView, switcherStyle);

            int padding = getResources().getDimensionPixelSize(R.dimen.padding_3dp);
            textView.setPadding(0, padding, padding * 2, padding);

            if (isSwitcherColor) {
                textView.setTextColor(switcherColor);
            }
            // Each factory call overwrites this field, so it ends up holding the colour of the
            // last label view created.
            switcherCurrentColor = textView.getCurrentTextColor();

            return textView;
        });
        // setCurrentText changes the visible label without running the fade animations, so a
        // rebuild does not flicker.
        textSwitcher.setCurrentText(getSwitchText());
    }

    private void switchText() {
        textSwitcher.setText(getSwitchText());
    }

    @Override
    protected View getContent(Context context) {
        if (tvExtendedText == null) {
            tvExtendedText = new TextView(context);
        }
        return tvExtendedText;
    }

    @Override
    protected View getFooter(Context context) {
        // Both fades use getAnimateDuration from the base class, so the label swap runs for the
        // same duration the base class reports.
        if (textSwitcher == null) {
            textSwitcher = new TextSwitcher(context);
            Animation in = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
            Animation out = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
            in.setDuration(getAnimateDuration());
            out.setDuration(getAnimateDuration());
            textSwitcher.setInAnimation(in);
            textSwitcher.setOutAnimation(out);
        }
        return textSwitcher;
    }

    @Override
    protected View getHeader(Context context) {
        if (tvText == null) {
            tvText = new TextView(context);
        }
        return tvText;
    }

    @Override
    public void onChange() {
        switchText();
    }

    @Override
    public void onCollapsed() {

    }

    @Override
    public void onExpanded() {

    }

    /**
     * Passing empty text hides the content and the switcher together.
     */
    public void setExtendedText(String text) {
        setVisibleText(tvExtendedText, text);
        setSwitchVisible(!TextUtils.isEmpty(text));
    }

    public void setExtendedTextColor(@ColorInt int color) {
        tvExtendedText.setTextColor(color);
    }

    public void setExtendedTextStyle(@StyleRes int resId) {
        ResourcesTool.setTextAppearance(tvExtendedText, resId);
    }

    @Override
    public void setOpen(boolean open) {
        super.setOpen(open);
        switchText();
    }

    public void setSpannableExtendedText(Spannable text) {
        setVisibleText(tvExtendedText, text);
        setSwitchVisible(!TextUtils.isEmpty(text));
    }

    public void setSpannableText(Spannable text) {
        setVisibleText(tvText, text);
    }

    public void setSwitchVisible(boolean visible) {
        textSwitcher.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * switcherGravity is not re-read here, so a style set later changes appearance but not
     * gravity.
     */
    public void setSwitcherStyle(@StyleRes int resId) {
        switcherStyle = resId;
        setSwitchFactory();
    }

    public void setSwitcherTextColor(@ColorInt int color) {
        switcherColor = color;
        isSwitcherColor = true;
        setSwitchFactory();
    }

    public void setText(String text) {
        setVisibleText(tvText, text);
    }

    public void setTextColor(@ColorInt int color) {
        tvText.setTextColor(color);
    }

    public void setTextStyle(@StyleRes int resId) {
        ResourcesTool.setTextAppearance(tvText, resId);
    }

    /**
     * For empty or null text the view is hidden and its previous text is left in place.
     */
    protected void setVisibleText(TextView tv, String text) {
        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
        }
    }

    /**
     * text must not be null. Links take switcherCurrentColor, and LinkMovementMethod makes them
     * tappable.
     */
    protected void setVisibleText(TextView tv, Spannable text) {
        if (TextUtils.isEmpty(text.toString())) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setLinkTextColor(switcherCurrentColor);
            tv.setLinksClickable(true);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setText(text);
        }
    }
}
