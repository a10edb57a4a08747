/*
 * Wraps a single addition tag received from the server as an enum and passes it between Android
 * components as a Parcelable. The raw string goes through setName, which maps it with
 * findObjectByValue. The parcel, however, carries the enum constant's name, and the private parcel
 * constructor restores it with valueOf, so writer and reader must keep that pairing.
 */
package pl.cyvofen.pracuj.network.models;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public class Addition implements Parcelable{
    public enum AdditionsEnum
    {
        SUPER_OFFER("SuperOffer"),
        NONE("");

        private String value;

        AdditionsEnum(String value)
        {
            this.value = value;
        }

        /**
         * Exact, case-sensitive match on the server value: "SuperOffer" gives SUPER_OFFER, while
         * "superoffer", null or any unknown text falls back to NONE.
         */
        public static AdditionsEnum findObjectByValue(String value)
        {
            for(AdditionsEnum eType : values())
            {
                if(eType.value.equals(value))
                {
                    return eType;
                }
            }
            return NONE;
        }
    }

    public AdditionsEnum getName() {
        return name;
    }
    public void setName(String name) {
        this.name = AdditionsEnum.findObjectByValue(name);
    }
    public AdditionsEnum name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name.toString());
    }

    public static final Creator CREATOR = new Creator() {
        public Addition createFromParcel(Parcel in) {
            return new Addition(in);
        }

        public Addition[] newArray(int size) {
            return new Addition[size];
        }
    };

    // empty constructor
    public Addition(){

    }

    private Addition(Parcel in){
        name = AdditionsEnum.valueOf(in.readString());
    }

    public Addition(AdditionsEnum _name){
        name = _name;
    }

}
