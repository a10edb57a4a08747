/*
 * Maps a JSON header block to its title, link, logo image, id, and the current, default and
 * available language values.
 */
package pl.cyvofen.pracuj.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@Deprecated
public class Header {
    @JsonProperty("title")
    public String title;
    @JsonProperty("url")
    public String url;
    @JsonProperty("logo")
    public ImageItem logo;
    @JsonProperty("id")
    public int id;
    @JsonProperty("defaultLanguage")
    public String defaultLanguage;
    @JsonProperty("language")
    public String language;
    @JsonProperty("availableLanguages")
    public ArrayList<String> availableLanguages;
}
