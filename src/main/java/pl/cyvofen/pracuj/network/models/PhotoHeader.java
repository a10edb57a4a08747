/*
 * Logo and header photo URIs for the layout, both null unless present in the JSON.
 */
package pl.cyvofen.pracuj.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

@Deprecated
public class PhotoHeader {

    @JsonProperty("logoUri")
    public String logoUri;
    @JsonProperty("headerPhotoUri")
    public String headerPhotoUri;
}
