/*
 * Shows a survey question with its answers as a single-choice list. It reads the question, answer
 * count, answer labels and initially chosen index from native code through the module pointer.
 * createView inflates the layout, binds the views, then builds a PickerAdapter whose
 * OnPickerItemListener calls into the native methods for every count, label and click. The adapter
 * keeps only the chosen index captured when it is built, so tapping a row reports the index to
 * native code but does not itself move the check. The toolbar back icon hands control to the
 * activity's back handling.
 */
package pl.cyvofen.pracuj.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class SurveyApplyPickerController extends Controller {

    @BindView(R.id.tv_apply_toolbar_title)
    protected TextView mBarTitle;

    @BindView(R.id.rv_survey_apply_picker_items)
    protected RecyclerView mItems;

    @BindView(R.id.tv_survey_apply_picker_items_question)
    protected TextView mQuestion;

    public SurveyApplyPickerController(@NonNull MainActivity activity, @NonNull ObjectNative module) {
        super(activity, module);
    }

    @Override
    protected void createView(@NonNull ViewGroup parent) {
        View mainView = LayoutInflater.from(mActivity).inflate(R.layout.survey_apply_picker, parent, false);
        mMainView = mainView;
        // Binding must come before the lines below, because mBarTitle, mQuestion and mItems are
        // only set by it.
        ButterKnife.bind(this, mainView);
        mBarTitle.setText(getString(R.string.label_select));
        mQuestion.setText(nativeQuestion(mModule.pointer()));
        mItems.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mItems.setLayoutManager(new LinearLayoutManager(mActivity));
        // The chosen index is read once here. Count and labels are read through the listener each
        // time the list lays out or rebinds rows, so they follow the current native state.
        mItems.setAdapter(new PickerAdapter(nativeIndexChosen(mModule.pointer()), new OnPickerItemListener() {
            @Override
            public int count() {
                return nativeAnswersCount(mModule.pointer());
            }

            @Override
            public String label(int index) {
                return nativeAnswer(mModule.pointer(), index);
            }

            @Override
            public void onItemClicked(int index) {
                nativeAnswerChoose(mModule.pointer(), index);
            }
        }));
    }

    @OnClick(R.id.iv_apply_toolbar_back)
    protected void onBackClicked() {
        mActivity.onBackPressed();
    }

    private native String nativeAnswer(long module, int index);

    private native void nativeAnswerChoose(long module, int index);

    private native int nativeAnswersCount(long module);

    private native int nativeIndexChosen(long module);

    private native String nativeQuestion(long module);

    /**
     * Lets the adapter ask for its size and labels and report clicks without knowing where the
     * data lives.
     */
    public interface OnPickerItemListener {

        int count();

        String label(int index);

        void onItemClicked(int index);
    }

    class PickerViewHolder extends RecyclerView.ViewHolder {

        TextView mItem;

        public PickerViewHolder(TextView itemView) {
            super(itemView);
            mItem = itemView;
        }
    }

    private class PickerAdapter extends RecyclerView.Adapter<PickerViewHolder> {

        private OnPickerItemListener mCallbacks;
        private int mChoosenIndex;

        public PickerAdapter(int choosenIndex, @NonNull OnPickerItemListener callbacks) {
            mChoosenIndex = choosenIndex;
            mCallbacks = callbacks;
        }

        @Override
        public int getItemCount() {
            return mCallbacks.count();
        }

        @Override
        public void onBindViewHolder(PickerViewHolder holder, int position) {
            holder.mItem.setText(mCallbacks.label(position));
            // Only the row whose position equals the index read at construction gets the check
            // drawable at its end. With index 2 the third row is checked, and an index outside
            // 0..count-1 checks no row. Passing 0 clears the drawable, which matters because
            // holders are reused for other positions.
            holder.mItem.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, position == mChoosenIndex ? R.drawable.vec_check : 0, 0);
            // The position captured here is the one at bind time, and each rebind replaces the
            // previous listener.
            holder.mItem.setOnClickListener(v -> mCallbacks.onItemClicked(position));
        }

        @Override
        public PickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PickerViewHolder((TextView) LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.survey_apply_picker_item, parent, false));
        }
    }
}
