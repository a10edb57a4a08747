/*
 * Binds the location_row resource, a LinearLayout with TextViews under tv_name and tv_region, to
 * typed fields. inflate creates the tree and calls bind. bind checks tv_name first, then
 * tv_region, and throws naming whichever is missing first.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class LocationRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegion;

  private LocationRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvRegion) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout attributes to the inflater; attaching, if requested, is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.location_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationRowBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID of the missing child; with both
    // children absent, tv_name is the one reported.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException here.
      return new LocationRowBinding((LinearLayout) rootView, tvName, tvRegion);
    }
    // Reached only through a break, so the resource name reported is always that of the first
    // child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
