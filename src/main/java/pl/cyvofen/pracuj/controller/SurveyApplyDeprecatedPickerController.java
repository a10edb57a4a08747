/*
 * Shows a single-choice question whose text, answers, chosen index and new choices all live in
 * native code, reached through the model's pointer. createView inflates and binds the layout, sets
 * the question text, and gives the RecyclerView an adapter. The adapter asks an
 * OnPickerItemListener for the row count, the labels and click handling, and that listener
 * forwards each request to a native method. The checked row is the index read once when the
 * adapter is built; a tap only passes its index to native code. The back icon forwards to the
 * activity's back handling.
 */
package pl.cyvofen.pracuj.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;

public class SurveyApplyDeprecatedPickerController extends Controller {

  // MARK: - Callbacks
  
  public interface OnPickerItemListener {
    /**
     * Number of rows; the adapter calls this on every getItemCount, so it reflects the current
     * native count.
     */
    public int count ();
    
    /**
     * Text for the row at p_index, which ranges from 0 to count() - 1.
     */
    public String label (int p_index);
    
    /**
     * Receives the position the row had when it was last bound.
     */
    public void onItemClicked (int p_index);
  }
  
  // MARK: - Classes
  
  class PickerViewHolder extends RecyclerView.ViewHolder {
    
    // MARK: - Properties
    
    TextView mItem;
    
    // MARK: - Constructors
    
    public PickerViewHolder (TextView p_item) {
      super (p_item);
      this.mItem = p_item;
    }
    
  };
  
  /**
   * A list adapter that holds no data of its own; every row's text and every click go through
   * mCallbacks, and only the checked index is stored.
   */
  private class PickerAdapter extends RecyclerView.Adapter<PickerViewHolder> {
    
    // MARK: - Properties
    
    private int mChoosenIndex;
    
    /**
     * Must be non-null, because getItemCount and every bind call it directly.
     */
    @NonNull
    private OnPickerItemListener mCallbacks;
    
    // MARK: - Constructors
    
    public PickerAdapter (int p_choosenIndex, @NonNull OnPickerItemListener p_callbacks) {
      this.mChoosenIndex = p_choosenIndex;
      this.mCallbacks = p_callbacks;
    }
    
    // MARK: - Accessors
    
    @Override
    public int getItemCount () {
      return this.mCallbacks.count ();
    }
    
    // MARK: - Overrides
    
    @Override
    public void onBindViewHolder (PickerViewHolder p_viewHolder, int p_i) {
      p_viewHolder.mItem.setText (this.mCallbacks.label (p_i));
      // Only the row whose position equals mChoosenIndex gets the check icon at the end. Every
      // other row passes 0, which also clears an icon left on a recycled holder. For example, with
      // mChoosenIndex 2, rows 0, 1 and 3 show no icon.
      p_viewHolder.mItem.setCompoundDrawablesRelativeWithIntrinsicBounds (0, 0, p_i == this.mChoosenIndex ? R.drawable.ico_check_blue : 0, 0);
      // Each bind replaces the previous listener, so a recycled holder reports its new position
      // p_i, not its old one.
      p_viewHolder.mItem.setOnClickListener (v -> this.mCallbacks.onItemClicked (p_i));
    }
    
    @Override
    public PickerViewHolder onCreateViewHolder (ViewGroup p_parent, int p_viewType) {
      // Not attached here because the RecyclerView adds item views itself; the cast requires the
      // item layout's root to be a TextView.
      return new PickerViewHolder ((TextView) LayoutInflater.from (p_parent.getContext ()).inflate (R.layout.survey_apply_picker_item_layout, p_parent, false));
    }
    
  };
  
  // MARK: - Behavior properties
  
  @BindView(R.id.tv_question)
  protected TextView mQuestion;
  
  @BindView(R.id.rv_items)
  protected RecyclerView mItems;
  
  // MARK: - Constructors
  
  public SurveyApplyDeprecatedPickerController (@NonNull MainActivity p_activity, @NonNull ObjectNative p_model) {
    super (p_activity, p_model);
  }
  
  // MARK: - Overrides
  
  @Override
  protected void createView (@NonNull ViewGroup p_container) {
    // Stores the inflated view in mMainView and fills the @BindView fields in one step; mQuestion
    // and mItems stay null until this line runs.
    ButterKnife.bind (this, this.mMainView = LayoutInflater.from (this.mActivity).inflate (R.layout.survey_apply_picker_layout, p_container, false));
    
    // Question
    
    this.mQuestion.setText (this.nativeQuestion (this.mModule.pointer ()));
    
    // Items
    
    this.mItems.addItemDecoration (new DividerItemDecoration (this.mActivity, LinearLayout.VERTICAL));
    this.mItems.setLayoutManager (new LinearLayoutManager (this.mActivity));
    // The chosen index is read from native code once, here, and stays fixed for the life of this
    // adapter.
    this.mItems.setAdapter (new PickerAdapter (this.nativeIndexChosen (this.mModule.pointer ()), new OnPickerItemListener () {
      @Override
      public int count () {
        return SurveyApplyDeprecatedPickerController.this.nativeAnswersCount (SurveyApplyDeprecatedPickerController.this.mModule.pointer ());
      }
      
      @Override
      public String label (int p_index) {
        return SurveyApplyDeprecatedPickerController.this.nativeAnswer (SurveyApplyDeprecatedPickerController.this.mModule.pointer (), p_index);
      }
      
      @Override
      public void onItemClicked (int p_index) {
        SurveyApplyDeprecatedPickerController.this.nativeAnswerChoose (SurveyApplyDeprecatedPickerController.this.mModule.pointer (), p_index);
      }
    }));
  }
  
  // MARK: - Actions
  
  @OnClick(R.id.iv_back)
  protected void onBackClicked () {
    // Delegates to the activity, so back behaves the same as the system back action.
    this.mActivity.onBackPressed ();
  }
  
  // MARK: - JNI calls
  
  private native  String nativeAnswer (long p_ptr, int p_index);
  
  private native  void nativeAnswerChoose (long p_ptr, int p_index);
  
  private native  int nativeAnswersCount (long p_ptr);
  
  private native  int nativeIndexChosen (long p_ptr);
  
  private native  String nativeQuestion (long p_ptr);
  
};
