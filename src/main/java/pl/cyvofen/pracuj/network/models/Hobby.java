/*
 * Holds one hobby entry as free text, empty by default.
 */
package pl.cyvofen.pracuj.network.models;

@Deprecated
public class Hobby {
    public String text = "";
}
