/*
 * Binds the fragment's three extra views from the inflated layout after the base binding has
 * filled the inherited ones, and nulls them again on unbind.
 */
package pl.cyvofen.pracuj.fragments.search;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

/** Wiązanie widoków fragmentu
 *
 */
public class FindLocationsChipFragment_ViewBinding extends BasicFindLocationsChipFragment_ViewBinding{

  private FindLocationsChipFragment target;

  @UiThread
  public FindLocationsChipFragment_ViewBinding(FindLocationsChipFragment target, View source)
  {
    super(target, source);
    this.target = target;
    // findRequiredView throws when the id is missing from the layout, with a message naming the
    // field.
    target.tvMostPopularLocations = Utils.findRequiredView(source, R.id.tv_most_popular_locations_label, "field 'tvMostPopularLocations'");
    target.sbDistance = Utils.findRequiredViewAsType(source, R.id.sb_distance_bar, "field 'sbDistance'", SeekBar.class);
    target.tvDistanceLabel = Utils.findRequiredViewAsType(source, R.id.tv_distance_label, "field 'tvDistanceLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    FindLocationsChipFragment target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target=null;
    target.tvMostPopularLocations = null;
    target.sbDistance = null;
    target.tvDistanceLabel = null;
    // The base unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
