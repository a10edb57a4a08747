/*
 * Plain holder for an employer entry: offer id, archive flag, name and job title.
 */
package pl.cyvofen.pracuj.network.models;

@Deprecated
public class Employer {

    public int commonOfferId;
    public boolean isArchive;
    public String name = "";
    public String jobTitle = "";

}
