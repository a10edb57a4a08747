/*
 * Shows a native picker as a question plus a list of answers. The adapter reads the count and
 * labels from native code on demand through OnPickerItemListener, and a tap forwards the row index
 * to nativeAnswerChoose. The check mark goes on the index that native code reported as chosen when
 * the adapter was created.
 */
package pl.cyvofen.pracuj.controller;

import android.view.LayoutInflater;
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

public class SurveyApplyLegacyPickerController extends Controller {

    protected @BindView(R.id.tv_question) TextView mQuestion;
    protected @BindView(R.id.rv_items) RecyclerView mItems;

    public SurveyApplyLegacyPickerController(@NonNull MainActivity activity, @NonNull ObjectNative module) {
        super(activity, module);
    }

    @OnClick(R.id.iv_back)
    protected void onBackClicked() {

        mActivity.onBackPressed();
    }

    @Override
    protected void createView(@NonNull ViewGroup container) {

        mMainView = LayoutInflater.from(mActivity).inflate(R.layout.survey_apply_legacy_picker_layout, container, false);
        ButterKnife.bind(this, mMainView);

        // The question text and chosen index are read once, when the view is created.
        mQuestion.setText(nativeQuestion(mModule.pointer()));

        mItems.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mItems.setLayoutManager(new LinearLayoutManager(mActivity));
        // mChoosenIndex is captured here and not changed by clicks, so the check mark moves only
        // if a new adapter is built.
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

    private native String nativeQuestion(long controllerId);
    private native int nativeAnswersCount(long controllerId);
    private native String nativeAnswer(long controllerId, int index);
    private native void nativeAnswerChoose(long controllerId, int index);
    private native int nativeIndexChosen(long controllerId);

    class PickerViewHolder extends RecyclerView.ViewHolder {

        TextView mItem;

        public PickerViewHolder(TextView view) {

            super(view);

            mItem = view;
        }
    }

    /**
     * Decouples PickerAdapter from the native calls so the adapter only deals in positions.
     */
    public interface OnPickerItemListener {

        int count();
        String label(int index);
        void onItemClicked(int index);
    }

    private class PickerAdapter extends RecyclerView.Adapter<PickerViewHolder> {

        private int mChoosenIndex;
        private OnPickerItemListener mCallbacks;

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
            // The check icon goes in the end slot of the row whose position equals mChoosenIndex.
            // For example, with mChoosenIndex 2 only row 2 shows it, and an index that matches no
            // position marks no row.
            holder.mItem.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, position == mChoosenIndex ? R.drawable.ico_check_blue : 0 ,0);
            // The listener is set again on every bind because holders are recycled, and each
            // listener captures the position it was bound with.
            holder.mItem.setOnClickListener(v -> mCallbacks.onItemClicked(position));
        }

        @NonNull
        @Override
        public PickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // The parent's context is used for inflation, and the layout's root must be a TextView
            // for the cast to succeed.
            return new PickerViewHolder((TextView)LayoutInflater.from(parent.getContext()).inflate(R.layout.survey_apply_legacy_picker_item_layout, parent, false));
        }
    }
}
