/*
 * Describes one notification channel read from JSON (name, frequency, on/off) and maps its raw
 * name to a ChannelType, which also supplies a display string from Android resources.
 */
package pl.cyvofen.pracuj.network.models;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;

import pl.cyvofen.pracuj.R;

@Deprecated
public class ChannelItem {
    @JsonProperty("frequency")
    public int frequency;
    @JsonProperty("name")
    public String name;
    @JsonProperty("isActive")
    public boolean isActive;

    public ChannelItem(){}

    public ChannelItem(String pName, int pFreq, boolean pIsActive){
        name = pName;
        frequency = pFreq;
        isActive = pIsActive;
    }

    /**
     * Frequency codes stored in frequency: 1 means weekly and 0 daily, so an unset int reads as
     * daily.
     */
    public static final int FREQ_WEEKLY = 1;
    public static final int FREQ_DAILY = 0;

    public enum ChannelType {

        EMAIL("email", R.string.image_email_status),

        MOBILE("push", R.string.image_mobile_status),

        NONE("", 0);

        private String rawType;
        private int icoData;

        ChannelType (String rawType, int icoData){
            this.rawType = rawType;
            this.icoData = icoData;
        }

        public String getRawType() {
            return this.rawType;
        }

        /**
         * Case-insensitive scan, so "EMAIL" or "Push" match; null or unknown text falls back to
         * NONE.
         */
        public static ChannelType findTypeByRawData(String rawData){
            for (ChannelType type : ChannelType.values()) {
                if (type.getRawType().equalsIgnoreCase(rawData)) {
                    return type;
                }
            }
            return NONE;
        }

        /**
         * Returns the resource string for the type, or an empty string when no context is given or
         * the type has resource id 0, as NONE does.
         */
        public String getIcoData (Context context){

            String ico = "";

            if ((context != null) && (this.icoData > 0)){
                ico = context.getString(this.icoData);
            }

            return ico;
        }

    }

}
