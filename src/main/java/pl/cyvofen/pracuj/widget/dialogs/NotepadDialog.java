/*
 * Shows a full-screen dialog where the user reads, edits and saves a note tied to one offer.
 * show(int) records the offer id, resets the form, displays the dialog and loads any existing note
 * asynchronously; the response decides whether the note counts as new. onSaveClicked then adds,
 * updates or deletes the note on the server, depending on that flag and on whether the input is
 * empty. The outcome is reported through the optional hasNoteListener. A length filter and
 * onTextChanged keep the remaining-characters counter and the divider color in step with the
 * input.
 */
package pl.cyvofen.pracuj.widget.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;

import okhttp3.ResponseBody;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.BasicActivity;
import pl.cyvofen.pracuj.network.NetworkManager;
import pl.cyvofen.pracuj.network.RequestObject;
import pl.cyvofen.pracuj.network.interfaces.ResponseInterface;
import pl.cyvofen.pracuj.network.responses.NoteResponse;
import pl.cyvofen.pracuj.tools.DateTool;
import pl.cyvofen.pracuj.tools.NetworkTool;
import pl.cyvofen.pracuj.tools.tracking.ETrackerEvent;
import pl.cyvofen.pracuj.tools.tracking.ETrackerMask;
import pl.cyvofen.pracuj.tools.tracking.TrackerManager;
import pl.cyvofen.pracuj.tools.utils.function.FunctionUni;

import retrofit2.Call;
import retrofit2.Response;

/**
 * <p>
 * Dialog for viewing and editing the note attached to an offer.
 * </p>
 */
public class NotepadDialog extends Dialog {


    //===================================FIELDS=================================================
    @BindView(R.id.tv_date)
    protected TextView createDate;
    @BindView(R.id.tv_sign_counter)
    protected TextView numberOfSigns;
    @BindView(R.id.v_divider)
    protected View divider;
    @BindView(R.id.acet_input)
    protected AppCompatEditText input;
    @BindView(R.id.fl_progress_container)
    protected View progress;
    /**
     * Receives true after a note is added or updated and false after an existing note is deleted;
     * it may be null, and then nothing is notified.
     */
    private FunctionUni<Boolean> hasNoteListener;

    /**
     * Cap on note length, enforced by the input's length filter and used for the counter. For
     * example, 240 characters show "10 / 250" in blue, while 250 characters show "0 / 250" and
     * turn the counter and divider red.
     */
    private final static int MAX_NUMBER_OF_SINGS = 250;
    /**
     * Stays zero until show(int) sets it; onSaveClicked treats zero or any negative id as no offer
     * and just dismisses.
     */
    private int offerId = 0;
    /**
     * True while no non-empty note has been loaded. On save it picks add over update, and it
     * decides whether an empty input deletes anything on the server.
     */
    private boolean isThisNewNote;


    //=================================CONSTRUCTOR===============================================

    public NotepadDialog(Context context) {
        super(context, R.style.PracujTheme_Dialog);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.notepad_layout, null);
        ButterKnife.bind(this, view);
        this.setContentView(view);
        // The window is stretched to fill the screen in both directions and given the slide
        // animation style, then the changed attributes are applied with setAttributes.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.windowAnimations = R.style.DialogSlideAnimation;
        this.getWindow().setAttributes(lp);

        // Must run after ButterKnife.bind, because init uses the bound views: it applies the
        // 250-character filter and runs onTextChanged once, so the counter starts at "250 / 250"
        // in blue.
        init();

    }

    /** Method inserting initial data
     */
    private void init(){
        // ATTACH
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_NUMBER_OF_SINGS)});
        // DELEGATE
        onTextChanged(input.getText().toString());
    }

    //=================================UTIL======================================================
    /** Method calling default error processor
     */
    private void onError(Response response, boolean isDataCorrupted) {
        //CHECK
        if (getOwnerActivity() instanceof BasicActivity) {
            //ATTACH
            BasicActivity activity = (BasicActivity) getOwnerActivity();
            //DELEGATE
            NetworkTool.checkForError(!activity.isFinishing(), activity, response, null, isDataCorrupted);
        }
    }

    //=================================API=======================================================


    /**
     * Dismisses the dialog only when it is showing.
     */
    @Override
    public void dismiss() {
        //CHECK
        if (this.isShowing()) {
            //DELEGATE
            super.dismiss();
        }
    }

    /** Method calling on clicking close button
     */
    @OnClick(R.id.iv_close)
    public void onCloseClicked(){
        //CHECK
        if (this.isShowing()){
            //DELEGATE
            this.dismiss();
        }
    }

    /** Method calling on clicking save button
     */
    @OnClick(R.id.tv_save)
    public void onSaveClicked(){
        //CHECK
        if (!this.isShowing()){
            // Save does nothing unless the dialog is visible, so a click that arrives after
            // dismissal starts no request.
            return;
        }
        //CHECK
        if (offerId <= 0){
            //DELEGATE
            this.dismiss();
            // Without an offer id from show(int) there is nothing to save against, so the dialog
            // just closes.
            return;
        }
        //PROVIDE
        progress.setVisibility(View.VISIBLE);
        //DELEGATE
        TrackerManager.getInstance().sendEvent(ETrackerEvent.PressNoteSave, ETrackerMask.FirebaseAnalytics);

        //CHECK
        if(TextUtils.isEmpty(input.getText().toString())){

            //CHECK
            if (isThisNewNote){
                //PROVIDE
                progress.setVisibility(View.GONE);
                //DELEGATE
                this.dismiss();
            } else {
                // NETWORK
                Call<ResponseBody> call = NetworkManager.getPracujInterface(this.getContext())
                        .getNetworkInterface()
                        .deleteNote(this.offerId);
                // The input is empty but a note had been loaded, so saving means deleting it on
                // the server; the result arrives asynchronously through the callbacks below.
                new RequestObject<ResponseBody>(new TypeReference<ResponseBody>() {
                }, this.getContext(), call, new ResponseInterface<ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call,
                                          Response<ResponseBody> response, boolean isDataCorrupted) {

                        // On failure the progress overlay is hidden and the dialog stays open for
                        // another try; onError reports the error only when the owner activity is a
                        // BasicActivity.
                        progress.setVisibility(View.GONE);
                        onError(response, isDataCorrupted);
                    }

                    @Override
                    public void onSuccess(Call<ResponseBody> call,
                                          Response<ResponseBody> response) {
                        progress.setVisibility(View.GONE);
                        // The dialog closes only after the server confirms. This dismiss is the
                        // override that does nothing if the dialog is already hidden, and the
                        // listener then learns that the offer has no note.
                        dismiss();
                        //CHECK
                        if (hasNoteListener != null) {
                            //DELEGATE
                            hasNoteListener.apply(false);
                        }
                    }
                }, NetworkManager.getProfileInterfaceBeta(this.getContext())).runRequestAsync();
            }

        } else {
            // NETWORK
            final HashMap<String, String> noteData = new HashMap<>();
            // The request body is a single-entry map with the note under the "text" key.
            noteData.put("text", input.getText().toString());
            // The flag set when the note was loaded picks the endpoint: addNewNote when nothing
            // was stored, updateNote otherwise.
            Call<NoteResponse> call = isThisNewNote ?
                    NetworkManager.getPracujInterface(this.getContext())
                            .getNetworkInterface()
                            .addNewNote(this.offerId, noteData)
                    :
                    NetworkManager.getPracujInterface(this.getContext())
                            .getNetworkInterface()
                            .updateNote(this.offerId, noteData);
            new RequestObject<NoteResponse>(new TypeReference<NoteResponse>() {
            }, this.getContext(), call, new ResponseInterface<NoteResponse>() {
                @Override
                public void onFailure(Call<NoteResponse> call,
                                      Response<NoteResponse> response, boolean isDataCorrupted) {

                    progress.setVisibility(View.GONE);
                    // Failure is handled as for delete: the dialog stays open and keeps the user's
                    // text.
                    onError(response, isDataCorrupted);
                }

                @Override
                public void onSuccess(Call<NoteResponse> call,
                                      Response<NoteResponse> response) {
                    progress.setVisibility(View.GONE);
                    // After a successful add or update the listener receives true, meaning the
                    // offer now has a note.
                    dismiss();
                    //CHECK
                    if (hasNoteListener != null) {
                        //DELEGATE
                        hasNoteListener.apply(true);
                    }
                }
            }, NetworkManager.getProfileInterfaceBeta(this.getContext())).runRequestAsync();
        }

    }

    /**  Method fired as you input or delete any sing in the input.
     * Calculates amount of used characters, changes color of bottom stroke after reaching max
     * amount of signs and change color of amount indicator.
     */
    @OnTextChanged(R.id.acet_input)
    public void onTextChanged(CharSequence text){
        //LOCATE
        boolean isEnd = text.length() >= MAX_NUMBER_OF_SINGS;
        //PROVIDE
        numberOfSigns.setText((MAX_NUMBER_OF_SINGS-text.length()) + " / " + MAX_NUMBER_OF_SINGS);
        //DELEGATE
        divider.setBackgroundResource( isEnd ? R.color.color_gl_red : R.color.color_gl_blue);
        //PROVIDE
        numberOfSigns.setTextColor(this.getContext().getResources().getColor(isEnd ? R.color.color_gl_red : R.color.color_gl_blue));
    }

    /** Setter for any listener checking if note is entered for offer.
     */
    public void setHasNoteListener(FunctionUni<Boolean> hasNoteListener) {
        this.hasNoteListener = hasNoteListener;
    }


    //======================================API=====================================================
    /**
     * @param id id of offer that note will be connected with.
     */
    public void show(int id) {
        //PROVIDE
        TrackerManager.getInstance().sendEvent(ETrackerEvent.ScreenNote, ETrackerMask.FirebaseAnalytics);
        TrackerManager.getInstance().sendEvent(ETrackerEvent.BDTScreenView, ETrackerMask.BigDataTracker);

        // State is reset before the request, so nothing carries over from a previous offer: empty
        // input, new-note flag set, date hidden, progress shown.
        this.offerId = id;
        progress.setVisibility(View.VISIBLE);
        // Setting the text also fires the text watcher bound to the input, so the counter resets
        // to "250 / 250".
        input.setText("");
        isThisNewNote = true;
        createDate.setVisibility(View.GONE);
        // NETWORK
        final Call<NoteResponse> call = NetworkManager.getPracujInterface(this.getContext())
                .getNetworkInterface()
                .getNote(this.offerId);
        // The note is fetched asynchronously. Each callback hides the progress overlay, and a
        // successful one fills the input, the new-note flag and the date label.
        new RequestObject<NoteResponse>(new TypeReference<NoteResponse>() {
        }, this.getContext(), call, new ResponseInterface<NoteResponse>() {
            @Override
            public void onFailure(Call<NoteResponse> call,
                                  Response<NoteResponse> response, boolean isDataCorrupted) {

                // If loading fails, the form stays empty and isThisNewNote stays true, so a later
                // save takes the add path.
                progress.setVisibility(View.GONE);
            }

            // The result is ignored if the dialog was dismissed in the meantime or the body is
            // missing: the progress is hidden and the form is left as it was.
            @Override
            public void onSuccess(Call<NoteResponse> call,
                                  Response<NoteResponse> response) {
                //CHECK
                if (!isShowing() || response == null || response.body() == null) {
                    progress.setVisibility(View.GONE);
                    return;
                }
                //LOCATE
                String note = response.body().text;
                //PROVIDE
                isThisNewNote = TextUtils.isEmpty(note);
                // PROVIDE
                input.setText(note);
                // Moves the cursor to the end of the loaded text so editing continues after it.
                input.setSelection(input.length());
                // START, CHECK
                String date = DateTool.getDateForNote(getContext(), response.body().updateDate);
                // When DateTool yields no date, the saved-date label is hidden instead of showing
                // an empty value.
                if (date != null) {
                    // PROVIDE
                    createDate.setText(getContext().getString(R.string.note_date_save_label, date));
                    createDate.setVisibility(View.VISIBLE);
                } else {
                    createDate.setVisibility(View.GONE);
                }
                progress.setVisibility(View.GONE);
            }
        }, NetworkManager.getProfileInterfaceBeta(this.getContext())).runRequestAsync();
        // The dialog appears right away without waiting for the request, so the progress overlay
        // covers the form until a callback hides it.
        super.show();
    }
}
