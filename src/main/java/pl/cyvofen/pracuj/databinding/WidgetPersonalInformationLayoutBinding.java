/*
 * Holds typed references to the widget_personal_information_layout views: a FrameLayout root with
 * an edit icon, a circular profile image, an inner LinearLayout and six TextViews for the user's
 * details. inflate inflates the layout and always ends in bind, which can also wrap a root
 * inflated elsewhere. bind looks up all nine children by id in a fixed order. It stops at the
 * first absent one and throws with its resource name, so a constructed holder never has a null
 * field.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.CircleImageView;

public final class WidgetPersonalInformationLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivEditPersonalData;

  /**
   * Typed as the app's CircleImageView, so the view bound to iv_profile_circle must be of that
   * type. Otherwise the lookup in bind throws ClassCastException rather than returning null.
   */
  @NonNull
  public final CircleImageView ivProfileCircle;

  /**
   * Unlike the root-aliased fields in other holders, this LinearLayout is a descendant found by
   * id, so it differs from getRoot().
   */
  @NonNull
  public final LinearLayout llInnerLayout;

  @NonNull
  public final TextView tvFirstname;

  @NonNull
  public final TextView tvUserBirthday;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserHomeLocation;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  private WidgetPersonalInformationLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivEditPersonalData, @NonNull CircleImageView ivProfileCircle,
      @NonNull LinearLayout llInnerLayout, @NonNull TextView tvFirstname,
      @NonNull TextView tvUserBirthday, @NonNull TextView tvUserEmail,
      @NonNull TextView tvUserHomeLocation, @NonNull TextView tvUserName,
      @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.ivEditPersonalData = ivEditPersonalData;
    this.ivProfileCircle = ivProfileCircle;
    this.llInnerLayout = llInnerLayout;
    this.tvFirstname = tvFirstname;
    this.tvUserBirthday = tvUserBirthday;
    this.tvUserEmail = tvUserEmail;
    this.tvUserHomeLocation = tvUserHomeLocation;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPersonalInformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPersonalInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout params without attaching. addView below does
    // the attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_personal_information_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPersonalInformationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each of the nine lookups so that, once control breaks out, it names
      // exactly the view that was missing.
      id = R.id.iv_edit_personal_data;
      ImageView ivEditPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPersonalData == null) {
        break missingId;
      }

      id = R.id.iv_profile_circle;
      // The generic lookup assigns straight to CircleImageView, so a view with this id of another
      // type fails here with ClassCastException.
      CircleImageView ivProfileCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileCircle == null) {
        break missingId;
      }

      id = R.id.ll_inner_layout;
      // This lookup searches the root's descendants; it does not return the root, even if the
      // root's type would match.
      LinearLayout llInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (llInnerLayout == null) {
        break missingId;
      }

      id = R.id.tv_firstname;
      TextView tvFirstname = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstname == null) {
        break missingId;
      }

      id = R.id.tv_user_birthday;
      TextView tvUserBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBirthday == null) {
        break missingId;
      }

      id = R.id.tv_user_email;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_user_home_location;
      TextView tvUserHomeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHomeLocation == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // This is the last required view; the constructor runs only if this and all eight earlier
      // lookups succeeded.
      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only at this point, so a root of the wrong type is
      // detected after the child checks.
      return new WidgetPersonalInformationLayoutBinding((FrameLayout) rootView, ivEditPersonalData,
          ivProfileCircle, llInnerLayout, tvFirstname, tvUserBirthday, tvUserEmail,
          tvUserHomeLocation, tvUserName, tvUserPhone);
    }
    // For example, with every view through tv_user_email present but tv_user_home_location absent,
    // id is R.id.tv_user_home_location. tv_user_name and tv_user_phone are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
