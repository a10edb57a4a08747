/*
 * Holds only the name of an employment type, filled from JSON.
 */
package pl.cyvofen.pracuj.network.models;

@Deprecated
public class EmploymentDetails {
    public String employmentTypeName;
}
