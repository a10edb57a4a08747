/*
 * Holds a network service interface together with the auth context it was built for; both are set
 * only in the constructor.
 */
package pl.cyvofen.pracuj.network;

import pl.cyvofen.pracuj.network.services.BasicService;

@Deprecated
public class NetworkPair<I> {
    private I networkInterface = null;
    private BasicService.AuthContextType authContextType = null;

    /**
     * Argument order is auth context first, then the interface.
     */
    public NetworkPair(BasicService.AuthContextType authContextType, I networkInterface) {
        this.networkInterface = networkInterface;
        this.authContextType = authContextType;
    }

    public BasicService.AuthContextType getAuthContextType() {
        return authContextType;
    }

    public I getNetworkInterface() {
        return networkInterface;
    }
}
