package pl.cyvofen.pracuj.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@Deprecated
public class AgreementContentResponse {

    /**
     * Id number of {@link AgreementContentResponse}
     */
    @JsonProperty("Id")
    public int id = 0;

    /**
     * Text of {@link AgreementContentResponse}
     */
    @JsonProperty("Text")
    public String text = null;

    /**
     * Extended text of {@link AgreementContentResponse}
     */
    @JsonProperty("ExtendedText")
    public String extendedText = null;

    /**
     * Code of {@link AgreementContentResponse}
     */
    @JsonProperty("Code")
    public String code = null;

    /**
     * ArrayList of {@link Link}
     */
    @JsonProperty("Links")
    public ArrayList<Link> links = new ArrayList<>();

    /**
     * Link with text and href belonging to the agreement content.
     */
    public static class Link {
        @JsonProperty("Text")
        public String text = null;
        @JsonProperty("Href")
        public String href = null;
    }
}
