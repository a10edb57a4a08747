/*
 * Common base for a map backend. It holds the context, the Callbacks, the map and street views and
 * a load status, and declares the operations subclasses must supply: lifecycle forwarding, camera,
 * marker, circle, location and street-view work. Subclasses report clicks, status changes and
 * camera events through Callbacks, and provide the text for errorView. mMapStatus starts at 0,
 * which equals MAP_READY_TO_LOAD.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pl.cyvofen.hermes.ext.tuple.Pair;

public abstract class MapShared
{
	/**
	 * Values for mMapStatus and Callbacks.mapStatus.
	 */
	public static final int MAP_READY_TO_LOAD = 0;
	public static final int MAP_LOADING = 1;
	public static final int MAP_LOADED = 2;
	public static final int MAP_FAILED_LOADING = 3;

	public interface Callbacks
	{
		void onItemClicked(int index);
		int markerCount(int code);
		void mapStatus(int status);
		void cameraIdle();
		void cameraMoved();
	}

	public interface LocationConsumer
	{
		/**
		 * Receives the position requested through userLastKnownPositionGet.
		 */
		void newLocation(LatLong location);
	}

	/**
	 * Immutable latitude/longitude pair used by the map API in place of a backend type.
	 */
	public static class LatLong
	{
		private final double mLatitude;
		private final double mLongitude;

		public LatLong(double latitude, double longitude)
		{
			this.mLatitude = latitude;
			this.mLongitude = longitude;
		}

		/**
		 * first is taken as latitude and second as longitude; unboxing a null element throws
		 * NullPointerException.
		 */
		public LatLong(Pair<Double, Double> location)
		{
			this.mLatitude = location.first();
			this.mLongitude = location.second();
		}

		public double latitude()
		{
			return mLatitude;
		}

		public double longitude()
		{
			return mLongitude;
		}
	}

	protected Context mContext;
	/**
	 * Null until a subclass assigns them; map() and street() return them as they are.
	 */
	protected View mMapView;
	protected View mStreetView;
	protected int mMapStatus = 0;
	protected Callbacks mCallbacks;

	public MapShared(@NonNull Context context, @NonNull Callbacks callbacks)
	{
		this.mContext = context;
		this.mCallbacks = callbacks;
	}

	protected abstract String messageForErrorView();

	public abstract boolean checkIfMapServicesIsAvailable();
	/**
	 * Builds a new TextView with the subclass's error message on every call.
	 */
	public View errorView()
	{
		TextView errorText = new TextView(mContext);
		errorText.setText(messageForErrorView());
		return errorText;
	}
	public abstract void onCreate();
	public abstract void onResume();
	public abstract void onPause();
	public abstract void onStop();
	public abstract void onStart();
	public abstract void onLowMemory();
	public abstract void onDestroy();
   public abstract void initializeStreet();
   public abstract boolean streetViewAvailable();
	public abstract void updateMaps();
	public abstract void userLocationOnMap(boolean isUserLocationEnabled);
	public abstract void userLastKnownPositionGet(LocationConsumer consumer);
	public abstract void moveCamera(LatLong position, boolean anim);
	public abstract void addMarker(int code, LatLong latLng, boolean extraZoom, int tag);
	public abstract void addDefaultMarker(int latLng3, LatLong loc);
	public abstract LatLong cameraPosition();
	public abstract void moveStreetToPosition(Pair<Double, Double> location);
	public abstract void drawCircle(Pair<Double, Double> mapCenter, int radius);
	public abstract boolean checkIfOutOfRadius(Pair<Double, Double> mapCenter, int radius);
	public abstract void drawSearchingFieldOnMap(LatLong curentSearchPosition, int searchWidth);
	public abstract void clearCircle();
	public abstract void clear();
	public abstract float zoom();
	public abstract LatLong streetPosition();
	public abstract void showPositionAndZoomToWidth(LatLong position);
	public abstract void selectMarker(int index);
	public abstract void paddingSet(int left, int right, int top, int bottom);

	public View map()
	{
		return mMapView;
	}

	public View street()
	{
		return mStreetView;
	}

	public int mapStatus()
	{
		return mMapStatus;
	}
}
