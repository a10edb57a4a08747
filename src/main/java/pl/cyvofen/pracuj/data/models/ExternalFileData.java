/*
 * Holds, without setters, a content Uri with a display name and two size figures, one in bytes and
 * one in megabytes, each stored exactly as passed with no conversion between them.
 */
package pl.cyvofen.pracuj.data.models;

import android.net.Uri;

@Deprecated
public class ExternalFileData {

    private String name;
    private double sizeMB;
    private long size;
    private Uri uri;

    public ExternalFileData(Uri uri, String name, double sizeMB, long size) {
        this.uri = uri;
        this.name = name;
        this.sizeMB = sizeMB;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public double getSizeMB() {
        return sizeMB;
    }

    public Uri getUri() {
        return uri;
    }
}
