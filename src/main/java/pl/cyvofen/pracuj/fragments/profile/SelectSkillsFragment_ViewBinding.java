/*
 * Connects the fragment's bound fields and handlers to the inflated layout. The constructor looks
 * up each required view by id, assigns it to the fragment, and attaches debounced click listeners
 * for clear and save. It also adds a TextWatcher that forwards only onTextChanged to
 * onSearchPhraseChanged. unbind undoes all of this and works once; target being null marks it as
 * already done.
 */
package pl.cyvofen.pracuj.fragments.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.TagContainer;

public class SelectSkillsFragment_ViewBinding implements Unbinder {
    private SelectSkillsFragment target;
    private View clearButtonView;
    private View searchPhraseView;
    /**
     * Kept so unbind can remove exactly this watcher from the field.
     */
    private TextWatcher searchPhraseWatcher;
    private View saveSkillsView;

    @UiThread
    public SelectSkillsFragment_ViewBinding(SelectSkillsFragment target, View source) {
        this.target = target;

        // The description string goes into the exception ButterKnife throws when the id is missing
        // from the layout.
        View clearButton = Utils.findRequiredView(source, R.id.iv_clear, "field 'clear' and method 'onClearClicked'");
        target.clear = Utils.castView(clearButton, R.id.iv_clear, "field 'clear'", ImageView.class);
        clearButtonView = clearButton;
        // A debouncing listener drops taps that arrive right after another one, which keeps a
        // quick double tap on save from sending the list twice.
        clearButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClearClicked();
            }
        });
        View search = Utils.findRequiredView(source, R.id.et_search_phrase, "field 'etSearchPhrase' and method 'onSearchPhraseChanged'");
        target.etSearchPhrase = Utils.castView(search, R.id.et_search_phrase, "field 'etSearchPhrase'", EditText.class);
        this.searchPhraseView = search;
        // Also fires for programmatic text, so setText("") in onClearClicked runs startSearch
        // through this watcher before its own startSearch(null).
        this.searchPhraseWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onSearchPhraseChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) search).addTextChangedListener(this.searchPhraseWatcher);
        target.skillCountContainer = Utils.findRequiredView(source, R.id.ll_skill_count_container, "field 'skillCountContainer'");
        target.tvChosenSkillCount = Utils.findRequiredViewAsType(source, R.id.tv_chosen_skill_count, "field 'tvChosenSkillCount'", TextView.class);
        target.tagContainer = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'tagContainer'", TagContainer.class);
        View saveSkills = Utils.findRequiredView(source, R.id.tv_save_skills, "method 'onClickSaveSkills'");
        this.saveSkillsView = saveSkills;
        saveSkills.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickSaveSkills();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before nulling the field; a second call finds null and throws.
        SelectSkillsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the fragment's view fields so they no longer point at the layout after unbinding.
        target.clear = null;
        target.etSearchPhrase = null;
        target.skillCountContainer = null;
        target.tvChosenSkillCount = null;
        target.tagContainer = null;

        // Detaches every listener before dropping its reference, so the views no longer call into
        // the fragment.
        this.clearButtonView.setOnClickListener(null);
        this.clearButtonView = null;
        ((TextView) this.searchPhraseView).removeTextChangedListener(this.searchPhraseWatcher);
        this.searchPhraseWatcher = null;
        this.searchPhraseView = null;
        this.saveSkillsView.setOnClickListener(null);
        this.saveSkillsView = null;
    }
}
