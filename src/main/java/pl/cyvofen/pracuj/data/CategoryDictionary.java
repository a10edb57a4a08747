/*
 * Two-level category dictionary: each parent category holds a list of subcategories. It is built
 * from JSON either by deserialize, which reads a flat array with optional parentId, or by
 * deserializeDeprecated, which reads an older object with capitalised keys. Both use
 * preparePrimary so a parent is created on first mention, even if a child mentions it before the
 * parent's own entry appears. Names are lowercased with a Polish locale into mUserData for
 * autoComplete. getById and getByName scan the tree linearly, filtered by search-mode bit flags.
 * Any failed load leaves the list empty.
 */
package pl.cyvofen.pracuj.data;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.cyvofen.pracuj.tools.Logger;
import pl.cyvofen.pracuj.tools.StringTool;

@Deprecated
public class CategoryDictionary extends DataShared {

    //
    // data
    //

    public static final int mSearchModeCategory = 1 << 0;
    public static final int mSearchModeSubcategory = 1 << 1;
    /**
     * Bit flags: category = 1 and subcategory = 2, so mSearchModeAll = 3 enables both.
     */
    public static final int mSearchModeAll = mSearchModeCategory | mSearchModeSubcategory;

    public static class Element {
        @JsonProperty("parentId")   public int  mParentId = -1;
        @JsonProperty("id")         public int  mId = -1;
        @JsonProperty("name")       public String mName = "";

        /**
         * Lowercased name used only for autoComplete matching; Jackson skips it.
         */
        @JsonIgnore
        public String mUserData = "";
    }

    public static class ParentElement extends Element {
        public final List<Element> mSubcategory = new ArrayList<>();
    }

    /**
     * One autoComplete hit per parent: mShowAll is set when the parent's own name matched, and
     * mSubcategory lists only the children that matched.
     */
    public static class Result {
        public ParentElement mCategory = null;
        public boolean mShowAll = false;
        public final List<Element> mSubcategory = new ArrayList<>();
    }

    private List<ParentElement> mCategory = new ArrayList<>();

    //
    // interface
    //

    public CategoryDictionary(int version) {
        super(version);
    }

    public void autoComplete(String text, List<Result> out) {
        // The given list is cleared before results are added.
        if (out == null)
            out = new ArrayList<>();
        else
            out.clear();
        // Uses the same Polish locale that deserialize uses to build mUserData, so both sides of
        // the comparison are lowercased alike.
        Locale locale = new Locale("pl", "PL");
        String lc = (text != null) ? text.toLowerCase(locale) : "";
        for (ParentElement cat:mCategory) {
            boolean notEmpty = false;
            Result res = new Result();
            res.mCategory = cat;
            if (compareMultiText(lc, cat.mUserData)) {
                res.mShowAll = true;
                notEmpty = true;
            }
            for (Element sub:cat.mSubcategory) {
                if (compareMultiText(lc, sub.mUserData)) {
                    res.mSubcategory.add(sub);
                    notEmpty = true;
                }
            }
            // Parents where neither the name nor any child matched are left out of the results.
            if (notEmpty)
                out.add(res);
        }
    }

    public final int count() {
        return mCategory.size();
    }

    public boolean deserialize(JSONArray root) {
        mCategory.clear();
        boolean ok = false;
        try {
            Locale locale = new Locale("pl", "PL");
            Map<Integer, Integer> mapPrimary = new HashMap<Integer, Integer>();
            // The list is replaced with one presized to the array length. mapPrimary maps a parent
            // id to its index in mCategory for this load only.
            mCategory = new ArrayList<>(root.length());
            for (int ie=0, ne=root.length(); ie!=ne; ++ie) {
                JSONObject element = (JSONObject)root.get(ie);
                int id = element.getInt("id");
                String name = element.getString("name");
                String lc = name.toLowerCase(locale);
                // isNull is true both for a missing parentId key and for an explicit JSON null,
                // and either makes the entry a parent.
                if (element.isNull("parentId")) {
                    int indPrimary = preparePrimary(id, mapPrimary);
                    mCategory.get(indPrimary).mName = name;
                    mCategory.get(indPrimary).mUserData = lc;
                } else {
                    int parentId = element.getInt("parentId");
                    Element sub = new Element();
                    sub.mParentId = parentId;
                    sub.mId = id;
                    sub.mName = name;
                    sub.mUserData = lc;
                    // Example: entries {id 7, parentId 5} and then {id 5, name "IT"} produce a
                    // single parent at index 0. It is created empty-named for child 7 and gets its
                    // name when entry 5 arrives.
                    int indPrimary = preparePrimary(parentId, mapPrimary);
                    mCategory.get(indPrimary).mSubcategory.add(sub);
                }
            }
            ok = true;
        } catch (JSONException exc) {
            exc.printStackTrace();
        }
        // deserialize failed demanded
        if (!ok) {
            // Failure leaves no partial tree behind: the list is emptied and false is returned.
            mCategory.clear();
            Logger.e("pracuj", "CategoryDictionary::deserialize failed.");
        }
        return ok;
    }

    // old categories structure
    public boolean deserializeDeprecated(JSONObject root) {
        mCategory.clear();
        boolean ok = false;
        try {
            String name = root.getString("Name");
            // Any Name other than "categories" leaves ok false, so the list ends up cleared.
            if (name.equals("categories")) {
                Locale locale = new Locale("pl", "PL");
                Map<Integer, Integer> mapPrimary = new HashMap<Integer, Integer>();
                JSONObject items = root.getJSONObject("Items");
                Iterator<String> it = items.keys();
                mCategory = new ArrayList<>(items.length());
                while (it.hasNext()) {
                    JSONObject element = (JSONObject)items.get(it.next());
                    int id = element.getInt("Id");
                    name = element.getString("Name");
                    String lc = name.toLowerCase(locale);
                    if (element.isNull("ParentId")) {
                        int indPrimary = preparePrimary(id, mapPrimary);
                        mCategory.get(indPrimary).mName = name;
                        mCategory.get(indPrimary).mUserData = lc;
                    } else {
                        int parentId = element.getInt("ParentId");
                        Element sub = new Element();
                        sub.mParentId = parentId;
                        sub.mId = id;
                        sub.mName = name;
                        sub.mUserData = lc;
                        int indPrimary = preparePrimary(parentId, mapPrimary);
                        mCategory.get(indPrimary).mSubcategory.add(sub);
                    }
                }
                ok = true;
            }
        } catch (JSONException exc) {
            exc.printStackTrace();
        } catch (NullPointerException exc) {
            exc.printStackTrace();
        } catch (ClassCastException exc) {
            exc.printStackTrace();
        }
        // deserialize failed demanded
        if (!ok) {
            mCategory.clear();
            Logger.e("pracuj", "CategoryDictionary::deserializeDeprecated failed.");
        }
        return ok;
    }

    public final ParentElement get(int ind) {
        return mCategory.get(ind);
    }

    public final Element getById(int id) {
        return getById(id, mSearchModeAll);
    }

    public final Element getByName(String name) {
        return getByName(name, mSearchModeAll);
    }

    //
    // helpers
    //

    private boolean compareMultiText(String lcText, String lcMultiText) {
        boolean ok = false;
        // Each "/" part is an alternative spelling. Only parts at least as long as the typed text
        // (length taken before trim) reach the StringTool.startsWith test, and the first passing
        // part ends the loop.
        String[] arr = lcMultiText.split("/");
        int n = lcText.length();
        for (int i=0, iE=arr.length; i!=iE; ++i) {
            if (n <= arr[i].length()) {
                if ( StringTool.startsWith(lcText, arr[i].trim()) ) {
                    ok = true;
                    break;
                }
            }
        }
        return ok;
    }

    /**
     * Returns the mCategory index for a parent id, creating a placeholder that carries only the id
     * on first request. Example: ids 5 then 9 get indices 0 and 1, and asking for 5 again returns
     * 0.
     */
    public int preparePrimary(Integer idPrimary, Map<Integer, Integer> mapPrimary) {
        Integer ret = mapPrimary.get(idPrimary);
        if (ret == null) {
            ParentElement element = new ParentElement();
            element.mId = idPrimary;
            mCategory.add(element);
            ret = mCategory.size()-1;
            mapPrimary.put(idPrimary, ret);
        }
        return ret;
    }

    /**
     * Returns the first match, checking each parent before its own children in list order. A mode
     * without bits 1 or 2 returns null, and mode 2 alone skips parent ids.
     */
    public final Element getById(int id, int searchMode) {
        if ((searchMode & mSearchModeAll) != 0) {
            for (ParentElement e:mCategory) {
                if ((searchMode & mSearchModeCategory) != 0)
                    if (e.mId == id)
                        return e;
                if ((searchMode & mSearchModeSubcategory) != 0)
                    for (Element f:e.mSubcategory)
                        if (f.mId == id)
                            return f;
            }
        }
        return null;
    }

    /**
     * Exact, case-sensitive comparison against mName, not the lowercased mUserData.
     */
    public final Element getByName(String name, int searchMode) {
        if ((searchMode & mSearchModeAll) != 0) {
            for (ParentElement e:mCategory) {
                if ((searchMode & mSearchModeCategory) != 0)
                    if (e.mName.equals(name))
                        return e;
                if ((searchMode & mSearchModeSubcategory) != 0)
                    for (Element f:e.mSubcategory)
                        if (f.mName.equals(name))
                            return f;
            }
        }
        return null;
    }

}
