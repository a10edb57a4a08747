/*
 * Keeps one process-wide registry that maps event ids to handlers. sendEvent runs each handler
 * whose mask overlaps the requested trackers. Handlers must be registered before sending, because
 * an unknown id does nothing. Separately, it stores the install referrer in a private preferences
 * file and reads it back.
 */
package pl.cyvofen.pracuj.tools.tracking;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TrackerManager {

    /**
     * Maps each event id to its handlers in registration order. Lists are created on the first
     * registration.
     */
    private HashMap<Integer, ArrayList<TrackerEvent>> mEvent = new HashMap<>();

    /**
     * The install referrer is kept in its own preferences file, so it outlives the process.
     */
    private static final String INSTALLATION_PREFERENCES = "tracker_installation";
    private static final String INSTALLATION_REFERRER = "referrer";

    /**
     * Holder idiom: the JVM creates the instance once, when getInstance first touches
     * InstanceHolder.
     */
    private static class InstanceHolder {
        private static final TrackerManager mInstance = new TrackerManager();
    }

    public static TrackerManager getInstance() {
        return InstanceHolder.mInstance;
    }

    /**
     * Appends without checking for duplicates, so a handler registered twice runs twice per
     * matching send.
     */
    public void registerEvent(int event, TrackerEvent trackerEvent) {
        ArrayList<TrackerEvent> eventList = mEvent.get(event);
        eventList = (eventList == null) ? new ArrayList<TrackerEvent>() : eventList;
        eventList.add(trackerEvent);
        mEvent.put(event, eventList);
    }

    /**
     * Passes an empty list instead of null, so handlers see size 0.
     */
    public void sendEvent(int event, int trackers) {
        sendEvent(event, trackers, new ArrayList<Object>());
    }

    /**
     * A handler runs only if its mask shares a bit with trackers. For example, mask 4 with
     * trackers 6 runs, because 4 & 6 = 4. A trackers value of 0 runs nothing. Handlers run
     * synchronously, in order.
     */
    public void sendEvent(int event, int trackers, List<Object> data) {
        ArrayList<TrackerEvent> eventList = mEvent.get(event);

        if(eventList != null) {
            for (TrackerEvent trackerEvent : eventList) {
                if((trackerEvent.getMask() & trackers) != 0) {
                    trackerEvent.execute(data);
                }
            }
        }
    }

    /**
     * Stores the install referrer; a later call replaces it.
     */
    public void setInstallationInformation(Context context, String referrer) {
        SharedPreferences prefs = context.getSharedPreferences(INSTALLATION_PREFERENCES, Context.MODE_PRIVATE);
        // apply() writes to disk in the background, while later reads in this process already see
        // the new value.
        prefs.edit().putString(INSTALLATION_REFERRER, referrer).apply();
    }

    /**
     * Parses the stored install referrer. With none stored, the information is empty: no data and
     * a null referrer.
     */
    public TrackerInstallationInformation getInstallationInformation(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(INSTALLATION_PREFERENCES, Context.MODE_PRIVATE);
        // The null default tells a missing referrer apart from a stored empty string.
        String referrer = prefs.getString(INSTALLATION_REFERRER, null);
        return referrer == null ? new TrackerInstallationInformation() : new TrackerInstallationInformation(referrer);
    }
}
