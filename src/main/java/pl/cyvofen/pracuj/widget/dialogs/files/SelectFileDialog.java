/*
 * Shows a bottom-anchored, content-height dialog that lists file types as tappable rows and
 * reports the chosen type code to OnItemTypeSelectListener. setItems builds the rows from an int
 * array of codes, maps each code to a label through getTextId and skips codes that have none. Each
 * label carries its code as a tag. A tap dismisses the dialog and passes that tag on.
 */
package pl.cyvofen.pracuj.widget.dialogs.files;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.data.veles;
import pl.cyvofen.pracuj.tools.CommonTools;

public class SelectFileDialog extends Dialog implements View.OnClickListener {

    protected LinearLayout mTypeContainer;
    private OnItemTypeSelectListener listener;

    public SelectFileDialog(@NonNull Context context, @NonNull OnItemTypeSelectListener itemTypeSelectListener) {
        super(context, R.style.PracujTheme_PickerDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View mContentView = getLayoutInflater().inflate(R.layout.file_type_layout, null);
        mTypeContainer = mContentView.findViewById(R.id.ll_choose_file_type_container);

        setContentView(mContentView);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = CommonTools.getScreenSize(context)[0];
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = R.style.DialogSlideAnimation;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
        listener = itemTypeSelectListener;
    }

    /**
     * Maps the four known codes to labels. Any other code returns R.string.empty, which setItems
     * reads as "make no row".
     */
    @StringRes
    private int getTextId(int fileType) {
        if (fileType == veles.file.EPolicyDescriptor.CV) {
            return R.string.label_file_type_cv;
        } else if (fileType == veles.file.EPolicyDescriptor.LocalProfileCV) {
            return R.string.label_file_type_create_cv_from_profile;
        } else if (fileType == veles.file.EPolicyDescriptor.CoverLetter) {
            return R.string.label_file_type_ml;
        } else if (fileType == veles.file.EPolicyDescriptor.Other) {
            return R.string.label_file_type_other;
        }

        return R.string.empty;
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (view.getTag() != null) {
            listener.onItemTypeSelected((Integer) view.getTag());
        }
    }

    /**
     * Rebuilds the list: it removes the old rows, then adds one label-and-divider pair per known
     * code in array order. A null array keeps the current rows, and a repeated code makes a
     * repeated row.
     */
    public void setItems(int[] items) {
        if (items != null) {
            mTypeContainer.removeAllViewsInLayout();
            LayoutInflater inflater = LayoutInflater.from(getContext());

            for (int i = 0; i < items.length; i++) {
                int itemType = items[i];
                int textId = getTextId(itemType);

                if (textId != R.string.empty) {
                    inflater.inflate(R.layout.included_file_type_item, mTypeContainer, true);

                    // Each inflated item adds a label followed by a divider
                    TextView textView = (TextView) mTypeContainer.getChildAt(mTypeContainer.getChildCount() - 2);
                    View divider = mTypeContainer.getChildAt(mTypeContainer.getChildCount() - 1);

                    textView.setText(textId);
                    textView.setTag(itemType);
                    textView.setOnClickListener(this);

                    // Only the newest row hides its divider and the row before shows its own again,
                    // so the list has no trailing line even when later types are skipped.
                    if (mTypeContainer.getChildCount() > 2) mTypeContainer.getChildAt(mTypeContainer.getChildCount() - 3).setVisibility(View.VISIBLE);
                    // Worked example for codes {CV, an unknown code, Other}: after CV the children
                    // are [label, divider hidden]. The unknown code adds nothing. Other brings the
                    // count to four, so index 1 is shown again and index 3 is hidden.
                    divider.setVisibility(View.GONE);
                }
            }
        }
    }

    public interface OnItemTypeSelectListener {
        void onItemTypeSelected(int fileType);
    }
}
