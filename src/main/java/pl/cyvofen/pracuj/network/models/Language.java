/*
 * Pairs a language id with a level id, both 0 by default; the copy constructor gives an
 * independent instance for editing.
 */
package pl.cyvofen.pracuj.network.models;

@Deprecated
public class Language {
    public int languageId = 0;
    public int levelId = 0;

    public Language(){
    }

    public Language(int _languageID, int _levelID){
        this.languageId = _languageID;
        this.levelId = _levelID;
    }

    // copy constructor
    public Language(Language src){
        this.languageId = src.languageId;
        this.levelId = src.levelId;
    }
}
