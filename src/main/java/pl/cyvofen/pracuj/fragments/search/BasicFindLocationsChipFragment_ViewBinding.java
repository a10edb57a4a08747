/*
 * Wires the picker's views by hand in the ButterKnife pattern. The constructor looks up each
 * required view in source, stores it in the target's fields, and attaches listeners that forward
 * clicks, editor actions and text changes to the target's methods. The views that carry listeners
 * are kept here so unbind can detach them. unbind clears all of this and may run only once.
 */
package pl.cyvofen.pracuj.fragments.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.TagContainer;

public class BasicFindLocationsChipFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is the marker the second-call check relies on.
   */
  private BasicFindLocationsChipFragment target;

  private View selectLocationsButtonView;
  private View searchInputView;
  private TextWatcher searchInputTextWatcher;
  private View clearView;

  @UiThread
  public BasicFindLocationsChipFragment_ViewBinding(final BasicFindLocationsChipFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_select_locations_button, "field 'selectLocationsButton' and method 'onClickSelectLocations'");
    target.selectLocationsButton = view;
    selectLocationsButtonView = view;
    // ButterKnife's debouncing listener collapses rapid repeated clicks into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSelectLocations();
      }
    });
    target.tvChosenLocationsCount = Utils.findRequiredViewAsType(source, R.id.tv_chosen_workplace_count, "field 'tvChosenLocationsCount'", TextView.class);
    target.llLocationsCountContainer = Utils.findRequiredViewAsType(source, R.id.ll_locations_count_container, "field 'llLocationsCountContainer'", LinearLayout.class);
    target.tagContainer = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'tagContainer'", TagContainer.class);
    target.scrollView = Utils.findRequiredView(source, R.id.sv_chips_container, "field 'scrollView'");
    view = Utils.findRequiredView(source, R.id.et_search_work_location, "field 'etSearchLocationInput', method 'onEditorAction', and method 'onSearchPhraseChanged'");
    target.etSearchLocationInput = Utils.castView(view, R.id.et_search_work_location, "field 'etSearchLocationInput'", EditText.class);
    searchInputView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The returned flag tells the EditText whether the action was consumed; the base fragment
        // returns false, so default handling continues.
        return target.onEditorAction();
      }
    });
    // Only onTextChanged forwards, so every edit, programmatic setText included, runs the search
    // logic.
    searchInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onSearchPhraseChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(searchInputTextWatcher);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.tv_not_found, "field 'tvNotFound'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClearClicked'");
    target.ivClear = view;
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClearClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicFindLocationsChipFragment target = this.target;
    // Setting target to null first makes any second call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectLocationsButton = null;
    target.tvChosenLocationsCount = null;
    target.llLocationsCountContainer = null;
    target.tagContainer = null;
    target.scrollView = null;
    target.etSearchLocationInput = null;
    target.tvNotFound = null;
    target.ivClear = null;

    // Listeners are detached so the views no longer hold references back to the fragment.
    selectLocationsButtonView.setOnClickListener(null);
    selectLocationsButtonView = null;
    ((TextView) searchInputView).setOnEditorActionListener(null);
    ((TextView) searchInputView).removeTextChangedListener(searchInputTextWatcher);
    searchInputTextWatcher = null;
    searchInputView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
