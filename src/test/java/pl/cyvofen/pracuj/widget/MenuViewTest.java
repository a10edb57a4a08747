/*
 * Robolectric tests of MenuView, the menu of OldMainActivity. A button's position among the menu's
 * children is the index the activity's ControllerHandler uses for that tab's group of controllers.
 * A tap goes through MenuView.onClick, after which the main looper is idled so that posted work
 * runs. The tests then read the handler's active index, the activity's active controller and the
 * menu's selected index. Launcher.idle is called before most taps because taps less than half a
 * second apart are refused, as one test checks.
 */
package pl.cyvofen.pracuj.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.controller.Controller;
import pl.cyvofen.pracuj.controller.ControllerHandler;
import pl.cyvofen.pracuj.controller.OfferSearchController;
import pl.cyvofen.pracuj.controller.SettingsController;
import standin.start.Launcher;

/** MenuView: buttons by menu index, taps, and the controllers the taps bring up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class MenuViewTest {
    private OldMainActivity activity;
    private MenuView menu;
    private ControllerHandler handler;

    @Before
    public void start() {
        // Each test starts a fresh activity and reads the menu and the handler from it.
        activity = Launcher.launch();
        menu = activity.getMenuView();
        handler = activity.getControllerHandler();
    }

    /**
     * Taps a menu button by id and runs the main looper, so that work the tap posts has finished
     * before the assertions.
     */
    private void tap(int buttonId) {
        menu.onClick(menu.findViewById(buttonId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappingATabShowsItsControllerInTheGroupOfItsMenuIndex() {
        // Lets time pass since launch so that this tap is not refused as coming too soon.
        Launcher.idle(Duration.ofSeconds(1));
        tap(R.id.mb_menu_search);
        int searchIndex = menu.indexOfChild(menu.findViewById(R.id.mb_menu_search));
        assertEquals(searchIndex, handler.getActiveIndex());
        assertTrue(activity.getActiveController() instanceof OfferSearchController);
        assertEquals(searchIndex, menu.getIndexSelected());

        Launcher.idle(Duration.ofSeconds(1));
        tap(R.id.mb_menu_settings);
        int settingsIndex = menu.indexOfChild(menu.findViewById(R.id.mb_menu_settings));
        assertEquals(settingsIndex, handler.getActiveIndex());
        assertTrue(activity.getActiveController() instanceof SettingsController);
    }

    @Test
    public void returningToATabReusesItsControllerAndTappingTheSelectedTabChangesNothing() {
        // The controller shown at launch, which the personal offers tab is expected to keep
        // showing.
        Controller first = activity.getActiveController();

        // Tapping the tab that is already selected leaves the same controller active.
        tap(R.id.mb_menu_personal_offers);
        assertSame(first, activity.getActiveController());

        Launcher.idle(Duration.ofSeconds(1));
        tap(R.id.mb_menu_search);
        Launcher.idle(Duration.ofSeconds(1));
        tap(R.id.mb_menu_personal_offers);
        assertSame(first, activity.getActiveController());
        // Group 0 still holds exactly one controller after the round trip, so returning reused the
        // controller rather than adding another.
        assertEquals(1, handler.getSecondaryCount(0));
    }

    @Test
    public void aSecondTapWithinHalfASecondIsRefused() {
        Launcher.idle(Duration.ofSeconds(1));
        tap(R.id.mb_menu_search);
        // This tap comes straight after the search tap, inside the half-second window, so it is
        // refused and search stays active.
        tap(R.id.mb_menu_settings);
        assertTrue(activity.getActiveController() instanceof OfferSearchController);

        // After 600 ms the window has passed and the same tap is accepted.
        Launcher.idle(Duration.ofMillis(600));
        tap(R.id.mb_menu_settings);
        assertEquals(menu.indexOfChild(menu.findViewById(R.id.mb_menu_settings)), handler.getActiveIndex());
    }

    @Test
    public void selectingByTypeTapsThatTabsButton() {
        Launcher.idle(Duration.ofSeconds(1));
        int index = menu.indexOfChild(menu.findViewById(R.id.mb_menu_search));
        // The overload that takes a MenuView.E value selects a tab by its type and must land on
        // the same index as tapping that tab's button.
        menu.onClick(MenuView.E.Search);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(index, handler.getActiveIndex());
        // The first controller of that group, get(index, 0), must have its main view shown.
        assertEquals(View.VISIBLE, handler.get(index, 0).getMainView().getVisibility());
    }
}
