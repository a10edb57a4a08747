/*
 * Finds the fragment's required views by id, stores them in its fields and installs listeners:
 * debounced clicks on the select button and clear icon, plus an editor-action listener and a text
 * watcher on the search field. The watcher forwards every onTextChanged to onSearchPhraseChanged,
 * which drives each search. unbind nulls every bound field, removes these listeners through the
 * saved view references and may run only once.
 */
package pl.cyvofen.pracuj.fragments;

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

public class BasicEmployerSearchFragment_ViewBinding implements Unbinder {
    private BasicEmployerSearchFragment target;
    private View selectEmployerButtonView;
    private View searchInputView;
    private TextWatcher searchInputTextWatcher;
    private View clearView;

    @UiThread
    public BasicEmployerSearchFragment_ViewBinding(final BasicEmployerSearchFragment target, View source) {
        this.target = target;

        View view;
        // One view serves as both a field and a click target; castView checks its type against
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_select_employer_button, "field 'selectEmployersButton' and method 'handleSelectedEmployers'");
        target.selectEmployersButton = Utils.castView(view, R.id.tv_select_employer_button, "field 'selectEmployersButton'", TextView.class);
        selectEmployerButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleSelectedEmployers();
            }
        });
        target.tvChosenEmployerCount = Utils.findRequiredViewAsType(source, R.id.tv_chosen_workplace_count, "field 'tvChosenEmployerCount'", TextView.class);
        target.llEmployersCountContainer = Utils.findRequiredViewAsType(source, R.id.ll_employers_count_container, "field 'llEmployersCountContainer'", LinearLayout.class);
        target.tagContainer = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'tagContainer'", TagContainer.class);
        target.scrollView = Utils.findRequiredView(source, R.id.sv_chips_container, "field 'scrollView'");
        // The search field carries three bindings: the field, the editor action and the text
        // watcher.
        view = Utils.findRequiredView(source, R.id.et_search_work_employer, "field 'etSearchInput', method 'onEditorAction', and method 'onSearchPhraseChanged'");
        target.etSearchInput = Utils.castView(view, R.id.et_search_work_employer, "field 'etSearchInput'", EditText.class);
        searchInputView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return target.onEditorAction();
            }
        });
        // Only onTextChanged forwards, so a search starts on every keystroke and on programmatic
        // setText calls such as the one in onClearClicked.
        searchInputTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onSearchPhraseChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(searchInputTextWatcher);
        target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.tv_not_found, "field 'tvNotFound'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClearClicked'");
        target.ivClear = view;
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearClicked();
            }
        });
        // Like every findRequiredView here, this fails with an exception if the id is missing from
        // the layout.
        target.progressContainer = Utils.findRequiredView(source, R.id.rl_progress_container, "field 'progressContainer'");
    }


    @CallSuper
    public void unbind() {
        BasicEmployerSearchFragment target = this.target;
        // Guards against a second unbind, which would otherwise dereference views already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectEmployersButton = null;
        target.tvChosenEmployerCount = null;
        target.llEmployersCountContainer = null;
        target.tagContainer = null;
        target.scrollView = null;
        target.etSearchInput = null;
        target.tvNotFound = null;
        target.ivClear = null;
        target.progressContainer = null;

        // Listeners are removed through this class's own saved views, since the fragment's fields
        // were nulled just above.
        selectEmployerButtonView.setOnClickListener(null);
        selectEmployerButtonView = null;
        ((TextView) searchInputView).setOnEditorActionListener(null);
        ((TextView) searchInputView).removeTextChangedListener(searchInputTextWatcher);
        // The watcher instance was kept so exactly that instance could be removed before the
        // reference is dropped.
        searchInputTextWatcher = null;
        searchInputView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
