/*
 * Holds an install referrer string together with the key/value pairs parsed from it. The referrer
 * constructor splits the string on '&' and '='; the other constructor and the setters let callers
 * fill the fields directly.
 */
package pl.cyvofen.pracuj.tools.tracking;

import java.util.ArrayList;
import java.util.List;

import pl.cyvofen.hermes.ext.tuple.Pair;

public class TrackerInstallationInformation {

    /**
     * getData returns this list itself, so callers that modify it change the stored pairs.
     */
    private List<Pair<String, String>> data = new ArrayList<>();
    private String referrer = null;

    public TrackerInstallationInformation() {}

    private void addNewData(String key, String value) {
        Pair<String, String> dataElem = new Pair<String, String>(key, value);
        data.add(dataElem);
    }

    public List<Pair<String, String>> getData() {
        return data;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setData(List<Pair<String, String>> data) {
        this.data = data;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    /**
     * For "utm_source=x&subid=42" the pairs ("utm_source","x") and ("subid","42") are produced;
     * the final character is appended before the last pair is flushed. A segment with no '=' is
     * stored under the previous key, and a referrer ending in '=' adds no last pair.
     */
    public TrackerInstallationInformation(String referrer) {
        this.referrer = referrer;

        // Splits the referrer into key=value pairs separated by '&'
        StringBuilder builder = new StringBuilder();
        char[] chars = referrer.toCharArray();
        int length = chars.length;
        String key = "";

        for (int i = 0; i < length; i++) {
            char c = chars[i];
            // Text gathered so far becomes the key and the buffer restarts for the value.
            if (c == '=') {
                key = builder.toString();
                builder.setLength(0);
            } else if (c != '&' && i != length - 1) {
                builder.append(c);
            } else {
                // At the end of the string the current character is part of the value, whereas a
                // '&' is only a separator.
                if (i == length - 1) {
                    builder.append(c);
                }
                String value = builder.toString();
                builder.setLength(0);
                addNewData(key, value);
            }
        }
    }
}
