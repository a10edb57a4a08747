/*
 * Stand-in for the native core, written for this project: MenuView's natives, the core's start
 * menu.
 *
 * The menu has seven tabs, by menu index: Personal, Search, JA, Notifications, Profile, Documents,
 * Settings (tab types are MenuView.E values; nativeType(index) and nativeIndex(type) convert
 * between the two). When the menu module first appears the core creates one module per tab and
 * calls callbackModuleCreated(module, index, type) for each, then callbackIndexChanged(0) (on a
 * new install's first start, the introduction instead: ShadowIntroductionFragment), posted on
 * the main looper ahead of the next frame (Core.postFirst); a tab tap (nativeSelect) answers
 * callbackIndexChanged(index), posted on the main looper. The Profile, Documents, Saved (JA)
 * and Notifications tabs need a signed-in user: without a session the tap opens the login screen (the activity's
 * callbackLoginOpen) in that tab's group, and the tab is selected once a user signs in there
 * (ShadowLoginFragment).
 */
package standin.core;

import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.controller.Controller;
import pl.cyvofen.pracuj.controller.ControllerHandler;

@Implements(className = "pl.cyvofen.pracuj.widget.MenuView")
public class ShadowMenuView extends ShadowViewGroup {
    static final String MENU_TYPE = "pl.cyvofen.pracuj.widget.MenuView$E";
    static final List<String> TABS = Arrays.asList(
        "Personal", "Search", "JA", "Notifications", "Profile", "Documents", "Settings");
    /** The tabs that need a signed-in user: selecting one without a session opens the login screen first. */
    static final List<String> USER_TABS = Arrays.asList("Profile", "Documents", "JA", "Notifications");
    /** The tab selected when the menu opens. */
    static final int FIRST_INDEX = 0;

    @RealObject
    private Object menuView;

    /** The tab type (MenuView.E value) at a menu index, or -1. */
    public static int typeAt(int index) {
        return index >= 0 && index < TABS.size() ? NativeFill.value(MENU_TYPE, TABS.get(index)) : -1;
    }

    /** The menu index of a tab type, or -1. */
    public static int indexOf(int type) {
        for (int i = 0; i < TABS.size(); i++) {
            if (typeAt(i) == type) {
                return i;
            }
        }
        return -1;
    }

    @Implementation
    protected void nativeSetCallbacks(long ptr) {
        Core.module(ptr).owner = menuView;
    }

    @Implementation
    protected void nativeAppear(long ptr) {
        Core.Module menu = Core.module(ptr);
        if (menu.appeared) {
            return;
        }
        menu.appeared = true;
        menu.values.put("selected", FIRST_INDEX);
        Object view = menuView;
        Core.postFirst(() -> {
            for (int index = 0; index < TABS.size(); index++) {
                Core.call(view, "callbackModuleCreated", tabModule(TABS.get(index), index), index, typeAt(index));
            }
            if (!ShadowIntroductionFragment.openOnFirstStart(menu, view)) {
                Core.call(view, "callbackIndexChanged", FIRST_INDEX);
            }
        });
    }

    @Implementation
    protected String nativeBadge(long ptr, int index) {
        return Core.module(ptr).get("badge" + index, "");
    }

    @Implementation
    protected int nativeCount(long ptr) {
        return TABS.size();
    }

    @Implementation
    protected int nativeIndex(int type) {
        return indexOf(type);
    }

    @Implementation
    protected void nativeSelect(long ptr, int index) {
        Object view = menuView;
        Runnable select = () -> {
            Core.module(ptr).values.put("selected", index);
            Core.call(view, "callbackIndexChanged", index);
        };
        if (index >= 0 && index < TABS.size() && USER_TABS.contains(TABS.get(index)) && Core.userId == 0) {
            Object activity = ((android.view.View) view).getContext();
            ObjectNative login = ShadowLoginFragment.newLoginModule(
                "JA".equals(TABS.get(index)) ? "tn_login_description_save_offer"
                    : "Notifications".equals(TABS.get(index)) ? "tn_login_description_notification" : "tn_login_description_default", select);
            // The login belongs to the group of the tab that asked for it.
            Core.module(login).primary = index;
            Core.callLater(activity, "callbackLoginOpen", login);
        } else {
            Core.post(select);
        }
    }

    @Implementation
    protected int nativeSelected(long ptr) {
        return Core.module(ptr).get("selected", -1);
    }

    @Implementation
    protected int nativeType(int index) {
        return typeAt(index);
    }

    /**
     * The core changes a tab's badge (e.g. the unread notifications): kept for nativeBadge and told
     * to the menu; the Notifications badge also to the "For you" tab's bell.
     */
    public static void setBadge(String tab, String text) {
        int index = TABS.indexOf(tab);
        for (Core.Module module : Core.modules()) {
            Object owner = module.owner;
            if ("menu".equals(module.kind)) {
                module.values.put("badge" + index, text);
                if (owner != null) {
                    Core.callLater(owner, "callbackBadgeChanged", index, text);
                }
            } else if ("Personal".equals(module.kind) && "Notifications".equals(tab) && owner != null) {
                Core.callLater(owner, "callbackBadgeChanged", text);
            }
        }
    }

    /** The module behind a tab's screen. */
    static ObjectNative tabModule(String tab, int index) {
        ObjectNative handle = Core.newModule(tab);
        Core.Module module = Core.module(handle);
        module.primary = index;
        module.secondary = 0;
        switch (tab) {
            case "Personal":
                for (String section : new String[] {"BestMatch", "Latest", "LastSearched", "Expiring", "SuperOffers", "Profile", "LastViewed", "Applied", "Remote"}) {
                    module.listings.add(NativeFill.value(ShadowPersonalOffersController.SECTION, section));
                }
                break;
            case "JA":
                for (String type : new String[] {"Saved", "JobAlertActive", "JobAlertInactive"}) {
                    module.listings.add(NativeFill.value(ShadowListingController.LISTING_TYPE, type));
                }
                break;
            case "Notifications":
                for (String type : new String[] {"Notifications", "Conversations"}) {
                    module.listings.add(NativeFill.value(ShadowListingController.LISTING_TYPE, type));
                }
                break;
            default:
                break;
        }
        return handle;
    }

    /**
     * After a log out nothing of that user stays: each tab that needs a user loses its screens and
     * gets a new module (callbackModuleCreated), so the next user's sign-in shows a new screen.
     */
    static void renewUserTabs(MainActivity activity) {
        ControllerHandler handler = activity.getControllerHandler();
        Controller[] tabs = (Controller[]) Core.field(activity.getMenuView(), "mControllers");
        for (String tab : USER_TABS) {
            int index = TABS.indexOf(tab);
            ObjectNative old = (ObjectNative) Core.field(tabs[index], "mModule");
            if (index < handler.getPrimaryCount()) {
                handler.erase(index, 0, handler.getSecondaryCount(index));
            }
            if (old.valid()) {
                // A tab never shown: its screen was in no group.
                old.destroy();
            }
            Core.call(activity.getMenuView(), "callbackModuleCreated", tabModule(tab, index), index, typeAt(index));
        }
    }

    /** Selects the tab as the core does when it accepts a tap on it (callbackIndexChanged). */
    static void select(Object menuView, int index) {
        Core.module((ObjectNative) Core.field(menuView, "mModule")).values.put("selected", index);
        Core.call(menuView, "callbackIndexChanged", index);
    }
}
