/*
 * Shows an offer's location section: the company name, the locality text and, when mobile services
 * are available, an embedded map with a marker at coordinates read from a native module handle.
 * init builds everything and creates the map with its callbacks. The host forwards create, pause,
 * resume and destroy so the map follows the lifecycle. Placing the marker needs both a ready map
 * status and a measured, visible view, so both the map status callback and setVisibility try it,
 * and mPointWasAdded stops new attempts once it succeeds. Tapping the marker notifies native code
 * and opens an external map app.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Locale;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.Map;
import pl.cyvofen.pracuj.MobileServices;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.MapShared;

public class OfferDetailsMap extends LinearLayout {
    @BindView(R.id.ll_location_background)
    protected View          mBackground;
    @BindView(R.id.tv_company)
    protected TextView      mCompany;
    @BindView(R.id.tv_location)
    protected TextView      mLocation;
    @BindView(R.id.fl_map_container)
    protected FrameLayout   mMapContainer;

    private MapShared       mMap;

    /**
     * Becomes true when the marker is placed; after that, mapStatus and setVisibility start no new
     * attempts.
     */
    private boolean         mPointWasAdded = false;

    private ObjectNative    mModule;

    public OfferDetailsMap(Context context, ObjectNative module) {
        super(context);
        mModule = module;
        init();
    }

    private native Pair<Double, Double> nativeLocationCoordinates(long pointer);

    private native String nativeCompanyName(long pointer);

    private native String nativeLocationName(long pointer);

    private native Pair<Integer, Integer> nativeColours(long pointer);

    private native void nativeMapOpen(long pointer);

    private void hideMap() {
        // Zero height collapses the map area while keeping the text rows, and requestLayout
        // applies the changed params.
        mMapContainer.getLayoutParams().height = 0;
        mMapContainer.requestLayout();
    }

    void init() {
        inflate(getContext(), R.layout.offer_details_map_layout, this);
        ButterKnife.bind(this, this);
        setId(R.id.section_map);
        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_gl_white));

        final String       company     = nativeCompanyName(mModule.pointer());
        final String       locality    = nativeLocationName(mModule.pointer());
        Pair<Integer, Integer> colors = nativeColours(mModule.pointer());
        final Pair<Double, Double> coordinates = nativeLocationCoordinates(mModule.pointer());

        mCompany.setText(company);
        mLocation.setText(locality);
        // An empty or null locality removes the row instead of leaving a blank line.
        mLocation.setVisibility(TextUtils.isEmpty(locality) ? GONE : VISIBLE);

        // first() colours the background, and second() colours both text views.
        mBackground.setBackgroundColor(colors.first());
        mCompany.setTextColor(colors.second());
        mLocation.setTextColor(colors.second());

        if (MobileServices.available(getContext())) {
            mMap = new Map(getContext(), true, new MapShared.Callbacks() {
                @Override
                public void cameraIdle() {
                }

                @Override
                public void cameraMoved() {
                }

                @Override
                public void mapStatus(int status) {
                    // Status 3 collapses the map. Any other status tries to place the marker,
                    // which succeeds only for status 2, as addPointOnMapIfMissing checks.
                    if (status == 3) {
                        hideMap();
                    } else if (!mPointWasAdded) {
                        // This passes the view's visibility at the time of the callback.
                        addPointOnMapIfMissing(coordinates, status, getVisibility());
                    }
                }

                @Override
                public void onItemClicked(int id) {
                    launchMapApp(coordinates, company);
                }

                @Override
                public int markerCount(int markerType) {
                    return 0;
                }
            });
        }

        if (mMap != null) {
            mMapContainer.addView(mMap.map(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            // Without mobile services mMap stays null, so the map area is collapsed and the
            // lifecycle methods below do nothing.
            hideMap();
        }
    }

    /**
     * This and the next three methods forward lifecycle events to the map and do nothing when no
     * map was created.
     */
    public void create() {
        if (mMap != null) {
            mMap.onCreate();
        }
    }

    public void pause() {
        if (mMap != null) {
            mMap.onPause();
        }
    }

    public void resume() {
        if (mMap != null) {
            mMap.onResume();
        }
    }

    public void destroy() {
        if (mMap != null) {
            mMap.onDestroy();
        }
    }

    // Adds the marker only once the map is ready (status 2), visible and already measured.
    private void addPointOnMapIfMissing(Pair<Double, Double> coordinates, int mapStatus, int visibility) {
        if (mMap != null && mapStatus == 2 && visibility == VISIBLE) {
            // If the map is not yet measured, mPointWasAdded stays false, so a later status or
            // visibility change tries again.
            if (mMap.map().getMeasuredHeight() > 0 && mMap.map().getMeasuredWidth() > 0) {
                mPointWasAdded = true;
                MapShared.LatLong latLong = new MapShared.LatLong(coordinates);
                mMap.addDefaultMarker(0, latLong);
                mMap.showPositionAndZoomToWidth(latLong);
            }
        }
    }

    private void launchMapApp(Pair<Double, Double> coordinates, String title) {
        // Native code is told before the intent starts, so it learns of the request even when no
        // app can handle it.
        nativeMapOpen(mModule.pointer());
        Uri location = Uri.parse(
                String.format(Locale.US, getContext().getString(R.string.intent_map),
                        coordinates.first(), coordinates.second(), title));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, location);
        try {
            getContext().startActivity(mapIntent);
        } catch (ActivityNotFoundException e) {
            // No app can show the location.
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Visibility is applied first. The marker attempt below is posted to the UI thread's
        // queue, so it runs after this call returns, when layout may have measured the map.
        super.setVisibility(visibility);

        if (!mPointWasAdded) {
            post(() -> {
                // The module is checked inside the posted task because it may be unassigned or no
                // longer valid by the time the task runs.
                if (mModule != null && mModule.valid()) {
                    final Pair<Double, Double> coordinates = nativeLocationCoordinates(mModule.pointer());
                    // Without a map, status 3 is passed, which addPointOnMapIfMissing rejects.
                    // visibility is the value given to this call, not the one current when the
                    // task runs.
                    addPointOnMapIfMissing(coordinates, mMap != null ? mMap.mapStatus() : 3, visibility);
                }
            });
        }
    }
}
