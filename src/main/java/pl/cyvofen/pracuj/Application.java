/*
 * Process startup hook. It starts AppsFlyer attribution with the key from resources, then
 * initializes ApplicationManager with the application as its context. It also registers memory
 * callbacks that only write Crashlytics breadcrumbs.
 */
package pl.cyvofen.pracuj;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import androidx.multidex.MultiDexApplication;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.Map;

public class Application extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        // All four conversion listener callbacks are empty, so attribution results reach the app
        // but are ignored here.
        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_id), new AppsFlyerConversionListener() {
            @Override public void onAppOpenAttribution(Map<String, String> conversionData) {}
            @Override public void onAttributionFailure(String errorMessage) {}
            @Override public void onConversionDataFail(String errorMessage) {}
            @Override public void onConversionDataSuccess(Map<String, Object> conversionData) {}
        }, getApplicationContext());
        AppsFlyerLib.getInstance().start(this);

        // Passing true only changes the init analytics event name; because ApplicationManager
        // ignores later init calls, this call fixes the context it keeps for the process.
        ApplicationManager.getInstance().init(this, true);
        registerComponentCallbacks(new ComponentCallbacks2() {

            @Override
            public void onTrimMemory(int level) {
                // The level is the raw ComponentCallbacks2 trim level, logged as a number.
                Crashlytics.log("Application::onTrimMemory -> level: " + level);
            }

            @Override
            public void onConfigurationChanged(Configuration configuration) {}
            @Override
            public void onLowMemory() {
                Crashlytics.log("Application::onLowMemory");
            }
        });
    }
}
