/*
 * Stand-in for the native core, written for this project: OfferDetailsClause's natives, the
 * offer's clause (its reference number, short and long text) from offers.json.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.widget.offer.OfferDetailsClause")
public class ShadowOfferDetailsClause extends org.robolectric.shadows.ShadowViewGroup {
    private static String clause(long instance, String field) {
        return Details.clause(ShadowOfferDetailsHeader.offer(instance)).path(field).asText("");
    }

    @Implementation
    protected String nativeNumberReference(long instance) {
        return clause(instance, "reference");
    }

    @Implementation
    protected String nativeDescriptionShort(long instance) {
        return clause(instance, "short");
    }

    @Implementation
    protected String nativeDescriptionLong(long instance) {
        return clause(instance, "long");
    }
}
