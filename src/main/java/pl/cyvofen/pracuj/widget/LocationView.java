/*
 * Shows a job location as a decorated text label, with either a map holding one marker or an
 * expandable list of addresses. The host forwards lifecycle calls: createView first, which starts
 * the MapView and stores the click callback, then resume, pause and destroy. setData makes the
 * view visible, sets the label, hides the map and list, then shows the map only when exactly one
 * address results and the list only when the first address has text. resetView hides the whole
 * view.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.network.models.Location;
import pl.cyvofen.pracuj.tools.StringTool;

public class LocationView extends LinearLayout
{
	/**
	 * Assigned by ButterKnife during init through LocationView_ViewBinding, which is why these
	 * fields are not private; mMapClick is the view that receives taps meant for the map.
	 */
	protected MapView mMap;
	protected TextView mLocationCombined;
	protected ExpandableListLabels mAccuracyLocations;
	protected View mMapDivider;
	protected View mMapClick;

	/**
	 * Stays null until createView; map taps are ignored while it is null.
	 */
	private MapClickCallback mMapClickConsumer = null;

	/**
	 *
	 * CONTRACT
	 */

	public LocationView(Context context)
	{
		// Delegates through the chain to the three-argument constructor with defStyleAttr 0, so
		// init runs once.
		this(context, null);
	}
	public LocationView(Context context, @Nullable AttributeSet attrs)
	{
		this(context, attrs, 0);
	}
	public LocationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(context);
	}
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public LocationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	/**
	 * MapView needs onCreate before getMapAsync and the other lifecycle calls; null means no saved
	 * map state is restored.
	 */
	public void createView(MapClickCallback mapClickConsumer)
	{
		mMap.onCreate(null);
		mMapClickConsumer = mapClickConsumer;
	}
	public void destroy()
	{
		mMap.onDestroy();
	}
	public void pause()
	{
		mMap.onPause();
	}
	public void resume()
	{
		mMap.onResume();
	}

	public void resetView()
	{
		setVisibility(GONE);
	}
	/**
	 * A null locationData returns early and leaves the visibility and content as they were. With
	 * no localization data and no addresses only the label shows. With coordinates but no
	 * addresses, a synthetic address with empty text is built, so the map shows but the list stays
	 * hidden.
	 */
	public void setData(Location locationData, String label)
	{
		if(locationData == null)
		{
			return;
		}

		setVisibility(VISIBLE);
		mLocationCombined.setText(StringTool.generateDecoratedLocationLabel(locationData, getContext()));

		mAccuracyLocations.setVisibility(GONE);
		mMap.setVisibility(GONE);
		mMapDivider.setVisibility(GONE);

		if(!locationData.hasLocalizationData() && (locationData.getAddresses() == null || locationData.getAddresses().isEmpty()))
		{
			return;
		}

		List<Location.Address> addresses = locationData.getAddresses();
		if(addresses == null || addresses.isEmpty())
		{
			addresses = new ArrayList<>();
			addresses.add(new Location.Address("", locationData.getLatitude(), locationData.getLongitude()));
		}

		setMap(addresses, label);
		setAccuracyList(addresses);
	}

	/**
	 * INTERNALS
	 */

	private void init(Context context)
	{
		LinearLayout.inflate(context, R.layout.location_view_layout, this);
		ButterKnife.bind(this, this);

		mAccuracyLocations.setItemLayout(R.layout.location_item_layout);
	}

	/**
	 * The first address becomes the list header with a pin icon and any further addresses become
	 * items; onChange is called only when items were added. Nothing is shown when the first
	 * address text is empty.
	 */
	private void setAccuracyList(List<Location.Address> addresses)
	{
		if (addresses == null || addresses.isEmpty() || TextUtils.isEmpty(addresses.get(0).getAddress()))
		{
			return;
		}
		mAccuracyLocations.setVisibility(VISIBLE);
		mAccuracyLocations.setHeaderTitle(addresses.get(0).getAddress());
		mAccuracyLocations.setHeaderDrawable(0, R.drawable.pin_location,
				getResources().getDimensionPixelSize(R.dimen.padding_5dp));
		if (addresses.size() > 1)
		{
			for (int i = 1; i < addresses.size(); i++)
			{
				mAccuracyLocations.addItem(addresses.get(i).getAddress(), R.drawable.pin_location);
			}
			mAccuracyLocations.onChange();
		}
	}

	/**
	 * The map appears only for exactly one address; with several addresses only the list is shown.
	 */
	private void setMap(List<Location.Address> addresses, String title)
	{
		if(addresses == null || addresses.size() != 1)
		{
			return;
		}

		mMap.setVisibility(VISIBLE);
		mMapDivider.setVisibility(VISIBLE);
		final LatLng mapLatLng = new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());

		// The listener captures this call's coordinates and replaces any listener from an earlier
		// setData.
		mMapClick.setOnClickListener(v -> {
			if(mMapClickConsumer != null)
			{
				mMapClickConsumer.onMapClicked(mapLatLng);
			}
		});

		// The map arrives asynchronously; clear removes the marker left by an earlier call.
		mMap.getMapAsync(googleMap -> {
			googleMap.clear();

			// The bounds extend 0.005 degrees each way, e.g. latitude 52.230 gives a box from
			// 52.225 to 52.235.
			final LatLng bottomLeft = new LatLng(mapLatLng.latitude - 0.005, mapLatLng.longitude - 0.005);
			final LatLng upperRight = new LatLng(mapLatLng.latitude + 0.005, mapLatLng.longitude + 0.005);
			googleMap.addMarker(new MarkerOptions()
					.position(mapLatLng)
					.title(title)
					.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
			googleMap.setOnMapLoadedCallback(() -> {
				final int width = mMap.getMeasuredWidth();
				final int height = mMap.getMeasuredHeight();

				// Skip the camera update until the view is attached and has a size
				if((!isAttachedToWindow()) || width <= 0 || height <= 0)
				{
					return;
				}

				final LatLngBounds bounds = new LatLngBounds(bottomLeft, upperRight);
				// The measured width and height are passed in, and padding is 0, so the bounds
				// fill the whole map view.
				final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, 0);
				googleMap.moveCamera(cu);
			});
		});
	}

	/**
	 * Implemented by the host to receive the coordinates of the single shown location when the map
	 * area is tapped.
	 */
	public interface MapClickCallback
	{
		void onMapClicked(LatLng location);
	}
}
