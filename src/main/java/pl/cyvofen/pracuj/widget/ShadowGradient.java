package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import pl.cyvofen.pracuj.R;

@Deprecated
public class ShadowGradient extends View {

    Paint p = new Paint();

    public int transparentColorBlack = getResources().getColor(R.color.color_transparentshade_black);
    public int transparentColorWhite = getResources().getColor(R.color.color_transparent);
    LinearGradient linearGradient;

    public ShadowGradient(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowGradient(Context context) {
        super(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        linearGradient = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Built from the height at draw time and rebuilt after a size change. It runs vertically from the
        // black shade at the top to transparent at the bottom. MIRROR repeats it reversed beyond
        // that height, and drawPaint fills the whole canvas with it.
        if (linearGradient == null)
            linearGradient = new LinearGradient(0, 0, 0, getHeight(), transparentColorBlack, transparentColorWhite, Shader.TileMode.MIRROR);
        p.setShader(linearGradient);
        canvas.drawPaint(p);
    }

}
