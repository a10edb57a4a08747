package pl.cyvofen.pracuj.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import pl.cyvofen.pracuj.R;

/**
 * Draws a curved arrow from the right edge of one view to the right edge of another, as a cubic
 * curve ending in a triangular head.
 */
@Deprecated
public class ArrowView extends View{

    private Paint paint = new Paint();
    private Path path ;

    private float[] startPosition = null;
    private float[] endPosition = null;

    private float[] firstControlPoint = new float[2];
    private float[] secondControlPoint = new float[2];

    //Punkt z którego zaczyna się strzałka
    private float[] pathEndPoint = new float[2];

    //Punkty stanowiące taki "grot"
    private float[] arrowHeadPoint1 = new float[2];
    private float[] arrowHeadPoint2 = new float[2];

    private int arrowShifth = 0;

    public ArrowView(Context context) {
        super(context);
        init();
    }

    public ArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public ArrowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Zwraca położenie prawej krawędzi danego widoku (w połowie jego wysokości)
     */
    private float[] getPositionForTextView(View textView, int heightBar){
        float[] position = new float[2];

        int[] location = new int[2];
        textView.getLocationOnScreen(location);
        int xPosition = location[0];
        int yPosition = location[1] - heightBar;

        int width = textView.getWidth();
        int heigth = textView.getHeight();

        position[0] = 1.0f * (xPosition + width);
        position[1] = yPosition + (heigth/2f);

        return position;
    }

    private void init(){
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.arrow_stroke_width));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        arrowShifth = getResources().getDimensionPixelSize(R.dimen.arrow_shift);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until setSetupArrow has run. That call sets both positions and the path
        // together.
        if (startPosition != null && endPosition != null){
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Both views must already be laid out, because before layout their width, height and on-screen
     * location are still zero.
     */
    public void setSetupArrow(View start,View end, int heightBar) {

        this.startPosition = getPositionForTextView(start, heightBar);
        this.endPosition = getPositionForTextView(end, heightBar);

        //Aby lepiej bylo widac strzałkę przesunięto o dany X punktów
        endPosition[0] += arrowShifth;
        startPosition[0] += arrowShifth;

        // The first control point is pushed four shifts to the right so the curve bulges outward.
        // For example, a shift of 10 puts it 40 px right of the start.
        firstControlPoint[0] = startPosition[0] + (arrowShifth*4);
        firstControlPoint[1] = startPosition[1] + arrowShifth;

        //Jeden punkt kontroli leci pod jakimś kątem, więc odnosimy go potem do endPosition na dole
        secondControlPoint[0] = firstControlPoint[0];
        // The second control point has the same x, one shift above the end, so the curve comes
        // down into the end point.
        secondControlPoint[1] = endPosition[1] - arrowShifth;

        //Mamy taki trójkąt prostokątny


//                    x
//                   /|
//                  / |
//                 /  |
//                /   |y
//               /    |
//              /     |
//             /      |
//            /_______|
//         z
//
        //x - jest liczony z pitagorasa, bo wymiary Y i Z mamy (jak nie to obliczymy sobie!)
        //y - wysokość trójkąta równobocznego o boku arrowHeadSize
        //z - aby obliczyć położenie punktu dla strzałki musimy obliczyć mu dwa przesunięcia


        double arrowHeadSize = getResources().getDimension(R.dimen.arrow_head_size);

        // This is the height of an equilateral triangle with side arrowHeadSize. For example, a
        // size of 20 gives about 17.3.
        double y = (float) (arrowHeadSize * Math.sqrt(3) / 2);
        // Distance from the end point to the second control point, used to normalise the direction
        // between them.
        double x = (float) Math.pow(Math.pow(secondControlPoint[0] - endPosition[0], 2) + Math.pow(secondControlPoint[1] - endPosition[1], 2), 0.5);

        //punkt przyczepowy dla strzałki
        pathEndPoint[0] = (float) (endPosition[0] + (y/x) * (secondControlPoint[0] - endPosition[0]));
        pathEndPoint[1] = (float) (endPosition[1] + (y/x) * (secondControlPoint[1] - endPosition[1]));

        //Obliczam prostą prostopadłą do linii krztałtowej wychodzącej z endPosition, a która jest jeszcze na wysokości PathEndPoint
        double a = - 1.0/ ((secondControlPoint[1] - endPosition[1])/(secondControlPoint[0] - endPosition[0]));
        double b = pathEndPoint[1] - a * pathEndPoint[0];

        //Obliczam punkty przez które mają przejść odcinki tworzące groty
        double[] points1 = new double[2];
        double[] points2 = new double[2];

        //przyjęto x1 = x3 - 2*arrowHeadSize i x2 = x3 + 2*arrowHeadSize teraz z y1 = a*x1 + b
        points1[0] = pathEndPoint[0] - 2* arrowHeadSize;
        points1[1] = a * points1[0] + b;
        points2[0] = pathEndPoint[0] + 2* arrowHeadSize;
        points2[1] = a * points2[0] + b;

        //WSPÓLRZĘDNE RZUTOWANA DLA GROTU---

        //Obliczamy długość odcinka przy pomocy Pitagorasa! Potrzebna nam będzie jedna odległość
        x =(float) Math.pow(Math.pow(points1[0] - pathEndPoint[0],2) + Math.pow(points1[1] - pathEndPoint[1],2),0.5);
        double x1 = (float) Math.pow(Math.pow(points2[0] - pathEndPoint[0],2) + Math.pow(points2[1] - pathEndPoint[1],2),0.5);

        // The head corners sit half the head size from pathEndPoint, one along each perpendicular
        // direction.
        arrowHeadPoint1[0] = (float) (pathEndPoint[0] + ((arrowHeadSize/2f)/x) * (points1[0] - pathEndPoint[0]));
        arrowHeadPoint1[1] = (float) (pathEndPoint[1] + ((arrowHeadSize/2f)/x) * (points1[1] - pathEndPoint[1]));

        arrowHeadPoint2[0] = (float) (pathEndPoint[0] + ((arrowHeadSize/2f)/x1) * (points2[0] - pathEndPoint[0]));
        arrowHeadPoint2[1] = (float) (pathEndPoint[1] + ((arrowHeadSize/2f)/x1) * (points2[1] - pathEndPoint[1]));





        // The order matters: first the curve to pathEndPoint, then the head outline through corner
        // 1, the tip, corner 2 and back to pathEndPoint.
        path = new Path();
        path.moveTo(startPosition[0],startPosition[1]);
        path.cubicTo(firstControlPoint[0],firstControlPoint[1],secondControlPoint[0],secondControlPoint[1],pathEndPoint[0],pathEndPoint[1]);
        path.lineTo(arrowHeadPoint1[0],arrowHeadPoint1[1]);
        path.lineTo(endPosition[0],endPosition[1]);
        path.lineTo(arrowHeadPoint2[0],arrowHeadPoint2[1]);
        path.lineTo(pathEndPoint[0],pathEndPoint[1]);


        this.invalidate();
    }
}
