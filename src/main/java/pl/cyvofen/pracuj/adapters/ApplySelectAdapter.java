/*
 * Feeds a RecyclerView selection list in one of three modes set by the type: single choice with
 * radio buttons, multiple choice with checkboxes, or location rows with the searched text in bold.
 * Labels and item count come from the items callback, while the selection is kept in the adapter
 * as one position (-1 for none) or a list of positions. After binds and clicks in the two choice
 * modes, the dialog callback is told whether anything is selected. Location rows keep no selection
 * and report a click straight to the items callback.
 */
package pl.cyvofen.pracuj.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.StringTool;
import pl.cyvofen.pracuj.widget.apply.ApplyItemInputView;

public class ApplySelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private final ApplySelectAdapterItemsListener mItemsCallback;
    private final ApplySelectAdapterDialogListener mDialogCallback;
    /**
     * Stores the caller's list itself, so clicks change that list and getSelectedPositions returns
     * the same object.
     */
    private final List<Integer> mCheckedPositions;
    private int mSelectedPosition;
    private final ApplyItemInputView.EType mType;
    /**
     * Stays null until setSearchedText is called.
     */
    private String mSearchedText;

    public interface ApplySelectAdapterItemsListener
    {
        int count();

        String label(int aAdapterPosition);

        void onSelectedPosition(int newSelectedPosition);

        void onAcceptClicked();
    }

    public interface ApplySelectAdapterDialogListener
    {
        void isAnySelected(boolean areAnySelected);
    }

    public ApplySelectAdapter(ApplyItemInputView.EType type, int previousSelectedPosition, List<Integer> previousSelectedPositions,
                              ApplySelectAdapterItemsListener itemsCallback, ApplySelectAdapterDialogListener dialogCallback)
    {
        mItemsCallback = itemsCallback;
        mDialogCallback = dialogCallback;

        mType = type;
        mCheckedPositions = previousSelectedPositions;

        mSelectedPosition = previousSelectedPosition;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        if (mType == ApplyItemInputView.EType.SINGLE_SELECT)
        {
            return new RadioItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.apply_selection_radio_item, parent, false));
        }
        else if (mType == ApplyItemInputView.EType.MULTI_SELECT)
        {
            return new CheckboxItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.apply_selection_checkbox_item, parent, false));
        }
        else if (mType == ApplyItemInputView.EType.LOCATION_SELECT)
        {
            return new TextItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.apply_selection_text_item, parent, false));
        }
        // Any other type gets no view holder.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // Rows use the holder's absolute adapter position rather than the position argument.
        int position2 = holder.getAbsoluteAdapterPosition();
        if (mType == ApplyItemInputView.EType.SINGLE_SELECT)
        {
            RadioItemViewHolder holderR = (RadioItemViewHolder) holder;
            holderR.item.setText(mItemsCallback.label(position2));
            holderR.item.setChecked(mSelectedPosition == position2);
            // Reported on every bind, so the dialog callback is called repeatedly while rows
            // scroll into view.
            mDialogCallback.isAnySelected(mSelectedPosition == -1 ? false : true);
        }
        else if (mType == ApplyItemInputView.EType.MULTI_SELECT)
        {
            CheckboxItemViewHolder holderR = (CheckboxItemViewHolder) holder;
            holderR.item.setText(mItemsCallback.label(position2));

            boolean selected = mCheckedPositions.contains(Integer.valueOf(position2));

            holderR.item.setChecked(selected);
            mDialogCallback.isAnySelected(mCheckedPositions.size() > 0 ? true : false);
        }
        else if (mType == ApplyItemInputView.EType.LOCATION_SELECT)
        {
            TextItemViewHolder holderR = (TextItemViewHolder) holder;
            // Bolds the part of the label that matches the last searched text.
            holderR.item.setText(StringTool.makeSectionOfTextBold(mItemsCallback.label(position2), mSearchedText));

        }
    }

    public int getSelectedPosition()
    {
        return mSelectedPosition;
    }

    public List<Integer> getSelectedPositions()
    {
        return mCheckedPositions;
    }

    public void setSearchedText(String searchedText)
    {
        // Only stores the text; rows already shown keep their old bolding until they are bound
        // again.
        mSearchedText = searchedText;
    }

    @Override
    public int getItemCount()
    {
        return mItemsCallback.count();
    }

    private class RadioItemViewHolder extends RecyclerView.ViewHolder
    {
        RadioButton item;

        private RadioItemViewHolder(View itemView)
        {
            super(itemView);
            item = itemView.findViewById(R.id.rb_apply_selection_radio_item);
            item.setOnClickListener(v -> {
                // Both the old and the new row are refreshed so only one radio stays checked:
                // previous 2 and a click on 5 refresh rows 2 and 5; with no previous choice (-1)
                // only row 5 is refreshed.
                int lastSelectedPosition = mSelectedPosition;
                mSelectedPosition = getAbsoluteAdapterPosition();
                if (lastSelectedPosition >= 0)
                    notifyItemChanged(lastSelectedPosition);
                notifyItemChanged(mSelectedPosition);
                mDialogCallback.isAnySelected(mSelectedPosition == -1 ? false : true);
            });
        }
    }

    private class CheckboxItemViewHolder extends RecyclerView.ViewHolder
    {
        CheckBox item;

        private CheckboxItemViewHolder(View itemView)
        {
            super(itemView);
            item = itemView.findViewById(R.id.cb_apply_selection_checkbox_item);
            item.setOnClickListener(v -> {
                // Boxing the position matters: remove then takes an Object and drops the value, so
                // with [4, 7] a click on row 7 removes the entry 7 rather than the element at
                // index 7.
                Integer position = getAbsoluteAdapterPosition();
                if (mCheckedPositions.contains(position))
                {
                    mCheckedPositions.remove(position);
                }
                else
                {
                    mCheckedPositions.add(position);
                }
                notifyItemChanged(position);
                mDialogCallback.isAnySelected(mCheckedPositions.size() > 0 ? true : false);
            });
        }

    }

    private class TextItemViewHolder extends RecyclerView.ViewHolder
    {
        TextView item;

        private TextItemViewHolder(View itemView)
        {
            super(itemView);
            item = itemView.findViewById(R.id.tv_apply_selection_text_item);
            // Location mode keeps no selected state and passes the clicked position straight to
            // the items callback.
            item.setOnClickListener(v -> mItemsCallback.onSelectedPosition(getAbsoluteAdapterPosition()));
        }

    }
}
