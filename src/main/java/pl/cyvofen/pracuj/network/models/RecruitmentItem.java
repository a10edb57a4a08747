/*
 * Recruitment section with an intro and titled components, read from JSON, that can report whether
 * it holds any content.
 */
package pl.cyvofen.pracuj.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@Deprecated
public class RecruitmentItem implements EmptyCheck{
    @JsonProperty("intro")
    public SubComponent intro;

    @JsonProperty("components")
    public List<TitledComponent> components;

    @Override
    public boolean isEmpty() {
        // intro must be non-null; empty needs an empty intro plus components null or with no
        // items.
        return intro.isEmpty() && (components == null || components.isEmpty());
    }
}
