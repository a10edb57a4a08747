/*
 * Describes a link by relation type, target href and method. rel starts as DEFAULT and setRel
 * always maps the raw string to a RelType, so rel is not null through that path.
 */
package pl.cyvofen.pracuj.network.models;

@Deprecated
public class Link {
    public enum RelType{
        LINK ("web"),
        APPLY ("apply"),
        DEFAULT("");

        private String value="";
        RelType(String _description){
            this.value = _description;
        }

        /**
         * Exact match on the raw value: "web" gives LINK and "apply" gives APPLY, while null or
         * any other text gives DEFAULT.
         */
        public static RelType getTypeFromValue(String _value){
            RelType outType = DEFAULT;
            for (RelType type: RelType.values()) {
                if(type.value.equals(_value)){
                    outType = type;
                    break;
                }
            }
            return outType;
        }
    }

    public RelType getRel() {
        return rel;
    }

    public void setRel(String rel) {
        this.rel = RelType.getTypeFromValue(rel);
    }

    private RelType rel = RelType.DEFAULT;
    public String href = "";
    public String method = "";
}
