/*
 * Models a place at country, region or city level, built either from JSON or from a
 * LocationDictionary element, and turns it into display names. getLocationType infers the level: a
 * non-empty city means CITY, and otherwise a non-zero countryId means REGION when it equals the
 * dictionary's Poland id and COUNTRY when it does not. Several methods fetch the shared
 * LocationDictionary from DataManager and use it directly, so it must be loaded before they run.
 * Coordinates arrive as strings, and each Address holds its own text and coordinates.
 */
package pl.cyvofen.pracuj.network.models;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import pl.cyvofen.pracuj.common.EDataType;
import pl.cyvofen.pracuj.data.DataManager;
import pl.cyvofen.pracuj.data.LocationDictionary;
import pl.cyvofen.pracuj.tools.Logger;

@Deprecated
public class Location {
    public int id = 0;
    public int countryId = 0;

    /**
     * Left out of serialized JSON while it is 0, as for a country-level location.
     */
    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    public int regionId = 0;

    public String country;
    public String region;
    public int cityId = 0;

    private String city;
    public int population = 0;
    /**
     * These stay 0.0 until a parseable value arrives, and hasLocalizationData reads 0.0 as
     * missing.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    private List<Address> addresses;

    public enum LocationType {
        CITY, REGION, COUNTRY, NONE
    }

    public Location()
    {

    }

    /**
     * Fills the fields from a dictionary element and copies the most specific id into id. Region
     * and city elements get Poland's country id, and a city also takes its region's id and name
     * and its population; any other element type leaves the defaults.
     */
    public Location(LocationDictionary.Element _location)
    {

        LocationDictionary dictionary = (LocationDictionary)DataManager.getInstance().get(EDataType.LocationDictionary.toInt());

        switch (_location.getType())
        {
            case Country:
                countryId = _location.getId();
                country = _location.getName();
                id = countryId;
                break;

            case Region:
                // The cast relies on elements of type Region being LocationDictionary.Region
                // instances, and likewise for City below.
                LocationDictionary.Region region = (LocationDictionary.Region) _location;

                countryId = dictionary.getPolandId();
                regionId = region.getId();
                this.region = region.getName();

                id = regionId;

                break;

            case City:

                LocationDictionary.City city = (LocationDictionary.City) _location;
                LocationDictionary.Element cityRegion = city.getRegion();

                countryId = dictionary.getPolandId();
                regionId = cityRegion.getId();
                cityId = city.getId();

                this.city = city.getName();
                this.region = cityRegion.getName();
                population = city.getPopulation();

                id = cityId;

                break;
        }

    }


    /**
     * The name depends on the inferred level: country and region names come from the dictionary by
     * id, and a city uses the stored city text. NONE, or an id the dictionary lacks, gives null.
     */
    @JsonIgnore
    public String getName()
    {
        String name = null;

        switch (this.getLocationType())
        {
            case COUNTRY:

                LocationDictionary.Element country = ((LocationDictionary)DataManager.getInstance().get(EDataType.LocationDictionary.toInt())).getCountryById(this.countryId);

                if (country != null)
                    name = country.getName();

                break;
            case REGION:

                LocationDictionary.Element region = ((LocationDictionary)DataManager.getInstance().get(EDataType.LocationDictionary.toInt())).getRegionById(this.regionId);

                if (region != null)
                    name = region.getName();

                break;
            case CITY:

                name = this.city;

                break;
        }

        return name;
    }


    public String getRegionName() {
        return this.region;
    }


    public String getCityName() {
        return this.city;
    }


    public void setRegionName(String regionName) {
        this.region = regionName;
    }

    public void setCityName(String cityName) {
        this.city = cityName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return this.city;
    }

    /**
     * The text is parsed with Double.parseDouble; null is ignored, so a previously set value
     * stays.
     */
    public void setLatitude (String value) {
        if (value == null)
            return;
        try {
            this.latitude = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            // Exception. Nie ustawiamy wartości: this.latitude
        }
    }

    public void setLongitude (String value) {
        if (value == null)
            return;
        try {
            this.longitude = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            // Exception. Nie ustawiamy wartości: this.longitude
        }
    }

    public double getLatitude (){
        return this.latitude;
    }

    public double getLongitude (){
        return this.longitude;
    }

    // metoda zwracjąca informację czy dane lokalizacyjne istnieją w obiekcie
    // jeżeli Latitude i Longitude są różne od 0, to te wartości się pojawiły
    public boolean hasLocalizationData () {
        // Requires both coordinates to be non-zero, so one zero coordinate is enough to report no
        // data.
        return Double.compare(latitude,0d) != 0 && Double.compare(longitude,0d) != 0;
    }

    /**
     * Builds display text from the dictionary. For Poland it gives "city, region", with the region
     * looked up by regionId, e.g. city "Kraków" and region "małopolskie" give "Kraków,
     * małopolskie", or either part alone when the other is empty. Elsewhere it gives the city
     * followed by ", " and the country name looked up by countryId.
     */
    @JsonIgnore
    public String getReadableLocation(){
        LocationDictionary dictionary = (LocationDictionary)DataManager.getInstance().get(EDataType.LocationDictionary.toInt());

        StringBuilder text = new StringBuilder();
        if(countryId == dictionary.getPolandId()){

            LocationDictionary.Element ro = dictionary.getRegionById(regionId);
            String region = "";
            if (ro != null) {
                region = ro.getName();
            }
            String city = getCityName();

            if(!TextUtils.isEmpty(city)){
                text.append(city);
            }
            // The separator goes in only when both parts are present.
            if(!TextUtils.isEmpty(city) && !TextUtils.isEmpty(region)){
                text.append(", ");
            }
            if(!TextUtils.isEmpty(region)){
                text.append(region);
            }
        }else{
            // miasto
            if(!TextUtils.isEmpty(getCityName())){
                text.append(getCityName());
                text.append(", ");
            }
            // kraj
            LocationDictionary.Element countryInfo = dictionary.getCountryById(countryId);
            if (countryInfo != null) {
                text.append(countryInfo.getName());
            }

        }
        return text.toString();

    }

    /**
     * A location with a city counts as CITY even without a countryId, and a Polish location with
     * no city counts as REGION even if regionId is 0.
     */
    public LocationType getLocationType()
    {
        LocationType elementType = LocationType.NONE;

        if (!TextUtils.isEmpty(city))
        {
            elementType = LocationType.CITY;
        }
        else if (countryId != 0)
        {
            LocationDictionary dictionary = (LocationDictionary)DataManager.getInstance().get(EDataType.LocationDictionary.toInt());
            elementType = (countryId == dictionary.getPolandId() ?
                    LocationType.REGION :
                    LocationType.COUNTRY);
        }

        return elementType;
    }

    /**
     * Uses only the stored strings, not the dictionary: the city plus ", ", then the region, or
     * the country if the region is empty. E.g. city "Gdańsk", no region and country "Polska" give
     * "Gdańsk, Polska".
     */
    @JsonIgnore
    public String getLocalizationNameForApplicationScreen()
    {
        StringBuilder locationName = new StringBuilder();

        if (!TextUtils.isEmpty(city))
        {
            locationName.append(city + ", ");
        }

        if (!TextUtils.isEmpty(region))
        {
            locationName.append(region);
        }
        else if (!TextUtils.isEmpty(country))
        {
            locationName.append(country);
        }

        return locationName.toString();
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    /**
     * One address of a location; the JSON setters take coordinate strings and parse them, while
     * the constructor takes ready numbers.
     */
    public static class Address {

        private String mAddress;
        private double mLatitude = 0.0;
        private double mLongitude = 0.0;

        //Emty constructor required by Pojo deserialization
        public Address() {

        }

        public Address(String address, double lat, double lon) {
            mAddress = address;
            mLatitude = lat;
            mLongitude = lon;
        }

        public String getAddress() {
            return mAddress;
        }

        public double getLatitude() {
            return mLatitude;
        }

        public double getLongitude() {
            return mLongitude;
        }

        @JsonProperty("address")
        public void setAddress(String address) {
            this.mAddress = address;
        }

        /**
         * Empty or null text is ignored; unparseable text is logged and leaves the previous
         * latitude.
         */
        @JsonProperty("latitude")
        public void setLatitude(String latitude) {

            if (TextUtils.isEmpty(latitude))
                return;

            try {
                mLatitude = Double.valueOf(latitude);
            } catch (NumberFormatException e) {
                Logger.e("Location", "Adress latitude parse error" + e.toString());
            }
        }

        /**
         * Follows the same rules as setLatitude: empty text is skipped, and a parse failure is
         * logged and keeps the old value.
         */
        @JsonProperty("longitude")
        public void setLongitude(String longitude) {

            if (TextUtils.isEmpty(longitude))
                return;

            try {
                mLongitude = Double.valueOf(longitude);
            } catch (NumberFormatException e) {
                Logger.e("Location", "Adress longitude parse error" + e.toString());
            }
        }
    }

}
