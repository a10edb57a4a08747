/*
 * A round, movable view that draws a drawable chosen by resource id, overlays text on it, and
 * tests whether a point falls in its circle. setType loads the drawable and its square bounds,
 * resize changes the size, and each text setter recomputes the text layouts through
 * initTextBounds, which onDraw then uses. moveViewTo places the view and records the offset that
 * isPointInCircle tests against. With textOnCenter the text is drawn as plain lines around the
 * center instead of two wrapped blocks.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.PluralsRes;
import androidx.core.content.res.ResourcesCompat;

import pl.cyvofen.pracuj.interfaces.OnCircleClick;
import pl.cyvofen.pracuj.tools.CircleUtil;

public class CircleView extends View {

    private int size = 50;
    private String primaryText = "";
    private float mainTextHeight;

    @ColorInt
    private int accentColor;

    private Drawable mDrawable;
    private String secondaryText = "";
    private String alternativeText = "";
    private StaticLayout slMain, slDesc;
    private float secondaryHeight, firstLetterTextHeight, firstLetterTextWidth;
    //Drawable inner space bounds
    private Rect viewBound;
    /**
     * Origin of the wrapped text, computed in initTextBounds and applied as a canvas translation
     * in drawText.
     */
    private int textYCoordinate, textXCoordinate;
    private boolean textOnCenter = false;
    private TextPaint headerTextPaint, mainTextPaint, oneLetterTextPaint;
    private String primaryTextFirstLetter = "";
    private TextPaint descTextPaint;
    private int boundPadding;
    private int textPadding;
    /**
     * With leftY, the last position given to moveViewTo, which isPointInCircle uses as the
     * circle's top-left corner.
     */
    private int topX;
    private int leftY;
    private OnCircleClick onCircleClick;
    private int type;
    private boolean disableMoving = false;

    private @PluralsRes
    int pluralRes;

    private int value;
    private String tag;


    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private float getBoundPadding() {
        return spToPx(10);
    }

    private Rect getTextBounds(String val, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(val, 0, val.length(), bounds);
        return bounds;
    }

    private void initTextBounds() {
        // Text wraps to the bound width minus the padding; at zero or below the method returns
        // early and keeps any earlier layouts.
        int staticLayoutWidth = viewBound.width() - boundPadding;
        if (staticLayoutWidth <= 0) return;

        slMain = new StaticLayout(primaryText, mainTextPaint, staticLayoutWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, true);
        slDesc = new StaticLayout(secondaryText, descTextPaint, staticLayoutWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, true);

        mainTextHeight = getTextBounds(primaryText, mainTextPaint).height();
        float descHeight = getTextBounds(secondaryText, descTextPaint).height();
        float descLinesCount = slDesc.getLineCount();
        secondaryHeight = getTextBounds(secondaryText, headerTextPaint).height();
        firstLetterTextHeight = getTextBounds(primaryTextFirstLetter, oneLetterTextPaint).height();
        firstLetterTextWidth = getTextBounds(primaryTextFirstLetter, oneLetterTextPaint).width();
        // The description moves down by the main text height, then up by half the padding and half
        // its total height, so longer descriptions start higher.
        float descTextYCorrection = mainTextHeight - textPadding / 2.f - descLinesCount * descHeight / 2.f;

        textYCoordinate = (int) (viewBound.exactCenterY() + descTextYCorrection);
        textXCoordinate = viewBound.left + boundPadding / 2;
    }

    public void drawText(Canvas canvas, String mainText, String descText) {
        // Nothing is drawn until initTextBounds has built both layouts.
        if (slMain == null || slDesc == null) return;

        if (textOnCenter) {
            // In centered mode the first letter is centered horizontally, all three strings share
            // one x, and the description is drawn one secondary-height higher.
            float y = viewBound.centerY() + firstLetterTextHeight / 2 - boundPadding / 2f;
            float x = viewBound.centerX() - firstLetterTextWidth / 2;
            canvas.drawText(mainText, x, y, headerTextPaint);
            canvas.drawText(primaryTextFirstLetter, x, y, oneLetterTextPaint);
            canvas.drawText(descText, x, y - secondaryHeight, headerTextPaint);
        } else {
            // The description is drawn at the text origin, then the canvas moves up by the main
            // text height plus padding so the main text sits above it.
            canvas.translate(textXCoordinate, textYCoordinate);
            slDesc.draw(canvas);
            canvas.translate(0, -mainTextHeight - textPadding);
            slMain.draw(canvas);
        }
    }

    public int getAccentColor() {
        return accentColor;
    }

    public String getAlternativeText() {
        return alternativeText;
    }

    /**
     * Uses the same paint pairing as getCenterTextYPosition: one-letter paint for the primary
     * text, header paint for the secondary.
     */
    public float getCenterTextHeight() {
        return 1f * (
                getTextBounds(primaryText, oneLetterTextPaint).height()
                        + getTextBounds(secondaryText, headerTextPaint).height()
        );
    }

    /**
     * Bound centers are relative to the text baseline, so the result is an offset from it.
     */
    public float getCenterTextYPosition() {
        return (
                getTextBounds(primaryText, oneLetterTextPaint).centerY() +
                        getTextBounds(secondaryText, headerTextPaint).centerY()
        ) / 2f;
    }

    public TextPaint getHeaderTextPaint() {
        return headerTextPaint;
    }

    public OnCircleClick getOnCircleClick() {
        return onCircleClick;
    }

    public TextPaint getOneLetterTextPaint() {
        return oneLetterTextPaint;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public int getSecondaryTextPluralRes() {
        return pluralRes;
    }

    public int getSize() {
        return size;
    }

    public float getTextPadding() {
        return spToPx(14);
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    void init() {
        descTextPaint = new TextPaint();
        descTextPaint.setAntiAlias(true);
        descTextPaint.setColor(Color.WHITE);
        descTextPaint.setTextSize(spToPx(11));

        mainTextPaint = new TextPaint();
        mainTextPaint.setAntiAlias(true);
        mainTextPaint.setColor(Color.WHITE);
        mainTextPaint.setTextSize(spToPx(22));

        headerTextPaint = new TextPaint();
        headerTextPaint.setAntiAlias(true);
        headerTextPaint.setColor(Color.WHITE);
        headerTextPaint.setTextSize(spToPx(22));

        // The one-letter paint starts as a copy of the header paint's settings.
        oneLetterTextPaint = new TextPaint(headerTextPaint);
        oneLetterTextPaint.setAntiAlias(true);

        boundPadding = (int) getBoundPadding();
        textPadding = (int) getTextPadding();
    }

    /**
     * A box check comes first, then a cheap diamond test, then the exact circle test. With size 50
     * (radius 25), an offset of (15, 15) fails the diamond (30) but passes the circle (450 <=
     * 625), while (20, 20) gives 800 and is outside.
     */
    boolean isPointInCircle(int x, int y) {
        int radius = size / 2;

        int dx = Math.abs(x - (topX + radius));
        if (dx > radius) return false;

        int dy = Math.abs(y - (leftY + radius));
        if (dy > radius) return false;

        int r2 = radius * radius;
        return (dx + dy <= radius || (dx * dx + dy * dy <= r2));
    }

    public void moveViewTo(float x, float y) {
        if (disableMoving) return;
        topX = (int) x;
        leftY = (int) y;
        setX(x);
        setY(y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // mDrawable is set only by setType, so setType must run before the first draw and before
        // resize.
        mDrawable.draw(canvas);
        drawText(canvas, primaryText, secondaryText);
    }

    public void resize(int newSize) {
        this.size = newSize;
        // initTextBounds reads the new bound width, so the bounds are rebuilt before it.
        setViewBoundSize(newSize);
        mDrawable.setBounds(viewBound);
        initTextBounds();
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }

    public void setAlternativeText(String alternativeText) {
        this.alternativeText = alternativeText;
    }

    public void setDisableMoving(boolean disableMoving) {
        this.disableMoving = disableMoving;
    }

    public void setOnCircleClick(OnCircleClick onCircleClick) {
        this.onCircleClick = onCircleClick;
    }

    public void setPrimaryText(String primaryText) {
        // Null is ignored and keeps the previous text; an empty string also clears the first
        // letter.
        if (primaryText == null) return;
        this.primaryText = primaryText;
        this.primaryTextFirstLetter = primaryText.length() > 0 ?
                primaryText.substring(0, 1) : "";
        // viewBound comes from setType or resize, so one of them must run before the text setters.
        initTextBounds();
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
        initTextBounds();
    }

    public void setSecondaryTextPluralRes(int secondaryTextPluralRes) {
        this.pluralRes = secondaryTextPluralRes;
    }

    /**
     * Calls with a String argument pick this overload, which stores into its own field; the getTag
     * override returns that field rather than the View tag.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public void setTextOnCenter(boolean textOnCenter) {
        this.textOnCenter = textOnCenter;
    }

    public void setType(int type) {
        this.type = type;
        // type is used as a drawable resource id.
        this.mDrawable = ResourcesCompat.getDrawable(getResources(), this.type, null);
        viewBound = new Rect(0, 0, size, size);
        mDrawable.setBounds(viewBound);
    }

    public void setValue(int value) {
        this.value = value;
    }

    void setViewBoundSize(int size) {
        this.viewBound = new Rect(0, 0, size, size);
    }

    public float spToPx(float sp) {
        return CircleUtil.spToPx(getContext(), sp);
    }

}
