/*
 * Binds push_acquisition_dialog_layout, a FrameLayout root holding a PushAcquisitionView. inflate
 * builds the view tree and passes it to bind. bind looks the child up by id and either returns a
 * binding holding the root and that child, or throws naming the missing id. flBackground and the
 * root field refer to the same FrameLayout.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.PushAcquisitionView;

public final class PushAcquisitionDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final PushAcquisitionView vAcquistion;

  private PushAcquisitionDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBackground, @NonNull PushAcquisitionView vAcquistion) {
    this.rootView = rootView;
    this.flBackground = flBackground;
    this.vAcquistion = vAcquistion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushAcquisitionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushAcquisitionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.push_acquisition_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushAcquisitionDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the error path below, with id still holding the
    // identifier that was being searched for.
    missingId: {
      // The root itself must be a FrameLayout; any other view type fails here with a
      // ClassCastException before any lookup runs.
      FrameLayout flBackground = (FrameLayout) rootView;

      id = R.id.v_acquistion;
      PushAcquisitionView vAcquistion = ViewBindings.findChildViewById(rootView, id);
      if (vAcquistion == null) {
        break missingId;
      }

      return new PushAcquisitionDialogLayoutBinding((FrameLayout) rootView, flBackground, vAcquistion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
