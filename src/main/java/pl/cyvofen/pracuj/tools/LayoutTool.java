package pl.cyvofen.pracuj.tools;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import pl.cyvofen.pracuj.R;

public class LayoutTool
{
    /**
     * Metoda zwraca wartość piksela odpowiednią dla przekazanej wartość DP
     * @param resources, Resource providing access to application resources
     * @param dp, value of density pixels
     * @return, value of pixels
     */
    public static int convertDpToPixels(Resources resources,int dp)
    {
        return convertDpToPixels(resources,(float)dp);
    }

    /**
     * Metoda zwraca wartość piksela odpowiednią dla przekazanej wartość DP
     * @param resources, Resource providing access to application resources
     * @param dp, value of density pixels
     * @return, value of pixels
     */
    public static int convertDpToPixels(Resources resources,float dp)
    {
        // Adding 0.5 before the cast rounds to the nearest pixel for non-negative input. Example:
        // 3 dp at density 2.625 is 7.875, plus 0.5 is 8.375, which truncates to 8.
        return (int)(dp * resources.getDisplayMetrics().density + 0.5f);
    }

    /**
     * Metoda zwraca wartość DP odpowiednią dla przekazanej wartości pikseli
     * @param resources, Resource providing access to application resources
     * @param px, value of pixels
     * @return, value of density pixels
     */
    public static int convertPixelsToDp(Resources resources, int px)
    {
        // Same rounding in the other direction. Example: 27 px at density 2.625 is about 10.29,
        // giving 10 dp.
        return (int)((float)px / resources.getDisplayMetrics().density + 0.5f);
    }

    /**
     * Metoda zwraca rozmiar paska powiadomień urządzenia, lub 0 w przypadku jego innwidoczności.
     * @param activity Activity używane w całym kontekście.
     * @return Rozmiar paska powiadomień w pikselach
     */
    public static int getNotificationBarHeight(Activity activity)
    {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.top;
    }

    /**
     * Metoda zwraca rozdzielczość ekranu urządzenia.
     * @param activity Activity używane w całym kontekście.
     * @return Point, w którym zapisane jest:
     * x - szerokość urządzenia w pikselach,
     * y - wysokość urządzenia w pikselach
     */
    public static Point getScreenResolution(Activity activity)
    {
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point;
    }

    /**
     * Metoda ustawia wartości wcięć dla sekcji.
     * @param view Widok, do którego zostaną przypisane wartości wcięć.
     * @param is20dp Flaga decydująca o wcięciach bocznych - true (wcięcie o wartości 12DP), false (brak wcięcia).
     * @param onlyTop Flaga decydująca o tym, czy zmianie podlega także wcięcie górne - false (tylko wcięcia boczne), true (wcięcia boczne i górne o wartości 20DP).
     * @param showSeparator Flaga decydująca o znaku wcięcia górnego - true (ujemne), false (dodatnie).
     */
    public static void setSectionMargins(View view, boolean is20dp, boolean onlyTop, boolean showSeparator)
    {
        if(view == null)
        {
            return;
        }

        Resources resources = view.getResources();
        // With a separator the top margin becomes negative, which pulls the view up by 20 dp.
        int order = showSeparator ? -1 : 1;
        int verticalMargin = order * resources.getDimensionPixelOffset(R.dimen.padding_20dp);
        int horizontalMargin = is20dp ? resources.getDimensionPixelOffset(R.dimen.padding_12dp) : 0;

        // Existing margin params are changed in place. The bottom margin is kept, and so is the
        // top margin unless onlyTop is set. requestLayout is needed because setLayoutParams is not
        // called on this path.
        if(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
        {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
            params.setMargins(horizontalMargin,//left
                    !onlyTop ? params.topMargin : verticalMargin,//top
                    horizontalMargin,//right
                    params.bottomMargin);
            view.requestLayout();
        }
        else {

            // Otherwise the params are replaced by LinearLayout params with full width and
            // wrap-content height, so any earlier size is lost. The bottom margin is set to 0, and
            // the top margin too unless onlyTop is set.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(horizontalMargin,
                    !onlyTop? 0 : verticalMargin,
                    horizontalMargin,
                    0);
            view.setLayoutParams(params);
        }

    }

    /**
     * Metoda ustawia wartości parametru Z dla sekcji.
     * @param view Widok, do którego zostanie przypisana wartość parametru Z.
     * @param toZero Flaga decydująca o ustawiania wartości parametru Z na 0 - false (ustawiana domyślna wartoś parametru 3DP), true (ustawiana wartość parametru na 0).
     */
    public static void setSectionZAxis(View view, boolean toZero)
    {
        if(view == null)
        {
            return;
        }

        Resources resources = view.getResources();
        // setZ takes pixels, so the 3 dp dimension is resolved to pixels first.
        view.setZ(toZero ? 0 : resources.getDimensionPixelOffset(R.dimen.padding_3dp) );
    }

}
