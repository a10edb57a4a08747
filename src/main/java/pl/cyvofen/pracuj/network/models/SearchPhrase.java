/*
 * Holds one search phrase name, empty unless given in the constructor.
 */
package pl.cyvofen.pracuj.network.models;

@Deprecated
public class SearchPhrase {
    public String name = "";

    public SearchPhrase(String name){
        this.name = name;
    }

    public SearchPhrase(){
    }
}
