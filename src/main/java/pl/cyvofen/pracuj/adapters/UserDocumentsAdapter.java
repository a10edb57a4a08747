/*
 * Shows one section of the user's documents in a RecyclerView. The row count and each row's
 * FileInfo come from DataController, keyed by the section type. Clicks go to BehaviourController
 * with that section type and the row's current adapter position. One view type, set for the whole
 * adapter, picks the layout: default and select share a layout with preview, remove and default
 * controls, while remove uses a layout with only a delete control. Nothing is listed until both
 * setSectionType and setDataController have been called.
 */
package pl.cyvofen.pracuj.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.data.veles;
import pl.cyvofen.pracuj.fragments.files.UserDocumentsFragment;
import pl.cyvofen.pracuj.tools.StringTool;

public class UserDocumentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type constants for setViewType; the adapter uses one of them for all rows at a time.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_REMOVE = 1;
    public static final int TYPE_SELECT = 2;

    /**
     * Stays null until setSectionType is called; while it is null, getItemCount returns 0 and
     * updateViewHolder binds nothing.
     */
    private Integer mSectionType = null;
    private DataController mDataController;
    private BehaviourController mBehaviourController;
    /**
     * getItemViewType returns this for every position, so every row is created and bound with the
     * same layout.
     */
    private int mViewType = TYPE_DEFAULT;

    public void setDataController(DataController dataController) {
        mDataController = dataController;
    }

    public void setBehaviourController(BehaviourController behaviourController) {
        mBehaviourController = behaviourController;
    }

    public void setSectionType(int sectionType) {
        this.mSectionType = sectionType;
    }

    public void setViewType(int viewType) {
        this.mViewType = viewType;
    }

    public Integer getSectionType() {
        return mSectionType;
    }

    /**
     * Also true when the data controller or the section type has not been set, because
     * getItemCount then returns 0.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public int getItemViewType(int position) {
        return mViewType;
    }

    @Override
    public int getItemCount() {
        // Both pieces are needed to ask for a size, for example a section type of 2 with no data
        // controller gives 0 rows.
        return mDataController != null && mSectionType != null ?
                mDataController.getItemSize(mSectionType) : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context parentContext = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(parentContext);
        RecyclerView.ViewHolder viewHolder = null;
        View view;

        // unknown view types produce no holder
        switch (mViewType) {
            case TYPE_SELECT:
            case TYPE_DEFAULT:
                view = inflater.inflate(R.layout.user_files_item, parent, false);
                viewHolder = new ViewHolderDefault(view);
                break;
            case TYPE_REMOVE:
                view = inflater.inflate(R.layout.delete_file_item, parent, false);
                viewHolder = new ViewHolderRemove(view);
                break;
        }

        if (viewHolder != null) {
            // A final copy lets the click lambdas capture the holder and read its position later.
            final RecyclerView.ViewHolder holder = viewHolder;
            // Each callback ignores its own argument and reads holder.getAdapterPosition() when
            // the click happens, so the position stays correct after rows are inserted or removed.
            // The controller field is also read at click time, so a controller set after holders
            // exist still gets clicks, and a null controller turns the click into a no-op.
            OnClick onItemClick = position -> {
                if (mBehaviourController != null) {
                    mBehaviourController.itemClick(mSectionType, holder.getAdapterPosition());
                }
            };

            OnClick onPreviewClick = position -> {
                if (mBehaviourController != null) {
                    mBehaviourController.previewItem(mSectionType, holder.getAdapterPosition());
                }
            };

            OnClick onRemoveClick = position -> {
                if (mBehaviourController != null) {
                    mBehaviourController.removeItem(mSectionType, holder.getAdapterPosition());
                }
            };

            OnClick onDefaultClick = position -> {
                if (mBehaviourController != null) {
                    mBehaviourController.defaultItem(mSectionType, holder.getAdapterPosition());
                }
            };

            // Default and select rows wire all five controls; remove rows have only name, date and
            // delete.
            switch (mViewType) {
                case TYPE_SELECT:
                case TYPE_DEFAULT:
                    ViewHolderDefault holderDefault = (ViewHolderDefault) holder;
                    // Tapping the name or the date counts as an item click.
                    holderDefault.tvFileName.setOnClickListener(view1 -> onItemClick.onClick(holder.getAdapterPosition()));
                    holderDefault.tvDate.setOnClickListener(view1 -> onItemClick.onClick(holder.getAdapterPosition()));
                    holderDefault.tvPreview.setOnClickListener(view1 -> onPreviewClick.onClick(holder.getAdapterPosition()));
                    holderDefault.tvRemove.setOnClickListener(view1 -> onRemoveClick.onClick(holder.getAdapterPosition()));
                    holderDefault.tvDefault.setOnClickListener(view1 -> onDefaultClick.onClick(holder.getAdapterPosition()));
                    break;
                case TYPE_REMOVE:
                    ViewHolderRemove holderRemove = (ViewHolderRemove) holder;
                    holderRemove.tvFileName.setOnClickListener(view1 -> onItemClick.onClick(holder.getAdapterPosition()));
                    holderRemove.tvDate.setOnClickListener(view1 -> onItemClick.onClick(holder.getAdapterPosition()));
                    // On remove rows, tvRemove holds the layout's tv_delete view.
                    holderRemove.tvRemove.setOnClickListener(view1 -> onRemoveClick.onClick(holder.getAdapterPosition()));
                break;
            }
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        updateViewHolder(holder, position);
    }

    /**
     * A non-null section type plus a position below getItemCount implies the count was above 0,
     * which only happens when mDataController is non-null, so getItem is never called without a
     * controller.
     */
    private void updateViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mSectionType != null && position < getItemCount()) {
            UserDocumentsFragment.FileInfo fileInfo = mDataController.getItem(mSectionType, position);

            // A null item returns before any view is touched, so a recycled holder keeps the text
            // it showed last.
            if (fileInfo == null) {
                return;
            }

            Context viewContext = holder.itemView.getContext();
            // This is the holder's own view type, fixed from mViewType when the holder was
            // created.
            int holderType = holder.getItemViewType();

            boolean isSelected = fileInfo.isSelected();
            TextView vName, vDate, vBadge;

            switch (holderType) {
                case TYPE_SELECT:
                case TYPE_DEFAULT:
                    ViewHolderDefault holderDefault = (ViewHolderDefault) holder;
                    vName = holderDefault.tvFileName;
                    vDate = holderDefault.tvDate;
                    vBadge = holderDefault.tvBadge;

                    // The default-file controls appear only for CV files. A default CV shows the
                    // icon and the gray "selected" text, while a non-default CV hides the icon and
                    // shows the blue "select" text.
                    if (fileInfo.getType() == veles.file.EPolicyDescriptor.CV) {
                        holderDefault.vDefaultDivider.setVisibility(View.VISIBLE);
                        holderDefault.tvDefault.setVisibility(View.VISIBLE);
                        holderDefault.ivDefaultIco.setVisibility(fileInfo.isDefault() ? View.VISIBLE : View.GONE);
                        holderDefault.tvDefault.setText(fileInfo.isDefault() ? R.string.user_documents_default_selected : R.string.user_documents_default_select);
                        holderDefault.tvDefault.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), fileInfo.isDefault() ? R.color.color_gl_gray_7e7e7e : R.color.color_gl_blue));
                    } else {
                        holderDefault.ivDefaultIco.setVisibility(View.GONE);
                        holderDefault.vDefaultDivider.setVisibility(View.GONE);
                        holderDefault.tvDefault.setVisibility(View.GONE);
                    }
                    break;
                case TYPE_REMOVE:
                    ViewHolderRemove holderRemove = (ViewHolderRemove) holder;
                    vName = holderRemove.tvFileName;
                    vDate = holderRemove.tvDate;
                    vBadge = holderRemove.tvBadge;
                    break;
                // Unknown holder types return here, before any text or badge is set.
                default:
                    return;
            }

            // An empty name or date clears that view's text.
            if (!TextUtils.isEmpty(fileInfo.getName())) {
                vName.setText(fileInfo.getName());
            } else {
                vName.setText("");
            }

            // The raw date goes through StringTool.formatDate and is inserted into the
            // label_add_date string.
            if(!TextUtils.isEmpty(fileInfo.getDate())) {
                vDate.setText(viewContext.getString(R.string.label_add_date,
                        StringTool.formatDate(fileInfo.getDate())));
            } else {
                vDate.setText("");
            }

            // The badge text and color follow the file type; cover letters and all other types
            // share one background color.
            if (fileInfo.getType() == veles.file.EPolicyDescriptor.CV) {
                vBadge.setText(viewContext.getString(R.string.label_cv));
                vBadge.setBackgroundResource(R.color.color_gl_40b4e5);
            } else if (fileInfo.getType() == veles.file.EPolicyDescriptor.CoverLetter) {
                vBadge.setText(viewContext.getString(R.string.label_file_motivation_letter));
                vBadge.setBackgroundResource(R.color.color_gl_1b75bc);
            } else {
                vBadge.setText(viewContext.getString(R.string.label_file_others));
                vBadge.setBackgroundResource(R.color.color_gl_1b75bc);
            }

            // In select mode, selected rows get black text and unselected rows get gray text. This
            // runs after the badge step, so an unselected row's badge background is replaced with
            // light gray whatever its file type.
            if (holderType == TYPE_SELECT) {
                vName.setTextColor(ContextCompat.getColor(viewContext,
                        isSelected ? R.color.color_gl_black : R.color.color_gl_gray_7e7e7e));
                vDate.setTextColor(ContextCompat.getColor(viewContext,
                        isSelected ? R.color.color_gl_black : R.color.color_gl_gray_7e7e7e));

                if (!isSelected) {
                    vBadge.setBackgroundResource(R.color.color_gl_d6d6d6);
                }
            }
        }
    }

    /**
     * Holder for the shared default and select layout.
     */
    public static class ViewHolderDefault extends RecyclerView.ViewHolder {
        ImageView ivDefaultIco;
        TextView tvFileName;
        TextView tvDate;
        TextView tvBadge;
        TextView tvPreview;
        TextView tvRemove;
        LinearLayout llContent;
        TextView tvDefault;
        View vDefaultDivider;
        View handle;

        public ViewHolderDefault(@NonNull View itemView) {
            super(itemView);
            ivDefaultIco = itemView.findViewById(R.id.iv_default_ico);
            tvFileName = itemView.findViewById(R.id.tv_file_name);
            tvDefault = itemView.findViewById(R.id.tv_default);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvBadge = itemView.findViewById(R.id.tv_badge);
            tvPreview = itemView.findViewById(R.id.tv_preview);
            tvRemove = itemView.findViewById(R.id.tv_remove);
            llContent = itemView.findViewById(R.id.ll_main_content);
            vDefaultDivider = itemView.findViewById(R.id.v_default_divider);
            handle = itemView.findViewById(R.id.ll_main);
        }
    }

    /**
     * Holder for the remove layout; its delete view is stored as tvRemove so the click wiring can
     * treat it like the remove control.
     */
    public static class ViewHolderRemove extends RecyclerView.ViewHolder {
        TextView tvFileName;
        TextView tvDate;
        TextView tvBadge;
        TextView tvRemove;

        public ViewHolderRemove(@NonNull View itemView) {
            super(itemView);
            tvFileName = itemView.findViewById(R.id.tv_file_name);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvBadge = itemView.findViewById(R.id.tv_badge);
            tvRemove = itemView.findViewById(R.id.tv_delete);
        }
    }

    /**
     * Every method gets the adapter's section type and the holder's adapter position, which can be
     * RecyclerView.NO_POSITION when the holder is no longer tied to an adapter position.
     */
    public interface BehaviourController {
        void itemClick(int sectionType, int position);
        void previewItem(int sectionType, int position);
        void defaultItem(int sectionType, int position);
        void removeItem(int sectionType, int position);
    }

    /**
     * getItemSize sets the row count for a section; getItem may return null, and that row is then
     * left unbound.
     */
    public interface DataController {
        UserDocumentsFragment.FileInfo getItem(int sectionType, int position);
        int getItemSize(int sectionType);
    }

    /**
     * Internal callback used to forward row clicks to the behaviour controller.
     */
    public interface OnClick {
        void onClick(int id);
    }
}
