/*
 * Holds a file policy with a named category, a limit and a list of allowed file types. The name
 * arrives as a string and maps to Policies by a case-insensitive match. Unknown text falls back to
 * NONE.
 */
package pl.cyvofen.pracuj.network.models;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class FilePolicy{
    private Policies name;
    public int limit;
    public List<PolicyFileType> types = new ArrayList<>();

    public String getName() {
        // name starts null, so this throws NullPointerException until setName has run.
        return name.getName();
    }

    public Policies getRawName() {
        return name;
    }

    public void setName(String name){
        this.name = Policies.getTypeByName(name);
    }

    public enum Policies {
        PROFILE_CV("profileCV"),
        PROFILE_OTHER("profileOther"),
        APPLY_CV("applyCV"),
        APPLY_LM("applyLM"),
        APPLY_OTHER("applyOther"),
        NONE("");

        private String name = "";

        Policies(String name) {
            this.name = name;
        }

        public static Policies getTypeByName(String name) {
            for (Policies mType : Policies.values()) {
                if(mType.name.equalsIgnoreCase(name)){
                    return mType;
                }
            }
            // e.g. "applycv" maps to APPLY_CV, while "xyz" or null gives NONE, because
            // equalsIgnoreCase(null) is false.
            return NONE;
        }

        public String getName() {
            return this.name;
        }
    }
}
