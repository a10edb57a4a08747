/*
 * Stand-in for the native core, written for this project.
 *
 * Registers the core's shadows with Robolectric (a ShadowProvider, found through
 * META-INF/services/org.robolectric.internal.ShadowProvider on the test class path). Its package
 * list makes Robolectric instrument the app's packages, so System.loadLibrary in them is a no-op
 * and their native methods reach these shadows. reset() clears the core's state after each test.
 */
package standin.core;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implements;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import standin.api.ApiServer;

public class CoreShadows implements ShadowProvider {
    /** Every shadow of the core stand-in. */
    static List<Class<?>> shadows() {
        List<Class<?>> all = new ArrayList<>(Arrays.asList(
            ShadowApplicationManager.class,
            ShadowMainActivity.class,
            ShadowSharedPreferencesHelper.class,
            ShadowDataManagerTool.class,
            ShadowRemoteData.class,
            ShadowLogger.class,
            ShadowObjectNative.class,
            ShadowMainDataManager.class,
            ShadowRequestObject.class,
            ShadowController.class,
            ShadowMenuView.class,
            ShadowControllerHandler.class,
            ShadowListingController.class,
            ShadowPersonalOffersController.class,
            ShadowListingSavedController.class,
            ShadowListingNotificationsController.class,
            ShadowBaseOfferSearchController.class,
            ShadowOfferSearchController.class,
            ShadowSettingsController.class,
            ShadowTitanFragment.class,
            ShadowProfileFragment.class,
            ShadowUserDocumentsFragment.class));
        all.addAll(Arrays.asList(TrackerShadows.ALL));
        all.addAll(Arrays.asList(Holders.ALL));
        return all;
    }

    /**
     * After each test: what the core keeps for the app (preferences, session, modules, the store
     * version a test set) and the API server's data start over. What nativeInitialize was told
     * stays, because the app's own singletons (ApplicationManager) stay initialised in the sandbox
     * and will not tell it again.
     */
    @Override
    public void reset(ClassTracker classTracker) {
        Core.reset();
        ShadowMainActivity.resetCore();
        ApiServer server = ApiServer.running();
        if (server != null) {
            server.data().clear();
        }
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[] {"pl.cyvofen"};
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        List<Map.Entry<String, String>> entries = new ArrayList<>();
        for (Class<?> shadow : shadows()) {
            Implements implementsAnnotation = shadow.getAnnotation(Implements.class);
            String real = implementsAnnotation.className().isEmpty()
                ? implementsAnnotation.value().getName()
                : implementsAnnotation.className();
            // Robolectric looks provided shadows up by the real class's canonical name (Outer.Inner),
            // while @Implements(className) names it in binary form (Outer$Inner).
            entries.add(new AbstractMap.SimpleImmutableEntry<>(real.replace('$', '.'), shadow.getName()));
        }
        return entries;
    }
}
