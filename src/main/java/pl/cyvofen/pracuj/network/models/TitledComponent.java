/*
 * Titled group of subcomponents read from JSON that can report whether it holds anything.
 */
package pl.cyvofen.pracuj.network.models;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@Deprecated
public class TitledComponent implements EmptyCheck{
    @JsonProperty("title")
    public String title;

    @JsonProperty("content")
    public List<SubComponent> content;

    @Override
    public boolean isEmpty() {
        // Empty when the title is null or "" and content is null or has no items.
        return TextUtils.isEmpty(title) && (content == null || content.isEmpty());
    }
}
