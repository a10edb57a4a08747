/*
 * Process-wide singleton that starts the native library layer, tracking and image loading. The
 * native libraries are loaded when the class is first initialized, before any native method can
 * run. init works only once: it stores the context, hands device, app and platform details to
 * native code, configures native preferences and the tracker, registers tracker events for each ID
 * range, and installs a bitmap memory cache and a Picasso singleton. The private callback methods
 * have no Java callers here; they forward analytics events to Firebase and AppsFlyer using the
 * stored context.
 */
package pl.cyvofen.pracuj;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.collection.LruCache;

import com.appsflyer.AppsFlyerLib;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.network.services.BasicService;
import pl.cyvofen.pracuj.tools.CommonTools;
import pl.cyvofen.pracuj.tools.ImagesCache;
import pl.cyvofen.pracuj.tools.sharedprefs.SharedPreferencesHelper;
import pl.cyvofen.pracuj.tools.tracking.BigDataTrackerEvent;
import pl.cyvofen.pracuj.tools.tracking.ETrackerEvent;
import pl.cyvofen.pracuj.tools.tracking.FirebaseAnaliticsEvent;
import pl.cyvofen.pracuj.tools.tracking.TrackerManager;

public class ApplicationManager {

    /**
     * Holder idiom: the instance is created lazily when getInstance first touches InstanceHolder,
     * and JVM class initialization makes that creation thread-safe.
     */
    private static class InstanceHolder {

        private static final ApplicationManager mInstance = new ApplicationManager();
    }

    static {
        // The NDK shared C++ runtime is loaded ahead of the bridge library.
        System.loadLibrary("c++_shared");
        System.loadLibrary("titan_bridge");
    }

    public static ApplicationManager getInstance() {
        return InstanceHolder.mInstance;
    }

    // Variables

    private boolean         mIsSignatureValid = false;
    /**
     * Set at the start of init and never reset, so initialization happens at most once per
     * process.
     */
    private boolean         mWasInitialized = false;
    /**
     * The callbacks pass this context to Analytics and AppsFlyer, so they depend on init having
     * run first.
     */
    private Context         mContext;

    /**
     * Method initialize object.
     *
     */
    @SuppressWarnings("unused")
    public void init(Context context) {
        // Uses false for fromApplication; that flag only changes the name of the init analytics
        // event.
        init(context, false);
    }

    /**
     * Method returns whether the signature is valid; throws if the object was not initialized
     *
     */
    public boolean isSignatureValid() {
        if (!mWasInitialized) {
            throw new IllegalStateException("mContextWrapper cannot be null!");
        }

        return mIsSignatureValid;
    }

    /**
     * Method initialize main stuff (bindings with Native library, trackers and image loading)
     *
     */
    public void init(Context ctx, boolean fromApplication) {
        // Repeat calls return at once, so the first caller's context and flag win.
        if (mWasInitialized) {
            return;
        }

        // Marked before the native work, so if a later step throws, the manager still counts as
        // initialized and later init calls do not retry.
        mWasInitialized = true;
        mContext = ctx;

        // E.g. a call from Application logs "ApplicationManager_init_true".
        Analytics.event(mContext, "ApplicationManager_init_" + fromApplication, null);

        // Native code gets the app class loader, device, app and platform details, the data
        // directory, and the ISO language code of the current configuration locale; the source ID
        // is fixed.
        nativeInitialize(mContext.getClassLoader(),
                         CommonTools.getSimpleDeviceInfo(),
                         CommonTools.generateDeviceId(mContext),
                         "PracujPL",
                         BuildConfig.VERSION_CODE,
                         MobileServices.platformName(),
                         MobileServices.platformVendor(),
                         Build.VERSION.SDK_INT,
                         mContext.getApplicationInfo().dataDir,
                         mContext.getResources().getConfiguration().locale.getLanguage(),
                         CommonTools.getTimeZoneUTCOffset(),
                         mContext,
                         mContext.getAssets());

        SharedPreferencesHelper.nativeInit();
        nativeConfigureTracker();
        // Registers the Java-side tracker objects after the native tracker has been configured.
        configureTracker(mContext);
        ImagesCache.setMemoryCache(initMemoryCacheForPictures());

        // Picasso.setSingletonInstance throws if a singleton already exists, and the once-only
        // guard above keeps this from running twice; image downloads go through the OkHttp client
        // from BasicService.
        Picasso.Builder builder = new Picasso.Builder(ctx);
        builder.downloader(new OkHttp3Downloader(BasicService.getHttpClientWithoutHeaders()));
        Picasso.setSingletonInstance(builder.build());
    }

    /**
     * Method creates Cache for Images.
     *
     */
    private LruCache<String, Bitmap> initMemoryCacheForPictures() {
        /* get memory cache size in kilobytes */
        final int memCacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 6;

        // The budget is one sixth of the maximum heap, in KB; e.g. a 256 MB heap gives 262144 KB /
        // 6 = 43690 KB. sizeOf also counts in KB, so the units match.
        return new LruCache<String, Bitmap>(memCacheSize) {
            /**
             * Measure item size in kilobytes rather than units which is more practical
             * for a bitmap cache
             */
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Integer division rounds down, so a bitmap under 1 KB counts as 0 against the
                // budget.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    /**
     * DECLARATION OF NATIVE METHODS
     * @param loader Class loader of the application context
     * @param deviceInfo Basic information about the device
     * @param deviceId Identification of the device
     * @param sourceId Mobile source identifier
     */
    private native void nativeInitialize(ClassLoader loader,
                                         String deviceInfo,
                                         String deviceId,
                                         String sourceId,
                                         int appVersion,
                                         String platformName,
                                         String platformVendor,
                                         int platformVersion,
                                         String dataDir,
                                         String locale,
                                         int timeZoneOffset,
                                         Context context,
                                         AssetManager assetManager);

    /**
     * Static natives bind to the class, the others to the singleton instance; all need the
     * libraries loaded in the static block.
     */
    public static native boolean nativeInitialized();
    public        native void    nativeConfigureTracker();
    public static native void    nativeNotificationBadge(int seconds, int id, String value);
    public static native void    nativeNotificationEvent(String event);
    public static native boolean nativePushSettingGet(int setting);
    public        native void    nativeTagExternal(String value);
    public        native void    nativeTokenPushRefresh(String token);

    /**
     * Callbacks from native layer.
     */
    private void callbackFirebaseAnalyticsActionEvent(String category, String action, String label) {
        Analytics.eventAction(mContext, category, action, label);
    }

    private void callbackFirebaseAnalyticsScreenEvent(String screen) {
        Analytics.eventScreen(mContext, screen);
    }

    /**
     * Arguments are forwarded in order, so the second lands in the unused Title slot and the
     * fourth becomes the jobTitle parameter.
     */
    private void callbackFirebaseAnalyticsTransactionEvent(int ID, String OfferTitle, int OfferID, String OfferJobTitle, String ActionSource) {
        Analytics.eventTransaction(mContext, ID, OfferTitle, OfferID, OfferJobTitle, ActionSource);
    }

    /**
     * Both arrays are merged into one map; a key present in both keeps its numeric value because
     * that loop runs second.
     */
    private void callbackAppsflyerEvent(String action, Pair<String, String>[] parameters, Pair<String, Double>[] parametersNumeric) {
        Map<String, Object> eventValue = new HashMap<>();

        for (int i = 0; i < parameters.length; i++) {
            eventValue.put(parameters[i].first(), parameters[i].second());
        }

        for (int i = 0; i < parametersNumeric.length; i++) {
            eventValue.put(parametersNumeric[i].first(), parametersNumeric[i].second());
        }

        AppsFlyerLib.getInstance().logEvent(mContext, action, eventValue);
    }

    /**
     * Method register analytic's tags from enum value.
     *
     */
    private void configureTracker(Context context) {
        /* event */
        for (int i = ETrackerEvent.FirstAction; i < ETrackerEvent.LastAction + 1; i++) {
            // Bounds are inclusive through the +1; each ID gets its own event object, and the
            // action, screen and transaction ranges all use the Firebase event class.
            TrackerManager.getInstance().registerEvent(i, new FirebaseAnaliticsEvent(i));
        }

        /* screen */
        for (int i = ETrackerEvent.FirstScreen; i < ETrackerEvent.LastScreen + 1; i++) {
            TrackerManager.getInstance().registerEvent(i, new FirebaseAnaliticsEvent(i));
        }

        /* transaction */
        for (int i = ETrackerEvent.FirstTransaction; i < ETrackerEvent.LastTransaction + 1; i++) {
            TrackerManager.getInstance().registerEvent(i, new FirebaseAnaliticsEvent(i));
        }

        /* big data */
        for (int i = ETrackerEvent.FirstBDT; i < ETrackerEvent.LastBDT + 1; i++) {
            // Big-data IDs register BigDataTrackerEvent instead of the Firebase class.
            TrackerManager.getInstance().registerEvent(i, new BigDataTrackerEvent(i));
        }
    }
}
