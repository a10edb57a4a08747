/*
 * Inflates the included_login_field layout's views into a required parent and binds from it, so
 * the parent becomes the root. bind finds two TextInputEditText fields for login and password and
 * their two TextInputLayout wrappers. It throws a NullPointerException naming the first id missing
 * in the order et_login, et_password, til_login, til_password.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import pl.cyvofen.pracuj.R;

public final class IncludedLoginFieldBinding implements ViewBinding {
  /**
   * This is the parent given to inflate, or the view given to bind.
   */
  @NonNull
  private final View rootView;

  /**
   * Looked up separately from tilLogin; bind does not check that this field sits inside that
   * layout.
   */
  @NonNull
  public final TextInputEditText etLogin;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputLayout tilLogin;

  @NonNull
  public final TextInputLayout tilPassword;

  private IncludedLoginFieldBinding(@NonNull View rootView, @NonNull TextInputEditText etLogin,
      @NonNull TextInputEditText etPassword, @NonNull TextInputLayout tilLogin,
      @NonNull TextInputLayout tilPassword) {
    this.rootView = rootView;
    this.etLogin = etLogin;
    this.etPassword = etPassword;
    this.tilLogin = tilLogin;
    this.tilPassword = tilPassword;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedLoginFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" when no parent is given, because the views must be attached
    // to one.
    Objects.requireNonNull(parent, "parent");
    // The non-null root makes this overload attach the views to parent, so bind(parent) finds
    // them.
    inflater.inflate(R.layout.included_login_field, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludedLoginFieldBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to report its resource name.
    int id;
    missingId: {
      // The edit texts are checked before the layouts. For example, a missing til_login is
      // reported only once both et_login and et_password were found.
      id = R.id.et_login;
      TextInputEditText etLogin = ViewBindings.findChildViewById(rootView, id);
      if (etLogin == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.til_login;
      TextInputLayout tilLogin = ViewBindings.findChildViewById(rootView, id);
      if (tilLogin == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      // Every field is non-null here, because each lookup that returned null left the labeled
      // block before this line.
      return new IncludedLoginFieldBinding(rootView, etLogin, etPassword, tilLogin, tilPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
