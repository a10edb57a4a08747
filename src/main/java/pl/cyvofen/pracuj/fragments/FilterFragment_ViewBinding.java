/*
 * Binds the filter screen's layout to FilterFragment and routes input, clear, tool, main-action
 * and back events to the fragment's handlers, then removes them in unbind. The input field carries
 * two listeners, one for editor actions and one text watcher. The watcher is kept in its own field
 * because removing it needs the same instance. Every other clickable view is kept so unbind can
 * clear its listener. The constructor throws if any required id is missing or has the wrong type,
 * and unbind is meant to be called once.
 */
package pl.cyvofen.pracuj.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.CommunicationView;
import pl.cyvofen.pracuj.widget.ItemsView;

public class FilterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which also marks the bindings as cleared.
   */
  private FilterFragment target;

  private View viewSource;

  /**
   * The watcher added to the input field, kept so unbind can remove that exact instance.
   */
  private TextWatcher viewSource1;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  @UiThread
  public FilterFragment_ViewBinding(final FilterFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves the field and both listeners on the input.
    view = Utils.findRequiredView(source, R.id.et_input, "field 'mInput', method 'onEditorAction', and method 'onInputChanged'");
    target.mInput = Utils.castView(view, R.id.et_input, "field 'mInput'", EditText.class);
    viewSource = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The fragment's return value is passed back, so the fragment decides whether the action
        // is consumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    // Only afterTextChanged forwards anything, so the fragment gets the edited text once per
    // change.
    viewSource1 = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      
      @Override
      public void afterTextChanged(Editable p0) {
        target.onInputChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(viewSource1);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mClear' and method 'onClearClicked'");
    target.mClear = Utils.castView(view, R.id.iv_clear, "field 'mClear'", ImageView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'mRecycler'", RecyclerView.class);
    // The items scroll and main input container are bound as plain View, so no type check is made
    // for them.
    target.mItemsScroll = Utils.findRequiredView(source, R.id.nsv_items_scroll, "field 'mItemsScroll'");
    target.mTagContainer = Utils.findRequiredViewAsType(source, R.id.ll_tag_container, "field 'mTagContainer'", ItemsView.class);
    // The tool action and main action views are each both a field and a click source, so each is
    // looked up once for both.
    view = Utils.findRequiredView(source, R.id.tv_tool_action, "field 'mToolAction' and method 'onToolAction'");
    target.mToolAction = view;
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolAction();
      }
    });
    target.mInformationForUser = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'mInformationForUser'", CommunicationView.class);
    target.mMainInputSuffix = Utils.findRequiredViewAsType(source, R.id.tv_main_input_suffix, "field 'mMainInputSuffix'", TextView.class);
    target.mMainInputContainer = Utils.findRequiredView(source, R.id.ll_main_input_container, "field 'mMainInputContainer'");
    target.mMainInput = Utils.findRequiredViewAsType(source, R.id.et_main_input, "field 'mMainInput'", TextInputEditText.class);
    target.mMainInputLayout = Utils.findRequiredViewAsType(source, R.id.til_main_input_layout, "field 'mMainInputLayout'", TextInputLayout.class);
    target.mOfferCount = Utils.findRequiredViewAsType(source, R.id.tv_offer_count, "field 'mOfferCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_action_container, "field 'mActionContainer' and method 'onMainAction'");
    target.mActionContainer = view;
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainAction();
      }
    });
    // The back arrow gets a click handler but no field on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterFragment target = this.target;
    // target is set to null first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInput = null;
    target.mClear = null;
    target.mTitle = null;
    target.mRecycler = null;
    target.mItemsScroll = null;
    target.mTagContainer = null;
    target.mToolAction = null;
    target.mInformationForUser = null;
    target.mMainInputSuffix = null;
    target.mMainInputContainer = null;
    target.mMainInput = null;
    target.mMainInputLayout = null;
    target.mOfferCount = null;
    target.mActionContainer = null;

    ((TextView) viewSource).setOnEditorActionListener(null);
    ((TextView) viewSource).removeTextChangedListener(viewSource1);
    // viewSource1 is set to null only after the removal above, which needed this instance.
    viewSource1 = null;
    viewSource = null;
    // Clearing click listeners lets the views drop the anonymous classes that hold the fragment.
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
  }
}
