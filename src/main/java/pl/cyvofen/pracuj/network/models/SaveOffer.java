/*
 * Holds one offer id; the empty constructor leaves it at 0.
 */
package pl.cyvofen.pracuj.network.models;

@Deprecated
public class SaveOffer {

    public int id;

    public SaveOffer(int id) {
        this.id = id;
    }

    public SaveOffer() {
    }
}
