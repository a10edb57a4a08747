/*
 * Keeps a list of id and name entries taken from one named dictionary inside a JSON array, with a
 * Polish-locale lowercase copy of each name for matching. deserialize fills the list from the
 * lowercase keys. When a JSONException occurs it falls back to deserializeDeprecated with
 * capitalised keys, and a failed load by either route leaves the list empty. autoComplete filters
 * entries by their lowercase copy against a phrase, then may sort them with the shared Polish
 * Collator, drop duplicates and cap the count. The lookup, erase and count methods all work on the
 * same mElement list, which keeps the item order from the JSON.
 */
package pl.cyvofen.pracuj.data;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.cyvofen.pracuj.tools.Logger;
import pl.cyvofen.pracuj.tools.StringTool;

@Deprecated
public class SimpleDictionary extends DataShared {
    /**
     * Loaded entries in JSON item order; both parsers replace this list with a new one sized to
     * the matched dictionary's item count.
     */
    private List<Element> mElement;
    /**
     * Polish collator built once in the constructor and used only to sort autoComplete results.
     */
    private final Collator mCollator;

    public SimpleDictionary(int flags) {
        super(flags);
        this.mElement = new ArrayList();
        this.mCollator = Collator.getInstance(new Locale("pl", "PL"));
    }

    /**
     * Same parse as deserialize but for the capitalised keys Name, Items, Id and Value. It stops
     * at the first dictionary whose Name equals the argument, and returns false if none matches or
     * a JSONException is thrown, for example on a missing key.
     */
    private boolean deserializeDeprecated(JSONArray json, String dictionary) {
        // Attempt to deserialize old JSON schema.
        this.mElement.clear();
        boolean result = false;
        try {
            for (int i = 0; i < json.length(); i++) {
                JSONObject dictionaryJson = json.getJSONObject(i);

                if (!dictionaryJson.getString("Name").equals(dictionary)) {
                    continue;
                }
                final String kLanguage = "pl";
                final String kStateOrRegion = "PL";
                Locale locale = new Locale(kLanguage, kStateOrRegion);

                JSONArray dictionaryItemsJson = dictionaryJson.getJSONArray("Items");
                this.mElement = new ArrayList<>(dictionaryItemsJson.length());

                for (int j = 0; j < dictionaryItemsJson.length(); j++) {
                    JSONObject elementJson = dictionaryItemsJson.getJSONObject(j);

                    final Element element = new Element();
                    element.mId = elementJson.getInt("Id");
                    element.mName = elementJson.getString("Value");
                    // Lower-cased with the Polish locale so autoComplete can match without regard
                    // to case; the original text stays in mName.
                    element.mUserData = element.mName.toLowerCase(locale);

                    this.mElement.add(element);
                }

                result = true;
                break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!result) {
            this.mElement.clear();
            Logger.e("pracuj", "SimpleDictionary::deserializeDeprecated failed.");
        }
        return result;
    }

    /**
     * Fills inoutResults in place, clearing it first, with entries whose lowercase name passes the
     * prefix test against the Polish-lowercased phrase; a null or empty phrase keeps every entry.
     * With wantCollator it sorts by the collator and keeps one entry per equal lowercase name, and
     * a nonzero maxResults then trims the tail.
     */
    public void autoComplete(String phrase, List<Result> inoutResults,
                             boolean wantCollator, int maxResults) {
        List<Result> results;
        if (inoutResults == null) {
            results = new ArrayList<>();
        } else {
            results = inoutResults;
            results.clear();
        }

        results.clear();
        final Locale locale = new Locale("pl", "PL");
        final String phraseReduced = (phrase != null) ? phrase.toLowerCase(locale) : "";
        int phraseLength = phraseReduced.length();
        for (Element elem: this.mElement) {
            // Entries shorter than the phrase are skipped before StringTool.startsWith is called,
            // and an empty phrase bypasses the whole test. For example phrase "Kra" becomes "kra",
            // and an entry "kr" (length 2 < 3) is skipped without calling startsWith.
            if (phraseLength != 0 && 
                    (phraseLength > elem.mUserData.length() ||
                    !StringTool.startsWith(phraseReduced, elem.mUserData))) {
                continue;
            }
            Result result = new Result();
            result.mElement = elem;
            results.add(result);
        }

        if (results.size() > 1 && wantCollator) {
            Collections.sort(results, (lhs, rhs) ->
                    mCollator.compare(lhs.mElement.mUserData, rhs.mElement.mUserData));

            // Drop adjacent duplicates of the sorted list.
            for (int i = results.size() - 1; i >= 0; i--) {
                for (int j = i-1; j >= 0 && results.get(i).mElement.mUserData.equals(
                        results.get(j).mElement.mUserData); i--, j--) {
                    results.remove(i);
                }
            }
        }

        // Zero means no cap. For example 5 results with maxResults 3 lose indices 3 and 4 through
        // the subList view, which edits the list in place.
        if (maxResults != 0 && results.size() > maxResults) {
            results.subList(maxResults, results.size()).clear();
        }
    }

    public final int count() {
        return this.mElement.size();
    }

    /**
     * Returns true only when a dictionary whose name equals the argument exactly (case-sensitive)
     * is found and all its items parse; any later dictionary with the same name is ignored.
     */
    public boolean deserialize(JSONArray json, String dictionary) {
        this.mElement.clear();

        boolean result = false;
        try {
            for (int i = 0; i < json.length(); i++) {
                JSONObject dictionaryJson = json.getJSONObject(i);
                if (!dictionaryJson.getString("name").equals(dictionary)) {
                    continue;
                }

                final String kLanguage = "pl";
                final String kStateOrRegion = "PL";
                Locale locale = new Locale(kLanguage, kStateOrRegion);

                JSONArray dictionaryItemsJson = dictionaryJson.getJSONArray("items");
                // A fresh list replaces the one cleared above, so entries from an earlier load
                // never mix in.
                this.mElement = new ArrayList<>(dictionaryItemsJson.length());
                for (int j = 0; j < dictionaryItemsJson.length(); j++) {
                    JSONObject elementJson = dictionaryItemsJson.getJSONObject(j);

                    final Element element = new Element();
                    element.mId = elementJson.getInt("id");
                    element.mName = elementJson.getString("value");
                    element.mUserData = element.mName.toLowerCase(locale);

                    this.mElement.add(element);
                }

                result = true;
                break;
            }
        } catch (JSONException e) {
            // A JSONException anywhere, such as one missing lowercase key in a single item,
            // restarts the whole parse under the old schema, which clears the list first.
            result = deserializeDeprecated(json, dictionary);
            if (!result) {
                e.printStackTrace();
            }
        }

        if (!result) {
            this.mElement.clear();
            Logger.e("pracuj", "SimpleDictionary::deserialize failed.");
        }

        return result;
    }

    /**
     * Removes only the first entry with this id. The break is needed because a removal shifts
     * later entries, and the loop would then overrun the list using the stale elementCount.
     */
    public void eraseById(int id) {
        final int elementCount = this.mElement.size();
        for (int i = 0; i < elementCount; i++) {
            if (this.mElement.get(i).mId == id) {
                this.mElement.remove(i);
                break;
            }
        }
    }

    /**
     * Same as eraseById but matches mName exactly and case-sensitively, not the lowercase copy.
     */
    public void eraseByName(String name) {
        final int elementCount = this.mElement.size();
        for (int i = 0; i < elementCount; i++) {
            if (this.mElement.get(i).mName.equals(name)) {
                this.mElement.remove(i);
                break;
            }
        }
    }

    /**
     * Index follows load order; an out-of-range index makes ArrayList throw
     * IndexOutOfBoundsException.
     */
    public final Element get(int index) {
        return this.mElement.get(index);
    }

    /**
     * Linear scan returning the first match, or null when no entry has the id.
     */
    public final Element getById(int id) {
        for (Element elem: this.mElement) {
            if (elem.mId == id) {
                return elem;
            }
        }
        return null;
    }

    public final Element getByName(String name) {
        for (Element elem: this.mElement) {
            if (elem.mName.equals(name)) {
                return elem;
            }
        }
        return null;
    }

    /**
     * One dictionary entry. Jackson maps mId and mName to id and name and leaves mUserData out, so
     * an Element read by Jackson keeps the empty default for it.
     */
    public static class Element {
        @JsonProperty("id")
        public int mId;

        @JsonProperty("name")
        public String mName;

        @JsonIgnore
        public String mUserData;

        public Element() {
            // Defaults held until a parser sets the fields.
            this.mId = -1;
            this.mName = "";
            this.mUserData = "";
        }
    }

    /**
     * Holds a reference to a stored Element rather than a copy, so changes made through it show in
     * the dictionary.
     */
    public static class Result {
        public Element mElement;

        public Result() {
            this.mElement = null;
        }
    }
}
