/*
 * Salary model read from JSON that can also be passed between Android components as a Parcelable.
 * Median and quartiles are nullable, and negative values count as missing, so the getters return
 * null for them. The parcel writes null as -1. The name getter appends a gross suffix to the
 * stored name.
 */
package pl.cyvofen.pracuj.network.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

@Deprecated
public class Salary implements Parcelable{

    private static final String GROSS = "%s brutto";

    public int id = 0;

    private Integer median = null;
    private Integer quartile1 = null;
    private Integer quartile3 = null;

    private String name = "";

    @JsonProperty
    public Integer getMedian() {
        // e.g. a median of -1 or null gives null, while 0 stays 0.
        return (median != null && median >= 0) ? median : null;
    }

    @JsonProperty
    public String getName() {
        // e.g. "5000" becomes "5000 brutto", and an empty or null name gives "".
        return !TextUtils.isEmpty(name) ? String.format(GROSS, name) : "";
    }

    @JsonProperty
    public Integer getQuartile1() {
        return (quartile1 != null && quartile1 >= 0) ? quartile1 : null;
    }

    @JsonProperty
    public Integer getQuartile3() {
        return (quartile3 != null && quartile3 >= 0) ? quartile3 : null;
    }

    @JsonProperty
    public void setMedian(Integer median) {
        this.median = median;
    }

    @JsonProperty
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty
    public void setQuartile1(Integer quartile1) {
        this.quartile1 = quartile1;
    }

    @JsonProperty
    public void setQuartile3(Integer quartile3) {
        this.quartile3 = quartile3;
    }

    public Salary() {
    }

    private Salary(Parcel in) {
        // Reads must follow the exact order of writeToParcel. A null written as -1 comes back as
        // -1, which the getters then report as null.
        id = in.readInt();
        name = in.readString();
        median = in.readInt();
        quartile1 = in.readInt();
        quartile3 = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p_out, int flags) {
        p_out.writeInt(this.id);
        p_out.writeString(this.name);
        p_out.writeInt(median != null ? median : -1);
        p_out.writeInt(quartile1 != null ? quartile1 : -1);
        p_out.writeInt(quartile3 != null ? quartile3 : -1);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Salary createFromParcel(Parcel in) {
            return new Salary(in);
        }

        @Override
        public Salary[] newArray(int size) {
            return new Salary[size];
        }
    };
}
