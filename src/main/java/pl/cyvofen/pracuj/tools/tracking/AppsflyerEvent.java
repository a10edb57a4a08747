/*
 * Tracker event registered under ETrackerMask.Appsflyer that maps a positional parameter list onto
 * a native send call. Slot 0 is the product id, 1 a custom event value, 2 the price, and 3 to 5
 * total revenue, revenue and unit price. Numeric slots are parsed from strings and default to -1
 * when absent or unparsable; string slots default to the empty string.
 */
package pl.cyvofen.pracuj.tools.tracking;

import java.util.List;

public class AppsflyerEvent extends TrackerEvent {

    private final int mEvent;

    public AppsflyerEvent(int event)
    {
        super(ETrackerMask.Appsflyer);

        mEvent = event;
    }

    @Override
    public void execute(List<Object> parameters)
    {
        String customEventValue = "";
        String price =  "";
        String currency = "";

        // A null list is treated as size 0, so every slot falls back to its default.
        int listSize = parameters != null
                ?  parameters.size()
                : 0;

        boolean isEmpty =  parameters == null;

        int productId = -1;
        double totalRevenue = -1;
        double revenue = -1;
        double unitPrice = -1;

        // One try covers all four parses, so the first bad value leaves it and every later number
        // at -1: for ["7","v","9.99","abc","2","3"] productId is 7 while totalRevenue, revenue and
        // unitPrice all stay -1.
        try
        {
            // Elements are cast to String, so a non-String element throws ClassCastException,
            // which is not caught here.
            productId = isEmpty == false && listSize > 0 ?
                    Integer.parseInt((String) parameters.get(0))
                    : -1;

            totalRevenue = isEmpty == false && listSize > 3 ?
                     Double.parseDouble((String) parameters.get(3))
                    : -1;

            revenue = isEmpty == false && listSize > 4 ?
                    Double.parseDouble((String) parameters.get(4))
                    : -1;

            unitPrice = isEmpty == false && listSize > 5 ?
                    Double.parseDouble((String) parameters.get(5))
                    : -1;
        }
        catch(NumberFormatException exception)
        {
            // Illegal parameter exception
        }

        // The string slots are read after the try block, so they are still passed even when a
        // numeric parse failed.
        customEventValue = isEmpty == false && listSize > 1 ? (String) parameters.get(1) : customEventValue;
        price = isEmpty == false && listSize > 2 ? (String) parameters.get(2) : price;

        // The price string is passed in the productName position of the native call.
        sendNative(mEvent,
                productId,
                customEventValue,
                price,
                totalRevenue,
                revenue,
                unitPrice);
    }

    private native void sendNative(int eventId,
                                   int productId,
                                   String customEventValue,
                                   String productName,
                                   double totalRevenue,
                                   double revenue,
                                   double unitPrice);
}
