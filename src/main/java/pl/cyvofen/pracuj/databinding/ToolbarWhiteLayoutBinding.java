/*
 * Binds the five named views of toolbar_white_layout to final fields of one object: an input
 * field, back and clear images, a title and an action text. inflate creates the tree from the
 * resource, optionally adds it to a parent, and passes it to bind. bind checks each id in a fixed
 * order and either returns a fully filled instance or throws, naming the first id it could not
 * find. So no field of a returned instance is ever null.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class ToolbarWhiteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToolAction;

  private ToolbarWhiteLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull TextView tvTitle,
      @NonNull TextView tvToolAction) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.tvTitle = tvTitle;
    this.tvToolAction = tvToolAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWhiteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attaching off, so this path never reaches addView and the root
    // gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWhiteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_white_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWhiteLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in the order written. For example, if et_input and iv_back are found but
    // iv_clear is missing, the block exits after the third lookup with id holding iv_clear. The
    // error then names iv_clear even if tv_title is missing too.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tool_action;
      TextView tvToolAction = ViewBindings.findChildViewById(rootView, id);
      if (tvToolAction == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and that check comes
      // only after all five children were found.
      return new ToolbarWhiteLayoutBinding((LinearLayout) rootView, etInput, ivBack, ivClear,
          tvTitle, tvToolAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
