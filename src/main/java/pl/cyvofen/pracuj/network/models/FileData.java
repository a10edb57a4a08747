/*
 * Stores a file's kind as a FileType enum and also exposes it as a plain int id through getTypeId
 * and setTypeId, so the numeric form can be read and written while other code works with the enum.
 * Each FileType pairs a numeric id with a label string, and several types share the label "Other".
 */
package pl.cyvofen.pracuj.network.models;

@Deprecated
public class FileData {
    // definicja typu pliku

    public FileType getRawTypeId() {
        return typeId;
    }

    /**
     * Returns the numeric id of the stored type, e.g. 6 for CV.
     */
    public int getTypeId() {
        return typeId.getId();
    }

    public void setRawTypeId(FileType value) {
        typeId = value;
    }
    public void setTypeId(int _typeId) {
        // Unknown ids become NONE rather than null.
        typeId = FileType.getTypeById(_typeId);
    }
    protected FileType typeId;

    public enum FileType {
        ML(1,"CL"),                                      //List Motywacyjny
        PORTFOLIO(2, "Other"),                                //Portfolio
        REFERENCES(3,"Other"),                                //Referencje
        CERTIFICATES(4,"Other"),                          //Certyfikaty
        OTHER(5,"Other"),                                     //Inny
        CV(6,"CV"),                                        //Cv
        NONE(-1,"Other"),                                    //Brak
        ERIC(-2, "Other"),
        PROFILE(-3, "CVProfile");    // wysyłka CV z profilu

        private int id;
        private String gaLabel;

        FileType(int _id, String _gaLabel){
            this.id = _id;
            this.gaLabel = _gaLabel;
        }

        public String getGaLabel() {
            return gaLabel;
        }

        public int getId() {
            return id;
        }

        /**
         * Linear scan for the first type with this id: 4 gives CERTIFICATES, and 7, which matches
         * no type, gives NONE.
         */
        public static FileType getTypeById(int _id){
            FileType type = NONE;
            for (FileType t: FileType.values()){
                if(t.id == _id){
                    type = t;
                    break;
                }
            }
            return type;
        }
    }
}
