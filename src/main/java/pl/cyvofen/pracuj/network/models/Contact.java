package pl.cyvofen.pracuj.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

@Deprecated
public class Contact implements EmptyCheck {
    @JsonProperty("headquarters")
    public SubComponent headquarters;
    @JsonProperty("locationsComponent")
    public TitledComponent locationsComponent;

    /**
     * Empty only when both the headquarters and the locations parts are missing or report empty.
     */
    @Override
    public boolean isEmpty() {
        boolean isEmpty = false;

        if((headquarters == null || headquarters.isEmpty())
                && (locationsComponent == null || locationsComponent.isEmpty())){
            isEmpty = true;
        }
        return isEmpty;
    }

}
