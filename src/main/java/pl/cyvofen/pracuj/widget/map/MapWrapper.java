/*
 * Defines the abstract contract for an embedded map with an optional street view. Subclasses
 * implement lifecycle forwarding, markers, camera, circles and user location, report back through
 * Callbacks, and track progress in mMapStatus. generateMapWrapper is the entry point: it builds
 * the Google-backed implementation only when Google Play services report SUCCESS, and returns null
 * otherwise, so callers must handle a missing map. The static marker helper renders round count
 * pins and memoizes them in a shared cache keyed by bucket and selection.
 */
package pl.cyvofen.pracuj.widget.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.ImagesCache;
import pl.cyvofen.pracuj.tools.LayoutTool;

@SuppressWarnings("unused")
public abstract class MapWrapper {
    /**
     * Load states returned by mapStatus() and passed to Callbacks.mapStatus; the base class only
     * sets the initial value, and subclasses move it on.
     */
    public final static int MAP_READY_TO_LOAD = 0;
    public final static int MAP_LOADING = 1;
    public final static int MAP_LOADED = 2;
    public final static int MAP_FAILED_LOADING = 3;

    protected int mMapStatus = MAP_READY_TO_LOAD;

    protected Context mContext;

    protected Callbacks mCallbacks;

    /**
     * Never assigned in this class; map() and street() return whatever a subclass stores here, or
     * null if it stores nothing.
     */
    protected View mMapView;
    protected View mStreetView;

    public interface LocationConsumer {
        void newLocation(MapWrapper.LatLong location);
    }

    public interface Callbacks {
        void mapStatus(int status);

        void onItemClicked(int listIndex);

        int markerCount(int index);

        void cameraMoved();

        void cameraIdle();
    }

    /**
     * Immutable latitude and longitude pair passed in and out of the wrapper API in place of a
     * provider type.
     */
    public static class LatLong {
        private final double mLatitude;
        private final double mLongitude;

        public LatLong(double latitude, double longitude) {
            mLatitude = latitude;
            mLongitude = longitude;
        }

        /**
         * Unboxes the pair with first as latitude and second as longitude; a null element throws
         * NullPointerException on unboxing.
         */
        public LatLong(final Pair<Double, Double> position) {
            mLatitude = position.first();
            mLongitude = position.second();
        }

        public double latitude() {
            return mLatitude;
        }

        public double longitude() {
            return mLongitude;
        }
    }

    protected abstract String messageForErrorView();

    public abstract void userLocationOnMap(boolean show);

    public abstract void initializeStreet();

    public abstract boolean checkIfMapServicesIsAvailable();

    public abstract void onPause();

    public abstract void onCreate();

    public abstract void onResume();

    public abstract void onDestroy();

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onLowMemory();

    public abstract void paddingSet(int leftPadding, final int topPadding, final int rightPadding, final int bottomPadding);

    public abstract void showPositionAndZoomToWidth(final boolean animate, final LatLong location);

    public abstract void addMarker(final int markerId, final LatLong position, final boolean selected, final int count);

    public abstract void addDefaultMarker(final int markerId, final LatLong position);

    public abstract void clear();

    public abstract void selectMarker(final int markerId);

    public abstract boolean streetViewAvailable();

    public abstract void moveStreetToPosition(final Pair<Double, Double> position);

    public abstract boolean checkIfOutOfRadius(final Pair<Double, Double> position, int radius);

    public abstract void userLastKnownPositionGet(MapWrapper.LocationConsumer consumer);

    public abstract void drawSearchingFieldOnMap(final MapWrapper.LatLong position, int radius);

    public abstract LatLong streetPosition();

    public abstract LatLong cameraPosition();

    public abstract float zoom();

    public abstract String mapsProviderId();

    public abstract void drawCircle(final Pair<Double, Double> position, int radius);

    public abstract void clearCircle();

    public abstract void moveCamera(final LatLong position, final boolean animate);


    /**
     * Returns a filled circle with the marker count drawn in white, blue when selected and light
     * blue otherwise; sizes are in dp and converted to pixels for the device.
     */
    static BitmapDescriptor marker(Context context, boolean selected, final int count) {
        final int size;

        int newCount = count;

        // Counts above 10 are rounded down to a display bucket, using strictly greater
        // comparisons: 250 becomes 200 at 50 dp, exactly 1000 becomes 500, and 15 becomes 10 at 35
        // dp; counts up to 10 are shown as they are.
        if (count > 1000) {
            newCount = 1000;
            size = 50;
        } else if (count > 500) {
            newCount = 500;
            size = 50;
        } else if (count > 200) {
            newCount = 200;
            size = 50;
        } else if (count > 100) {
            newCount = 100;
            size = 50;
        } else if (count > 50) {
            newCount = 50;
            size = 50;
        } else if (count > 20) {
            newCount = 20;
            size = 50;
        } else if (count > 10) {
            newCount = 10;
            size = 35;
        } else {
            size = 35;
        }

        // Because the selection flag is only 0 or 1, each bucket and state gets its own key, for
        // example 200 selected gives 2001 and 7 unselected gives 70; size depends only on the
        // bucket, so it needs no part in the key.
        int keyValueInCache = newCount * 10 + (selected ? 1 : 0);

        BitmapDescriptor markerBitmap = ImagesCache.getFromMapCache(keyValueInCache);

        // Bitmaps are rendered only on a cache miss, so each key is drawn once while the cache
        // holds it.
        if (markerBitmap == null) {
            final int dimension = LayoutTool.convertDpToPixels(context.getResources(), size);

            Bitmap bitmap = Bitmap.createBitmap(dimension, dimension, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paintPin = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintPin.setColor(ContextCompat.getColor(context, selected ? R.color.color_blue : R.color.color_light_blue));
            // The radius is half the side, so the pin fills the square bitmap edge to edge.
            canvas.drawCircle((float) dimension / 2, (float) dimension / 2, (float) dimension / 2, paintPin);

            Paint paintString = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintString.setColor(Color.WHITE);
            paintString.setTextAlign(Paint.Align.CENTER);

            paintString.setTextSize(LayoutTool.convertDpToPixels(context.getResources(), 12));
            Rect bounds = new Rect();
            String text = String.valueOf(newCount);
            paintString.getTextBounds(text, 0, text.length(), bounds);
            paintString.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            // The baseline sits half the measured text height below the centre, which centres the
            // digits vertically; the bounds must be measured first for this.
            canvas.drawText(text, bitmap.getWidth() / 2f, (bitmap.getHeight() + bounds.height()) / 2f, paintString);

            markerBitmap = BitmapDescriptorFactory.fromBitmap(bitmap);
            ImagesCache.addToMapCache(keyValueInCache, markerBitmap);
        }

        return markerBitmap;
    }

    public MapWrapper(@NonNull Context context, @NonNull final Callbacks callbacks) {
        mContext = context;
        mCallbacks = callbacks;
    }

    /**
     * saveLocationOnChange is only handed on to GoogleMapWrapper; the base class keeps no copy.
     */
    public static MapWrapper generateMapWrapper(@NonNull Context context, boolean saveLocationOnChange, @NonNull final Callbacks callbacks) {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            return new GoogleMapWrapper(context, saveLocationOnChange, callbacks);
        }
        return null;
    }

    /**
     * Builds a new TextView on each call, holding the subclass's messageForErrorView text.
     */
    public View errorView() {
        TextView view = new TextView(mContext);
        view.setText(messageForErrorView());
        return view;
    }

    public int mapStatus() {
        return mMapStatus;
    }

    public View street() {
        return mStreetView;
    }

    public View map() {
        return mMapView;
    }
}
