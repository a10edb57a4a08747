/*
 * Binds push_acquisition_list_layout, whose root view is a PushAcquisitionView, so binding needs
 * no lookups. bind casts the given view and stores it as both the root and vAcquisition. Either
 * inflate overload inflates the layout and routes the result through bind.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.PushAcquisitionView;

public final class PushAcquisitionListLayoutBinding implements ViewBinding {
  @NonNull
  private final PushAcquisitionView rootView;

  @NonNull
  public final PushAcquisitionView vAcquisition;

  private PushAcquisitionListLayoutBinding(@NonNull PushAcquisitionView rootView,
      @NonNull PushAcquisitionView vAcquisition) {
    this.rootView = rootView;
    this.vAcquisition = vAcquisition;
  }

  @Override
  @NonNull
  public PushAcquisitionView getRoot() {
    return rootView;
  }

  @NonNull
  public static PushAcquisitionListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushAcquisitionListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens separately below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.push_acquisition_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushAcquisitionListLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type raises ClassCastException here.
    PushAcquisitionView vAcquisition = (PushAcquisitionView) rootView;

    return new PushAcquisitionListLayoutBinding((PushAcquisitionView) rootView, vAcquisition);
  }
}
