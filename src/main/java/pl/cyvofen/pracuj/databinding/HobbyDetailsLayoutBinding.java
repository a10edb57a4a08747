/*
 * Gives typed access to the hobby details layout: a LinearLayout root with a CommonButtonTextView
 * save button, an EditText for the hobby and a ScrollView container. bind looks these up in order,
 * button first. It either returns a binding with all three set or throws a NullPointerException
 * naming the first missing ID.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.buttons.CommonButtonTextView;

public final class HobbyDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButtonTextView commonSaveHobbyButton;

  @NonNull
  public final EditText etHobby;

  @NonNull
  public final ScrollView svScrollContainer;

  /**
   * Private; bind is the only caller, and it passes only views it has confirmed are non-null.
   */
  private HobbyDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButtonTextView commonSaveHobbyButton, @NonNull EditText etHobby,
      @NonNull ScrollView svScrollContainer) {
    this.rootView = rootView;
    this.commonSaveHobbyButton = commonSaveHobbyButton;
    this.etHobby = etHobby;
    this.svScrollContainer = svScrollContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HobbyDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HobbyDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the inflater returns the layout root for bind while parent still
    // supplies layout params; the manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.hobby_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HobbyDetailsLayoutBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the ID of the missing view.
    int id;
    missingId: {
      id = R.id.common_save_hobby_button;
      // The CommonButtonTextView cast happens at this assignment, so a view with this ID of a
      // different class throws ClassCastException instead of breaking out.
      CommonButtonTextView commonSaveHobbyButton = ViewBindings.findChildViewById(rootView, id);
      if (commonSaveHobbyButton == null) {
        break missingId;
      }

      id = R.id.et_hobby;
      EditText etHobby = ViewBindings.findChildViewById(rootView, id);
      if (etHobby == null) {
        break missingId;
      }

      id = R.id.sv_scroll_container;
      ScrollView svScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (svScrollContainer == null) {
        break missingId;
      }

      return new HobbyDetailsLayoutBinding((LinearLayout) rootView, commonSaveHobbyButton, etHobby,
          svScrollContainer);
    }
    // If both et_hobby and sv_scroll_container are missing, only et_hobby is reported, because the
    // block exits at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
