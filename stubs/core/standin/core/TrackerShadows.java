/*
 * Stand-in for the native core, written for this project: the trackers' sendNative, through which
 * the core forwards events to its analytics back ends. Here the core records them.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public final class TrackerShadows {
    private TrackerShadows() {
    }

    static final Class<?>[] ALL = {
        FirebaseAnalytics.class, BigDataTracker.class, GoogleAnalytics.class, Appsflyer.class,
    };

    @Implements(className = "pl.cyvofen.pracuj.tools.tracking.FirebaseAnaliticsEvent")
    public static class FirebaseAnalytics {
        @Implementation
        protected void sendNative(int event, String s0, String s1, String s2, String s3, int i0, String s4, int i1, String s5) {
            Core.trackerEvents.add(Core.join("firebase", event, s0, s1, s2, s3, i0, s4, i1, s5));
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
