/*
 * Bottom dialog with year, month and optional day pickers for choosing a date. Every picker works
 * on indices: the year index is offset from MIN_YEAR_VALUE, the month index equals Calendar.MONTH,
 * and the day index is the day minus one. updateCalendar must be called before showing, because it
 * sets the year range, day count, initial values and listener. Changing the month or year
 * recomputes the day count. Accept rebuilds a Calendar from the indices and reports it.
 */
package pl.cyvofen.pracuj.widget.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import java.util.Calendar;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.DateTool;
import pl.cyvofen.pracuj.tools.LayoutTool;

public class CalendarDialog extends Dialog {

    public interface DateChangeListener {
        void onDateChanged(Calendar currentDate);
    }

    /**
     * Year index 0 maps to this year. Example: index 124 is 2024.
     */
    private static final int MIN_YEAR_VALUE = 1900;

    private NumberPicker years;
    private NumberPicker months;
    private NumberPicker days;

    private DateChangeListener listener;

    Calendar startDate = DateTool.resetHour(Calendar.getInstance());

    public CalendarDialog(@NonNull Context context, boolean withDaysToPick, boolean birthdayMonths) {
        super(context, R.style.PracujTheme_PickerDialog);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View content = getLayoutInflater().inflate(R.layout.calendar_layout, null);

        years = (NumberPicker) content.findViewById(R.id.rv_years);
        months = (NumberPicker) content.findViewById(R.id.rv_months);
        days = (NumberPicker) content.findViewById(R.id.rv_days);

        content.findViewById(R.id.tv_accept).setOnClickListener(view -> setNewDate());

        // Hidden when days are not wanted, but setNewDate still reads this picker's value.
        days.setVisibility(withDaysToPick ? View.VISIBLE : View.GONE);

        String[] monthsValues = getContext().getResources().getStringArray(birthdayMonths ? R.array.birthday_months : R.array.months);

        months.setMinValue(0);
        // Month indices 0 to length-1 line up with Calendar.MONTH because the string array is
        // shown in index order.
        months.setMaxValue(monthsValues.length - 1);
        months.setDisplayedValues(monthsValues);
        months.setWrapSelectorWheel(false);

        // Rebuilds the day list for the chosen month and year. Example: February 2024 gives 29
        // days, so the day picker becomes 0..28.
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> {
            if (oldVal == newVal) {
                return;
            }

            Calendar c = DateTool.resetHour(Calendar.getInstance());

            int mIndex = months.getValue();
            int yIndex = years.getValue() + MIN_YEAR_VALUE;

            // Avoid rolling over into the next month when today's day does not exist in the chosen month
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.MONTH, mIndex);
            c.set(Calendar.YEAR, yIndex);

            updateDays(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        };

        months.setOnValueChangedListener(listener);
        years.setOnValueChangedListener(listener);

        setContentView(content);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Fixed 200dp height, converted to pixels for this device's density.
        layoutParams.height = LayoutTool.convertDpToPixels(context.getResources(), 200);
        layoutParams.windowAnimations = R.style.DialogSlideAnimation;

        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);

        setCanceledOnTouchOutside(true);
    }

    private void setNewDate() {
        Calendar newDate = DateTool.resetHour(Calendar.getInstance());
        // Converts indices back to a date. Example: indices 124, 1, 14 become 15 February 2024.
        // The time fields are cleared by resetHour.
        newDate.set(MIN_YEAR_VALUE + years.getValue(), months.getValue(), 1 + days.getValue());

        // With no listener set, accepting only dismisses.
        if (listener != null) {
            listener.onDateChanged(newDate);
        }

        dismiss();
    }

    /**
     * Shows 1..actualMaximum on indices 0..actualMaximum-1.
     */
    private void updateDays(int actualMaximum) {
        String[] newDays = new String[actualMaximum];

        for (int i = 0; i < actualMaximum; i++) {
            newDays[i] = String.valueOf(1 + i);
        }

        days.setMinValue(0);
        // The displayed values are cleared before the range changes, so an old array sized for a
        // different month is never paired with the new range.
        days.setDisplayedValues(null);
        days.setMaxValue(actualMaximum - 1);
        days.setDisplayedValues(newDays);
        days.setWrapSelectorWheel(false);
    }

    private void updateYear(Calendar maxDate) {
        // Count of years from MIN_YEAR_VALUE through maxDate's year inclusive. Example: 2025 gives
        // 126 entries, 1900..2025.
        int diff = (maxDate.get(Calendar.YEAR) - MIN_YEAR_VALUE) + 1;

        String[] newYears = new String[diff];

        for (int i = 0; i < diff; i++) {
            newYears[i] = String.valueOf(MIN_YEAR_VALUE + i);
        }

        years.setDisplayedValues(null);
        years.setMinValue(0);
        years.setMaxValue(diff - 1);
        years.setDisplayedValues(newYears);
        years.setWrapSelectorWheel(false);
    }

    /**
     * Call before showing. The order matters because updateYear and updateDays set the ranges that
     * the later setValue calls must fall within. Example: selected 15 February 2024 gives y=124,
     * m=1, d=14.
     */
    public void updateCalendar(Calendar selected, Calendar maxDate, DateChangeListener listener) {
        this.startDate = selected;
        this.listener = listener;

        updateYear(maxDate);

        int y = selected.get(Calendar.YEAR) - MIN_YEAR_VALUE;
        int m = selected.get(Calendar.MONTH);
        int d = selected.get(Calendar.DAY_OF_MONTH) - 1;

        // Uses the selected date's own month length, so the day index is in range before
        // days.setValue.
        updateDays(selected.getActualMaximum(Calendar.DAY_OF_MONTH));

        days.setValue(d);
        months.setValue(m);
        years.setValue(y);
    }
}
