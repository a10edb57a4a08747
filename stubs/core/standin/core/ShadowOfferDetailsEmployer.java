/*
 * Stand-in for the native core, written for this project: OfferDetailsEmployer's natives, the
 * employer block of an offer's details. Its offers open the employer's listing
 * (callbackListingOpen with an "employer-offers" module); its profile opens the employer's
 * profile (callbackProfileOpen with an "employer-profile" module), or, for an employer whose
 * profile is the job board's older profile page (profilePage in offers.json), that page
 * (callbackProfileDeprecatedOpen). No logo: the placeholder stays.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.controller.ListingController;

@Implements(className = "pl.cyvofen.pracuj.widget.offer.OfferDetailsEmployer")
public class ShadowOfferDetailsEmployer extends org.robolectric.shadows.ShadowViewGroup {
    @RealObject
    private Object employer;

    private static int employerId(long pointer) {
        return ShadowOfferDetailsHeader.offer(pointer).employerId;
    }

    /** A new module of that kind for the employer. */
    static ObjectNative employerModule(String kind, int employerId) {
        ObjectNative module = Core.newModule(kind);
        Core.module(module).values.put("employerId", employerId);
        if ("employer-offers".equals(kind)) {
            Core.module(module).listings.add(ListingController.E.EmployerOffers);
        }
        return module;
    }

    @Implementation
    protected void nativeCallbacksOfferDetailsEmployer(long pointer) {
        Core.module(pointer).owner = employer;
    }

    @Implementation
    protected String nativeName(long pointer) {
        return ShadowOfferDetailsHeader.offer(pointer).employerName();
    }

    @Implementation
    protected boolean nativeProfileAvailable(long pointer) {
        return Offers.employer(employerId(pointer)) != null;
    }

    @Implementation
    protected boolean nativeListingAvailable(long pointer) {
        return !Details.employerOffers(employerId(pointer)).isEmpty();
    }

    @Implementation
    protected void nativeProfileOpen(long pointer) {
        int id = employerId(pointer);
        if (Details.profilePage(id)) {
            Core.callLater(employer, "callbackProfileDeprecatedOpen", employerModule("employer-profile-page", id));
        } else {
            Core.callLater(employer, "callbackProfileOpen", employerModule("employer-profile", id));
        }
    }

    @Implementation
    protected void nativeListingOpen(long pointer) {
        Core.callLater(employer, "callbackListingOpen", employerModule("employer-offers", employerId(pointer)));
    }
}
