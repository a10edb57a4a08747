/*
 * Jackson model for a geocoding result with a place id and coordinates from the keys "place_id",
 * "lat" and "lon". A missing coordinate stays 0.0, so it cannot be told apart from a real zero.
 */
package pl.cyvofen.pracuj.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

@Deprecated
public class OpenStreetResponse {

    @JsonProperty("place_id")
    private String id = "";

    @JsonProperty("lat")
    private double latitude = 0.0;

    @JsonProperty("lon")
    private double longitude = 0.0;

    @JsonProperty("place_id")
    public String getId() {
        return id;
    }

    @JsonProperty("lat")
    public double getLatitude() {
        return latitude;
    }

    @JsonProperty("lon")
    public double getLongitude() {
        return longitude;
    }

    @JsonProperty("place_id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("lat")
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @JsonProperty("lon")
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
