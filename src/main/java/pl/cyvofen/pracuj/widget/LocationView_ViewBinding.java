/*
 * Assigns LocationView's five view fields from children of its inflated layout looked up by id,
 * and clears them again on unbind. The one-argument constructor uses the view itself as the lookup
 * root. The required-view lookups throw when an id is missing or the found view has the wrong
 * type.
 */
package pl.cyvofen.pracuj.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import pl.cyvofen.pracuj.R;

public class LocationView_ViewBinding implements Unbinder {
  private LocationView target;

  @UiThread
  public LocationView_ViewBinding(LocationView target) {
    this(target, target);
  }

  @UiThread
  public LocationView_ViewBinding(LocationView target, View source) {
    this.target = target;

    target.mMap = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mMap'", MapView.class);
    target.mLocationCombined = Utils.findRequiredViewAsType(source, R.id.tv_job_location, "field 'mLocationCombined'", TextView.class);
    target.mAccuracyLocations = Utils.findRequiredViewAsType(source, R.id.ell_accuracy_locations, "field 'mAccuracyLocations'", ExpandableListLabels.class);
    target.mMapDivider = Utils.findRequiredView(source, R.id.v_map_divider, "field 'mMapDivider'");
    target.mMapClick = Utils.findRequiredView(source, R.id.v_map_click, "field 'mMapClick'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationView target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMap = null;
    target.mLocationCombined = null;
    target.mAccuracyLocations = null;
    target.mMapDivider = null;
    target.mMapClick = null;
  }
}
