/*
 * Summary data with offer counts, coordinates, address and logo URI.
 */
package pl.cyvofen.pracuj.network.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.android.gms.maps.model.LatLng;

@Deprecated
public class Metadata {

    public int totalCommonOffersCount = 0;
    public int totalOffersCount  = 0;
    public double longitude = 0.0;
    public double latitude = 0.0;
    public String address;
    public String logoUri;


    @JsonIgnore
    public LatLng getPosition(){
        // A coordinate within 0.0001 of zero counts as unset and gives null; e.g. (52.2, 0.00005)
        // yields null.
        if(Math.abs(longitude) > 0.0001 && Math.abs(latitude) > 0.0001) {
            return new LatLng(latitude, longitude);
        }
        return null;
    }

}
