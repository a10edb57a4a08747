/*
 * Request body carrying one active flag set through the constructor.
 */
package pl.cyvofen.pracuj.network.models;

@Deprecated
public class VisibilityBody {
    public boolean isActive = false;

    public VisibilityBody(boolean isActive){
        this.isActive = isActive;
    }
}
