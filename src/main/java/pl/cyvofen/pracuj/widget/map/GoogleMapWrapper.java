/*
 * Puts a Google Maps MapView behind MapWrapper and reports load progress through callbacks: status
 * 1 while loading, 2 once the map callback finishes, 3 if getMapAsync throws. Most drawing and
 * camera calls check canUseMaps, which needs status 2 and a loaded map. Markers are tracked in two
 * maps: one from SDK marker id to caller id for click lookups, and one from caller id to Marker
 * for swapping icons on selection. The host must forward lifecycle events to the map and street
 * views. onStart and onStop connect and disconnect the location client when one exists.
 */
package pl.cyvofen.pracuj.widget.map;

import android.content.Context;
import android.location.Location;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.StreetViewPanoramaView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.File;
import java.util.HashMap;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.LayoutTool;

public class GoogleMapWrapper extends MapWrapper {
    private static final float MAX_ZOOM = 22.0f;

    private StreetViewPanorama mStreetViewPanorama;

    private GoogleMap mGoogleMap = null;
    private GoogleApiClient mGoogleApiClient = null;
    
    /**
     * Maps the SDK's string marker id to the caller's numeric id. It is filled by both add
     * methods, so default markers can be clicked too.
     */
    private HashMap<String, Integer> mConnector = new HashMap<>();

    /**
     * Filled only by addMarker, so selectMarker can change icons only on numbered markers.
     */
    private HashMap<Integer, Marker> mMarkers = new HashMap<>();

    /**
     * True while the current pointer ring uses the blue colour, false for green. drawCircle
     * compares it with the distance result to decide when the ring must be rebuilt in the other
     * colour.
     */
    private boolean mIsBluePointer = true;

    private Circle mCircle = null;
    private Circle mCirclePointer = null;

    /**
     * -1 means no marker is selected, so the lookup in selectMarker finds no marker to reset.
     */
    private int mSelectedMarker = -1;

    /**
     * When offersSearch is false, a GoogleApiClient with the location API is built. Otherwise it
     * stays null and onStart and onStop do nothing.
     */
    public GoogleMapWrapper(@NonNull Context context, boolean offersSearch, @NonNull Callbacks callbacks) {
        super(context, callbacks);

        if(!offersSearch)
            mGoogleApiClient =
                new GoogleApiClient
                    .Builder(context)
                    .addApi(LocationServices.API)
                    .build();

        mMapView = new com.google.android.gms.maps.MapView(context);
        mMapView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        mMapStatus = 1;
        mCallbacks.mapStatus(mMapStatus);

        try {
            ((MapView) mMapView).getMapAsync(
                    map -> {
                        mGoogleMap = map;
                        mGoogleMap.moveCamera(CameraUpdateFactory.zoomTo(15.0f));

                        mGoogleMap.getUiSettings().setTiltGesturesEnabled(false);
                        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
                        mGoogleMap.getUiSettings().setCompassEnabled(false);
                        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
                        mGoogleMap.setMaxZoomPreference(MAX_ZOOM);

                        // Returning true for a known marker consumes the click, so the SDK's
                        // default marker behaviour is skipped. Clicks on unmapped markers return
                        // false and keep that default.
                        mGoogleMap.setOnMarkerClickListener(
                                marker -> {
                                    Integer id = mConnector.get(marker.getId());

                                    if(id != null) {
                                        mCallbacks.onItemClicked(id);
                                        selectMarker(id);
                                        return true;
                                    }

                                    return false;
                                });

                        mGoogleMap.setOnCameraIdleListener(() -> {
                            mCallbacks.cameraIdle();
                        });

                        mGoogleMap.setOnCameraMoveListener(() ->
                            mCallbacks.cameraMoved()
                        );

                        mMapStatus = 2;
                        mCallbacks.mapStatus(mMapStatus);
                });
        }
        catch(ArrayIndexOutOfBoundsException e) {
            // Drop the cached zoom table data after the map failed to load
            File file = new File(context.getFilesDir(), "ZoomTables.data");
            if (file.exists())
                file.delete();

            // After status 3, canUseMaps stays false, so the guarded methods do nothing.
            mMapStatus = 3;
            mCallbacks.mapStatus(mMapStatus);
        }
    }

    private boolean canUseMaps() {
        return mMapStatus == 2 && mGoogleMap != null;
    }

    private LatLong convertLatLngToLatLong(LatLng pos) {
        return new LatLong(pos.latitude, pos.longitude);
    }

    private LatLng convertLatLongToLatLng(LatLong pos) {
        return new LatLng(pos.latitude(), pos.longitude());
    }

    /**
     * Draws a filled circle with no outline. CircleOptions takes the radius in metres.
     */
    private Circle generateCircleOnMap(LatLng pos, int radius) {
        return mGoogleMap.addCircle(
                new CircleOptions()
                        .center(pos)
                        .radius(radius)
                        .strokeWidth(0)
                        .fillColor(ContextCompat.getColor(mContext, R.color.color_blue_with_alpha)));
    }

    /**
     * Draws an outline-only ring with a 5 dp stroke in the given colour resource.
     */
    private Circle generatePointerOnMap(LatLng pos, int radius, @ColorRes int color) {
        return mGoogleMap.addCircle(
                new CircleOptions()
                        .center(pos)
                        .radius(radius)
                        .strokeWidth(LayoutTool.convertDpToPixels(mContext.getResources(), 5))
                        .strokeColor(ContextCompat.getColor(mContext, color)));
    }

    /**
     * Needs a loaded map, because mGoogleMap is used here without the canUseMaps check.
     */
    public void addDefaultMarker(int id, @NonNull LatLong latlng) {
        Marker marker = mGoogleMap.addMarker(
                new MarkerOptions()
                        .position(convertLatLongToLatLng(latlng))
                        .icon(
                                BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)
                        ));

        mConnector.put(marker.getId(), id);
    }

    /**
     * Marking a marker as selected only records its id. It does not reset the icon of a marker
     * that was selected before.
     */
    public void addMarker(int id, @NonNull LatLong latlng, boolean selected, int number) {
        Marker marker = mGoogleMap.addMarker(
                new MarkerOptions()
                        .position(convertLatLongToLatLng(latlng))
                        .icon(
                                MapWrapper.marker(mContext, selected, number)
                        ));

        mConnector.put(marker.getId(), id);
        mMarkers.put(id, marker);

        if(selected)
            mSelectedMarker = id;
    }

    @Override
    public LatLong cameraPosition() {
        return convertLatLngToLatLong(mGoogleMap.getCameraPosition().target);
    }

    @Override
    public boolean checkIfMapServicesIsAvailable() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext) == ConnectionResult.SUCCESS;
    }

    /**
     * Measures the distance in metres from the position to the camera target and returns true at
     * or beyond the radius. Example: with a radius of 500, a distance of 499.9 gives false and 500
     * gives true.
     */
    @Override
    public boolean checkIfOutOfRadius(Pair<Double, Double> position, int radius) {
        LatLng cameraPosition = mGoogleMap.getCameraPosition().target;

        float[] calculation = new float[1];
        Location.distanceBetween(
                position.first(), position.second(), cameraPosition.latitude, cameraPosition.longitude, calculation);

        return calculation[0] >= radius;
    }

    /**
     * mCirclePointer is reset because the map clear removed it. The next drawCircle then creates a
     * new ring instead of moving the removed one.
     */
    public void clear() {
        if(canUseMaps()) {
            mConnector.clear();
            mMarkers.clear();
            mGoogleMap.clear();
            mCirclePointer = null;
        }
    }

    public void clearCircle() {
        if(mCirclePointer != null) {
            mCirclePointer.remove();
            mCirclePointer = null;
        }
    }

    /**
     * The ring is centred on the camera target, not on the given position. It is blue inside the
     * radius and green outside. Example: the ring is blue, the radius is 500 and the camera moves
     * 600 m away. isCorrectPlace is true and equals mIsBluePointer, so the ring is removed and
     * recreated green, with mIsBluePointer set to false. If the colour would not change, only the
     * centre moves.
     */
    @Override
    public void drawCircle(Pair<Double, Double> position, int radius) {
        LatLng cameraPosition = mGoogleMap.getCameraPosition().target;

        float[] calculation = new float[1];
        Location.distanceBetween(
                position.first(), position.second(), cameraPosition.latitude, cameraPosition.longitude, calculation);

        boolean isCorrectPlace = calculation[0] >= radius;

        if(isCorrectPlace == mIsBluePointer) {
            clearCircle();
        }

        if(mCirclePointer == null) {
            mIsBluePointer = !isCorrectPlace;
            mCirclePointer = generatePointerOnMap(cameraPosition, radius, mIsBluePointer ? R.color.color_blue_with_alpha : R.color.color_green_with_alpha);
        }
        else
            mCirclePointer.setCenter(cameraPosition);
    }

    /**
     * The new circle is added before the old one is removed, so the search area never disappears
     * in between.
     */
    public void drawSearchingFieldOnMap(final LatLong position, int radius) {
        Circle oldCircle = mCircle;
        mCircle = generateCircleOnMap(convertLatLongToLatLng(position), radius);

        if(oldCircle != null)
            oldCircle.remove();
    }

    /**
     * The panorama view is created and resumed here, outside the host's lifecycle calls. Once the
     * panorama is ready, it looks for imagery within 1000 m of the current map camera target.
     */
    public void initializeStreet() {
        mStreetView = new StreetViewPanoramaView(mContext);
        ((StreetViewPanoramaView)mStreetView).onCreate(null);
        ((StreetViewPanoramaView) mStreetView).onResume();

        ((StreetViewPanoramaView) mStreetView).getStreetViewPanoramaAsync(panorama -> {
            mStreetViewPanorama = panorama;
            mStreetViewPanorama.setPosition(mGoogleMap.getCameraPosition().target, 1000);
        });
    }

    @Override
    protected String messageForErrorView() {
        return mContext.getString(R.string.warning_google_play_service_invalid);
    }

    public void moveCamera(@NonNull LatLong position, boolean anim) {
        if(canUseMaps()) {
            if(anim)
                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLng(convertLatLongToLatLng(position)));
            else
                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(convertLatLongToLatLng(position)));
        }
    }

    public void moveStreetToPosition(Pair<Double, Double> latlng) {
        if(mStreetViewPanorama != null)
            mStreetViewPanorama.setPosition(new LatLng(latlng.first(), latlng.second()), 1000);
    }

    public void onCreate() {
        ((MapView)mMapView).onCreate(null);
    }

    public void onDestroy() {
        ((MapView)mMapView).onDestroy();

        if(mStreetView != null)
            ((StreetViewPanoramaView) mStreetView).onDestroy();
    }

    public void onLowMemory() {
        ((MapView)mMapView).onLowMemory();

        if(mStreetView != null)
            ((StreetViewPanoramaView) mStreetView).onLowMemory();
    }

    public void onPause() {
        ((MapView)mMapView).onPause();

        if(mStreetView != null)
            ((StreetViewPanoramaView) mStreetView).onPause();
    }

    public void onResume() {
        ((MapView)mMapView).onResume();

        if(mStreetView != null)
            ((StreetViewPanoramaView) mStreetView).onResume();
    }

    public void onStart() {
        if(mGoogleApiClient != null)
            mGoogleApiClient.connect();
    }

    public void onStop() {
        if(mGoogleApiClient != null)
            mGoogleApiClient.disconnect();
    }

    public void paddingSet(int left, int top, int right, int bottom) {
        if(canUseMaps()) {
            mGoogleMap.setPadding(
                LayoutTool.convertDpToPixels(mContext.getResources(), left),
                LayoutTool.convertDpToPixels(mContext.getResources(), top),
                LayoutTool.convertDpToPixels(mContext.getResources(), right),
                LayoutTool.convertDpToPixels(mContext.getResources(), bottom)
            );
        }
    }

    /**
     * The previous marker gets its unselected icon back, and its count comes from the callbacks.
     * mSelectedMarker changes only when the new id is a known numbered marker, but the old icon is
     * reset even when it is not.
     */
    public void selectMarker(int id) {
        Marker oldMarker = mMarkers.get(mSelectedMarker);
        Marker newMarker = mMarkers.get(id);

        if(oldMarker != null)
            oldMarker.setIcon(MapWrapper.marker(mContext, false, mCallbacks.markerCount(mSelectedMarker)));
        if(newMarker != null) {
            newMarker.setIcon(MapWrapper.marker(mContext, true, mCallbacks.markerCount(id)));

            mSelectedMarker = id;
        }
    }

    /**
     * Fits a box of ±0.005 degrees around the centre into the view's measured size with no
     * padding. Example: a centre of 52.0, 21.0 gives a box from 51.995, 20.995 to 52.005, 21.005.
     */
    public void showPositionAndZoomToWidth(boolean animated, LatLong center) {
        if(canUseMaps()) {
            double h = 0.005;
            LatLngBounds bounds = new LatLngBounds(new LatLng(center.latitude() - h, center.longitude() - h), new LatLng(center.latitude() + h, center.longitude() + h));

            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, mMapView.getMeasuredWidth(), mMapView.getMeasuredHeight(), 0));
        }
    }

    /**
     * Returns null until the panorama has loaded.
     */
    @Override
    public LatLong streetPosition() {
        if(mStreetViewPanorama != null)
            return convertLatLngToLatLong(mStreetViewPanorama.getLocation().position);

        return null;
    }

    @Override
    public boolean streetViewAvailable() {
        return checkIfMapServicesIsAvailable();
    }

    /**
     * The consumer receives null when no last location is known. It is not called at all if the
     * request fails.
     */
    @Override
    public void userLastKnownPositionGet(LocationConsumer consumer) {
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(mContext);
        fusedLocationProviderClient.getLastLocation().addOnSuccessListener(location -> {
            consumer.newLocation(location != null ? new LatLong(location.getLatitude(), location.getLongitude()) : null);
        });
    }

    /**
     * Enabling the location layer needs a location permission to have been granted.
     */
    @Override
    public void userLocationOnMap(boolean show) {
        if(canUseMaps())
            mGoogleMap.setMyLocationEnabled(show);
    }

    @Override
    public float zoom() {
        // Returns 0 until the map is usable.
        return canUseMaps() ? mGoogleMap.getCameraPosition().zoom : 0;
    }

    @Override
    public String mapsProviderId() {
        return "com.google.android.gms";
    }
}
