/*
 * Builds display text for the app's views: spans with links, bold or colored parts, expandable
 * "more/less" messages, location and date labels, and strings resolved from resource names at
 * runtime. Most methods take raw strings and return a Spannable that a TextView shows, adding
 * ClickableSpan, StyleSpan or ForegroundColorSpan over index ranges found with indexOf. Matching
 * helpers (compareString, startsWith, makeSectionOfTextBold) fold accented lowercase letters to
 * plain ones through the shared opSpecial/opSpecialWithStandard tables, so "kraków" can match
 * "krakow". The class keeps no mutable state; the location helpers read the LocationDictionary
 * from DataManager on each call.
 */
package pl.cyvofen.pracuj.tools;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.common.EDataType;
import pl.cyvofen.pracuj.data.DataManager;
import pl.cyvofen.pracuj.data.LocationDictionary;
import pl.cyvofen.pracuj.data.MainDataManager;
import pl.cyvofen.pracuj.data.silverstar;
import pl.cyvofen.pracuj.network.models.Location;
import pl.cyvofen.pracuj.network.responses.AgreementContentResponse;
import pl.cyvofen.pracuj.widget.dialogs.WebViewDialog;

public class StringTool {

    /**
     * Puts ", " after the city so the region name can follow it directly.
     */
    private final static String COMMA_STRING_FORMAT = "%s, ";
    /**
     * Filled with the user's first and last name in that order, giving e.g. "CV_Anna_Nowak.pdf".
     */
    private final static String CV_FILE_NAME_FORMAT = "CV_%s_%s.pdf";
    /**
     * Parallel to opSpecial: the character at index i here replaces the character at index i
     * there, so both 'ź' and 'ż' become 'z'.
     */
    private static char[] opSpecialWithStandard = {'a', 'c', 'e', 'l', 'n', 'o', 's', 'z', 'z'};
    /**
     * Holds only lowercase letters, so uppercase accented letters pass through normalizeChar
     * unchanged.
     */
    private static char[] opSpecial = {'ą', 'ć', 'ę', 'ł', 'ń', 'ó', 'ś', 'ź', 'ż'};

    private StringTool() {
        //not called
        throw new IllegalStateException("Utility class");
    }

    /**
     * Renders the HTML main text, then, if there are links, a label followed by one clickable line
     * per link with non-empty text; each click opens that link's href in the activity's web view
     * dialog.
     */
    public static Spannable addLinksFromAgreementToTextOnBottomForOldCode(String mainText, final OldMainActivity activity, List<AgreementContentResponse.Link> linkList) {
        SpannableStringBuilder spanTxt = new SpannableStringBuilder();
        spanTxt.append(Html.fromHtml(mainText));
        if (linkList != null && !linkList.isEmpty()) {
            spanTxt.append(activity.getString(R.string.links_label));
            for (final AgreementContentResponse.Link link : linkList) {
                if (!TextUtils.isEmpty(link.text)) {
                    // Text and subText are the same, so the whole link text becomes clickable and
                    // colored blue.
                    spanTxt.append(getClickableString(activity.getApplicationContext(), link.text, link.text, new ClickableSpan() {
                        @Override
                        public void onClick(View textView) {
                            activity.showWebViewDialog(link.href, WebViewDialog.WebViewForm.NONE);
                        }
                    }));
                    spanTxt.append("\n");
                }
            }
        }
        return spanTxt;
    }

    /**
     * True when both are null or both empty; otherwise only equal lengths are compared character
     * by character, and accented letters in the first string may match plain letters in the
     * second, e.g. ("łódź", "lodz") gives true while ("lodz", "łódź") gives false.
     */
    public static boolean compareString(String string, String string2) {
        if ((string == null && string2 == null) || (string != null && string2 != null && string.length() == 0 && string2.length() == 0)) {
            return true;
        }
        boolean equals = false;
        if (string != null && string2 != null && string.length() == string2.length()) {
            // Argument order matters: startsWith normalizes characters of its second argument,
            // which here is the first string.
            equals = startsWith(string2, string);
        }
        return equals;
    }

    /**
     * Returns an empty builder when either argument is null; the extended text is HTML, and the
     * link list is added only when forAggreePage is set.
     */
    public static Spannable createExtendedTextWithLinksFromSilverstarData(final MainActivity activity, silverstar.agreement.Item agreement, boolean forAggreePage) {
        if (agreement == null || activity == null) {
            return new SpannableStringBuilder("");
        }

        SpannableStringBuilder spanTxt = new SpannableStringBuilder();
        // For key-based agreements the stored text is a string resource name, which getLocalText
        // resolves to "" when no such resource exists.
        String extendedText = agreement.getKeyBased() ? getLocalText(activity, agreement.getExtendedText()) : agreement.getExtendedText();
        if (!TextUtils.isEmpty(extendedText)) {
            spanTxt.append(Html.fromHtml(extendedText));
        }
        if (forAggreePage && agreement.getLinks() != null && agreement.getLinks().length > 0) {
            spanTxt.append(activity.getString(R.string.links_label));
            for (final silverstar.agreement.Link link : agreement.getLinks()) {
                final String linkText = agreement.getKeyBased() ? getLocalText(activity, link.getText()) : link.getText();
                if (!TextUtils.isEmpty(linkText)) {
                    spanTxt.append(getClickableString(activity.getApplicationContext(), linkText, linkText, new ClickableSpan() {
                        @Override
                        public void onClick(View textView) {
                            activity.showWebViewDialog(link.getHref(), WebViewDialog.WebViewForm.NONE);
                        }
                    }));
                    spanTxt.append("\n");
                }
            }
        }
        return spanTxt;
    }

    /**
     * The size is in dip because the AbsoluteSizeSpan is built with dip set to true; text must be
     * non-null since its length is read.
     */
    public static SpannableString createSpannableStringWithSizeBold(String text, boolean bold, int size) {
        SpannableString spannableAdText = new SpannableString(text);
        if (bold) {
            spannableAdText.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        spannableAdText.setSpan(new AbsoluteSizeSpan(size, true), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableAdText;
    }

    /**
     * Splits on any line break and keeps at most the first five lines, each followed by "\n"; only
     * the first line is checked against maxCharacters.
     */
    private static String cutString(String str, int maxCharacters) {
        String[] cutStrings = str.split("\\R");

        StringBuilder finalString = new StringBuilder();
        for (int i = 0; i < cutStrings.length; i++) {
            // An over-long first line cuts the whole original string to maxCharacters characters,
            // e.g. 10 characters of a 40-character single line.
            if (i == 0 && cutStrings[0].length() > maxCharacters) {
                return str.substring(0, maxCharacters);
            }

            if (i >= 5)
                return finalString.toString();

            finalString.append(cutStrings[i]);
            finalString.append("\n");
        }

        return finalString.toString();
    }

    /**
     * With additionalMsg "more" after mainMsg "Hello " the full text is "Hello more" and the
     * clickable range is 6 to 10; an empty additionalMsg shows only mainMsg with no span.
     */
    public static void expendableMessageSet(Context context, TextView view, String mainMsg, String additionalMsg, final View.OnClickListener onClickListener) {
        if (TextUtils.isEmpty(additionalMsg)) {
            view.setText(mainMsg);
            return;
        }

        String fullString = mainMsg + additionalMsg;

        SpannableString spannableString = new SpannableString(fullString);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                onClickListener.onClick(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link color from the default draw state but drops the underline.
                ds.setUnderlineText(false);
            }
        };

        spannableString.setSpan(clickableSpan, fullString.length() - additionalMsg.length(), fullString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        view.setText(spannableString);

        // The movement method is what routes taps to the ClickableSpan; the transparent highlight
        // hides the pressed-span background.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Parses the result of DateTool.getDateFromT as yyyy-MM-dd and writes it as day number, full
     * month name and year in the Polish locale.
     */
    public static String formatDate(String dateToFormat) {
        if (TextUtils.isEmpty(dateToFormat)) {
            return dateToFormat;
        }

        final Locale locale = new Locale("PL", "pl");
        String format = null;

        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd", locale).parse(DateTool.getDateFromT(dateToFormat));
            format = new SimpleDateFormat("d MMMM yyyy", locale).format(date.getTime());
        } catch (ParseException ignored) { }

        // A parse failure leaves format null, so the caller gets the input back unchanged.
        return format != null ? format : dateToFormat;
    }

    /**
     * Return date in  dd.MM.yyyy format from goes in yyyy-MM-dd
     */
    public static String formatDateNumber(String dateToFormat) {
        if (TextUtils.isEmpty(dateToFormat)) {
            return dateToFormat;
        }

        final Locale locale = new Locale("PL", "pl");
        String format = null;

        // As in formatDate, an unparseable value is returned as given.
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd", locale).parse(DateTool.getDateFromT(dateToFormat));
            format = new SimpleDateFormat("dd.MM.yyyy", locale).format(date.getTime());
        } catch (ParseException ignored) { }

        return format != null ? format : dateToFormat;
    }

    /**
     * For a location in Poland, builds a black "City, " part and a gray region part joined with a
     * space; for other countries returns the country name from the dictionary, or "" when the id
     * is unknown.
     */
    public static CharSequence generateDecoratedLocationLabel(Location location, Context context) {
        // Read before the null check, so the dictionary must already be registered in DataManager
        // even when location is null.
        LocationDictionary locationDictionary = (LocationDictionary) DataManager.getInstance().get(EDataType.LocationDictionary.toInt());
        if (location == null) {
            return "";
        } else {
            if (location.countryId == locationDictionary.getPolandId()) {
                SpannableString mainPart = null;
                if (location.getCity() != null && !TextUtils.isEmpty(location.getCity())) {
                    mainPart = new SpannableString(String.format(COMMA_STRING_FORMAT, location.getCity()));
                    mainPart.setSpan(new ForegroundColorSpan(Color.BLACK), 0, mainPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                SpannableString subPart = new SpannableString(location.getRegionName());
                subPart.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_gl_gray_7e7e7e)), 0, subPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (mainPart == null) {
                    // Without a city the region comes back as a plain String, so the gray span is
                    // dropped.
                    return subPart.toString();
                } else {
                    return TextUtils.concat(mainPart, " ", subPart);
                }
            } else {
                LocationDictionary.Element country = locationDictionary.getCountryById(location.countryId);
                return country != null ? country.getName() : "";
            }
        }
    }

    /**
     * Same rules as generateDecoratedLocationLabel without colors: "City, Region", just "Region"
     * when there is no city, or the country name outside Poland.
     */
    public static String generateLocationLabel(Location location) {
        LocationDictionary locationDictionary = (LocationDictionary) DataManager.getInstance().get(EDataType.LocationDictionary.toInt());
        if (location == null) {
            return "";
        } else {
            if (location.countryId == locationDictionary.getPolandId()) {
                StringBuilder label = new StringBuilder();
                if (location.getCity() != null && !TextUtils.isEmpty(location.getCity())) {
                    label.append(String.format(COMMA_STRING_FORMAT, location.getCity()));
                }
                label.append(location.getRegionName());
                return label.toString();
            } else {
                LocationDictionary.Element country = locationDictionary.getCountryById(location.countryId);
                return country != null ? country.getName() : "";
            }
        }
    }

    /**
     * Returns "" whenever the city is empty, so a map label always starts with "City, "; location
     * must be non-null.
     */
    public static String generateLocationLabelForMap(Location location) {
        StringBuilder label = new StringBuilder();
        if (TextUtils.isEmpty(location.getCity())) {
            return "";
        }
        if (!TextUtils.isEmpty(location.getCity())) {
            label.append(String.format(COMMA_STRING_FORMAT, location.getCity()));
        }
        label.append(location.getRegionName());
        return label.toString();
    }

    // The second text comes first, followed by the first text and the third text
    public static SpannableString generateSpannableString(String firstTextText, String secondText, int firstStyle, String thirdText, int thirdStyle, Context context) {
        // firstStyle covers only secondText, while thirdStyle covers firstTextText and thirdText
        // together, from secondText.length() to the end.
        String text = secondText + firstTextText + thirdText;
        SpannableString str = new SpannableString(text);
        str.setSpan(new TextAppearanceSpan(context, firstStyle), 0, secondText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        str.setSpan(new TextAppearanceSpan(context, thirdStyle), secondText.length(), text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return str;
    }

    /**
     * Returns "" when no user is logged in.
     */
    public static String generateUserCVFileName() {
        String cvName = "";
        if (MainDataManager.isUserLogged()) {
            cvName = String.format(CV_FILE_NAME_FORMAT, MainDataManager.nativeFirstName(), MainDataManager.nativeLastName());
        }
        return cvName;
    }

    public static SpannableString getClickableString(Context context, String text, String subText, ClickableSpan clickableSpan) {
        // Uses the blue color resource as the link color.
        return getClickableString(context, text, subText, clickableSpan, R.color.color_gl_blue);
    }

    public static Spannable getDataAdministratorText(Context context) {
        String dataAdministratorText = " ";
        String settingsLegal = context.getString(R.string.tn_settings_item_legal);
        String settingsLegalUnderline = context.getString(R.string.tn_settings_item_legal_underline);

        // The legal label gets the gray style, and the single space plus the underline text get
        // the blue bold style.
        return generateSpannableString(dataAdministratorText, settingsLegal, R.style.Font_42px_Gray_9a9a9a, settingsLegalUnderline,
                R.style.Font_42px_Blue_1b75bc_Bold, context);
    }

    /**
     * Looks the plural resource up by name at runtime; an id of 0 means no match and gives "", and
     * quantity is used both to pick the form and as the format argument.
     */
    public static String getLocalPluralText(Context context, String tid, int quantity) {
        int id = context.getResources().getIdentifier(tid, "plurals", context.getPackageName());
        if (id != 0) {
            return context.getResources().getQuantityString(id, quantity, quantity);
        }
        return "";
    }

    /**
     * Resolves a string resource by name; a missing name gives "" rather than an exception.
     */
    public static String getLocalText(Context context, String tid) {
        int id = context.getResources().getIdentifier(tid, "string", context.getPackageName());
        if (id != 0) {
            return context.getResources().getString(id);
        }
        return "";
    }

    public static String getLocalText(Context context, String tid, String... args) {
        int id = context.getResources().getIdentifier(tid, "string", context.getPackageName());
        if (id != 0) {
            // The varargs become the format arguments of the resolved string.
            return context.getResources().getString(id, (Object[]) args);
        }
        return "";
    }

    /**
     * Colors the first occurrence of subString; text is returned uncolored when either is empty or
     * the text does not contain it ignoring case.
     */
    public static SpannableString getPartStringColored(Context context, String text, String subString, @ColorRes int textColor) {
        SpannableString spannableString = new SpannableString(text != null ? text : "");

        if (text == null || text.isEmpty() || TextUtils.isEmpty(subString) || !text.toLowerCase().contains(subString.toLowerCase())) {
            return spannableString;
        }

        // The containment check ignores case but indexOf does not, so for text "Java dev" and
        // subString "DEV" indexOf gives -1, clamped to 0, and "Jav" is colored.
        int subStringIndex = text.indexOf(subString);
        subStringIndex = subStringIndex >= 0 ? subStringIndex : 0;
        int subStringEndIndex = subStringIndex + subString.length();

        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(textColor)), subStringIndex, subStringEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * When the flag is true, first() is a string resource name to resolve; otherwise it is shown
     * as is.
     */
    public static String getText(Context context, Pair<String, Boolean> text) {
        return text.second() ? StringTool.getLocalText(context, text.first()) : text.first();
    }

    public static SpannableStringBuilder makeSectionOfTextBold(final String fulltext, final String subtext) {
        return makeSectionOfTextBold(fulltext, subtext, "", false, 0);
    }

    /**
     * Linear search of opSpecial; characters not found are returned unchanged.
     */
    private static char normalizeChar(char c0) {
        char c = c0;

        int actual;
        for (actual = 0; actual < opSpecial.length; actual++) {
            if (opSpecial[actual] == c0) {
                c = opSpecialWithStandard[actual];
                break;
            }
        }

        return c;
    }

    /**
     * Null becomes "", and each character maps one to one, so the result has the same length and
     * indices stay aligned with the input.
     */
    private static String normalizeString(String str) {
        if (str == null) {
            return "";
        }

        StringBuilder finalString = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            finalString.append(normalizeChar(str.charAt(i)));
        }

        return finalString.toString();
    }

    /**
     * Checks whether string2 begins with string, letting an accented letter in string2 match its
     * plain form in string; either argument empty gives false.
     */
    public static boolean startsWith(String string, String string2) {
        boolean result;
        // The length is read before the empty check, so string must not be null.
        int i = string.length();
        if (TextUtils.isEmpty(string) || TextUtils.isEmpty(string2)) {
            result = false;
        } else if (string2.length() < i) {
            result = false;
        } else if (i <= 0) {
            result = true;
        } else {
            result = true;
            char[] actualCharArray = string2.toCharArray();
            char[] charArrayOriginal = string.toCharArray();
            for (int j = 0; j < i; j++) {
                // A position matches if the characters are equal or if string2's character
                // normalizes to string's, e.g. 'ó' in string2 matches 'o' in string but not the
                // reverse.
                if (actualCharArray[j] != charArrayOriginal[j] && normalizeChar(actualCharArray[j]) != charArrayOriginal[j]) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Makes the first occurrence of subString clickable and colored with the given color resource,
     * under the same matching rules as getPartStringColored.
     */
    public static SpannableString getClickableString(Context context, String text, String subString, ClickableSpan clickableSpan, int textColor) {
        SpannableString str = new SpannableString(text != null ? text : "");

        if (text == null || text.isEmpty() || TextUtils.isEmpty(subString) || !text.toLowerCase().contains(subString.toLowerCase())) {
            return str;
        }

        // A match that differs only in case gives -1 here, clamped to 0, so the span then starts
        // at the beginning of text.
        int subIndex = text.indexOf(subString);
        subIndex = subIndex >= 0 ? subIndex : 0;
        int subLastIndex = subIndex + subString.length();

        str.setSpan(clickableSpan, subIndex, subLastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(context.getResources().getColor(textColor)), subIndex, subLastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return str;
    }

    /**
     * Resolves a string or plural by name and formats it with args, which must be non-null; a
     * missing resource gives "".
     */
    public static String getText(Context context, String resName, List<Object> args, boolean plural) {
        int id = context.getResources().getIdentifier(resName, plural ? "plurals" : "string", context.getPackageName());
        if (id != 0) {
            // An Integer first argument picks the plural form and is also the format argument.
            if (plural && args.size() > 0 && args.get(0) instanceof Integer) {
                return context.getResources().getQuantityString(id, (Integer) args.get(0), (Integer) args.get(0));
            }

            // A single String argument formats the resource with it, whether it is a string or a
            // plural.
            if (args.size() == 1 && args.get(0) instanceof String) {
                return context.getString(id, args.get(0));
            }

            // A plural whose arguments did not match the cases above falls through to "".
            if (!plural) {
                return args.isEmpty() ? context.getResources().getString(id) : context.getString(id, args.toArray());
            }
        }
        return "";
    }

    /**
     * startWithSubtext bolds the first subtext.length() characters of fulltext without searching.
     */
    public static SpannableStringBuilder makeSectionOfTextBold(final String fulltext, final String subtext, boolean startWithSubtext) {
        return makeSectionOfTextBold(fulltext, subtext, "", startWithSubtext, 0);
    }

    /**
     * Bolds the first match of subtext in fulltext, ignoring case and, when needed, accents; for
     * "Kraków Centrum" and "krakow" the plain search fails, the normalized search finds index 0
     * and end is 6, so "Kraków" is bolded.
     */
    public static SpannableStringBuilder makeSectionOfTextBold(final String fulltext, final String subtext, final String modifyText, boolean startFromSentence, int colorID) {
        Locale locale = new Locale("pl", "PL");

        SpannableStringBuilder builder = new SpannableStringBuilder();

        if (TextUtils.isEmpty(fulltext) || TextUtils.isEmpty(subtext) || subtext.trim().equals("")) {
            return builder.append(fulltext);
        }

        String modifyToUpperText = modifyText == null ? "" : modifyText;
        // Prefixing both copies with modifyText makes subtext match only right after that prefix
        // text; the prefix length is subtracted again when computing end.
        String fullTextCopy = modifyToUpperText + fulltext.toLowerCase(locale);
        String subTextCopy = modifyToUpperText + subtext.toLowerCase(locale);

        int i;
        if (!startFromSentence) {
            i = fullTextCopy.indexOf(subTextCopy);
        } else {
            i = 0;
        }

        // Accent folding is tried only when the plain search fails, or always when
        // startFromSentence is set.
        if (i < 0 || startFromSentence) {
            fullTextCopy = normalizeString(fullTextCopy);
            subTextCopy = normalizeString(subTextCopy);
        }

        i = startFromSentence ? 0 : fullTextCopy.indexOf(subTextCopy);
        // With startFromSentence, i is 0 and end is the subtext length, whether or not the texts
        // match.
        int end = i + subTextCopy.length() - modifyToUpperText.length();

        if (i < 0 || end < 0) {
            return builder.append(fulltext);
        }

        // When end passes the end of fulltext nothing is appended, so an empty builder is
        // returned.
        if (end <= fulltext.length()) {
            builder.append(fulltext);
            builder.setSpan(new StyleSpan(Typeface.BOLD), i, end, 0);

            // colorID is used as a color value, not a resource id; 0 means no color span.
            if (colorID != 0) {
                builder.setSpan(new ForegroundColorSpan(colorID), i, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return builder;
    }

    /**
     * Delegates with disableChanges false, so each click toggles between the two forms.
     */
    public static void expendableMessageSet(Context context, TextView view, String message, int additionalMsg, int additionalMsgLess, int maxCharacters, boolean expanded) {
        expendableMessageSet(context, view, message, additionalMsg, additionalMsgLess, maxCharacters, expanded, false);
    }

    public static void expendableMessageSet(Context context, TextView view, String message, int additionalMsg, int additionalMsgLess, int maxCharacters, boolean expanded, boolean disableChanges) {
        // Messages within maxCharacters are shown plainly, with no toggle link.
        if (message.length() <= maxCharacters) {
            view.setText(message);
            return;
        }

        // When expanded is true the text is cut by cutString with "..." and the additionalMsg
        // label; otherwise the full message gets the additionalMsgLess label.
        String lastString = " " + context.getString(expanded ? additionalMsg : additionalMsgLess);
        String fullString = expanded ? cutString(message, maxCharacters) + "..." : message;
        fullString += lastString;

        SpannableString spannableString = new SpannableString(fullString);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A click redraws through the seven-argument overload with the flag flipped; with
                // disableChanges it shows the full message with no link.
                if (!disableChanges) {
                    StringTool.expendableMessageSet(context, view, message, additionalMsg, additionalMsgLess, maxCharacters, !expanded);
                } else {
                    view.setText(message);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        // The clickable range covers the label including its leading space.
        spannableString.setSpan(clickableSpan, fullString.length() - lastString.length(), fullString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannableString);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setHighlightColor(Color.TRANSPARENT);
    }
}
