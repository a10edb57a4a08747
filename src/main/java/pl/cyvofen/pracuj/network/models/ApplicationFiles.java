/*
 * Jackson model for a JSON object whose "files" array maps to a list of Item entries, each with
 * one "fileName". The field, getter and setter carry the same property name, so they bind to a
 * single JSON key.
 */
package pl.cyvofen.pracuj.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@Deprecated
public class ApplicationFiles {
    @JsonProperty("files")
    private ArrayList<Item> mItems = null;

    @JsonProperty("files")
    public ArrayList<Item> getItems() {
        return mItems;
    }

    @JsonProperty("files")
    public void setItems(ArrayList<Item> items) {
        this.mItems = items;
    }

    public static class Item {

        public Item() {
        }

        public Item(String fileName) {
            this.mFileName = fileName;
        }

        @JsonProperty("fileName")
        private String mFileName = "";

        @JsonProperty("fileName")
        public String getFileName() {
            return mFileName;
        }

        @JsonProperty("fileName")
        public void setFileName(String fileName) {
            this.mFileName = fileName;
        }

    }

}
