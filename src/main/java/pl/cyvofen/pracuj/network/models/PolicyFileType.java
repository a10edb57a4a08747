/*
 * Describes one file upload rule: allowed extensions, a size limit in megabytes, a policy
 * descriptor and the FileType inherited from FileData. The four-argument constructor maps the
 * descriptor to a FileType. The class is Parcelable, so writeToParcel and the Parcel constructor
 * must handle fields in the same order. getEricPolicyFileType returns one shared instance that is
 * built on first use.
 */
package pl.cyvofen.pracuj.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;

import pl.cyvofen.pracuj.data.veles;

@Deprecated
public class PolicyFileType extends FileData implements Parcelable{

    public String[] extensions = new String[0];
    public int maxSizeInMB = 0;
    /**
     * Starts as Unknown, so an instance made with the no-argument constructor reports no known
     * descriptor.
     */
    public int mFilePolicyDescriptor = veles.file.EPolicyDescriptor.Unknown;

    /**
     * Separator placed between extensions, never after the last one.
     */
    private static final String COMMA = ", ";
    /**
     * Built lazily by getEricPolicyFileType and then reused, so changes made to it by one caller
     * are seen by all later callers.
     */
    private static PolicyFileType ERIC = null;

    /**
     * Gets EricPolicyFileType.
     * @return returns PolicyFileType
     */
    public static PolicyFileType getEricPolicyFileType(){

        // Only the first call builds the instance; later calls return that same object.
        if(ERIC == null){
            ERIC = new PolicyFileType();
            // Set to -1 rather than the default 0, and typeId is set to FileType.ERIC.
            ERIC.maxSizeInMB = -1;
            ERIC.typeId = FileType.ERIC;
        }

        return ERIC;
    }

    public PolicyFileType(){
    }

    /**
     * Joins the allowed extensions into one comma separated String.
     * @return returns String
     */
    @JsonIgnore
    public String extensionsToString(){

        // Example: ["pdf", "doc"] gives "pdf, doc"; a null or empty array gives "".
        StringBuilder builder = new StringBuilder();
        if(extensions != null){
            for (int i = 0; i < extensions.length; i++) {
                builder.append(extensions[i]);
                // Adds the separator only when another extension follows, so the result has no
                // trailing comma.
                if(i < extensions.length - 1){
                    builder.append(COMMA);
                }
            }
        }

        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is extensions, size, type id, descriptor; the Parcel constructor reads them
        // back in this exact order, so both must change together.
        dest.writeStringArray(extensions);
        dest.writeInt(maxSizeInMB);
        // Writes the numeric id of typeId, so typeId must be set before parceling.
        dest.writeInt(typeId.getId());
        dest.writeInt(mFilePolicyDescriptor);
    }

    public PolicyFileType(int descriptor, String[] extensions, int maxSize){

        // Sets the field to Unknown first so the first branch tests the descriptor against
        // Unknown; for example Other gives FileType.OTHER and Unknown gives FileType.NONE. A
        // descriptor matching no branch leaves typeId as FileData set it.
        mFilePolicyDescriptor = veles.file.EPolicyDescriptor.Unknown;
        if(descriptor == mFilePolicyDescriptor){
            typeId = FileType.NONE;
        }
        else if(descriptor == veles.file.EPolicyDescriptor.Other){
            typeId = FileType.OTHER;
        }
        else if(descriptor == veles.file.EPolicyDescriptor.Certificate){
            typeId = FileType.CERTIFICATES;
        }
        else if(descriptor == veles.file.EPolicyDescriptor.CV){
            typeId = FileType.CV;
        }
        else if(descriptor == veles.file.EPolicyDescriptor.CoverLetter){
            typeId = FileType.ML;
        }
        else if(descriptor == veles.file.EPolicyDescriptor.Portfolio){
            typeId = FileType.PORTFOLIO;
        }
        else if(descriptor == veles.file.EPolicyDescriptor.LocalProfileCV){
            typeId = FileType.PROFILE;
        }
        else if(descriptor == veles.file.EPolicyDescriptor.Reference){
            typeId = FileType.REFERENCES;
        }

        // Overwrites the Unknown placeholder with the given descriptor, whether or not it matched
        // a branch.
        mFilePolicyDescriptor = descriptor;
        this.extensions = extensions;
        this.maxSizeInMB = maxSize;
    }

    protected PolicyFileType(Parcel in) {
        mFilePolicyDescriptor = veles.file.EPolicyDescriptor.Unknown;
        extensions = in.createStringArray();
        maxSizeInMB = in.readInt();
        // Turns the stored id back into a FileType through FileType.getTypeById.
        typeId = FileType.getTypeById(in.readInt());
        mFilePolicyDescriptor = in.readInt();
    }

    /**
     * Used by Android to rebuild instances and arrays of them from a Parcel.
     */
    public static final Creator<PolicyFileType> CREATOR = new Creator<PolicyFileType>() {
        @Override
        public PolicyFileType createFromParcel(Parcel in) {
            return new PolicyFileType(in);
        }

        @Override
        public PolicyFileType[] newArray(int size) {
            return new PolicyFileType[size];
        }
    };
}
