/*
 * Plain holder for one consent: its name, for which the two constants give known values, and
 * whether it is switched on.
 */
package pl.cyvofen.pracuj.network.models;

@Deprecated
public class Agreement {

    public static final String NEWSLETTER = "newsletter";
    public static final String VISIBILITY_FOR_EMPLOYERS = "visibility-for-employers";

    public String name;
    public boolean isActive;
}
