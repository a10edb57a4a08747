/*
 * Mutable pair of a file name and a path, set at construction.
 */
package pl.cyvofen.pracuj.data.models;

@Deprecated
public class PFile {
    public String name = "";
    public String path = "";

    public PFile(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
