package pl.cyvofen.pracuj.fragments.profile;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.controller.Controller;
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import pl.cyvofen.pracuj.fragments.authorization.LoginFragment;
import pl.cyvofen.pracuj.widget.MenuView;
import standin.start.Launcher;

/** What the profile tests do as a user: start, sign in through the login screen, open the tab, type and tap. */
public final class ProfileScreens {
    private ProfileScreens() {
    }

    public static void waitFor(BooleanSupplier condition) {
        Launcher.runUntil(condition, Duration.ofSeconds(20));
    }

    /** Waits for the condition; on a timeout says what the screen shows. */
    public static void waitFor(OldMainActivity activity, String what, BooleanSupplier condition) {
        try {
            Launcher.runUntil(condition, Duration.ofSeconds(10));
        } catch (AssertionError e) {
            Controller screen = active(activity);
            throw new AssertionError("waiting for " + what + "; active: " + screen
                + (screen != null && screen.getMainView() != null ? " " + Launcher.shownTexts(screen.getMainView()) : "")
                + "; dialog: " + dialogMessage(), e);
        }
    }

    public static void idle() {
        Launcher.idle(Duration.ofMillis(600));
    }

    public static Controller active(OldMainActivity activity) {
        return activity.getActiveController();
    }

    public static void tap(View view) {
        boolean handled = view.performClick();
        // A switch toggles itself on a click without a click listener.
        assertTrue("not clickable: " + view, handled || view instanceof android.widget.CompoundButton);
        idle();
    }

    public static void tap(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        }
        tap(view);
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Taps the Profile tab in the menu; the login screen comes up when nobody is signed in. */
    public static void tapProfileTab(OldMainActivity activity) {
        MenuView menu = activity.getMenuView();
        Launcher.idle(Duration.ofSeconds(1));
        menu.onClick(menu.findViewById(R.id.mb_menu_profile));
        idle();
    }

    /** What the API server's replacement keeps as the signed-in user's profile. */
    public static com.fasterxml.jackson.databind.JsonNode serverProfile() {
        return standin.api.ApiServer.running().data().profile(standin.core.Core.sessionToken());
    }

    /** The text a TextView under the root shows. */
    public static String text(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        }
        return ((TextView) view).getText().toString();
    }

    /** The error a TextInputLayout under the root shows, or null. */
    public static String error(View root, int id) {
        CharSequence error = ((com.google.android.material.textfield.TextInputLayout) root.findViewById(id)).getError();
        return error == null || error.length() == 0 ? null : error.toString();
    }

    /** Waits for the screen of that class to be the active one. */
    @SuppressWarnings("unchecked")
    public static <T extends Controller> T waitForScreen(OldMainActivity activity, Class<T> type) {
        waitFor(activity, type.getSimpleName(), () -> type.isInstance(active(activity)) && active(activity).viewAttached());
        idle();
        return (T) active(activity);
    }

    /** Types into a location search and taps the place of that name among those it finds. */
    public static void pickLocation(OldMainActivity activity, String query, String name) {
        Controller search = active(activity);
        View root = search.getMainView();
        type(root, R.id.et_search, query);
        android.widget.ListView list = root.findViewById(R.id.lv_search_results);
        View[] found = new View[1];
        try {
            waitFor(() -> list.getAdapter().getCount() > 0 && list.getChildCount() > 0);
        } catch (AssertionError e) {
            throw new AssertionError("no places for " + query + ": " + list.getAdapter().getCount() + " " + list.getChildCount(), e);
        }
        waitFor(activity, name + " in " + Launcher.shownTexts(list), () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView label = row.findViewById(R.id.tv_name);
                if (label != null && label.getText().toString().startsWith(name)) {
                    found[0] = row;
                    return true;
                }
            }
            return false;
        });
        tap(found[0]);
    }

    /** In a list on screen, the TextView of that id whose text starts with the prefix (waiting for it). */
    public static TextView findInList(android.widget.ListView list, int textId, String prefix) {
        TextView[] found = new TextView[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView label = list.getChildAt(i).findViewById(textId);
                if (label != null && label.getText().toString().startsWith(prefix)) {
                    found[0] = label;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The row of a list that holds the view. */
    public static View rowOf(android.widget.ListView list, View inner) {
        View view = inner;
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The message of the info dialog on top, or null. */
    public static String dialogMessage() {
        android.app.Dialog dialog = Launcher.topDialog();
        if (dialog == null) {
            return null;
        }
        TextView message = dialog.findViewById(R.id.tv_message);
        if (message == null) {
            message = dialog.findViewById(android.R.id.message);
        }
        return message == null ? null : message.getText().toString();
    }

    /** A section's widget on the profile. */
    public static View widget(ProfileFragment profile, int id) {
        return profile.getMainView().findViewById(id);
    }

    /** Taps a section widget's add (or edit-all) button. */
    public static void tapAdd(View widget) {
        tap(widget, R.id.iv_ico_edit_or_add);
    }

    /** The rows a list section shows, each as the texts it shows joined by " | ". */
    public static java.util.List<String> rows(View widget) {
        android.view.ViewGroup container = widget.findViewById(R.id.ll_dynamic_content_container);
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View row = container.getChildAt(i);
            if (row.getTag() instanceof Integer) {
                rows.add(String.join(" | ", texts(row)));
            }
        }
        return rows;
    }

    /** The texts a section widget shows in its content. */
    public static java.util.List<String> contentTexts(View widget) {
        return texts(widget.findViewById(R.id.ll_dynamic_content_container));
    }

    /**
     * The non-empty texts of the visible TextViews under the view, in drawing order, whether or not
     * scrolled into the window (a section may be below the fold or still opening).
     */
    public static java.util.List<String> texts(View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, java.util.List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Taps a list section's row. */
    public static void tapRow(View widget, int index) {
        android.view.ViewGroup container = widget.findViewById(R.id.ll_dynamic_content_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            View row = container.getChildAt(i);
            if (Integer.valueOf(index).equals(row.getTag())) {
                tap(row);
                return;
            }
        }
        throw new AssertionError("no row " + index);
    }

    /** In the calendar dialog on top: picks the month (0-based) and year, and accepts. */
    public static void pickMonth(int year, int month) {
        android.app.Dialog dialog = Launcher.topDialog();
        assertTrue("calendar expected, got " + dialog, dialog instanceof pl.cyvofen.pracuj.widget.dialogs.CalendarDialog);
        ((android.widget.NumberPicker) dialog.findViewById(R.id.rv_days)).setValue(0);
        ((android.widget.NumberPicker) dialog.findViewById(R.id.rv_months)).setValue(month);
        ((android.widget.NumberPicker) dialog.findViewById(R.id.rv_years)).setValue(year - 1900);
        tap(dialog.findViewById(R.id.tv_accept));
    }

    /** Taps the delete button that a screen puts in the toolbar. */
    public static void tapToolbarDelete(OldMainActivity activity) {
        activity.invalidateOptionsMenu();
        idle();
        View button = activity.getWindow().getDecorView().findViewById(R.id.tv_button_with_badge);
        if (button == null) {
            throw new AssertionError("no delete button in the toolbar");
        }
        tap(button);
    }

    /** Taps the positive button of the info dialog on top. */
    public static void confirmDialog() {
        android.app.Dialog dialog = Launcher.topDialog();
        if (dialog == null) {
            throw new AssertionError("no dialog");
        }
        tap(dialog.findViewById(R.id.tv_positive));
    }

    /** This year, by the device's clock. */
    public static int thisYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    /** Fills the login screen and taps "log in". */
    public static void logIn(OldMainActivity activity, String mail, String password) {
        Controller login = active(activity);
        assertTrue("login screen expected, got " + login, login instanceof LoginFragment);
        View root = login.getMainView();
        type(root, R.id.et_login, mail);
        type(root, R.id.et_password, password);
        tap(root, R.id.tv_login);
    }

    /** Starts the program, signs in through the Profile tab's login and waits for the profile to load. */
    public static ProfileFragment startSignedIn(String mail) {
        OldMainActivity activity = Launcher.launch();
        tapProfileTab(activity);
        logIn(activity, mail, "secret-1");
        waitFor(() -> active(activity) instanceof ProfileFragment);
        ProfileFragment profile = (ProfileFragment) active(activity);
        waitForLoaded(profile);
        return profile;
    }

    /** Starts the program with an account of that mail (made by its first sign-in, password "secret-1"), signed out again. */
    public static OldMainActivity startWithAccountSignedOut(String mail) {
        OldMainActivity activity = Launcher.launch();
        tapProfileTab(activity);
        logIn(activity, mail, "secret-1");
        waitFor(() -> active(activity) instanceof ProfileFragment);
        activity.nativeLogout();
        idle();
        return activity;
    }

    /** A field of an app object (what a screen holds but shows only through its widgets). */
    public static Object field(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    public static boolean progressShown(OldMainActivity activity) {
        android.app.Dialog progress = (android.app.Dialog) field(activity, "mProgressDialog");
        return progress != null && progress.isShowing();
    }

    /** Waits until the profile's loader is gone and its data is shown. */
    public static void waitForLoaded(ProfileFragment profile) {
        Launcher.idle(Duration.ofMillis(500));
        waitFor(() -> field(profile, "personalInformationResponse") != null && field(profile, "visibilityResponse") != null
            && !progressShown((OldMainActivity) profile.getActivity()));
        idle();
    }
}
