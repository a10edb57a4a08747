/*
 * Stand-in for the native core, written for this project: EmployerProfileBasicInformation's
 * natives, what an employer's profile says about it: its profile lines (in the profile's
 * language) and its contact (address, phone) from offers.json.
 */
package standin.core;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.hermes.ext.tuple.Triple;

@Implements(className = "pl.cyvofen.pracuj.widget.employer.EmployerProfileBasicInformation")
public class ShadowEmployerProfileBasicInformation extends org.robolectric.shadows.ShadowViewGroup {
    @SuppressWarnings("unchecked")
    private static List<Pair<String, Triple<String, String, Boolean>[]>> groups(long pointer) {
        int id = ShadowEmployerProfileHeader.employerId(pointer);
        Offers.Employer employer = Offers.employer(id);
        List<Pair<String, Triple<String, String, Boolean>[]>> groups = new ArrayList<>();
        if (employer == null) {
            return groups;
        }
        String language = Core.module(pointer).get("language", "");
        groups.add(new Pair<>("About us", new Triple[] {
            new Triple<>("", String.join("\n", Details.profile(id, language)), true)}));
        groups.add(new Pair<>("Contact", new Triple[] {
            new Triple<>("Address", Details.employerAddress(id), false),
            new Triple<>("Phone", employer.phone, false)}));
        return groups;
    }

    @Implementation
    protected String nativeTitle(long pointer) {
        return "About the employer";
    }

    @Implementation
    protected int nativeTagCount(long pointer) {
        return 0;
    }

    @Implementation
    protected int nativeInformationCount(long pointer) {
        return groups(pointer).size();
    }

    @Implementation
    protected Pair<String, Triple<String, String, Boolean>[]> nativeInformation(long pointer, int index) {
        List<Pair<String, Triple<String, String, Boolean>[]>> groups = groups(pointer);
        return index >= 0 && index < groups.size() ? groups.get(index) : null;
    }
}
