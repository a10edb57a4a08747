package pl.cyvofen.pracuj.network.responses;

/**
 * Implements Backend's Error Response.
 */
@Deprecated
public class ErrorResponse {

    /**
     * Error code.
     */
    public int code = 0;
    /**
     * Name of the error code.
     */
    public String codeName = "";
    /**
     * Error message.
     */
    public String message = "";
    /**
     * Name of the field the error refers to.
     */
    public String fieldName = "";
    /**
     * Type of the error as {@link ErrorTypes}.
     */
    private ErrorTypes type = ErrorTypes.NONE;

    public ErrorResponse(){
    }

    /**
     * Gets type of {@link ErrorResponse}
     * @return returns {@link ErrorTypes}
     */
    public ErrorTypes getType() {
        return type;
    }

    /**
     * Sets type of {@link ErrorResponse}
     * @param type as {@link String}
     */
    public void setType(String type) {
        // Input is lowercased before matching, so "Validation" maps to VALIDATION. A null type
        // throws NullPointerException.
        this.type = ErrorTypes.getTypeFromValue(type.toLowerCase());
    }

    /**
     * Enum implemented to define and assign {@link String} values
     */
    public enum ErrorTypes {
        /**
         * Values must stay lowercase, because setType lowercases its input before lookup.
         */
        BASIC("basic"), VALIDATION("validation"), NONE("none");
        private String value = "";

        ErrorTypes(String value) {
            this.value = value;
        }

        /**
         * Matching is exact and case-sensitive here. Any unknown value, including an empty string,
         * gives NONE.
         */
        public static ErrorTypes getTypeFromValue(String typeValue) {
            for (ErrorTypes currentType : values()) {
                if (currentType.value.equals(typeValue)) {
                    return currentType;
                }
            }
            return NONE;
        }
    }
}
