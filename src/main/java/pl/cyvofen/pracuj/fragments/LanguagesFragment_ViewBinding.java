/*
 * Connects LanguagesFragment's list and save-button fields to views in an inflated layout and
 * routes button clicks to onClickSaveLanguagesButton. unbind clears those fields and the click
 * listener, and can be called only once per binding.
 */
package pl.cyvofen.pracuj.fragments;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.buttons.CommonButtonTextView;

public class LanguagesFragment_ViewBinding implements Unbinder {
  private LanguagesFragment target;

  /**
   * Kept separately from the target's field so unbind can still remove the click listener after it
   * has cleared the target's references.
   */
  private View commonSaveLanguagesButtonView;

  @UiThread
  public LanguagesFragment_ViewBinding(final LanguagesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // string names the field in that error.
    target.languageList = Utils.findRequiredViewAsType(source, R.id.elv_languages, "field 'languageList'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.common_save_languages_button, "field 'commonSaveLanguagesButton' and method 'onClickSaveLanguagesButton'");
    target.commonSaveLanguagesButton = Utils.castView(view, R.id.common_save_languages_button, "field 'commonSaveLanguagesButton'", CommonButtonTextView.class);
    commonSaveLanguagesButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // double tap triggers a single save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSaveLanguagesButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguagesFragment target = this.target;
    // target is set to null below, so a second unbind call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageList = null;
    target.commonSaveLanguagesButton = null;

    commonSaveLanguagesButtonView.setOnClickListener(null);
    commonSaveLanguagesButtonView = null;
  }
}
