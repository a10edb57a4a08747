/*
 * Adds a start and end date editor on top of ProfilDetailsBasicFragment: two tap-to-pick fields, a
 * switch for a period with no end date, and a scroll container. Tapping a field opens
 * CalendarDialog; the picked value is stored in startDate or endDate and shown as month name plus
 * year, unless it would put the start after the end or the end before the start, in which case the
 * field gets a warning and keeps its old value. loadDateToItems fills the same fields from
 * millisecond values, where 0 means no value and a stop of 0 also turns the switch on.
 */
package pl.cyvofen.pracuj.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.List;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.fragments.profile.ProfilDetailsBasicFragment;
import pl.cyvofen.pracuj.network.responses.ErrorResponse;
import pl.cyvofen.pracuj.tools.DateTool;
import pl.cyvofen.pracuj.widget.dialogs.CalendarDialog;

@Deprecated
public abstract class DataBasicFragment extends ProfilDetailsBasicFragment {

    /**
     * Assigned by DataBasicFragment_ViewBinding, which looks up each of these views by its own id,
     * and set back to null by its unbind.
     */
    @BindView(R.id.tv_date_ending)
    public EditText dateBeginning, dateEnding;
    @BindView(R.id.s_date_switch)
    public SwitchCompat dateSwitch;
    @BindView(R.id.sv_scroll_container)
    public ScrollView scroll;
    @BindView(R.id.til_date_ending_warning)
    public TextInputLayout tilBeginingDate, tilEndingDate;
    /**
     * Null until picked or loaded; each click handler creates its own value as today, while
     * checkDate treats the other one being null as no conflict.
     */
    protected Calendar startDate, endDate;

    public DataBasicFragment(@NonNull MainActivity context) {
        super(context);
    }

    @OnClick(R.id.tv_date_begining)
    public void onBeginningDateClicked() {
        if (!isAdded()) {
            return;
        }
        hideKeyboard();

        // With nothing chosen yet the picker opens on today, with the hour reset.
        if (startDate == null) {
            startDate = DateTool.resetHour(Calendar.getInstance());
        }

        CalendarDialog datePicker = new CalendarDialog(getContext(), false, false);
        datePicker.updateCalendar(startDate, DateTool.resetHour(Calendar.getInstance()), clickedCalendar -> {
            // With end March 2020 and a picked start of May 2020, the start is after the end and
            // gets the warning while startDate stays unchanged; the check is skipped while the
            // switch is on, which also hides the end field.
            if (checkDate(endDate, clickedCalendar, false) && !dateSwitch.isChecked()) {
                tilBeginingDate.setError(getString(R.string.beginning_date_warning));
                dateBeginning.setBackgroundResource(R.drawable.edit_text_profile_background_warning);
            } else {
                tilBeginingDate.setError("");
                dateBeginning.setBackgroundResource(R.drawable.edit_text_profile_background);
                startDate = clickedCalendar;
                loadFormatedDateToView(dateBeginning, clickedCalendar);
            }
        });
        datePicker.show();
    }

    @OnClick(R.id.tv_date_ending)
    public void onEndingDateClicked() {
        if (!isAdded()) {
            return;
        }
        hideKeyboard();

        if (endDate == null) {
            endDate = DateTool.resetHour(Calendar.getInstance());
        }

        CalendarDialog datePicker = new CalendarDialog(getContext(), false, false);
        datePicker.updateCalendar(endDate, DateTool.resetHour(Calendar.getInstance()), clickedCalendar -> {
            // An end before the start is refused the same way, for example start May 2020 and
            // picked end March 2020; here the switch is not consulted.
            if (checkDate(startDate, clickedCalendar, true)) {
                tilEndingDate.setError(getString(R.string.ending_date_warning));
                dateEnding.setBackgroundResource(R.drawable.edit_text_profile_background_warning);
            } else {
                tilEndingDate.setError("");
                dateEnding.setBackgroundResource(R.drawable.edit_text_profile_background);
                endDate = clickedCalendar;
                loadFormatedDateToView(dateEnding, clickedCalendar);
            }
        });
        datePicker.show();
    }

    @OnCheckedChanged(R.id.s_date_switch)
    public void onSwitchChecked(boolean checked) {
        // Checked means the period has no end, so the end field is hidden.
        tilEndingDate.setVisibility(checked ? View.GONE : View.VISIBLE);
        if (!checked) {
            // After 300 ms the container scrolls down by its bottom offset so the end field that
            // has just been shown is brought into view.
            scroll.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scroll.scrollTo(0, scroll.getBottom() + scroll.getScrollY());
                }
            }, 300);
        }
    }

    private boolean checkDate(Calendar previousDate, Calendar followDate, boolean swapped) {
        // A missing date leaves nothing to compare, so the pick is accepted.
        if(previousDate == null || followDate == null)
            return false;
            
        // With swapped false the result is true when followDate is after previousDate; with
        // swapped true, when it is before; equal instants never count as a conflict.
        if (swapped) {
            return followDate.getTime().before(previousDate.getTime());
        } else {
            return followDate.getTime().after(previousDate.getTime());
        }
    }

    public static void loadFormatedDateToView(TextView view, Calendar calendar) {
        // Calendar.MONTH starts at 0 for January, so the months array must list 12 names in
        // calendar order; March 2021 gives index 2 and the name at that index followed by " 2021",
        // with no day shown.
        String[] monthsNames = view.getResources().getStringArray(R.array.months);
        view.setText(monthsNames[calendar.get(Calendar.MONTH)] + " " + calendar.get(Calendar.YEAR));
    }

    protected void loadDateToItems(long start, long stop) {
        // A stop of 0 means the period has no end, so the switch is turned on.
        dateSwitch.setChecked(stop == 0);

        // A zero start or stop leaves the matching field and Calendar as they were.
        if (start != 0) {
            startDate = DateTool.resetHour(Calendar.getInstance());
            startDate.setTimeInMillis(start);
            loadFormatedDateToView(dateBeginning, startDate);
        }

        if (stop != 0) {
            endDate = DateTool.resetHour(Calendar.getInstance());
            endDate.setTimeInMillis(stop);
            loadFormatedDateToView(dateEnding, endDate);
        }
    }

    /**
     * Produces "<month> <year> - " and then either the "present" string when stopMillis is 0 or
     * the end's month and year, so a start in March 2019 with no end shows the March name, "2019 -
     * " and that string.
     */
    public static void loadTwoFormatedDateToView(TextView view, long startMillis, long stopMillis) {
        StringBuilder builder = new StringBuilder();
        String[] monthsNames = view.getResources().getStringArray(R.array.months);
        Calendar calendar = DateTool.resetHour(Calendar.getInstance());
        calendar.setTimeInMillis(startMillis);
        builder.append(monthsNames[calendar.get(Calendar.MONTH)] + " " + calendar.get(Calendar.YEAR) + " - ");
        if (stopMillis == 0) {
            builder.append(view.getResources().getString(R.string.present));
        } else {
            Calendar calendarStop = DateTool.resetHour(Calendar.getInstance());
            calendarStop.setTimeInMillis(stopMillis);
            builder.append(monthsNames[calendarStop.get(Calendar.MONTH)] + " " + calendarStop.get(Calendar.YEAR));
        }
        view.setText(builder.toString());
    }

    @Override
    public String getMessageForBody(List<ErrorResponse> errorBasics) {
        // The error list is ignored and one generic message is always returned.
        return getString(R.string.error_default_monit_for_user);
    }
}
