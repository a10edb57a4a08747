/*
 * Shows a bottom-anchored, full-height dialog that lists the user's files so one can be deleted or
 * previewed. Either show overload fills the list: one fetches all file metadata from the server
 * and keeps only CV files or only non-CV files, the other takes a list the caller already has. Row
 * clicks come back to the dialog through DeleteAdapterListener. A delete sends a network request
 * and on success reports the file to the DeleteFileListener, then dismisses and runs the consumer
 * given to show. A preview hands the download and opening of the file to the hosting
 * BasicFragment, and a shared progress overlay covers the list while any request or download runs.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.core.type.TypeReference;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.fragments.BasicFragment;
import pl.cyvofen.pracuj.interfaces.FileDownloadInterface;
import pl.cyvofen.pracuj.network.NetworkManager;
import pl.cyvofen.pracuj.network.RequestObject;
import pl.cyvofen.pracuj.network.interfaces.ResponseInterface;
import pl.cyvofen.pracuj.network.models.FileData;
import pl.cyvofen.pracuj.network.models.FileMetaData;
import pl.cyvofen.pracuj.tools.CommonTools;
import pl.cyvofen.pracuj.tools.StringTool;
import pl.cyvofen.pracuj.tools.tracking.ETrackerEvent;
import pl.cyvofen.pracuj.tools.tracking.ETrackerMask;
import pl.cyvofen.pracuj.tools.tracking.TrackerManager;
import pl.cyvofen.pracuj.tools.utils.function.Consumer;

import retrofit2.Call;
import retrofit2.Response;

public class DeleteFileDialog extends Dialog {

    private RecyclerView recycler;
    private TextView message;
    private TextView title;
    private DeleteFilesAdapter adapter;
    private View progress;
    /**
     * Set by either show overload and run only after a successful delete while the dialog is still
     * showing; a delete can only be clicked after show has stored it.
     */
    private Consumer eventAfterDeleteConsumer;
    /**
     * Told about every successful server delete, including one whose response arrives after the
     * dialog was closed.
     */
    private DeleteFileListener deleteFileListener;
    /**
     * Host fragment that downloads a previewed file and then opens it in another app.
     */
    private BasicFragment fragment;

    public DeleteFileDialog(@NonNull Context context, @NonNull DeleteFileListener deleteListener, @NonNull BasicFragment basicFragment) {
        super(context, R.style.PracujTheme_PickerDialog);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        deleteFileListener = deleteListener;
        fragment = basicFragment;

        View mContentView = getLayoutInflater().inflate(R.layout.delete_file_layout, null);
        setContentView(mContentView);

        recycler = mContentView.findViewById(R.id.rv_items_container);
        message = mContentView.findViewById(R.id.tv_message);
        progress = mContentView.findViewById(R.id.pb_progress);
        title = mContentView.findViewById(R.id.tv_title);
        // Delete clicks go to removeFile. Preview clicks go to the fragment, whose download
        // callbacks show the overlay while downloading, hide it on failure or completion, and
        // launch an app for the downloaded file.
        adapter = new DeleteFilesAdapter(context, new DeleteAdapterListener() {
            @Override
            public void onDeleteFileClicked(FileMetaData file) {
                TrackerManager.getInstance().sendEvent(ETrackerEvent.PressDocumentsDeleteDocumentLimit, ETrackerMask.FirebaseAnalytics);
                removeFile(file);
            }

            @Override
            public void onPreviewFileClicked(FileMetaData file) {
                TrackerManager.getInstance().sendEvent(ETrackerEvent.PressDocumentsFilePreview, ETrackerMask.FirebaseAnalytics);
                fragment.downloadAndPreviewUserFile(false, file, new FileDownloadInterface() {
                    @Override
                    public void onFileDownloadFailed(Response response) {
                        setProgressVisibility(false);
                    }

                    @Override
                    public void onFileDownloadStarted() {
                        setProgressVisibility(true);
                    }

                    @Override
                    public void onFileDownloaded(File file) {
                        setProgressVisibility(false);
                        fragment.launchApp(file);
                    }
                });
            }
        });

        recycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recycler.setAdapter(adapter);

        // Swallows clicks so the views under the progress overlay stay inactive
        progress.setOnClickListener(v -> {
        });
        mContentView.findViewById(R.id.iv_back).setOnClickListener(view -> {
            if (isShowing()) {
                dismiss();
            }
        });

        // The window spans the screen width and full height, is anchored to the bottom and uses
        // the slide animation; setAttributes applies the edited params.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = CommonTools.getScreenSize(context)[0];
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.windowAnimations = R.style.DialogSlideAnimation;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Deletes the file on the server by its guid while the overlay blocks input. Either outcome
     * hides the overlay. A failure only closes the dialog, while a success first reports the file
     * to deleteFileListener and then closes the dialog and runs the stored consumer.
     */
    private void removeFile(FileMetaData file) {

        setProgressVisibility(true);

        Call<ResponseBody> call = NetworkManager.getPracujInterface(getContext())
                .getNetworkInterface()
                .deleteUserFile(file.guid);

        new RequestObject<>(new TypeReference<ResponseBody>() {
        }, getContext(), call, new ResponseInterface<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Response<ResponseBody> response, boolean b) {
                setProgressVisibility(false);
                if (isShowing()) {
                    dismiss();
                }
            }

            @Override
            public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                setProgressVisibility(false);
                deleteFileListener.onFileDeleted(file);
                if (isShowing()) {
                    dismiss();
                    // Skipped when the user closed the dialog before the response arrived, so the
                    // follow-up action runs only while the list is still on screen.
                    eventAfterDeleteConsumer.apply();
                }
            }
        }, NetworkManager.getPracujInterface(getContext())).runRequestAsync();
    }

    private void setProgressVisibility(boolean isVisible) {
        progress.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the dialog at once with the overlay up, then loads all file metadata and keeps only
     * the requested kind. A failed request closes the dialog. A result that arrives after the
     * dialog closed, or that has no body, is ignored, and the overlay is still hidden.
     */
    public void show(boolean isCvFileType, @NonNull Consumer consumer) {
        title.setText(isCvFileType ? R.string.label_cv : R.string.label_other_documents);
        eventAfterDeleteConsumer = consumer;
        setProgressVisibility(true);
        super.show();
        Call<List<FileMetaData>> call = NetworkManager.getPracujInterface(getContext())
                .getNetworkInterface()
                .getUsersFilesMetaData();

        new RequestObject<>(new TypeReference<List<FileMetaData>>() {
        }, getContext(), call, new ResponseInterface<List<FileMetaData>>() {
            @Override
            public void onFailure(Call<List<FileMetaData>> call, Response<List<FileMetaData>> response, boolean b) {
                setProgressVisibility(false);
                if (isShowing()) {
                    dismiss();
                }
            }

            @Override
            public void onSuccess(Call<List<FileMetaData>> call, Response<List<FileMetaData>> response) {
                setProgressVisibility(false);
                if (isShowing() && response != null && response.body() != null) {
                    List<FileMetaData> files = new ArrayList<>();
                    for (FileMetaData file : response.body()) {
                        // Keeps a file when its CV-ness matches the flag: with isCvFileType true
                        // only CV entries pass, with false every non-CV entry passes, for example
                        // both a motivation letter and an "other" file.
                        if ((isCvFileType && FileData.FileType.CV.equals(file.getRawTypeId()))
                                || (!isCvFileType && !FileData.FileType.CV.equals(file.getRawTypeId()))) {
                            files.add(file);
                        }
                    }
                    adapter.setItems(files);
                    // The message is set only once the list has loaded, so a failed or empty
                    // response leaves it unchanged.
                    message.setText(getContext().getString(isCvFileType ? R.string.max_number_of_cv_files_message : R.string.max_number_of_other_files_message));
                }
            }
        }, NetworkManager.getPracujInterface(getContext())).runRequestAsync();
    }

    /**
     * Shows a list the caller already has without any request, so the overlay is hidden. A null
     * list leaves the adapter's previous rows in place.
     */
    public void show(boolean isCvFileType, List<FileMetaData> files, @NonNull Consumer consumer) {
        title.setText(isCvFileType ? R.string.label_cv : R.string.label_other_documents);
        eventAfterDeleteConsumer = consumer;
        adapter.setItems(files);
        message.setText(getContext().getString(isCvFileType ? R.string.max_number_of_cv_files_message : R.string.max_number_of_other_files_message));
        setProgressVisibility(false);
        super.show();
    }

    /**
     * Implemented in the constructor and called by the adapter's row click handlers.
     */
    public interface DeleteAdapterListener {

        void onDeleteFileClicked(FileMetaData file);

        void onPreviewFileClicked(FileMetaData file);
    }

    public interface DeleteFileListener {
        void onFileDeleted(FileMetaData file);
    }

    /**
     * Caches the row views looked up once per inflated delete_file_item layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView date;
        TextView delete;
        TextView badge;
        View container;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_file_name);
            date = itemView.findViewById(R.id.tv_date);
            delete = itemView.findViewById(R.id.tv_delete);
            badge = itemView.findViewById(R.id.tv_badge);
            container = itemView.findViewById(R.id.ll_container);
        }
    }

    /**
     * Non-static so it can use the dialog's getContext for badge labels.
     */
    public class DeleteFilesAdapter extends RecyclerView.Adapter<ViewHolder> {

        private List<FileMetaData> items = new ArrayList<>();
        private LayoutInflater inflater;
        private DeleteAdapterListener listener;

        public DeleteFilesAdapter(Context context, @NonNull DeleteAdapterListener listener) {
            inflater = LayoutInflater.from(context);
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Null is ignored and the current rows stay. Otherwise the rows are copied into the
         * adapter's own list, so later changes to the passed list are not shown.
         */
        public void setItems(List<FileMetaData> files) {
            if (files != null) {
                items.clear();
                items.addAll(files);
                notifyDataSetChanged();
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!items.isEmpty() && items.size() >= position) {
                FileMetaData file = items.get(position);
                holder.name.setText(file.name);
                holder.date.setText(StringTool.formatDate(file.createDate));
                // The lambdas capture this position's file, so rebinding a recycled holder
                // replaces them with listeners for its new file.
                holder.delete.setOnClickListener(view -> listener.onDeleteFileClicked(file));
                holder.container.setOnClickListener(view -> listener.onPreviewFileClicked(file));

                // CV and ML each get their own label and colour, and every other type falls to the
                // generic "others" badge.
                switch (file.getRawTypeId()) {

                    case CV:
                        holder.badge.setText(getContext().getString(R.string.label_cv));
                        holder.badge.setBackgroundResource(R.color.color_light_blue);
                        break;
                    case ML:
                        holder.badge.setText(getContext().getString(R.string.label_file_motivation_letter));
                        holder.badge.setBackgroundResource(R.color.color_gl_sec_gray_font);
                        break;
                    default:
                        holder.badge.setText(getContext().getString(R.string.label_file_others));
                        holder.badge.setBackgroundResource(R.color.color_gray);
                        break;
                }
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            View view = inflater.inflate(R.layout.delete_file_item, viewGroup, false);
            return new ViewHolder(view);
        }
    }
}
