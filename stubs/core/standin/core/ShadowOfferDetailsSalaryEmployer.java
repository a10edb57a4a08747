/*
 * Stand-in for the native core, written for this project: OfferDetailsSalaryEmployer's natives,
 * the salary strip of an offer's details: the offer's salary from offers.json in the employer's
 * colour.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.widget.offer.OfferDetailsSalaryEmployer")
public class ShadowOfferDetailsSalaryEmployer extends org.robolectric.shadows.ShadowViewGroup {
    @Implementation
    protected int nativeColour(long pointer) {
        return Details.employerColour(ShadowOfferDetailsHeader.offer(pointer).employerId);
    }

    @Implementation
    protected String nativeSalary(long pointer) {
        return ShadowOfferDetailsHeader.offer(pointer).salary;
    }
}
