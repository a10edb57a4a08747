/*
 * Extends FileData with a file's name, creation date, language and guid, and passes it between
 * Android components as a Parcelable. writeToParcel and the private parcel constructor must use
 * the same order: name, createDate, languageName, the type's numeric id, guid. The type crosses
 * the parcel as an int and comes back through getTypeById, so an id with no matching type returns
 * as NONE.
 */
package pl.cyvofen.pracuj.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import pl.cyvofen.pracuj.tools.DateTool;

@Deprecated
public class FileMetaData extends FileData implements Parcelable{
    public String name = "";
    public String createDate = "";
    public String languageName = "";
    public String guid = null;

    //setter dla guid
    public void setGuid(String guid) {this.guid = guid;}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "from toString() " + name + " date " + createDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(createDate);
        dest.writeString(languageName);
        dest.writeInt(typeId.getId());
        dest.writeString(guid);
    }

    public static final Creator CREATOR = new Creator() {
        public FileMetaData createFromParcel(Parcel source) {
            return new FileMetaData(source);
        }
        public FileMetaData[] newArray(int size) {
            return new FileMetaData[size];
        }
    };

    public FileMetaData(){}

    /**
     * Leaves createDate empty and guid null; only the three-argument constructor stamps a date.
     */
    public FileMetaData(FileType type, String name){
        this.typeId = type;
        this.name = name;
    }

    // data jest tworzona na podstawie daty bieżącej
    public FileMetaData (String name, String guid, FileType fileTypeId){
        this.name = name;
        this.guid = guid;
        this.typeId = fileTypeId;

        // Stamps the current time as text in the given pattern, with a literal T between the date
        // and the time.
        this.createDate = DateTool.getActualDate("yyyy-MM-dd'T'HH:mm:ss");
    }

    /**
     * Copies all five fields, including the type, into the new object.
     */
    public FileMetaData(FileMetaData copy) {
        name = copy.name;
        createDate = copy.createDate;
        languageName = copy.languageName;
        guid = copy.guid;
        typeId = copy.typeId;
    }

    private FileMetaData(Parcel in) {
        name = in.readString();
        createDate = in.readString();
        languageName = in.readString();
        typeId = FileType.getTypeById(in.readInt());
        guid = in.readString();
    }
}
