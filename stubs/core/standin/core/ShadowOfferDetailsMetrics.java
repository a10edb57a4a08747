/*
 * Stand-in for the native core, written for this project: OfferDetailsMetrics's natives, the
 * metrics of an offer's details (where, contract, schedule, level, work modes, valid until; see
 * Details.metrics), built as the core builds them.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.controller.OfferDetailsController;

@Implements(className = "pl.cyvofen.pracuj.widget.offer.OfferDetailsMetrics")
public class ShadowOfferDetailsMetrics extends org.robolectric.shadows.ShadowViewGroup {
    @Implementation
    protected int nativeCount(long module) {
        return Details.metrics(ShadowOfferDetailsHeader.offer(module)).size();
    }

    @Implementation
    protected OfferDetailsController.Metric nativeGet(long module, int metricIndex) {
        java.util.List<OfferDetailsController.Metric> metrics = Details.metrics(ShadowOfferDetailsHeader.offer(module));
        return metricIndex >= 0 && metricIndex < metrics.size() ? metrics.get(metricIndex) : null;
    }

    @Implementation
    protected Pair<String, Boolean> nativeUkrainianFriendly(long module) {
        return new Pair<>("", false);
    }
}
