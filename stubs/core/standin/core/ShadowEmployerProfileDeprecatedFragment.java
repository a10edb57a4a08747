/*
 * Stand-in for the native core, written for this project: EmployerProfileDeprecatedFragment's
 * natives, the job board's older employer profile page, which loads itself from the REST API
 * (GET /employers/{id}/profile/{language}, answered by the API server's replacement): the core
 * hands it the employer's id of its module.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.fragments.EmployerProfileDeprecatedFragment")
public class ShadowEmployerProfileDeprecatedFragment extends ShadowTitanFragment {
    @Implementation
    protected int nativeEmployerId(long pointer) {
        return Core.module(pointer).get("employerId", 0);
    }
}
