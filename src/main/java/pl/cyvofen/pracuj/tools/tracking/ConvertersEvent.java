/*
 * Reports a conversion for one offer by issuing an HTTP GET to a fixed postback address, with the
 * offer id filled in and an optional subid taken from the stored installation referrer. The
 * request runs on a new background thread per execute call, and its outcome is only logged.
 */
package pl.cyvofen.pracuj.tools.tracking;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import pl.cyvofen.hermes.ext.tuple.Pair;

/**
 * Sends a conversion postback for the given offer to the Converters tracking service.
 */

public class ConvertersEvent extends TrackerEvent
{
    public static final int INSTAL_ID = 1103;
    public static final int APPLY_ID = 1104;

    private final static String URL_FORMAT = "http://trackverters.pl/path/postback.php?offerid=%d";
    private Context context;
    private int offerId;

    public ConvertersEvent (Context context, int offerId) {
        super(ETrackerMask.Conversion);
        this.context = context;
        this.offerId = offerId;
    }

    /**
     * Returns "&subid=" plus the value of the first pair whose key equals "subid" ignoring case,
     * or "" if none; a referrer of "utm_source=x&SubId=42" gives "&subid=42". The value is
     * appended without URL encoding.
     */
    private String getAdditionalData(Context context) {
        TrackerInstallationInformation information =
                TrackerManager.getInstance().getInstallationInformation(context);
        List<Pair<String, String>> data = information.getData();
        for (Pair<String, String> pair : data) {
            if ("subid".equalsIgnoreCase(pair.first())) {
                return "&subid=" + pair.second();
            }
        }
        return "";
    }

    private void sendEvent() throws IOException {

        // The offer id is substituted through %d, so it is written as a plain decimal integer.
        String url = String.format(URL_FORMAT, offerId);
        url += getAdditionalData(context);

        URL obj = new URL(url);
        Log.d("Converters send", "url " + obj.toString());
        HttpURLConnection con = (HttpURLConnection) obj.openConnection();
        try {
            con.setRequestMethod("GET");
            // getResponseCode sends the request and waits for the status line; the response body
            // is never read.
            int responseCode = con.getResponseCode();


            Log.d("Converters response", "code " + responseCode);
        } finally {
            // disconnect runs in finally so the connection is released even when the request
            // throws.
            con.disconnect();
        }
    }

    @Override
    public void execute(List<Object> list) {
        // Network calls on the Android main thread throw, hence the new thread; the parameter list
        // is ignored and IOException from the request is swallowed inside it.
        new Thread(() -> {
            try {
                sendEvent();
            } catch (IOException e) {
            }
        }).start();
    }
}
