/*
 * Tests of a handler that keeps controllers in numbered groups, each a stack, and shows the top
 * controller of the active group inside one root FrameLayout. Before each test, setUp builds a
 * fresh activity, root and handler, so no state carries between tests. Each test pushes, pops or
 * erases controllers. It then checks the group counts, the indexes the handler writes back into
 * each controller, and whether each controller's view hangs on the root.
 */
package pl.cyvofen.pracuj.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.widget.MenuView;
import standin.start.Launcher;

/** ControllerHandler's stacks of controllers: push, pop and erase. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class ControllerHandlerTest {
    private OldMainActivity activity;
    private FrameLayout root;
    private ControllerHandler handler;

    @Before
    public void setUp() {
        activity = Launcher.launch();
        root = new FrameLayout(activity);
        handler = new ControllerHandler(activity, root);
        // Animations are turned off before any push, so that the attach and detach checks can run
        // right after each call.
        handler.setAnimationEnabled(false);
    }

    private Controller controller() {
        // Each call makes a new instance, so assertSame can tell the pushed controllers apart.
        return new Controller(activity, null);
    }

    private void assertShown(Controller controller) {
        assertTrue(controller.viewAttached());
        assertSame(root, controller.getMainView().getParent());
    }

    /**
     * Checks that the view is removed from the root, not only marked detached.
     */
    private void assertGone(Controller controller) {
        assertFalse(controller.viewAttached());
        assertNull(controller.getMainView().getParent());
    }

    @Test
    public void pushAddsMissingGroupsAndStacksOnTheGroup() {
        Controller a = controller();
        Controller b = controller();

        // Pushing onto group 2 of an empty handler also creates empty groups 0 and 1, so the count
        // is 3 and group 2 becomes active.
        handler.push(2, a);
        assertEquals(3, handler.getPrimaryCount());
        assertEquals(0, handler.getSecondaryCount(0));
        assertEquals(0, handler.getSecondaryCount(1));
        assertEquals(2, handler.getActiveIndex());
        assertShown(a);

        // The second push stacks b above a at position (2, 1), and a's view leaves the root.
        handler.push(2, b);
        assertEquals(2, handler.getSecondaryCount(2));
        assertSame(b, handler.get(2, 1));
        assertEquals(2, b.mPrimaryIndex);
        assertEquals(1, b.mSecondaryIndex);
        assertShown(b);
        assertGone(a);
    }

    @Test
    public void popShowsTheControllerBelowAndDropsEmptyTrailingGroups() {
        Controller tab = controller();
        Controller a = controller();
        Controller b = controller();
        handler.push(0, tab);
        handler.push(1, a);
        handler.push(1, b);

        // Popping group 1 takes b off the top and resets its primary index to -1, and a below it
        // shows again.
        handler.pop(1);
        assertEquals(-1, b.mPrimaryIndex);
        assertEquals(1, handler.getSecondaryCount(1));
        assertShown(a);

        // More than the group holds: the group empties and, being last, goes.
        handler.pop(1, 5);
        // Group 1 emptied and was last, so only group 0, holding tab, is left.
        assertEquals(1, handler.getPrimaryCount());
        assertEquals(-1, a.mPrimaryIndex);
    }

    @Test
    public void eraseRemovesARangeAndShiftsTheControllersAboveIt() {
        Controller a = controller();
        Controller b = controller();
        Controller c = controller();
        Controller d = controller();
        for (Controller x : new Controller[] {a, b, c, d}) {
            handler.push(0, x);
        }

        // Erasing two controllers from position 1 removes b and c, and d moves from index 3 down
        // to 1.
        handler.erase(0, 1, 2);
        assertEquals(2, handler.getSecondaryCount(0));
        assertSame(a, handler.get(0, 0));
        assertSame(d, handler.get(0, 1));
        assertEquals(1, d.mSecondaryIndex);
        assertEquals(-1, b.mSecondaryIndex);
        assertEquals(-1, c.mSecondaryIndex);
        assertShown(d);

        // The range is clamped to the group.
        handler.erase(0, 1, 10);
        // Erasing from index 1 with a count of 10 stops at the end of the group, so only a
        // remains.
        assertEquals(1, handler.getSecondaryCount(0));
        assertShown(a);
    }

    @Test
    public void anEmptiedFlowGroupFallsBackToTheSelectedTab() {
        int selected = activity.getMenuView().getIndexSelected();
        Controller tab = controller();
        Controller flow = controller();
        handler.push(selected, tab);
        // The flow controller goes in the group one past MenuView.E.Settings.
        handler.push(MenuView.E.Settings + 1, flow);

        handler.pop(MenuView.E.Settings + 1);
        assertEquals(selected, handler.getActiveIndex());
        assertShown(tab);
        // After the pop, the groups after the selected tab are gone, which leaves selected + 1
        // groups.
        assertEquals(selected + 1, handler.getPrimaryCount());
    }
}
