/*
 * Turns ViewPager's slide into a cross-fade. Pages within one page width of center are shifted
 * back over the center and faded by their distance, and pages farther out are hidden. Example:
 * position 0.25 gives alpha 0.75.
 */
package pl.cyvofen.pracuj.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AlphaPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {

        if (position < -1){

            page.setAlpha(0);

        }else if (position <= 1){

            if (position < 0) {
                page.setAlpha(1 + position);
            } else {
                page.setAlpha(1 - position);
            }

            page.setTranslationX(page.getWidth() * -position);

        } else {

            page.setAlpha(0);

        }
    }
}
