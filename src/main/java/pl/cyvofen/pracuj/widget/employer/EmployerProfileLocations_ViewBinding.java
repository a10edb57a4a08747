/*
 * Connects the locations section's twelve bound fields and its show more click to the views of its
 * inflated layout, and releases them again. Each lookup goes through Butter Knife's Utils, which
 * throws when a view with the id is missing or has another type. A layout change that drops or
 * retypes one of these ids therefore fails at bind time. unbind clears every field and the click
 * listener, once.
 */
package pl.cyvofen.pracuj.widget.employer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;

import pl.cyvofen.pracuj.R;

public class EmployerProfileLocations_ViewBinding implements Unbinder {
  private EmployerProfileLocations target;

  private View viewShowMore;

  @UiThread
  public EmployerProfileLocations_ViewBinding(EmployerProfileLocations target) {
    // The section view itself is the search root.
    this(target, target);
  }

  @UiThread
  public EmployerProfileLocations_ViewBinding(final EmployerProfileLocations target, View source) {
    this.target = target;

    View view;
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.ll_employer_profile_location_background, "field 'mBackground'", LinearLayout.class);
    target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.fl_employer_profile_location_header_container, "field 'mHeaderContainer'", FrameLayout.class);
    target.mMapLayout = Utils.findRequiredViewAsType(source, R.id.fl_employer_profile_location_map_container, "field 'mMapLayout'", FrameLayout.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.siv_employer_profile_location_logo, "field 'mLogo'", ShapeableImageView.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.tv_employer_profile_location_main_office_label, "field 'mLabel'", TextView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_employer_profile_location_main_company_name, "field 'mCompanyName'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.tv_employer_profile_location_main_address, "field 'mAddress'", TextView.class);
    target.mAddressSecond = Utils.findRequiredViewAsType(source, R.id.tv_employer_profile_location_main_address_second, "field 'mAddressSecond'", TextView.class);
    target.mBranchesLabel = Utils.findRequiredViewAsType(source, R.id.tv_employer_profile_location_offices_branches, "field 'mBranchesLabel'", TextView.class);
    // The show more view is looked up once and used both as the field and as the click source; the
    // message names both for the error text.
    view = Utils.findRequiredView(source, R.id.tv_employer_profile_location_offices_show_more, "field 'mShowMore' and method 'onShowMoreClick'");
    target.mShowMore = Utils.castView(view, R.id.tv_employer_profile_location_offices_show_more, "field 'mShowMore'", TextView.class);
    viewShowMore = view;
    // Debouncing ignores a click that follows another too soon, so a quick double tap cannot add
    // two batches of branches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShowMoreClick();
      }
    });
    // Checked as a LinearLayout, which loadOffices and onShowMoreClick fill with rows and
    // separators.
    target.mOfficesContainer = Utils.findRequiredViewAsType(source, R.id.tv_employer_profile_location_offices_container, "field 'mOfficesContainer'", LinearLayout.class);
    target.mFooterImage = Utils.findRequiredViewAsType(source, R.id.iv_employer_profile_location_offices_footer_image, "field 'mFooterImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployerProfileLocations target = this.target;
    // A second unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so any later unbind sees the bindings as cleared.
    this.target = null;

    target.mBackground = null;
    target.mHeaderContainer = null;
    target.mMapLayout = null;
    target.mLogo = null;
    target.mLabel = null;
    target.mCompanyName = null;
    target.mAddress = null;
    target.mAddressSecond = null;
    target.mBranchesLabel = null;
    target.mShowMore = null;
    target.mOfficesContainer = null;
    target.mFooterImage = null;

    // The listener is removed through the kept view because target.mShowMore is already null.
    viewShowMore.setOnClickListener(null);
    viewShowMore = null;
  }
}
