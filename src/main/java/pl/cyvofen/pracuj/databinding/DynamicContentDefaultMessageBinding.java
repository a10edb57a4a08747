/*
 * Binds dynamic_content_default_message, a LinearLayout root holding one required TextView for the
 * default message. bind either returns a binding with that TextView set or throws a
 * NullPointerException naming its id.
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

public final class DynamicContentDefaultMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDefaultMessage;

  private DynamicContentDefaultMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDefaultMessage) {
    this.rootView = rootView;
    this.tvDefaultMessage = tvDefaultMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicContentDefaultMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Caller must attach the returned root; it carries no parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicContentDefaultMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent instead of the row. The parent is
    // therefore used only for layout parameters and added to manually below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dynamic_content_default_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicContentDefaultMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required child, the labelled block has one exit: reaching the end of it
      // means the message view was missing.
      id = R.id.tv_default_message;
      TextView tvDefaultMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultMessage == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new DynamicContentDefaultMessageBinding((LinearLayout) rootView, tvDefaultMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
