/*
 * Holds typed references to the views of offer_details_application_comparison_deprecated_layout,
 * including three nested UserCompareItemLayoutBinding holders and a UserCompareProgressDeprecated
 * view. inflate attaches the layout's views under a required parent and binds starting from that
 * parent, so getRoot returns the parent itself. bind looks up twelve ids in a fixed order and
 * wraps the three nested item views in their own bindings as it goes. It then either returns a
 * complete holder or throws a NullPointerException naming the first id it did not find.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.offer.UserCompareProgressDeprecated;

public final class OfferDetailsApplicationComparisonDeprecatedLayoutBinding implements ViewBinding {
  /**
   * The view that bind was called with; after inflate this is the caller's parent rather than a
   * view created by this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivMissingDataBackground;

  @NonNull
  public final ImageView ivMissingDataIco;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Holds a UserCompareItemLayoutBinding built from the view with id ll_equal, not that view
   * itself; llLess and llMore follow the same pattern.
   */
  @NonNull
  public final UserCompareItemLayoutBinding llEqual;

  @NonNull
  public final UserCompareItemLayoutBinding llLess;

  @NonNull
  public final UserCompareItemLayoutBinding llMore;

  @NonNull
  public final UserCompareProgressDeprecated pProgress;

  @NonNull
  public final RadioGroup rgTabs;

  @NonNull
  public final TextView tvApplicationsCount;

  @NonNull
  public final TextView tvMissingDataLabel;

  @NonNull
  public final View vCheck;

  private OfferDetailsApplicationComparisonDeprecatedLayoutBinding(@NonNull View rootView,
      @NonNull ImageView ivInfo, @NonNull ImageView ivMissingDataBackground,
      @NonNull ImageView ivMissingDataIco, @NonNull LinearLayout llContainer,
      @NonNull UserCompareItemLayoutBinding llEqual, @NonNull UserCompareItemLayoutBinding llLess,
      @NonNull UserCompareItemLayoutBinding llMore, @NonNull UserCompareProgressDeprecated pProgress,
      @NonNull RadioGroup rgTabs, @NonNull TextView tvApplicationsCount,
      @NonNull TextView tvMissingDataLabel, @NonNull View vCheck) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.ivMissingDataBackground = ivMissingDataBackground;
    this.ivMissingDataIco = ivMissingDataIco;
    this.llContainer = llContainer;
    this.llEqual = llEqual;
    this.llLess = llLess;
    this.llMore = llMore;
    this.pProgress = pProgress;
    this.rgTabs = rgTabs;
    this.tvApplicationsCount = tvApplicationsCount;
    this.tvMissingDataLabel = tvMissingDataLabel;
    this.vCheck = vCheck;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsApplicationComparisonDeprecatedLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Throws a NullPointerException with the message parent, because the two-argument inflate
    // below attaches to parent and bind then searches it, so a null parent would leave nothing to
    // bind.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent and returns parent, so its
    // result is not needed here.
    inflater.inflate(R.layout.offer_details_application_comparison_deprecated_layout, parent);
    // Lookups start from parent, and getRoot on the returned holder gives back that same parent.
    return bind(parent);
  }

  @NonNull
  public static OfferDetailsApplicationComparisonDeprecatedLayoutBinding bind(
      @NonNull View rootView) {
    int id;
    // If iv_info and ll_more are both absent, the first check breaks out with id still equal to
    // R.id.iv_info, so only that name appears in the message.
    missingId: {
      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_missing_data_background;
      ImageView ivMissingDataBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivMissingDataBackground == null) {
        break missingId;
      }

      id = R.id.iv_missing_data_ico;
      ImageView ivMissingDataIco = ViewBindings.findChildViewById(rootView, id);
      if (ivMissingDataIco == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_equal;
      // Found as a plain View because only the nested binding is kept; the null check comes first
      // so that UserCompareItemLayoutBinding.bind never receives null.
      View llEqual = ViewBindings.findChildViewById(rootView, id);
      if (llEqual == null) {
        break missingId;
      }
      UserCompareItemLayoutBinding binding_llEqual = UserCompareItemLayoutBinding.bind(llEqual);

      id = R.id.ll_less;
      View llLess = ViewBindings.findChildViewById(rootView, id);
      if (llLess == null) {
        break missingId;
      }
      UserCompareItemLayoutBinding binding_llLess = UserCompareItemLayoutBinding.bind(llLess);

      id = R.id.ll_more;
      View llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }
      UserCompareItemLayoutBinding binding_llMore = UserCompareItemLayoutBinding.bind(llMore);

      id = R.id.p_progress;
      UserCompareProgressDeprecated pProgress = ViewBindings.findChildViewById(rootView, id);
      if (pProgress == null) {
        break missingId;
      }

      id = R.id.rg_tabs;
      RadioGroup rgTabs = ViewBindings.findChildViewById(rootView, id);
      if (rgTabs == null) {
        break missingId;
      }

      id = R.id.tv_applications_count;
      TextView tvApplicationsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationsCount == null) {
        break missingId;
      }

      id = R.id.tv_missing_data_label;
      TextView tvMissingDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMissingDataLabel == null) {
        break missingId;
      }

      id = R.id.v_check;
      View vCheck = ViewBindings.findChildViewById(rootView, id);
      if (vCheck == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every argument is non-null and matches
      // the @NonNull fields.
      return new OfferDetailsApplicationComparisonDeprecatedLayoutBinding(rootView, ivInfo,
          ivMissingDataBackground, ivMissingDataIco, llContainer, binding_llEqual, binding_llLess,
          binding_llMore, pProgress, rgTabs, tvApplicationsCount, tvMissingDataLabel, vCheck);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
