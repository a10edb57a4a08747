/*
 * Forwards a tracking event to native code together with up to ten string arguments taken by
 * position from the event data. It is tied to the BigDataTracker mask, so TrackerManager runs it
 * only when a send includes that bit.
 */
package pl.cyvofen.pracuj.tools.tracking;

import java.util.List;

public class BigDataTrackerEvent extends TrackerEvent {

    private final int mEvent;

    public static final String SOURCE_PUSH = "push";

    public BigDataTrackerEvent(int event) {
        super(ETrackerMask.BigDataTracker);
        mEvent = event;
    }

    @Override
    public void execute(List<Object> data) {
        // Slots past the end of the list, or all of them when data is null, become empty strings.
        // For example, a three-item list fills s0 to s2 and sends "" for s3 to s9. Items past
        // index 9 are ignored, and any item that is not a String throws ClassCastException.
        int size = (data != null) ? data.size() : 0;
        sendNative(mEvent,
                (size > 0) ? (String) data.get(0) : "",
                (size > 1) ? (String) data.get(1) : "",
                (size > 2) ? (String) data.get(2) : "",
                (size > 3) ? (String) data.get(3) : "",
                (size > 4) ? (String) data.get(4) : "",
                (size > 5) ? (String) data.get(5) : "",
                (size > 6) ? (String) data.get(6) : "",
                (size > 7) ? (String) data.get(7) : "",
                (size > 8) ? (String) data.get(8) : "",
                (size > 9) ? (String) data.get(9) : ""
                );
    }

    private native void sendNative(int event,
                                 String s0,
                                 String s1,
                                 String s2,
                                 String s3,
                                 String s4,
                                 String s5,
                                 String s6,
                                 String s7,
                                 String s8,
                                 String s9);
}
