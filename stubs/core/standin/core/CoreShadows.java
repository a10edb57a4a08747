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
            ShadowLoginFragment.class,
            ShadowPersonalDataDetailsFragment.class,
            ShadowUserDocumentsFragment.class,
            ShadowSettingsPushesController.class,
            ShadowPushTool.class,
            ShadowOfferDetailsController.class,
            ShadowOfferDetailsHeader.class,
            ShadowOnboardingIntroController.class,
            ShadowOnboardingEmploymentController.class,
            ShadowOnboardingLocationController.class,
            ShadowOnboardingJobTitleController.class,
            ShadowOnboardingContactDetailsController.class,
            ShadowOnboardingResultController.class,
            ShadowOnboardingCategoryController.class,
            ShadowJobAlertDetailsController.class,
            ShadowListingJobAlertRemoveController.class,
            ShadowJobAlertEditController.class,
            ShadowAdvancedOfferSearchController.class,
            ShadowFilterFragment.class,
            ShadowDialogMessage.class,
            ShadowListingSearchResultsController.class,
            ShadowListingSearchLocationController.class,
            ShadowIntroductionFragment.class,
            ShadowRegisterFragment.class,
            ShadowMailConfirmationFragment.class,
            ShadowPasswordResetFragment.class,
            ShadowOfferDetailsSalaryEmployer.class,
            ShadowOfferDetailsMetrics.class,
            ShadowOfferDetailsActions.class,
            ShadowOfferDetailsSekcjaDona.class,
            ShadowOfferDetailsClause.class,
            ShadowOfferDetailsMap.class,
            ShadowOfferDetailsEmployer.class,
            ShadowListingEmployerOffersController.class,
            ShadowListingRecommendationsOffersController.class,
            ShadowEmployerProfileController.class,
            ShadowEmployerProfileHeader.class,
            ShadowEmployerProfileBasicInformation.class,
            ShadowEmployerProfileOffers.class,
            ShadowEmployerProfileDeprecatedFragment.class,
            ShadowOfferDetailsSalaryEstimate.class,
            ShadowOfferDetailsSekcjaDonaGallery.class,
            ShadowGalleryDialog.class,
            ShadowGoogleApiAvailability.class,
            ShadowListingConversationController.class,
            ShadowListingFixedOffersController.class,
            ShadowBase.class,
            ShadowApply.class,
            ShadowCast.class,
            ShadowApplyLocation.class,
            ShadowApplyItem.class,
            ShadowApplyItemHeader.class,
            ShadowApplyItemInputEmail.class,
            ShadowApplyItemInputText.class,
            ShadowApplyItemInputPhone.class,
            ShadowApplyItemAutocompleteCity.class,
            ShadowApplyItemDatePicker.class,
            ShadowApplyItemRadio.class,
            ShadowApplyItemFile.class,
            ShadowApplyItemCheckbox.class,
            ShadowApplyItemClause.class,
            ShadowApplyItemPanel.class,
            ShadowApplyItemLiteral.class,
            ShadowApplyTextExpandable.class,
            ShadowApplyValidation.class,
            ShadowBufferBytes.class,
            ShadowListingThankYouPageController.class,
            ShadowOneClickApplyDialog.class,
            ShadowLetterDetailsController.class,
            ShadowMultipleLinksController.class,
            ShadowErecruiterDetailsController.class,
            ShadowSurveyApplyController.class,
            ShadowSurveyApplySectionSingle.class,
            ShadowSurveyApplySectionOpen.class,
            ShadowSurveyApplySectionMulti.class,
            ShadowSurveyApplyPickerController.class,
            ShadowOfferDetailsApplicationInfo.class,
            ShadowSurveyApplyLegacyController.class,
            ShadowSurveyApplyLegacySectionSingle.class,
            ShadowSurveyApplyLegacySectionMulti.class,
            ShadowSurveyApplyLegacyPickerController.class,
            ShadowAgreementsController.class));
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
        finishWorkers();
        Core.reset();
        ShadowGoogleApiAvailability.reset();
        forgetFileProviderRoots();
        restartSearchDebounce();
        forgetRemoteConfig();
        ShadowMainActivity.resetCore();
        ApiServer server = ApiServer.running();
        if (server != null) {
            server.data().clear();
        }
    }

    /**
     * The host's part: a worker of the ended test (a thread the app or the core started, a request
     * in flight) that posts to the main looper once the next test has reset it runs its action there
     * while Robolectric sets that test up with no application, on the ended test's windows still
     * attached (a layout pass then fails in ShadowDisplay). A new process would have ended them:
     * they finish here first, and what they post goes with the ended test's queue.
     */
    private static void finishWorkers() {
        long deadline = System.currentTimeMillis() + 10_000;
        try {
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getName().startsWith("Thread-") || thread.getName().startsWith("core-")) {
                    thread.join(Math.max(1, deadline - System.currentTimeMillis()));
                }
            }
            while (ShadowRequestObject.client().dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < deadline) {
                Thread.sleep(5);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The host's part: androidx FileProvider keeps the roots it resolved (under the app's data
     * directory) in a static cache, while each test gets a new data directory; a later test's files
     * would then lie outside every cached root. Dropped after each test, as a new process would.
     */
    private static void forgetFileProviderRoots() {
        try {
            Class<?> provider = Class.forName("androidx.core.content.FileProvider", false, CoreShadows.class.getClassLoader());
            java.lang.reflect.Field cache = provider.getDeclaredField("sCache");
            cache.setAccessible(true);
            Object roots = cache.get(null);
            if (roots instanceof Map) {
                synchronized (roots) {
                    ((Map<?, ?>) roots).clear();
                }
            }
        } catch (ReflectiveOperationException e) {
            // No FileProvider on the class path: nothing to forget.
        }
    }

    /**
     * The host's part: the app's location search (tools/SearchThread) debounces on the clock with
     * static timestamps, and the sandbox keeps the app's classes, with their statics, from test to
     * test while each test's clock starts again; a search after a longer earlier test would never
     * run. They start from zero after each test, as in a new process.
     */
    private static void restartSearchDebounce() {
        try {
            Class<?> search = Class.forName("pl.cyvofen.pracuj.tools.SearchThread", false, CoreShadows.class.getClassLoader());
            for (String name : new String[] {"lastTimeSearch", "taskTimestamp"}) {
                java.lang.reflect.Field field = search.getDeclaredField(name);
                field.setAccessible(true);
                field.setLong(null, 0L);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("SearchThread's timestamps", e);
        }
    }

    /**
     * The host's part: the Firebase Remote Config stand-in keeps its instance (with the values it
     * activated) and what a test set as the server's values in statics, which the sandbox keeps
     * from test to test. Both start over after each test, as in a new process.
     */
    private static void forgetRemoteConfig() {
        try {
            Class<?> config = Class.forName("com.google.firebase.remoteconfig.FirebaseRemoteConfig", false, CoreShadows.class.getClassLoader());
            java.lang.reflect.Field instance = config.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            config.getMethod("setServerValues", Map.class).invoke(null, java.util.Collections.emptyMap());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the remote config's stand-in", e);
        }
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[] {"pl.cyvofen", "com.google.android.gms.common.GoogleApiAvailability"};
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
