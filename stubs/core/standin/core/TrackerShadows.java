/*
 * Stand-in for the native core, written for this project: the trackers' sendNative, through which
 * the core forwards events to its analytics back ends. Here the core records them, and hands a
 * Firebase screen or action event back to the app's Firebase Analytics callbacks on
 * ApplicationManager (posted on the main looper): a screen by its event's name
 * (callbackFirebaseAnalyticsScreenEvent), an action as category, action and label from the event's
 * data (slots 1-3, FirebaseAnaliticsEvent.generateCustomDataList), the event's name standing for
 * a missing category (callbackFirebaseAnalyticsActionEvent). The two AppsFlyer events the app names
 * (AppsflyerSaveOffer, AppsflyerApply) the core reports itself when an offer is saved and when an
 * application is kept (appsflyer), through callbackAppsflyerEvent to AppsFlyer's SDK.
 */
package standin.core;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.tuple.Pair;

public final class TrackerShadows {
    private TrackerShadows() {
    }

    static final Class<?>[] ALL = {
        FirebaseAnalytics.class, BigDataTracker.class, GoogleAnalytics.class, Appsflyer.class,
    };

    private static final String TRACKER_EVENT = "pl.cyvofen.pracuj.tools.tracking.ETrackerEvent";

    /** The name of the ETrackerEvent field that holds the event's id. */
    static String eventName(int event) {
        for (Map.Entry<String, Integer> e : NativeFill.values(load(TRACKER_EVENT)).entrySet()) {
            if (e.getValue() == event && !e.getKey().startsWith("First") && !e.getKey().startsWith("Last")) {
                return e.getKey();
            }
        }
        return "";
    }

    /**
     * An AppsFlyer event the core reports itself (an offer saved, an application kept): the event's
     * constant name as the action, the offer's id as its one parameter, through the app's
     * callbackAppsflyerEvent (posted on the main looper).
     */
    @SuppressWarnings("unchecked")
    static void appsflyer(String action, int offerId) {
        Core.callLater(applicationManager(), "callbackAppsflyerEvent", action,
            new Pair[] {new Pair<>("offerId", String.valueOf(offerId))}, new Pair[0]);
    }

    private static Object applicationManager() {
        try {
            return load("pl.cyvofen.pracuj.ApplicationManager").getMethod("getInstance").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name, true, TrackerShadows.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.tools.tracking.FirebaseAnaliticsEvent")
    public static class FirebaseAnalytics {
        @Implementation
        protected void sendNative(int event, String s0, String s1, String s2, String s3, int i0, String s4, int i1, String s5) {
            Core.trackerEvents.add(Core.join("firebase", event, s0, s1, s2, s3, i0, s4, i1, s5));
            String name = eventName(event);
            Object manager = applicationManager();
            if (name.startsWith("Screen")) {
                Core.callLater(manager, "callbackFirebaseAnalyticsScreenEvent", name);
            } else if (name.startsWith("Press") || name.startsWith("Switch")) {
                Core.callLater(manager, "callbackFirebaseAnalyticsActionEvent", s1.isEmpty() ? name : s1, s2, s3);
            }
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.tools.tracking.BigDataTrackerEvent")
    public static class BigDataTracker {
        @Implementation
        protected void sendNative(int event, String s0, String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8, String s9) {
            Core.trackerEvents.add(Core.join("bigdata", event, s0, s1, s2, s3, s4, s5, s6, s7, s8, s9));
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.tools.tracking.GoogleAnaliticsEvent")
    public static class GoogleAnalytics {
        @Implementation
        protected void sendNative(int event, String version, String appId, String clonedId, String sessionId, int protocolVersion, String userId, int hitType, String eventName) {
            Core.trackerEvents.add(Core.join("google", event, eventName));
        }
    }

    @Implements(className = "pl.cyvofen.pracuj.tools.tracking.AppsflyerEvent")
    public static class Appsflyer {
        @Implementation
        protected void sendNative(int eventId, int productId, String customEventValue, String productName, double totalRevenue, double revenue, double unitPrice) {
            Core.trackerEvents.add(Core.join("appsflyer", eventId, productId, customEventValue));
        }
    }
}
