/*
 * Binds push_acquisition_view_layout, whose views are placed straight into a caller-supplied
 * parent rather than under a root of their own. inflate adds the layout to parent and binds
 * against parent, so getRoot returns that parent. bind then looks up five required children in
 * turn and fails on the first one it cannot find.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.ExpandableTextView;

public final class PushAcquisitionViewLayoutBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; after inflate this is the parent given by the caller.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnExtra;

  @NonNull
  public final Button btnTurnOn;

  @NonNull
  public final ExpandableTextView etvNotificationAgreement;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final LinearLayout llDialog;

  private PushAcquisitionViewLayoutBinding(@NonNull View rootView, @NonNull Button btnExtra,
      @NonNull Button btnTurnOn, @NonNull ExpandableTextView etvNotificationAgreement,
      @NonNull FrameLayout flProgress, @NonNull LinearLayout llDialog) {
    this.rootView = rootView;
    this.btnExtra = btnExtra;
    this.btnTurnOn = btnTurnOn;
    this.etvNotificationAgreement = etvNotificationAgreement;
    this.flProgress = flProgress;
    this.llDialog = llDialog;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PushAcquisitionViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the inflated views to parent,
    // which is why the lookup that follows searches parent rather than a returned view.
    inflater.inflate(R.layout.push_acquisition_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PushAcquisitionViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in field order. For example, if btn_extra is found but btn_turn_on is not, the
    // break leaves id at R.id.btn_turn_on, and the message names that entry rather than any later
    // missing one.
    missingId: {
      id = R.id.btn_extra;
      Button btnExtra = ViewBindings.findChildViewById(rootView, id);
      if (btnExtra == null) {
        break missingId;
      }

      id = R.id.btn_turn_on;
      Button btnTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOn == null) {
        break missingId;
      }

      id = R.id.etv_notification_agreement;
      ExpandableTextView etvNotificationAgreement = ViewBindings.findChildViewById(rootView, id);
      if (etvNotificationAgreement == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      return new PushAcquisitionViewLayoutBinding(rootView, btnExtra, btnTurnOn,
          etvNotificationAgreement, flProgress, llDialog);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
