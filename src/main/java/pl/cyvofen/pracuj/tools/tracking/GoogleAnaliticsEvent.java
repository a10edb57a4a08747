/*
 * Tracker event registered under ETrackerMask.GoogleAnalytics that maps an eight-slot positional
 * parameter list onto a native send call. Slots 4 and 6 are parsed as integers for protocol
 * version and hit type; the others pass through as strings, with "" or -1 when a slot is missing.
 */
package pl.cyvofen.pracuj.tools.tracking;

import java.util.Arrays;
import java.util.List;

/**
 * Class responsible for google analytics.
 */

public class GoogleAnaliticsEvent extends TrackerEvent
{
    /**
     * Fills slots 1 to 3, which execute passes as appId, clonedId and sessionId. Slots 4 and 6 are
     * "", so Integer.parseInt throws and both protocolVersion and hitType stay -1 for lists built
     * here.
     */
    public static List<Object> generateCustomDataList(String currency, String productName, String price)
    {
        return Arrays.asList(new Object[]{"", currency, productName, price, "", "", "", ""});
    }

    private final int mEvent;

    public GoogleAnaliticsEvent(int event)
    {
        super(ETrackerMask.GoogleAnalytics);

        mEvent = event;
    }

    @Override
    public void execute(List<Object> parameters)
    {
        int listSize = parameters != null
                ?  parameters.size()
                : 0;

        int protocolVersion = -1;
        int hitType = -1;

        // One try covers both parses, so a bad protocol version also leaves hitType at -1.
        try
        {
            protocolVersion = listSize > 4 ?
                    Integer.parseInt((String) parameters.get(4))
                    : -1;

            hitType = listSize > 6 ?
                    Integer.parseInt((String) parameters.get(6))
                    : -1;
        }
        catch(NumberFormatException exception)
        {
            // Illegal parameter exception, not used for now
        }

        // A null list has size 0, so every argument takes its default and the list is never
        // dereferenced.
        sendNative(
                mEvent,
                listSize > 0 ? (String) parameters.get(0) : "",
                listSize > 1 ? (String) parameters.get(1) : "",
                listSize > 2 ? (String) parameters.get(2) : "",
                listSize > 3 ? (String) parameters.get(3) : "",
                protocolVersion,
                listSize > 5 ? (String) parameters.get(5) : "",
                hitType,
                listSize > 7 ? (String) parameters.get(7) : "");
    }

    private native void sendNative(int event,
                                   String version,
                                   String appId,
                                   String clonedId,
                                   String sessionId,
                                   int protocolVersion,
                                   String userId,
                                   int hitType,
                                   String eventName);
}
