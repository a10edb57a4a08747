/*
 * Builds a complete HTML page string for a WebView from an OfferDetailsContent.
 * addHtmlOpenSequence writes the head with inline CSS, then opens the body and a div with id
 * content. getHtml then appends an optional reference-number block and the offer's section markup.
 * addHtmlCloseSequence closes that div, the body and the page, so the open and close calls must be
 * paired around any content appended between them.
 */
package pl.cyvofen.pracuj.tools;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import pl.cyvofen.pracuj.network.models.OfferDetailsContent;

public class OfferDetailsWebviewHelper {

    /**
     * Styles the content div that wraps everything placed between the open and close sequences.
     */
    private static final String CONTENT_CLASS = "#content{background-color:white;font-size:14px;font-family:HelveticaNeue-Light;color:black;padding:0px 4px 2px 4px;}";
    private static final String REF_NUM_CLASS = "#refNumber{padding-top:4px;padding-bottom:4px;}";
    /**
     * The !important rules let these margins and widths win over styles carried inside the
     * appended offer markup, which would otherwise set its own spacing.
     */
    private static final String DIV_STYLE = "div{margin-top:0px !important; margin-bottom:0px !important; width: auto !important; }";
    private static final String UL_STYLE = "ul{ margin-top: 0px !important;}";
    private static final String P_STYLE = "p{ margin-top: 0px !important;}";
    private static final String SPAN_STYLE = "span{color:black !important;}";
    private static final String LI_STYLE = "li{margin-top: 0px !important; margin-left:-20px; color: black !important;}";
    private static final String H3_STYLE = "h3{font-family:HelveticaNeue-Light;font-weight:bold;font-size:14px;margin-bottom:0px;}";

    private static final String START_HTML_HEAD = "<html><head>";
    private static final String START_STYLE = "<style type=\"text/css\">";
    private static final String STYLE_HEAD_END = "</style></head>";
    private static final String DIV_BODY_HTML_END = "</div></body></html>";
    private static final String BODY_DIV_CONTENT_START = "<body><div id=\"content\">";

    /**
     * The reference number is written between this and DIV_REFNUM_END, so it shows in bold after
     * the label text.
     */
    private static final String DIV_REFNUM_START = "<div id=\"refNumber\">Nr ref: <strong>";
    private static final String DIV_REFNUM_END = "</strong></div>";

    /**
     * Throwing here blocks instances even when the constructor is reached by reflection; only the
     * static methods are meant to be used.
     */
    private OfferDetailsWebviewHelper() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * adds '<html><head>'
     * adds css
     * adds '</head><body><div id="content">'
     *
     * @param sb StringBuilder to extend
     */
    public static void addHtmlOpenSequence(@NonNull final StringBuilder sb) {
        sb.append(START_HTML_HEAD);
        // The style block has to be closed before the body opens, so every rule is appended
        // between START_STYLE and STYLE_HEAD_END.
        sb.append(START_STYLE);

        sb.append(H3_STYLE);
        sb.append(LI_STYLE);
        sb.append(SPAN_STYLE);
        sb.append(UL_STYLE);
        sb.append(P_STYLE);
        sb.append(DIV_STYLE);
        sb.append(CONTENT_CLASS);
        sb.append(REF_NUM_CLASS);

        sb.append(STYLE_HEAD_END);
        // The content div is left open here; addHtmlCloseSequence supplies its closing tag.
        sb.append(BODY_DIV_CONTENT_START);
    }

    /**
     * adds '</div></body></html>'
     *
     * @param sb StringBuilder to extend
     */
    public static void addHtmlCloseSequence(@NonNull final StringBuilder sb) {
        sb.append(DIV_BODY_HTML_END);
    }

    /**
     * Creates html string to display in webview
     *
     * @param offer {@link OfferDetailsContent} object to render
     * @return String containing html to be displayed in WebView
     */
    public static String getHtml(OfferDetailsContent offer) {
        // offer must not be null, because its fields are read directly below.
        StringBuilder htmlBuilder = new StringBuilder();

        addHtmlOpenSequence(htmlBuilder);

        // TextUtils.isEmpty is true for both null and "", so either value leaves out the whole
        // reference-number block rather than writing an empty label.
        if (!TextUtils.isEmpty(offer.refNumber)) {
            htmlBuilder.append(DIV_REFNUM_START).append(offer.refNumber).append(DIV_REFNUM_END);
        }
        // Sections are added in this order as ready markup; a null field is skipped.
        for (String section : new String[]{offer.companyDescription, offer.jobTitleHtml, offer.jobTitleDescription,
                offer.requirements, offer.experience, offer.opportunities, offer.clause, offer.notes, offer.contact}) {
            if (section != null) {
                htmlBuilder.append(section);
            }
        }

        // Closes the div that addHtmlOpenSequence opened, so the result is well formed even when
        // no section was appended.
        addHtmlCloseSequence(htmlBuilder);

        return htmlBuilder.toString();
    }
}
