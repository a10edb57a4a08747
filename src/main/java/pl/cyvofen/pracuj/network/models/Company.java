/*
 * Carries a company's name, logo link, id and offer/profile flags between Android components as a
 * Parcelable. writeToParcel and the private parcel constructor must keep the same field order:
 * name, id, logoUri, then the two flag bytes.
 */
package pl.cyvofen.pracuj.network.models;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public class Company implements Parcelable{
    public String name = "";
    public String logoUri = "";
    public int id = 0;
    public boolean hasOffers;
    public boolean hasProfile;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(id);
        dest.writeString(logoUri);
        // Booleans travel as single bytes, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (hasOffers ? 1 : 0));
        dest.writeByte((byte) (hasProfile ? 1 : 0));
    }

    public static final Creator<Company> CREATOR = new Creator<Company>() {
        public Company createFromParcel(Parcel in) {
            return new Company(in);
        }
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };

    public Company(){}

    private Company(Parcel in){
        name = in.readString();
        id = in.readInt();
        logoUri = in.readString();
        hasOffers = in.readByte() != 0;
        hasProfile = in.readByte() != 0;
    }
}
