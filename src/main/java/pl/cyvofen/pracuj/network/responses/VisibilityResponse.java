package pl.cyvofen.pracuj.network.responses;

@Deprecated
public class VisibilityResponse {
    /**
     * Active status
     */
    public boolean isActive = false;

    /**
     * Leaves isActive at its default of false.
     */
    public VisibilityResponse(){
    }

    /**
     * Creates VisibilityResponse class based on active status.
     * @param isActive status
     */
    public VisibilityResponse(boolean isActive){
        this.isActive = isActive;
    }

    /**
     * Creates VisibilityResponse class as a copy of existing {@link VisibilityResponse}.
     * @param response existing {@link VisibilityResponse}
     */
    public VisibilityResponse(VisibilityResponse response){
        // Copies only isActive. A null response throws NullPointerException.
        isActive = response.isActive;
    }
}
