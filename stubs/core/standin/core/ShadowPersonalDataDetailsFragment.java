/*
 * Stand-in for the native core, written for this project: PersonalDataDetailsFragment's natives.
 * Once the server has taken the personal data, the screen hands the core the names, which the
 * core keeps with the session (MainDataManager's nativeFirstName/nativeLastName). The call made
 * when the request is queued carries nothing, and the core keeps nothing from it.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.fragments.PersonalDataDetailsFragment")
public class ShadowPersonalDataDetailsFragment extends ShadowTitanFragment {
    @Implementation
    protected void nativeSetPersonalInformation() {
    }

    @Implementation
    protected void nativeSetPersonalInformationShort(String firstName, String lastName) {
        Core.firstName = firstName == null ? "" : firstName;
        Core.lastName = lastName == null ? "" : lastName;
    }
}
