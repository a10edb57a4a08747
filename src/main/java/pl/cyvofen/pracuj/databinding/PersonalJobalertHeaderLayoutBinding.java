/*
 * Binds the title TextView of personal_jobalert_header_layout, which is inflated directly into a
 * caller-supplied parent. That parent itself becomes the binding's root, and getRoot returns it.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import pl.cyvofen.pracuj.R;

public final class PersonalJobalertHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTitle;

  private PersonalJobalertHeaderLayoutBinding(@NonNull View rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalJobalertHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", since this is the only inflate overload and it needs a
    // container to inflate into.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent, so no separate addView step
    // follows.
    inflater.inflate(R.layout.personal_jobalert_header_layout, parent);
    // Binding parent rather than an inflated result means tv_title is searched among all of
    // parent's children, including any it already had.
    return bind(parent);
  }

  @NonNull
  public static PersonalJobalertHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast is applied, so the root can be a view of any type.
      return new PersonalJobalertHeaderLayoutBinding(rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
