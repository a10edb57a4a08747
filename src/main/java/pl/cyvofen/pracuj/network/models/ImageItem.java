/*
 * Maps a JSON image object to the image's path.
 */
package pl.cyvofen.pracuj.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

@Deprecated
public class ImageItem {
    @JsonProperty("path")
    public String path;
}
