/*
 * Connects a RegisterFragment to its view tree through ButterKnife. The constructor looks up each
 * required view, assigns the fragment's fields and routes text changes, touches and clicks to the
 * fragment's handlers. Every view that gets a listener is kept in a field so unbind can detach
 * that same listener and drop all references.
 */
package pl.cyvofen.pracuj.fragments.authorization;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.CommunicationView;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null afterwards, which makes a second unbind throw.
   */
  private RegisterFragment target;

  private View loginView;
  private TextWatcher loginViewTextWatcher;
  private View passwordView;
  private TextWatcher passwordViewTextWatcher;
  private View backView;
  private View fbRegisterView;
  private View registerView;
  private View loginTextView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the given field and method when the id is
    // missing from source.
    view = Utils.findRequiredView(source, R.id.et_login, "field 'mLogin' and method 'onLoginChanged'");
    target.mLogin = Utils.castView(view, R.id.et_login, "field 'mLogin'", TextInputEditText.class);
    loginView = view;
    // Only onTextChanged forwards the current text; the other two callbacks are empty.
    loginViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onLoginChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(loginViewTextWatcher);
    target.mLoginLayout = Utils.findRequiredViewAsType(source, R.id.til_login, "field 'mLoginLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.et_password, "field 'mPassword', method 'onPasswordChanged', and method 'onShowPasswordClick'");
    target.mPassword = Utils.castView(view, R.id.et_password, "field 'mPassword'", TextInputEditText.class);
    passwordView = view;
    passwordViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPasswordChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordViewTextWatcher);
    // The fragment's return value decides whether the touch is consumed, so touches on the eye
    // icon do not reach the field.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onShowPasswordClick(p1);
      }
    });
    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'mPasswordLayout'", TextInputLayout.class);
    target.mAgreementsContainer = Utils.findRequiredViewAsType(source, R.id.ll_agreements_container, "field 'mAgreementsContainer'", LinearLayout.class);
    target.mProgress = Utils.findRequiredView(source, R.id.fl_progress, "field 'mProgress'");
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.v_information, "field 'mInfo'", CommunicationView.class);
    target.mSmallProgress = Utils.findRequiredView(source, R.id.pb_small_progress, "field 'mSmallProgress'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, which keeps a fast double tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onLoginClick'");
    loginTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fb_register, "method 'onFbRegisterClick'");
    fbRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFbRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onRegisterClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and cleared up front, so the rest of unbind uses the local
    // copy and a repeated call fails fast.
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the views being unbound.
    target.mLogin = null;
    target.mLoginLayout = null;
    target.mPassword = null;
    target.mPasswordLayout = null;
    target.mAgreementsContainer = null;
    target.mProgress = null;
    target.mInfo = null;
    target.mSmallProgress = null;

    ((TextView) loginView).removeTextChangedListener(loginViewTextWatcher);
    // Removal needs the same watcher instance that was added, which is why each watcher was kept
    // in a field until now.
    loginViewTextWatcher = null;
    loginView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordViewTextWatcher);
    passwordViewTextWatcher = null;
    // Click and touch listeners are set to null on each stored view, then the view references are
    // dropped.
    passwordView.setOnTouchListener(null);
    passwordView = null;
    backView.setOnClickListener(null);
    backView = null;
    loginTextView.setOnClickListener(null);
    loginTextView = null;
    fbRegisterView.setOnClickListener(null);
    fbRegisterView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
