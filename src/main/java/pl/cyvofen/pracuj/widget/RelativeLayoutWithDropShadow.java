/*
 * Draws a soft gray shadow along the right and bottom edges of a RelativeLayout and a gray outline
 * frame over the rest of its area. onMeasure builds gradient shaders and corner rectangles from
 * the measured size; onDraw then paints straight shadow strips, quarter-circle corner fades and
 * the frame before the layout's own drawing. The corner arcs are skipped until a first measure has
 * set their rectangles.
 */
package pl.cyvofen.pracuj.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import pl.cyvofen.pracuj.R;

@Deprecated
public class RelativeLayoutWithDropShadow extends RelativeLayout {

    /**
     * Gray is the opaque end of every shadow gradient and the frame color; trans is the faded end.
     */
    int colorGray;
    int colorTrans;
    private RectF rightTopRect;
    private RectF rightBottomRect;
    private RectF leftBottomRect;
    private Paint shadowRightPaint;
    private Paint shadowBottomPaint;
    private Paint shadowCornerTopRightPaint;
    private Paint shadowCornerBottomRightPaint;
    private Paint shadowCornerBottomLeftPaint;
    private Paint framePaint;
    /**
     * Shadow thickness in pixels from a dimension resource; the frame stops this far short of the
     * right and bottom edges.
     */
    private float shadowWidth;

    public RelativeLayoutWithDropShadow(Context context) {
        super(context);
        init(context);
    }

    public RelativeLayoutWithDropShadow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context ctx) {
        colorGray = ctx.getResources().getColor(R.color.color_shadow_gray);
        colorTrans = ctx.getResources().getColor(R.color.color_transparent);
        shadowWidth = ctx.getResources().getDimensionPixelSize(R.dimen.shadow_width);
        int frameWidth = ctx.getResources().getDimensionPixelSize(R.dimen.shadow_frame_width);

        shadowRightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // White is only a base color; the shader set in onMeasure supplies the drawn gradient.
        shadowRightPaint.setColor(Color.WHITE);

        shadowBottomPaint= new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowBottomPaint.setColor(Color.WHITE);

        shadowCornerTopRightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowCornerTopRightPaint.setColor(Color.WHITE);

        shadowCornerBottomRightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowCornerBottomRightPaint.setColor(Color.WHITE);

        shadowCornerBottomLeftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowCornerBottomLeftPaint.setColor(Color.WHITE);

        framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        framePaint.setColor(colorGray);
        // Stroke style makes the frame an outline rather than a filled box.
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(frameWidth);
    }

    /**
     * The straight strips stop shadowWidth short of each corner, where the quarter arcs take over,
     * so strips and arcs meet without overlap.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        // right
        canvas.drawRect(getMeasuredWidth()-shadowWidth, shadowWidth, getMeasuredWidth(),getMeasuredHeight()-shadowWidth,shadowRightPaint);
        // bottom
        canvas.drawRect(shadowWidth,
                getMeasuredHeight()-shadowWidth,
                getMeasuredWidth()-shadowWidth,
                getMeasuredHeight(),shadowBottomPaint);
        // arcs
        if (rightBottomRect != null && rightTopRect != null && leftBottomRect != null) {
            // -90 to 0 degrees is the top-right quarter, 0 to 90 bottom right and 90 to 180 bottom
            // left; each wedge is filled from its center with a radial fade.
            canvas.drawArc(rightTopRect, -90, 90, true, shadowCornerTopRightPaint);
            canvas.drawArc(rightBottomRect, 0, 90, true, shadowCornerBottomRightPaint);
            canvas.drawArc(leftBottomRect, 90, 90, true, shadowCornerBottomLeftPaint);
        }

        // frame outline
        canvas.drawRect(0, 0, getMeasuredWidth()-shadowWidth,getMeasuredHeight()-shadowWidth,framePaint);

        // The layout's own drawing comes last, so it sits on top of the shadow and frame.
        super.onDraw(canvas);

    }


    @Override
    @SuppressLint("DrawAllocation")
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring first makes the sizes read below current; the linear shaders fade gray to
        // transparent across the last shadowWidth pixels of width and height, matching the strips
        // in onDraw.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // right top corner
        shadowCornerTopRightPaint.setShader(new RadialGradient(getMeasuredWidth() - shadowWidth, shadowWidth, shadowWidth, colorGray, colorTrans, Shader.TileMode.CLAMP));

        // right bottom corner
        shadowCornerBottomRightPaint.setShader(new RadialGradient(getMeasuredWidth()-shadowWidth, getMeasuredHeight()-shadowWidth, shadowWidth, colorGray, colorTrans, Shader.TileMode.CLAMP));

        // left bottom corner
        shadowCornerBottomLeftPaint.setShader(new RadialGradient(shadowWidth, getMeasuredHeight()-shadowWidth, shadowWidth, colorGray, colorTrans, Shader.TileMode.CLAMP));

        // right line
        shadowRightPaint.setShader(new LinearGradient(getMeasuredWidth() - shadowWidth,
                0, getMeasuredWidth(), 0, colorGray, colorTrans,
                Shader.TileMode.CLAMP));

        // bottom line
        shadowBottomPaint.setShader(new LinearGradient(0,
                getMeasuredHeight()-shadowWidth, 0, getMeasuredHeight(), colorGray, colorTrans,
                Shader.TileMode.CLAMP));

        // Each corner box is 2 x shadowWidth square so the arc radius equals shadowWidth; e.g.
        // width 400 and shadow 10 give a top-right box from x 380 to 400 and y 0 to 20, centered
        // on the radial gradient at (390, 10).
        rightTopRect = new RectF(getMeasuredWidth() - 2 * shadowWidth, 0, getMeasuredWidth(), 2 * shadowWidth);
        rightBottomRect = new RectF(getMeasuredWidth() - 2 * shadowWidth, getMeasuredHeight() - 2 * shadowWidth, getMeasuredWidth(), getMeasuredHeight());
        leftBottomRect = new RectF(0, getMeasuredHeight() - 2 * shadowWidth, 2 * shadowWidth, getMeasuredHeight());

    }
}
