/*
 * Binds the changelog_dialog_layout tree, whose root is a ScrollView, to typed fields for a
 * SwitchCompat and three TextViews. inflate creates the tree and passes it to bind, which checks
 * each required child in turn and either returns a complete instance or throws naming the first
 * absent ID. The ScrollView root is exposed twice, as getRoot and as dialogContainer.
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

public final class ChangelogDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Refers to the same ScrollView as rootView, since bind takes it straight from the root
   * parameter.
   */
  @NonNull
  public final ScrollView dialogContainer;

  @NonNull
  public final SwitchCompat scDontShowAgain;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private ChangelogDialogLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView dialogContainer, @NonNull SwitchCompat scDontShowAgain,
      @NonNull TextView tvMessage, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.scDontShowAgain = scDontShowAgain;
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangelogDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangelogDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to resolve the root's layout params here; any attaching happens in the
    // following step, and that step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.changelog_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casting the root to ScrollView comes first, so a root of another type throws
   * ClassCastException before any child is checked.
   */
  @NonNull
  public static ChangelogDialogLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the dialog container.
    ScrollView dialogContainer = (ScrollView) rootView;

    // Stops at the first missing view and reports its ID.
    int id;
    // Order is sc_dont_show_again, tv_message, tv_ok, tv_title; for example, a layout lacking only
    // tv_ok breaks out with id equal to R.id.tv_ok.
    missingId: {
      id = R.id.sc_dont_show_again;
      SwitchCompat scDontShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (scDontShowAgain == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ChangelogDialogLayoutBinding((ScrollView) rootView, dialogContainer,
          scDontShowAgain, tvMessage, tvOk, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
