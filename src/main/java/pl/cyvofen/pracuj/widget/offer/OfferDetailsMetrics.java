/*
 * Builds a vertical, white metrics section from a native module. init asks nativeCount how many
 * metrics there are, and for each index getMetricsItem fetches the metric with nativeGet and turns
 * it into an OfferDetailsMetricsItem row. Each row gets an icon, then main and additional text
 * chosen by the metric's type; pairs go through pairInit and pairStringInit. Once every row is
 * added, an extra layout is appended when the native ukrainian-friendly flag is true. Every native
 * call passes the module's pointer, so the module has to be stored before init runs.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.util.Collections;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.controller.OfferDetailsController;
import pl.cyvofen.pracuj.tools.ResourcesTool;
import pl.cyvofen.pracuj.tools.StringTool;

public class OfferDetailsMetrics extends LinearLayout
{
    /**
     * Native module handle, passed by pointer() to each native method; the constructor stores it
     * before init() because init already makes native calls.
     */
    private ObjectNative mModule;

    public OfferDetailsMetrics(Context context, ObjectNative module)
    {
        super(context);

        mModule = module;

        init();
    }

    /**
     * Always returns a new row, even when nativeGet yields no metric for the index.
     */
    private OfferDetailsMetricsItem getMetricsItem(int index)
    {
        OfferDetailsMetricsItem item  = new OfferDetailsMetricsItem(getContext());

        OfferDetailsController.Metric metric = nativeGet(mModule.pointer(), index);
        // A null metric leaves the row with no icon or text, and init() still adds it.
        if (metric != null)
        {
            String icon = metric.getIcon();

            // Only this icon keeps its own colours and gets just a tinted circle behind it; every
            // other icon is tinted itself through setIcon.
            if (icon.equals("tn_offer_details_metric_icon_ukrainian_friendly"))
                item.setColorfulIcon(ResourcesTool.getDrawableResourceId(getContext(), icon), metric.getColor());
            else
                item.setIcon(ResourcesTool.getDrawableResourceId(getContext(), icon), metric.getColor());

            // True only for the workplace icon. It is passed as the items' translate flag, which
            // skips capitalising the first letter and collapses long text behind a more link.
            boolean keyValue = icon.equals("tn_offer_details_metric_icon_workplace");

            switch (metric.getType()) {
                case PAIR:
                    OfferDetailsController.MetricPair pair = (OfferDetailsController.MetricPair) metric;
                    pairInit(item, pair, keyValue);
                    break;
                case STRING_PAIR:
                    OfferDetailsController.MetricStringPair stringPair = (OfferDetailsController.MetricStringPair) metric;
                    pairStringInit(item, stringPair);
                    break;
                case STRING:
                    OfferDetailsController.MetricString string = (OfferDetailsController.MetricString) metric;
                    item.centerMainToIcon(true);
                    // The label goes through getLocalText only when the metric marks it as
                    // key-valued; otherwise it is shown as given.
                    item.setMainText(string.isKeyValue() ? StringTool.getLocalText(getContext(), string.getLabel()) : string.getLabel(), keyValue);
                    break;
                case ARRAY_STRING_STRING:
                    OfferDetailsController.MetricArrayStringString array = (OfferDetailsController.MetricArrayStringString) metric;
                    int locationSize = array.getLocations().length;

                    item.centerAdditionalToIcon(locationSize == 0);
                    // Locations fill the main text, and each one gets the line indicator prefix
                    // only when there is more than one location.
                    item.setMainText(array.getLocations(), keyValue, locationSize > 1);

                    // With no locations, a non-empty workplace takes the empty main slot, centred
                    // on the icon. Otherwise the workplace goes below as additional text, which
                    // hides itself when empty.
                    if (locationSize == 0 && array.getWorkplace().length() > 0) {
                        item.centerMainToIcon(true);
                        item.setMainText(array.getWorkplace(), keyValue);
                    }
                    else
                    {
                        item.centerMainToIcon(false);
                        item.setAdditionalText(array.getWorkplace(), keyValue);
                    }

                    break;
            }
        }

        return item;
    }

    private void init()
    {
        setId(R.id.section_metrics);

        setOrientation(VERTICAL);

        int paddingVertical = getResources().getDimensionPixelOffset(R.dimen.padding_10dp);

        setPadding(getPaddingLeft(), paddingVertical, getPaddingRight(), paddingVertical);

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_gl_white));

        // Rows are added in native index order; a count of zero or less adds none.
        int count = nativeCount(mModule.pointer());
        for (int index = 0; index < count; index++)
            addView(getMetricsItem(index));

        // Only the boolean half of the native pair is read; when it is true the extra layout is
        // appended below all metric rows.
        if(nativeUkrainianFriendly(mModule.pointer()).second()){
            LayoutInflater inflater = LayoutInflater.from(getContext());
            inflater.inflate(R.layout.offer_details_ukrainian_friendly_layout,this,true);
        }
    }

    private void pairInit(OfferDetailsMetricsItem item, OfferDetailsController.MetricPair pair, boolean keyValue)
    {
        // A secondary line exists only when its label is non-empty, and the main text is centred
        // on the icon only when there is no secondary line.
        boolean hasSecondary = pair.getSecondaryPair().first().length() > 0;
        String label = pair.getPrimaryPair().first();
        String value = pair.getPrimaryPair().second();
        boolean translate = pair.isKeyValue();

        item.centerMainToIcon(!hasSecondary);
        int val = 0;
        try {
            val = Integer.valueOf(value);
        } catch (NumberFormatException e) {
            // a non-numeric value is passed on as 0
        }
        // The numeric form is tried first; if it gives empty text, getLocalText with the label and
        // raw value is used. Without translation the main text is the label joined directly to the
        // value, e.g. label "x" and value "3" give "x3".
        String translated = StringTool.getText(getContext(), label, Collections.singletonList(val), true);
        if (TextUtils.isEmpty(translated))
            translated = StringTool.getLocalText(getContext(), label, value);
        // A null result leaves the main text unset, even when translation is off.
        if (translated != null)
            item.setMainText(translate ? translated : label + value, keyValue);

        if (hasSecondary) {
            label = pair.getSecondaryPair().first();
            value = pair.getSecondaryPair().second();
            item.setAdditionalText(translate ? StringTool.getLocalText(getContext(), label, value) : label + value, keyValue);
        }
    }

    private void pairStringInit(OfferDetailsMetricsItem item, OfferDetailsController.MetricStringPair pair)
    {
        boolean translate = pair.isKeyValue();
        // The false flag makes both texts start with a capital letter and turns off the line
        // collapsing.
        item.setMainText(translate ? StringTool.getLocalText(getContext(), pair.getFirst()) : pair.getFirst(), false);

        // With an empty second text the additional view is not touched, and the lone main line is
        // centred on the icon instead.
        if (!TextUtils.isEmpty(pair.getSecond()))
            item.setAdditionalText(translate ? StringTool.getLocalText(getContext(), pair.getSecond()) : pair.getSecond(), false);
        else
            item.centerMainToIcon(true);
    }

    /**
     * All three natives take the module pointer from mModule.
     */
    private native Pair<String, Boolean> nativeUkrainianFriendly(long module);

    private native int nativeCount(long module);

    private native OfferDetailsController.Metric nativeGet(long module, int metricIndex);
}
