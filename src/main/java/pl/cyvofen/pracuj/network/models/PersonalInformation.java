/*
 * Holds a person's contact and profile fields, each starting as an empty string, or zero for the
 * country id, rather than null.
 */
package pl.cyvofen.pracuj.network.models;

@Deprecated
public class PersonalInformation {
    public String firstName = "";
    public String lastName = "";
    public String phone = "";
    public int countryId = 0;
    public String location = "";
    public String birthday = "";
    public String jobTitle = "";
    public String email = "";
}
