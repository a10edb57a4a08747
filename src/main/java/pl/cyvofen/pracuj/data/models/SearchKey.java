/*
 * Describes one job search: free-text criteria, a location list with an optional distance, several
 * filter lists, period and salary settings, coordinates and sort fields, each mapped to a JSON key
 * through Jackson annotations. getSearchResult builds a plain one-line summary and
 * getDecoratedSearchResult builds a styled one. Both put the criteria first, then the locations,
 * then the text from getFilters. basicData and clearFilters reset two separate groups of fields,
 * which the static holders use for their clear modes. ElementListDeserializer reads the three
 * simple filter lists, and Periods supplies the values and labels for the period fields.
 */
package pl.cyvofen.pracuj.data.models;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.text.style.TypefaceSpan;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.data.CategoryDictionary;
import pl.cyvofen.pracuj.data.LocationDictionary;
import pl.cyvofen.pracuj.data.SimpleDictionary;
import pl.cyvofen.pracuj.tools.json.EmployersDeserializer;
import pl.cyvofen.pracuj.tools.json.EmployersSerializer;
import pl.cyvofen.pracuj.tools.json.LocationDeserializer;
import pl.cyvofen.pracuj.tools.json.LocationSerializer;

@Deprecated
public class SearchKey {
    /**
     * Separator placed between every pair of joined names in both summaries.
     */
    private static final String COMMA_WITH_SPACE = ", ";
    private static final String DOUBLE_NEW_LINE = "\n\n" ;
    private static final String NEW_LINE = "\n" ;
    private static final String COMMA = ",";

    /**
     * Keys are fixed per field, so renaming a field keeps the stored format, while changing a key
     * string changes it.
     */
    @JsonProperty("searchCriteria")
    private String mSearchCriteria = "";

    /**
     * Read and written by the custom location deserializer and serializer rather than by Jackson's
     * default handling.
     */
    @JsonProperty("listOfLocations")
    @JsonDeserialize(using = LocationDeserializer.class)
    @JsonSerialize(using = LocationSerializer.class)
    private List<LocationDictionary.Element> mLocation = new ArrayList<LocationDictionary.Element>();

    /**
     * Unlike the three lists below, this list uses Jackson's default mapping of
     * CategoryDictionary.Element.
     */
    @JsonProperty("selectedCategories")
    private List<CategoryDictionary.Element> mFilterCategory = new ArrayList<CategoryDictionary.Element>();
    /**
     * Read through ElementListDeserializer, which accepts capitalised or lower-case keys; written
     * back with the default serializer.
     */
    @JsonProperty("selectedLanguages")
    @JsonDeserialize(using = ElementListDeserializer.class)
    private List<SimpleDictionary.Element> mFilterLanguage = new ArrayList<SimpleDictionary.Element>();
    @JsonProperty("selectedJobForms")
    @JsonDeserialize(using = ElementListDeserializer.class)
    private List<SimpleDictionary.Element> mFilterEmploymentForm = new ArrayList<SimpleDictionary.Element>();
    @JsonProperty("selectedEmploymentTypes")
    @JsonDeserialize(using = ElementListDeserializer.class)
    private List<SimpleDictionary.Element> mFilterEmploymentType = new ArrayList<SimpleDictionary.Element>();
    /**
     * Employer names are plain strings with their own deserializer and serializer.
     */
    @JsonProperty("selectedEmployers")
    @JsonDeserialize(using = EmployersDeserializer.class)
    @JsonSerialize(using = EmployersSerializer.class)
    private List<String> mFilterEmployer = new ArrayList<String>();

    /**
     * When true, getFilters appends the adp_filter_label_saved_last_search string to the filter
     * text.
     */
    @JsonProperty("agencyOffersIsOff")
    private boolean mAgencyOffersIsOff = false;
    /**
     * NONE means no period filter; getFilters adds a period label only for other values.
     */
    @JsonProperty("offersPeriod")
    private Periods mOffersPeriod = Periods.NONE;

    @JsonProperty("mobilePeriod")
    private Periods mMobilePeriod = Periods.NONE;
    @JsonProperty("emailPeriod")
    private Periods mEmailPeriod = Periods.NONE;
    /**
     * Shown in summaries only when exactly one location is set and this is above 0.
     */
    @JsonProperty("locationDistance")
    private int locationDistance = 0;

    /**
     * Not stored in JSON, so it returns to -1 after any reload; neither clear method touches it.
     */
    @JsonIgnore
    private int mCommonOfferId = -1;

    /**
     * The coordinates are left alone by both basicData and clearFilters.
     */
    @JsonProperty("lat")
    private double mLatitude = 0;
    @JsonProperty("long")
    private double mLongitude = 0;

    public SearchKey() {
    }

    //adds style to spannable
    private void addTypefaceSpan(SpannableString str, String font) {
        // The span covers the whole current text with inclusive flags; a null string is skipped.
        if (str != null)
            str.setSpan(new TypefaceSpan(font), 0, str.length()
                    , Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    //returns filters as text styled with the given style
    private SpannableString getFilters(Context context, int fontStyle) {
        // Joins names in a fixed order: categories, languages, employment forms, employment types,
        // employers, then the agency label and the period label. Each name is preceded by ", "
        // only when something was written before it.
        StringBuilder text = new StringBuilder();
        for (CategoryDictionary.Element filter : mFilterCategory) {
            if (text.length() > 0) {
                text.append(COMMA_WITH_SPACE);
            }
            text.append(filter.mName);
        }
        for (SimpleDictionary.Element filter : mFilterLanguage) {
            if (text.length() > 0) {
                text.append(COMMA_WITH_SPACE);
            }
            text.append(filter.mName);
        }
        for (SimpleDictionary.Element filter : mFilterEmploymentForm) {
            if (text.length() > 0) {
                text.append(COMMA_WITH_SPACE);
            }
            text.append(filter.mName);
        }
        for (SimpleDictionary.Element filter : mFilterEmploymentType) {
            if (text.length() > 0) {
                text.append(COMMA_WITH_SPACE);
            }
            text.append(filter.mName);
        }
        for (String filter : mFilterEmployer) {
            if (text.length() > 0) {
                text.append(COMMA_WITH_SPACE);
            }
            text.append(filter);
        }
        if (mAgencyOffersIsOff) {
            if (text.length() > 0) {
                text.append(COMMA_WITH_SPACE);
            }
            text.append(context.getString(R.string.adp_filter_label_saved_last_search));
        }
        if (!Periods.NONE.equals(mOffersPeriod)) {
            if (text.length() > 0) {
                text.append(COMMA_WITH_SPACE);
            }
            // Example: with one category "IT" and mOffersPeriod P7DAYS, the text becomes "IT, "
            // followed by period_filter_label formatted with the 7-day label.
            text.append(context.getString(R.string.period_filter_label, context.getString(mOffersPeriod.getLabelId())));
        }

        String textToString = text.toString();
        // Trimmed before styling, so leading or trailing spaces from names or labels are dropped;
        // no filters yield an empty spannable.
        return getSpannableText(fontStyle, context, textToString.trim());
    }

    private SpannableString getSpannableText(int fontStyle, Context context, String textToString) {
        SpannableString filtersString = new SpannableString(textToString);
        // fontStyle is a style resource id given to TextAppearanceSpan, and it is applied across
        // the whole string.
        filtersString.setSpan(new TextAppearanceSpan(context, fontStyle), 0, textToString.length()
                , Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return filtersString;
    }

    public void basicData() {
        // Resets criteria, locations and distance only; filters, periods, salary, coordinates and
        // sort fields keep their values. A new list is assigned rather than cleared, so a list
        // handed out earlier by getLocation keeps its contents.
        mSearchCriteria = "";
        mLocation = new ArrayList<LocationDictionary.Element>();
        locationDistance = 0;
    }

    public void clearFilters() {
        // Resets every filter list, the agency flag, all three periods and the salary minimum;
        // criteria, locations, coordinates, sort fields and mCommonOfferId stay. Fresh lists
        // replace the old ones, so lists obtained earlier from the getters keep their contents.
        mFilterCategory = new ArrayList<CategoryDictionary.Element>();
        mFilterLanguage = new ArrayList<SimpleDictionary.Element>();
        mFilterEmploymentForm = new ArrayList<SimpleDictionary.Element>();
        mFilterEmploymentType = new ArrayList<SimpleDictionary.Element>();
        mFilterEmployer = new ArrayList<String>();
        mAgencyOffersIsOff = false;
        mOffersPeriod = Periods.NONE;
        mEmailPeriod = Periods.NONE;
        mMobilePeriod = Periods.NONE;
        mSalaryMinimum = 0;
    }

    public int getCommonOfferId() {
        return mCommonOfferId;
    }

    public CharSequence getDecoratedSearchResult(Context context) {
        // Applies the Font_44px_Blue style to the criteria part and Font_38px_Black to the
        // locations and filters.
        return getDecoratedSearchResult(context, R.style.Font_44px_Blue, R.style.Font_38px_Black);
    }

    public Periods getEmailPeriod() {
        return mEmailPeriod;
    }

    /**
     * The list getters return the live lists, so adding to a returned list changes this key
     * directly.
     */
    public List<CategoryDictionary.Element> getFilterCategory() {
        return mFilterCategory;
    }

    public List<String> getFilterEmployer() {
        return mFilterEmployer;
    }

    public List<SimpleDictionary.Element> getFilterEmploymentForm() {
        return mFilterEmploymentForm;
    }

    public List<SimpleDictionary.Element> getFilterEmploymentType() {
        return mFilterEmploymentType;
    }

    public List<SimpleDictionary.Element> getFilterLanguage() {
        return mFilterLanguage;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public List<LocationDictionary.Element> getLocation() {
        return mLocation;
    }

    public int getLocationDistance() {
        return locationDistance;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public Periods getMobilePeriod() {
        return mMobilePeriod;
    }

    public Periods getOffersPeriod() {
        return mOffersPeriod;
    }

    public int getSalaryMinimum() {
        return mSalaryMinimum;
    }

    public String getSearchCriteria() {
        return mSearchCriteria;
    }

    public String getSearchResult(Context context) {
        // With locations, the summary is the criteria plus ", " when the criteria are not blank,
        // then the locations, then ", " and the filters when there are any.
        StringBuilder result = new StringBuilder();
        if (mLocation != null && mLocation.size() != 0) {
            if (mSearchCriteria != null && !TextUtils.isEmpty(mSearchCriteria.trim())) {
                result.append(mSearchCriteria);
                result.append(COMMA_WITH_SPACE);
            }
            // A distance is shown only for exactly one location. With two or more locations, or
            // with distance 0, the names are joined with ", ". Example: one location "X" with
            // distance 30 gives dialog_search_label_distance formatted with "X" and 30.
            if (mLocation.size() == 1 && locationDistance > 0) {
                result.append(context.getString(R.string.dialog_search_label_distance, mLocation.get(0).getName(), locationDistance));
            } else {
                for (int i = 0; i < mLocation.size(); i++) {
                    if (i > 0) result.append(COMMA_WITH_SPACE);
                    result.append(mLocation.get(i).getName());
                }
            }
            // getFilters returns styled text, but toString keeps only the characters.
            String filters = getFilters(context, R.style.Font_38px_Black).toString();
            if (filters.length() > 0) result.append(COMMA_WITH_SPACE);
            result.append(filters);
            return result.toString();
        } else if (mSearchCriteria != null) {
            // With no locations, the criteria are used as stored, blank text included, followed by
            // the filters.
            result.append(mSearchCriteria);

            String filters = getFilters(context, R.style.Font_38px_Black).toString();
            if (filters.length() > 0) result.append(COMMA_WITH_SPACE);
            result.append(filters);

            return result.toString();
        } else {
            // Reached only when there are no locations and the criteria are null.
            return "";
        }
    }

    public boolean isAgencyOffersIsOff() {
        return mAgencyOffersIsOff;
    }

    public void setAgencyOffersIsOff(boolean mAgencyOffersIsOff) {
        this.mAgencyOffersIsOff = mAgencyOffersIsOff;
    }

    public void setCommonOfferId(int mCommonOfferId) {
        this.mCommonOfferId = mCommonOfferId;
    }

    public void setEmailPeriod(Periods mEmailPeriod) {
        this.mEmailPeriod = mEmailPeriod;
    }

    public void setFilterCategory(List<CategoryDictionary.Element> mFilterCategory) {
        this.mFilterCategory = mFilterCategory;
    }

    public void setFilterEmployer(List<String> mFilterEmployer) {
        this.mFilterEmployer = mFilterEmployer;
    }

    public void setFilterEmploymentForm(List<SimpleDictionary.Element> mFilterEmploymentForm) {
        this.mFilterEmploymentForm = mFilterEmploymentForm;
    }

    public void setFilterEmploymentType(List<SimpleDictionary.Element> mFilterEmploymentType) {
        this.mFilterEmploymentType = mFilterEmploymentType;
    }

    public void setFilterLanguage(List<SimpleDictionary.Element> mFilterLanguage) {
        this.mFilterLanguage = mFilterLanguage;
    }

    public void setLatitude(double mLatitude) {
        this.mLatitude = mLatitude;
    }

    public void setLocation(List<LocationDictionary.Element> mLocation) {
        this.mLocation = mLocation;
    }

    public void setLocationDistance(int locationDistance) {
        this.locationDistance = locationDistance;
    }

    public void setLongitude(double mLongitude) {
        this.mLongitude = mLongitude;
    }

    public void setMobilePeriod(Periods mMobilePeriod) {
        this.mMobilePeriod = mMobilePeriod;
    }

    public void setOffersPeriod(Periods mOffersPeriod) {
        this.mOffersPeriod = mOffersPeriod;
    }

    public void setSalaryMinimum(int mSalaryMinimum) {
        this.mSalaryMinimum = mSalaryMinimum;
    }

    public void setSearchCriteria(String mSearchCriteria) {
        this.mSearchCriteria = mSearchCriteria;
    }

    public CharSequence getDecoratedSearchResult(Context context, int mainColor, int filtersColor) {
        // mainColor and filtersColor are style resource ids, since they reach TextAppearanceSpan.
        // The result is up to three spannable parts joined by TextUtils.concat, and each part
        // keeps its own spans.
        StringBuilder result = new StringBuilder();

        if (mLocation != null && mLocation.size() != 0) { // lokalizacja to lista
            if (mSearchCriteria != null && !TextUtils.isEmpty(mSearchCriteria.trim())) { // jest kryterium
                result.append(mSearchCriteria);
                result.append(NEW_LINE);//dopisz nowa linie
            }

            // This first part holds the criteria plus a newline, or is empty when the criteria are
            // blank. It gets the main style and the sans-serif typeface.
            SpannableString bluePartText = getSpannableText(mainColor, context, result.toString());
            addTypefaceSpan(bluePartText, "sans-serif");
            // czesc niebieska (kryterium)
            result = new StringBuilder();// czesc czarna (lista lokalizacji, filtry)

            // Same location rule as getSearchResult: the distance text is used only for a single
            // location with a positive distance.
            if (mLocation.size() == 1 && locationDistance > 0) {
                result.append(context.getString(R.string.dialog_search_label_distance, mLocation.get(0).getName(), locationDistance));
            } else {
                for (int i = 0; i < mLocation.size(); i++) {
                    if (i > 0) result.append(", ");
                    result.append(mLocation.get(i).getName());
                }
            }

            SpannableString filters = getFilters(context, filtersColor);
            // The separator ends the location part, because the filters follow as their own
            // spannable.
            if (filters.length() > 0) result.append(", ");

            // The location text gets the filters style and the light sans-serif typeface.
            SpannableString blackPartText = getSpannableText(filtersColor, context, result.toString());
            addTypefaceSpan(blackPartText, "sans-serif-light");

            // Example: criteria "java", locations "X" and "Y" and one filter "IT" give "java\n" in
            // the main style, then "X, Y, " and "IT" in the filters style.
            return TextUtils.concat(bluePartText, blackPartText, filters);
        } else if (mSearchCriteria != null) { // brak lokalizacji
            // The filters are computed first, because whether a newline is added depends on them.
            SpannableString filters = getFilters(context, filtersColor);

            result.append(mSearchCriteria);

            // The newline is added only when the filters and the trimmed criteria are both
            // non-empty, so lone criteria or lone filters get no extra line break.
            if (filters.length() > 0 && mSearchCriteria.trim().length() > 0) {
                result.append(NEW_LINE);//dopisz nowa linie jesli coś bylo wyzej
            }

            SpannableString bluePartText = getSpannableText(mainColor, context, result.toString());
            addTypefaceSpan(bluePartText, "sans-serif");
            // In this branch the filter text also gets the light sans-serif typeface.
            addTypefaceSpan(filters, "sans-serif-light");
            return TextUtils.concat(bluePartText, filters);
        } else {
            return "";
        }
    }

    /**
     * Builds SimpleDictionary elements from a JSON array; any non-array value yields an empty
     * list, not null.
     */
    public static class  ElementListDeserializer  extends JsonDeserializer<List<SimpleDictionary.Element>> {
        @Override
        public List<SimpleDictionary.Element> deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
            List<SimpleDictionary.Element> elements = new ArrayList<>();

            ObjectCodec oc = jsonParser.getCodec();
            JsonNode node = oc.readTree(jsonParser);

            if (node.isArray()) {
                for (JsonNode nodeElement : node) {
                    String name = "";
                    int id = 0;
                    // Capitalised keys win when both forms are present; missing values default to
                    // "" and 0.
                    if (nodeElement.has("Name")) {
                        name = nodeElement.get("Name").asText("");
                    } else if (nodeElement.has("name")) {
                        name = nodeElement.get("name").asText("");
                    }
                    if (nodeElement.has("Id")) {
                        id = nodeElement.get("Id").asInt(0);
                    } else if (nodeElement.has("id")) {
                        id = nodeElement.get("id").asInt(0);
                    }
                    // Elements without a name are dropped even if they have an id. Example:
                    // [{"Id":3,"Name":"English"},{"id":5}] yields one element named English with
                    // id 3.
                    if (!TextUtils.isEmpty(name)) {
                        SimpleDictionary.Element item = new SimpleDictionary.Element();
                        item.mName = name;
                        item.mId = id;
                        elements.add(item);
                    }

                }
            }
            return elements;
        }
    }

    /**
     * Each constant pairs a number with a string resource id. Offer periods carry a day count and
     * NONE carries -1; the mobile and email frequencies carry 0 for daily and 1 for weekly.
     */
    public enum Periods {
        P24HOURS(1, R.string.period_dialog_value_24h_label),
        P3DAYS(3, R.string.period_dialog_value_3d_label),
        P7DAYS(7, R.string.period_dialog_value_7d_label),
        P14DAYS(14, R.string.period_dialog_value_14d_label),
        P30DAYS(30, R.string.period_dialog_value_30d_label),
        NONE(-1, R.string.empty),
        P_MOBILE_ONCE_A_DAY(0, R.string.label_once_a_day),
        /**
         * Values are not unique: this constant and P24HOURS both hold 1, so getValue alone cannot
         * identify the constant.
         */
        P_MOBILE_ONCE_A_WEEK(1, R.string.label_once_a_week),
        P_EMAIL_ONCE_A_DAY(0, R.string.label_once_a_day),
        P_EMAIL_ONCE_A_WEEK(1, R.string.label_once_a_week);

        private int value;
        private int labelId;

        Periods(int value, int labelId) {
            this.value = value;
            this.labelId = labelId;
        }

        public int getLabelId() {
            return labelId;
        }

        public String getName(Context context) {
            // Returns "" when the label id is not positive, without looking up a resource.
            if (labelId > 0) {
                return context.getString(labelId);
            }
            return "";
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Stored under JSON key "sc", with default 0.
     */
    @JsonProperty("sc")
    private int sortType = 0;

    /**
     * Reset to 0 by clearFilters, even though it is declared after the other fields.
     */
    @JsonProperty("sal")
    private int mSalaryMinimum = 0;

    /**
     * Defaults to true and is stored under JSON key "sd".
     */
    @JsonProperty("sd")
    private boolean isStartSortingFromSmall = true;

}
