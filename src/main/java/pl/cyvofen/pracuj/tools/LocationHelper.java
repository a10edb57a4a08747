package pl.cyvofen.pracuj.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.RemoteConfig;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.controller.Controller;

public class LocationHelper
{
    public static final int LOCATION_PERMISSION_REQUEST = 10101;
    /**
     * 60e9 nanoseconds is 60 seconds. It is compared against System.nanoTime, not wall-clock time.
     */
    private static final long MAX_TIME_LIFE = (long) 60e9;   //1 min.

    private Activity mContext;

    private LocationListener mLocationCallback = null;

    /**
     * Starts with timestamp 0 and no location. The null check keeps this starting value from ever
     * being served as a cached fix.
     */
    private Pair<Long, Location> mLastKnownLocation = new Pair<>((long) 0, null);


    /**
     * Klasa odpowiedzialna za zarządzanie pozycją urządzenia. Udostępnia metody ułatwiające zarządzanie uprawnieniami, pobieraniem pozycji z aktualnym statusem lokalizacji GPS oraz jej parsowanie.
     *
     * @param context - Activity używane w całym kontekście.
     */
    public LocationHelper(@NonNull Activity context)
    {
        mContext = context;
    }

    /**
     * Metoda zatrzymuje wysyłanie komunikatów o aktualnej pozycji przez menedżera lokalizacji urządzenia.
     */
    public void cancelRequest()
    {
        // With no pending request there is nothing to unregister.
        if(mLocationCallback == null)
        {
            return;
        }

        ((LocationManager)mContext.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(mLocationCallback);
        mLocationCallback = null;
    }

    /**
     * Metoda ma za zadanie sprawdzenie uprawnień i ewentualnie poproszenie o nie.
     * @param controller Będący odwołaniem do kontrolera (fragmentu, w ktorym wywołane to zostało) i przekazywany do metody controller.requestPermissions
     * @return - true, jeśli wszystkie uprawnienia są już przyznane
     */
    public boolean checkPermissions(@NonNull Controller controller)
    {
        final List<String> requestPermissions = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        // Runtime requests exist only from API 23. Below that this returns true whatever the
        // checks found.
        if(!requestPermissions.isEmpty() && Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
        {
            // Only the missing permissions are requested. Callers match the result by
            // LOCATION_PERMISSION_REQUEST.
            controller.requestPermissions(requestPermissions.toArray(new String[requestPermissions.size()]), LocationHelper.LOCATION_PERMISSION_REQUEST);
            return false;
        }
        return true;
    }

    /**
     * @return - true, jeśli wyszukiwanie lokalizacji użytkownika jest włączone w zdalnej konfiguracji.
     */
    public boolean isAvalible()
    {
        // mContext must be a MainActivity here, or the cast throws ClassCastException.
        RemoteConfig remoteConfig = ((MainActivity)mContext).getRemoteConfig();
        return remoteConfig != null && remoteConfig.valueBoolean("listing_search_results_location_visibility");
    }

    /**
     * Metoda zwraca status dostawcy lokalizacji (GPS oraz NETWORK) na urządzeniu użytkownika.
     * @return - true, jeśli GPS lub Network są aktywne. Zwraca false, jeśli obydwa providery są nieaktywne.
     */
    public boolean isProviderEnabled()
    {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Metoda informująca o tym, czy wyszukiwanie lokalizacji użytkownika jest w toku.
     * @return - true, jeśli mLocationCallback != null
     */
    public boolean isSearchingForLocation()
    {
        return mLocationCallback != null;
    }

    /**
     * Metoda wykonuje pojedyncze żądanie aktualnej pozycji GPS.
     * PARAMETRY WYKONANIA:
     * 1. Jeżeli brak uprawnień do lokalizacji - metoda nic nie robi.
     * 2. Jeżeli ostatnia znana lokalizacja nie jest null i została pobrana maksymalnie minutę
     *    wstecz - zwracana jest ostatnia znana lokalizacja.
     * 3. Jeżeli żaden dostawca pozycji nie jest aktywny - wywoływane jest onProviderDisabled.
     * 4. W przeciwnym razie rozpoczynane jest zapytanie o aktualizację pozycji użytkownika
     *    u aktywnych dostawców.
     * @param pLocationCallback - zwrotka metody aktualnej lokalizacji
     */
    public void requestSingleUpdate(@NonNull final LocationCallback pLocationCallback)
    {
        // Without either location permission the method returns and no callback is ever called.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }


        // A cached fix younger than a minute is returned at once. Its timestamp is the time the
        // fix arrived, so the cached location expires a minute after it was received.
        if((System.nanoTime() - mLastKnownLocation.first() < MAX_TIME_LIFE)&& mLastKnownLocation.second() != null)
        {
            pLocationCallback.onLocationChanged(mLastKnownLocation.second());

            mLocationCallback = null;
            return;
        }

        // While this field is non-null, isSearchingForLocation returns true and cancelRequest can
        // unregister the listener.
        mLocationCallback = new LocationCallback() {
            @SuppressLint("MissingPermission")
            @Override
            public void onLocationChanged(Location location) {
                // The caller is notified first. Then the listener is removed from every provider
                // it was registered with, so later fixes stop arriving.
                pLocationCallback.onLocationChanged(location);

                LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                locationManager.removeUpdates(this);

                // A null location is passed on to the caller but is never cached.
                if(location != null)
                {
                    mLastKnownLocation.first(System.nanoTime());
                    mLastKnownLocation.second(location);
                }
                if(mLocationCallback == this)
                {
                    mLocationCallback =  null;
                }
            }

            @Override
            public void onProviderDisabled(String provider) {
                pLocationCallback.onProviderDisabled(provider);
            }
        };

        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if(!networkEnabled && !gpsEnabled)
        {
            // An empty provider name tells the caller that both providers are off.
            pLocationCallback.onProviderDisabled("");
            mLocationCallback = null;
            return;
        }

        // When both providers are on, the same listener is registered with each. A minimum time of
        // 0 and distance of 0 ask for the first fix as soon as possible.
        if (gpsEnabled) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, mLocationCallback);
        }

        if (networkEnabled) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0f, mLocationCallback);
        }
    }

    /**
     * Klasa zawierająca w sobie metody zwrotne odpowiednie dla żądań lokalizacji użytkownika.
     */
    public static class LocationCallback implements LocationListener
    {
        /**
         * All callbacks are empty by default, so subclasses override only the ones they need.
         */
        @Override
        public void onLocationChanged(Location location) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }
}
