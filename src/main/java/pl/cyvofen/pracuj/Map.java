/*
 * Wraps a Google Maps MapView, an optional Street View panorama and an optional location API
 * client behind the MapShared contract, and reports readiness through mCallbacks.mapStatus. The
 * constructor starts the map asynchronously: status 1 means loading, 2 means the GoogleMap arrived
 * and its listeners are wired, and 3 means the async request threw. Markers carry app-level ids.
 * mConnector maps each Google marker id to an app id for click handling, and mMarkers maps app ids
 * back to markers so selectMarker can swap their icons. Marker icons are numbered circles, drawn
 * once per bucketed count and kept in a static cache shared by all instances. The views' lifecycle
 * must be forwarded through onCreate, onResume, onPause, onLowMemory and onDestroy.
 */
package pl.cyvofen.pracuj;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.collection.LruCache;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.StreetViewPanoramaView;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

import java.io.File;
import java.util.HashMap;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.tools.LayoutTool;
import pl.cyvofen.pracuj.widget.MapShared;

public class Map extends MapShared {
    /**
     * Upper limit passed to setMaxZoomPreference once the map is ready.
     */
    private static final float MAX_ZOOM = 22.0f;

    // === Variables === //
    private static LruCache<Integer, BitmapDescriptor> mMapCache = new LruCache<>(32);
    /**
     * Null until the getMapAsync callback runs; canUseMaps checks it together with mMapStatus.
     */
    private GoogleMap mGoogleMap = null;
    /**
     * Built only when skipApiClient is false; onStart and onStop then connect and disconnect it.
     */
    private GoogleApiClient mGoogleApiClient = null;
    private StreetViewPanorama mStreetViewPanorama;
    /**
     * Maps a Google marker id string to an app item id; filled by both addDefaultMarker and
     * addMarker and read by the click listener.
     */
    private HashMap<String, Integer> mConnector = new HashMap<>();
    /**
     * Maps an app item id to its marker; filled only by addMarker, so only those markers can get
     * new icons in selectMarker.
     */
    private HashMap<Integer, Marker> mMarkers = new HashMap<>();
    /**
     * True while the current pointer ring was drawn in the in-radius blue color; drawCircle
     * compares it with each new distance result to decide whether to rebuild the ring in the other
     * color.
     */
    private boolean mIsBluePointer = true;
    private Circle mCircle = null;
    /**
     * Pointer ring from drawCircle; null means the next drawCircle call creates a new one.
     */
    private Circle mCirclePointer = null;
    /**
     * App id of the marker drawn with the selected icon, or -1 when there is none, which matches
     * no key in mMarkers.
     */
    private int mSelectedMarker = -1;

    // === Constructor === //
    public Map(@NonNull final Context context, final boolean skipApiClient, @NonNull final Callbacks callback) {
        super(context, callback);

        if (!skipApiClient)
            mGoogleApiClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();

        // Map
        mMapView = new MapView(context);
        mMapView.setLayerType(MapView.LAYER_TYPE_HARDWARE, null);
        // Status 1 is reported before the async request, so listeners see loading until the map
        // arrives.
        mMapStatus = 1;
        mCallbacks.mapStatus(1);
        // If getMapAsync throws ArrayIndexOutOfBoundsException, the catch deletes ZoomTables.data
        // from the app files directory and reports status 3, and canUseMaps then stays false.
        try {
            ((MapView) mMapView).getMapAsync(googleMap -> {
                mGoogleMap = googleMap;
                // Sets the initial zoom to 15 and fixes the UI settings: no tilt gestures,
                // toolbar, compass or my-location button.
                mGoogleMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                mGoogleMap.getUiSettings().setTiltGesturesEnabled(false);
                mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
                mGoogleMap.getUiSettings().setCompassEnabled(false);
                mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
                mGoogleMap.setMaxZoomPreference(MAX_ZOOM);
                // Clicks on markers registered in mConnector are reported and selected, and
                // returning true consumes the click so the map skips its default marker handling;
                // unknown markers return false and keep that default.
                mGoogleMap.setOnMarkerClickListener(marker -> {
                    Integer id = mConnector.get(marker.getId());
                    if (id != null) {
                        mCallbacks.onItemClicked(id);
                        selectMarker(id);
                        return true;
                    }
                    return false;
                });
                mGoogleMap.setOnCameraIdleListener(() -> {
                    mCallbacks.cameraIdle();
                });
                mGoogleMap.setOnCameraMoveListener(() -> {
                    mCallbacks.cameraMoved();
                });
                // Status 2 is set only after every listener is installed, so callers that wait for
                // it get a fully wired map.
                mMapStatus = 2;
                mCallbacks.mapStatus(2);
            });
        }
        catch (ArrayIndexOutOfBoundsException e) {
            File file = new File(context.getFilesDir(), "ZoomTables.data");
            file.delete();
            mMapStatus = 3;
            mCallbacks.mapStatus(3);
        }
    }

    // === Prototype Methods === //
    public static void addToMapCache(int key, BitmapDescriptor value) {
        if (mMapCache != null) mMapCache.put(key, value);
    }

    public static BitmapDescriptor getFromMapCache(int key) {
        if (mMapCache != null) return mMapCache.get(key);
        else return null;
    }

    static BitmapDescriptor marker(Context mContext, boolean selected, int key) {
        // Buckets the count down to a fixed label so that few bitmaps get drawn. Values of 10 or
        // less stay as they are, and larger ones fall to the next lower step of 10, 20, 50, 100,
        // 200, 500 or 1000; for example, 37 becomes 20 and 1500 becomes 1000.
        if (key > 1000) key = 1000;
        else if (key > 500) key = 500;
        else if (key > 200) key = 200;
        else if (key > 100) key = 100;
        else if (key > 50) key = 50;
        else if (key > 20) key = 20;
        else if (key > 10) key = 10;

        // Packs the selected flag into the last digit so that both variants of one label get
        // distinct keys; for example, label 20 gives 200 unselected and 201 selected.
        int cacheKey = selected ? key * 10 + 1 : key * 10;

        BitmapDescriptor descriptor = getFromMapCache(cacheKey);
        if (descriptor != null) return descriptor;

        // Exact small counts get a 35 dp circle and bucketed counts a 50 dp one, converted to
        // pixels for the bitmap size.
        int size = key <= 10 ? 35 : 50;
        int sizeTrue = LayoutTool.convertDpToPixels(mContext.getResources(), size);

        Bitmap bitmap = Bitmap.createBitmap(sizeTrue, sizeTrue, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(mContext, selected ? R.color.color_blue : R.color.color_light_blue));
        // Filled circle spanning the whole square bitmap, dark blue when selected and light blue
        // otherwise.
        canvas.drawCircle(sizeTrue / 2.0f, sizeTrue / 2.0f, sizeTrue / 2.0f, paint);

        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(LayoutTool.convertDpToPixels(mContext.getResources(), 12));

        Rect textBounds = new Rect();
        String text = String.valueOf(key);
        paint.getTextBounds(text, 0, text.length(), textBounds);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        // Align.CENTER centers the text horizontally. A baseline at half of the bitmap height plus
        // the text height puts the glyph bounds in the vertical middle; for example, a 100 px
        // bitmap with 20 px text draws at baseline 60.
        canvas.drawText(text, (bitmap.getWidth() / 2.0f), (bitmap.getHeight() + textBounds.height()) / 2.0f, paint);

        descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        // Cached under the packed key, so later calls with the same label and selection reuse this
        // descriptor.
        addToMapCache(cacheKey, descriptor);

        return descriptor;
    }

    // === Class Methods === //
    @Override
    public void addDefaultMarker(int id, LatLong position) {
        // mGoogleMap is used without the canUseMaps check, so the map must already be at status 2.
        // Default markers go only into mConnector: clicks reach the callbacks, but selectMarker
        // cannot change their icon.
        Marker marker = mGoogleMap.addMarker(
            new MarkerOptions().position(convertLatLongToLatLng(position)).
            icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
        );
        mConnector.put(marker.getId(), id);
    }

    @Override
    public void addMarker(int id, LatLong position, boolean selected, int count) {
        Marker marker = mGoogleMap.addMarker(
            new MarkerOptions().position(convertLatLongToLatLng(position)).
            icon(marker(mContext, selected, count))
        );
        mConnector.put(marker.getId(), id);
        // Registering the marker in both maps makes both clicks and selection work for it.
        mMarkers.put(id, marker);

        // Adding a selected marker records it as current without changing the icon of any
        // previously selected marker.
        if (selected) mSelectedMarker = id;
    }

    @Override
    public LatLong cameraPosition() {
        // Reads the camera target directly, so the map must be ready.
        return convertLatLngToLatLong(mGoogleMap.getCameraPosition().target);
    }

    @Override
    public boolean checkIfMapServicesIsAvailable() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(mContext);

        return result == ConnectionResult.SUCCESS;
    }

    @Override
    public boolean checkIfOutOfRadius(Pair<Double, Double> coordinates, int radius) {
        // Measures in meters from the given point (first is latitude, second is longitude) to the
        // camera target. A distance equal to the radius already counts as out of radius; for
        // example, 500 m with radius 500 returns true.
        LatLng cameraPosition = mGoogleMap.getCameraPosition().target;
        float[] results = new float[1];
        android.location.Location.distanceBetween(
            coordinates.first(), coordinates.second(),
            cameraPosition.latitude, cameraPosition.longitude,
            results
        );
        boolean outOfRadius = results[0] >= radius;

        return outOfRadius;
    }

    @Override
    public void clear() {
        // Before the map is ready, nothing is cleared.
        if (canUseMaps()) {
            mConnector.clear();
            mMarkers.clear();
            // Removes every marker and circle from the map. mCircle keeps pointing at its
            // removed circle.
            mGoogleMap.clear();
            // Dropping the pointer reference makes the next drawCircle build a new ring instead of
            // moving a removed one.
            mCirclePointer = null;
        }
    }

    @Override
    public void clearCircle() {
        if (mCirclePointer != null) {
            mCirclePointer.remove();
            mCirclePointer = null;
        }
    }

    @Override
    public void drawCircle(Pair<Double, Double> coordinates, int radius) {
        LatLng cameraPosition = mGoogleMap.getCameraPosition().target;
        float[] results = new float[1];
        android.location.Location.distanceBetween(
            coordinates.first(), coordinates.second(),
            cameraPosition.latitude, cameraPosition.longitude,
            results
        );
        boolean outOfRadius = results[0] >= radius;

        // When the new state equals mIsBluePointer, the current ring has the wrong color. For
        // example, with a blue ring (mIsBluePointer true), the camera 600 m away and radius 500,
        // outOfRadius is true: the ring is removed and rebuilt green, and mIsBluePointer becomes
        // false.
        if (outOfRadius == mIsBluePointer) clearCircle();

        if (mCirclePointer == null) {
            mIsBluePointer = !outOfRadius;
            mCirclePointer = generatePointerOnMap(
                cameraPosition, radius,
                outOfRadius ? R.color.color_green_with_alpha : R.color.color_blue_with_alpha
            );
        }
        else {
            // The color still fits, so only the center follows the camera; the ring keeps the
            // radius it was created with.
            mCirclePointer.setCenter(cameraPosition);
        }
    }

    @Override
    public void drawSearchingFieldOnMap(LatLong position, int radius) {
        // The new circle is added before the old one is removed.
        Circle oldCircle = mCircle;
        mCircle = generateCircleOnMap(new LatLng(position.latitude(), position.longitude()), radius);
        if (oldCircle != null) oldCircle.remove();
    }

    @Override
    public void initializeStreet() {
        // The panorama view gets onCreate and onResume at once; its later lifecycle comes from
        // this class's onPause, onResume, onLowMemory and onDestroy.
        mStreetView = new StreetViewPanoramaView(mContext);
        ((StreetViewPanoramaView) mStreetView).onCreate(null);
        ((StreetViewPanoramaView) mStreetView).onResume();
        ((StreetViewPanoramaView) mStreetView).getStreetViewPanoramaAsync(streetViewPanorama -> {
            mStreetViewPanorama = streetViewPanorama;
            // Opens the panorama nearest the map's camera target within a 1000 m search radius;
            // mGoogleMap must be set when this callback runs.
            mStreetViewPanorama.setPosition(mGoogleMap.getCameraPosition().target, 1000);
        });
    }

    @Override
    protected String messageForErrorView() {
        return mContext.getString(R.string.warning_google_play_service_invalid);
    }

    @Override
    public void moveCamera(@NonNull LatLong position, boolean animated) {
        if (canUseMaps()) {
            // Ignored until the map is ready.
            if (animated) mGoogleMap.animateCamera(CameraUpdateFactory.newLatLng(convertLatLongToLatLng(position)));
            else mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(convertLatLongToLatLng(position)));
        }
    }

    @Override
    public void moveStreetToPosition(Pair<Double, Double> coordinates) {
        // Does nothing until the panorama callback in initializeStreet has run.
        if (mStreetViewPanorama != null) mStreetViewPanorama.setPosition(
            new LatLng(coordinates.first(), coordinates.second()),
            1000
        );
    }

    @Override
    public void onCreate() {
        ((MapView) mMapView).onCreate(null);
    }

    @Override
    public void onDestroy() {
        ((MapView) mMapView).onDestroy();
        // The Street View exists only after initializeStreet, which is why each lifecycle
        // forwarder checks it for null.
        if (mStreetView != null) ((StreetViewPanoramaView) mStreetView).onDestroy();
    }

    @Override
    public void onLowMemory() {
        ((MapView) mMapView).onLowMemory();
        if (mStreetView != null) ((StreetViewPanoramaView) mStreetView).onLowMemory();
    }

    @Override
    public void onPause() {
        ((MapView) mMapView).onPause();
        if (mStreetView != null) ((StreetViewPanoramaView) mStreetView).onPause();
    }

    @Override
    public void onResume() {
        ((MapView) mMapView).onResume();
        if (mStreetView != null) ((StreetViewPanoramaView) mStreetView).onResume();
    }

    @Override
    public void onStart() {
        if (mGoogleApiClient != null) mGoogleApiClient.connect();
    }

    @Override
    public void onStop() {
        if (mGoogleApiClient != null) mGoogleApiClient.disconnect();
    }

    @Override
    public void paddingSet(int left, int top, int right, int bottom) {
        // Arguments are in dp and are converted to pixels before they reach the map.
        if (canUseMaps()) mGoogleMap.setPadding(
            LayoutTool.convertDpToPixels(mContext.getResources(), left),
            LayoutTool.convertDpToPixels(mContext.getResources(), top),
            LayoutTool.convertDpToPixels(mContext.getResources(), right),
            LayoutTool.convertDpToPixels(mContext.getResources(), bottom)
        );
    }

    @Override
    public void selectMarker(int id) {
        // With no selection, mSelectedMarker is -1 and oldMarker is null. Icons are rebuilt from
        // the counts markerCount currently reports. If id has no marker, the old marker is still
        // deselected, but mSelectedMarker keeps its old value.
        Marker oldMarker = mMarkers.get(mSelectedMarker);
        Marker newMarker = mMarkers.get(id);
        if (oldMarker != null) oldMarker.setIcon(marker(mContext, false, mCallbacks.markerCount(mSelectedMarker)));
        if (newMarker != null) {
            newMarker.setIcon(marker(mContext, true, mCallbacks.markerCount(id)));
            mSelectedMarker = id;
        }
    }

    @Override
    public void showPositionAndZoomToWidth(LatLong main) {
        if (canUseMaps()) {
            // Frames a box 0.005 degrees each way around the point, about 1.1 km tall, using the
            // view's measured size and no padding, so the result depends on the view having been
            // measured.
            LatLng sw = new LatLng(main.latitude() - 0.005d, main.longitude() - 0.005d);
            LatLng ne = new LatLng(main.latitude() + 0.005d, main.longitude() + 0.005d);
            LatLngBounds latLngBounds = new LatLngBounds(sw, ne);
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(
                latLngBounds,
                mMapView.getMeasuredWidth(),
                mMapView.getMeasuredHeight(),
                0
            ));
        }
    }

    @Override
    public LatLong streetPosition() {
        // Returns null when the panorama is not ready or has no location.
        StreetViewPanoramaLocation location = mStreetViewPanorama != null ? mStreetViewPanorama.getLocation() : null;
        return location != null ? convertLatLngToLatLong(location.position) : null;
    }

    @Override
    public boolean streetViewAvailable() {
        // Judges Street View availability only by whether Google Play services is available.
        return checkIfMapServicesIsAvailable();
    }

    @Override
    public void updateMaps() {
        // Opens the Google Play services page on the Play Store through an ACTION_VIEW intent.
        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")));
    }

    @Override
    public void userLastKnownPositionGet(LocationConsumer consumer) {
        // The consumer gets null when no last location is known. Only a success listener is
        // attached, so a failed request never reaches the consumer.
        LocationServices.
            getFusedLocationProviderClient(mContext).
            getLastLocation().
            addOnSuccessListener(last -> {
                consumer.newLocation(
                    last != null ? new LatLong(last.getLatitude(), last.getLongitude()) : null
                );
            });
    }

    @Override
    public void userLocationOnMap(boolean enabled) {
        // Enabling the location layer requires location permission to be granted at runtime.
        if (canUseMaps()) mGoogleMap.setMyLocationEnabled(enabled);
    }

    @Override
    public float zoom() {
        // Returns 0 until the map is ready.
        return canUseMaps() ? mGoogleMap.getCameraPosition().zoom : 0;
    }

    // === Private Methods === //
    private boolean canUseMaps() {
        // Requires both status 2 and the map object, which the async callback sets together.
        return mMapStatus == 2 && mGoogleMap != null;
    }

    private LatLong convertLatLngToLatLong(LatLng latLng) {
        return new LatLong(latLng.latitude, latLng.longitude);
    }

    private LatLng convertLatLongToLatLng(LatLong latLong) {
        return new LatLng(latLong.latitude(), latLong.longitude());
    }

    private Circle generateCircleOnMap(LatLng latLng, int radius) {
        // Translucent blue filled circle with no outline.
        return mGoogleMap.addCircle(new CircleOptions().
            center(latLng).
            radius(radius).
            strokeWidth(0).
            fillColor(ContextCompat.getColor(mContext, R.color.color_blue_with_alpha))
        );
    }

    private Circle generatePointerOnMap(LatLng latLng, int radius, @ColorRes int id) {
        // Outline-only ring with a 5 dp stroke in the given color resource; no fill is set.
        return mGoogleMap.addCircle(new CircleOptions().
            center(latLng).
            radius(radius).
            strokeWidth(LayoutTool.convertDpToPixels(mContext.getResources(), 5)).
            strokeColor(ContextCompat.getColor(mContext, id))
        );
    }
}
