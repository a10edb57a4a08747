/*
 * Stand-in for the native core, written for this project: OfferDetailsSalaryEstimate's natives,
 * the salary estimate of an offer without a salary: the estimate of its data in offers.json
 * (range, currency, rate), shown when the user asks for it (nativeShow answers callbackShow).
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(className = "pl.cyvofen.pracuj.widget.offer.OfferDetailsSalaryEstimate")
public class ShadowOfferDetailsSalaryEstimate extends org.robolectric.shadows.ShadowViewGroup {
    @RealObject
    private Object estimate;

    private static String estimate(long cppObject, String field) {
        return Details.estimate(ShadowOfferDetailsHeader.offer(cppObject)).path(field).asText("");
    }

    @Implementation
    protected void nativeCallbacks(long cppObject) {
        Core.module(cppObject).owner = estimate;
    }

    @Implementation
    protected String nativeJobTitle(long cppObject) {
        return ShadowOfferDetailsHeader.offer(cppObject).title;
    }

    /** The key of the text that names what is estimated (a template for the job title). */
    @Implementation
    protected String nativeRegion(long cppObject) {
        return "offer_details_salary_estimate_region";
    }

    @Implementation
    protected String nativeRange(long cppObject) {
        return estimate(cppObject, "range");
    }

    @Implementation
    protected String nativeCurrency(long cppObject) {
        return estimate(cppObject, "currency");
    }

    @Implementation
    protected String nativeRate(long cppObject) {
        return estimate(cppObject, "rate");
    }

    @Implementation
    protected void nativeShow(long cppObject) {
        Core.callLater(estimate, "callbackShow");
    }
}
