/*
 * Builds two Retrofit service interfaces on first use and caches them in static fields that the
 * whole process shares. Each one is wrapped in a NetworkPair with the User auth context, and both
 * use the same base URL. A getter creates its pair from the given Context only while the field is
 * null, and returns the cached pair after that. clearAllInterfaces sets both fields to null, so
 * the next getter call, or recreateAllInerfaces, builds new ones.
 */
package pl.cyvofen.pracuj.network;

import android.content.Context;

import pl.cyvofen.pracuj.network.interfaces.PracujInterface;
import pl.cyvofen.pracuj.network.interfaces.ProfileInterface;
import pl.cyvofen.pracuj.network.services.BasicService;

@Deprecated
public class NetworkManager {
    public static int NUMBER_OF_VISIBLE_REQUESTS = 0;
    private static NetworkPair<PracujInterface> pracujInterface;
    private static NetworkPair<ProfileInterface> profileInterfaceBeta;

    public static void clearAllInterfaces() {
        clearProfilInterface();
        clearPracujInterface();
    }

    private static void clearPracujInterface() {
        pracujInterface = null;
    }

    private static void clearProfilInterface() {
        profileInterfaceBeta = null;
    }

    public static NetworkPair<PracujInterface> getPracujInterface(Context context) {
        if(pracujInterface == null) {
            // The Context is used only when the pair is built; later calls with a different
            // Context still get the cached pair.
            pracujInterface = new NetworkPair<>(BasicService.AuthContextType.User,
                BasicService.getRestAdapter(BasicService.AuthContextType.User, "https://api.jobboard.example", PracujInterface.class, context)
            );
        }

        return pracujInterface;
    }


    public static NetworkPair<ProfileInterface> getProfileInterfaceBeta(Context context) {
        if (profileInterfaceBeta == null) {
            profileInterfaceBeta = new NetworkPair<>(BasicService.AuthContextType.User,
                    BasicService.getRestAdapter(BasicService.AuthContextType.User,"https://api.jobboard.example", ProfileInterface.class, context)
            );
        }

        return profileInterfaceBeta;
    }

    /**
     * Calls the getters only for their side effect: it rebuilds any interface that was cleared and
     * keeps the ones that already exist.
     */
    public static void recreateAllInerfaces(Context context) {
        getProfileInterfaceBeta(context);
        getPracujInterface(context);
    }
}
