/*
 * Forwards an event to native code for the FirebaseAnalytics tracker. Eight positional data items
 * map to six strings and two ints. Items 4 and 6 are parsed as integers, and -1 stands in when
 * parsing is impossible.
 */
package pl.cyvofen.pracuj.tools.tracking;

import java.util.Arrays;
import java.util.List;

public class FirebaseAnaliticsEvent extends TrackerEvent {

    private final int mEvent;

    public FirebaseAnaliticsEvent(int event) {
        super(ETrackerMask.FirebaseAnalytics);
        mEvent = event;
    }

    /**
     * Builds the eight-slot layout that execute expects, with category, action and label in slots
     * 1 to 3. The empty slots 4 and 6 fail parsing, so both ints are sent as -1.
     */
    public static List<Object> generateCustomDataList(String category, String action, String label) {
        return Arrays.asList((Object) "",
                             category,
                             action,
                             label,
                             "",
                             "",
                             "",
                             "");
    }

    @Override
    public void execute(List<Object> data) {
        int size = (data != null) ? data.size() : 0;
        int cityID = -1;
        int offerID = -1;

        // Integer.parseInt throws NumberFormatException on "" and on null. If slot 4 fails, slot 6
        // is never parsed, so both stay -1. If only slot 6 fails, the city keeps its value. For
        // example, "12" and "x" give cityID 12 and offerID -1.
        try {
            cityID = (size > 4) ? Integer.parseInt((String) data.get(4)) : cityID;
            offerID = (size > 6) ? Integer.parseInt((String) data.get(6)) : offerID;
        } catch (NumberFormatException e) {
            offerID = -1;
        }

        sendNative(mEvent,
                (size > 0) ? (String) data.get(0) : "",
                (size > 1) ? (String) data.get(1) : "",
                (size > 2) ? (String) data.get(2) : "",
                (size > 3) ? (String) data.get(3) : "",
                cityID,
                (size > 5) ? (String) data.get(5) : "",
                offerID,
                (size > 7) ? (String) data.get(7) : ""
                );
    }

    private native void sendNative(int event,
                                 String s0,
                                 String s1,
                                 String s2,
                                 String s3,
                                 int i0,
                                 String s4,
                                 int i1,
                                 String s5);
}
