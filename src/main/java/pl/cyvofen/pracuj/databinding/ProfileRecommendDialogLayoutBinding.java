/*
 * Binds the profile-recommend dialog layout, whose ScrollView root holds a switch and two text
 * views, into one object with typed fields. Both inflate overloads end in bind. bind looks up the
 * switch, message and ok views in that order and throws naming the first missing id, so a returned
 * binding has every field set.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class ProfileRecommendDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as SwitchCompat, so the view under this id must be that class or a subclass, or the
   * lookup throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat scVisibilityForEmployersSwitch;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOk;

  private ProfileRecommendDialogLayoutBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat scVisibilityForEmployersSwitch, @NonNull TextView tvMessage,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.scVisibilityForEmployersSwitch = scVisibilityForEmployersSwitch;
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileRecommendDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileRecommendDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the ScrollView root is returned; a true attachToParent adds it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_recommend_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileRecommendDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The switch is checked first; if it is missing, the message and ok views are never
      // searched.
      id = R.id.sc_visibility_for_employers_switch;
      SwitchCompat scVisibilityForEmployersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scVisibilityForEmployersSwitch == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a ScrollView; the cast comes only after the
      // three lookups succeed.
      return new ProfileRecommendDialogLayoutBinding((ScrollView) rootView,
          scVisibilityForEmployersSwitch, tvMessage, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
