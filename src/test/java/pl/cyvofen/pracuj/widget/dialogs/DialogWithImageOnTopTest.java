/*
 * Robolectric test of DialogWithImageOnTop.showDialog, whose second argument is the title's string
 * resource, with 0 meaning no title. The title view must be shown or hidden by that argument
 * alone, whatever the other resource arguments are.
 */
package pl.cyvofen.pracuj.widget.dialogs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.cyvofen.pracuj.R;

@RunWith(RobolectricTestRunner.class)
public class DialogWithImageOnTopTest {

    @Test
    public void titleVisibilityFollowsTheTitleNotThePositiveButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        DialogWithImageOnTop noTitle = new DialogWithImageOnTop(activity);
        // There is no title (0) but the fourth argument is set, and the title view must still be
        // gone.
        noTitle.showDialog(R.drawable.background_matching_offers, 0, R.string.onboarding_matching_offers,
                R.string.label_cv, 0, null, null);
        assertEquals(View.GONE, noTitle.mTitle.getVisibility());

        DialogWithImageOnTop titleOnly = new DialogWithImageOnTop(activity);
        // There is a title while the fourth and fifth arguments are 0, and the title view must
        // still be shown.
        titleOnly.showDialog(R.drawable.background_matching_offers, R.string.label_cv,
                R.string.onboarding_matching_offers, 0, 0, null, null);
        assertEquals(View.VISIBLE, titleOnly.mTitle.getVisibility());
    }
}
