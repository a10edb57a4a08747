/*
 * Content block with a title, text and images, read from JSON, that can report whether it holds
 * anything.
 */
package pl.cyvofen.pracuj.network.models;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@Deprecated
public class SubComponent implements EmptyCheck{
    @JsonProperty("title")
    public String title;

    @JsonProperty("content")
    public String content;

    @JsonProperty("images")
    public List<ImageItem> images;

    @Override
    public boolean isEmpty() {
        // TextUtils.isEmpty treats null and "" alike, so a block with null title, "" content and
        // null images counts as empty.
        return TextUtils.isEmpty(title) && TextUtils.isEmpty(content) && (images == null || images.isEmpty());
    }
}
