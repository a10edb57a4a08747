/*
 * Carries one remote-work readiness flag, false unless set by the constructor.
 */
package pl.cyvofen.pracuj.network.models;

@Deprecated
public class RemoteWork {
    public boolean isReadyToRemoteWork = false;

    public RemoteWork(){
    }

    public RemoteWork(boolean isReady){
        this.isReadyToRemoteWork = isReady;
    }
}
