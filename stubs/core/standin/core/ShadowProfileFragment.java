/*
 * Stand-in for the native core, written for this project: ProfileFragment's natives. The core
 * keeps a copy of the user's personal data.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.fragments.ProfileFragment")
public class ShadowProfileFragment extends ShadowTitanFragment {
    @Implementation
    protected void nativeSetPersonalInformation(String firstName, String lastName, String phone, String email,
                                                String jobType, String birthday, int countryId, String location) {
        Core.firstName = firstName == null ? "" : firstName;
        Core.lastName = lastName == null ? "" : lastName;
        Core.preferences.put("profile_phone", phone);
        Core.preferences.put("profile_email", email);
        Core.preferences.put("profile_job", jobType);
        Core.preferences.put("profile_birthday", birthday);
        Core.preferences.put("profile_country", countryId);
        Core.preferences.put("profile_location", location);
    }
}
