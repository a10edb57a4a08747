/*
 * Picks a date with three number pickers whose values are zero-based indexes. The day index is day
 * minus 1, the month index is the Calendar month, and the year index is year minus 1900. The
 * constructor hides pickers according to EDialogType, fills the month names and the years 1900
 * through maxDate's year, then sizes the day list and positions every picker from birthdate. A
 * change of month or year rebuilds the day list to that month's length. Save turns the indexes
 * back into a Calendar and hands it to the listener before closing.
 */
package pl.cyvofen.pracuj.widget.dialogs.apply;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.DateTool;

public class ApplyDateDialog extends Dialog
{
    /**
     * Year index 0 stands for this year, so index 124 means 2024.
     */
    private static final int MIN_YEAR_VALUE = 1900;
    @BindView(R.id.np_apply_date_dialog_days) protected NumberPicker mDaysView;
    @BindView(R.id.np_apply_date_dialog_months) protected NumberPicker mMonthsView;
    @BindView(R.id.np_apply_date_dialog_years) protected NumberPicker mYearsView;
    @BindView(R.id.v_apply_date_dialog_separator_1) protected View mSeparator1;
    @BindView(R.id.v_apply_date_dialog_separator_3) protected View mSeparator3;
    private OnSaveClickListener mOnSaveClickListener;

    /**
     * The year range must be filled before setDate, otherwise the year index has no range to land
     * in.
     */
    public ApplyDateDialog(@NonNull Context context, EDialogType type, Calendar birthdate, Calendar maxDate)
    {
        super(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        View contentView = LayoutInflater.from(context).inflate(R.layout.apply_date_dialog, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        prepareView(type);
        setMonths();
        setYears(maxDate);
        setDate(birthdate);
    }

    private void prepareView(EDialogType type)
    {
        switch (type)
        {
            case MONTHS:
            {
                mSeparator1.setVisibility(View.GONE);
                mDaysView.setVisibility(View.GONE);
                ((LinearLayout.LayoutParams) mSeparator3.getLayoutParams()).weight = 2;
                break;
            }
            case YEARS:
            {
                mSeparator1.setVisibility(View.GONE);
                mSeparator3.setVisibility(View.GONE);
                mDaysView.setVisibility(View.GONE);
                mMonthsView.setVisibility(View.GONE);
                break;
            }
            case ALL:
            default:
            {
                break;
            }
        }

        // One listener is shared by the month and year pickers, because either change can alter
        // the number of days.
        NumberPicker.OnValueChangeListener days = (picker, oldVal, newVal) ->
        {
            // An unchanged value needs no rebuild of the day list.
            if (oldVal == newVal)
            {
                return;
            }
            Calendar calendar = Calendar.getInstance();
            calendar = DateTool.resetHour(calendar);

            int month = mMonthsView.getValue();
            int year = mYearsView.getValue() + MIN_YEAR_VALUE;

            // Start from the first day so a shorter month does not roll over into the next one
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.YEAR, year);

            // February 2024 gives 29 and February 2023 gives 28. A selected day past the new end
            // is pulled back to the last day when setDays lowers the maximum.
            setDays(calendar.getActualMaximum(Calendar.DATE));
        };
        mMonthsView.setOnValueChangedListener(days);
        mYearsView.setOnValueChangedListener(days);

    }

    private void setDate(Calendar birthdate)
    {
        // For 15 March 1990, this gives year index 90, month index 2 and day index 14.
        int year = birthdate.get(Calendar.YEAR) - MIN_YEAR_VALUE;
        int month = birthdate.get(Calendar.MONTH);
        int date = birthdate.get(Calendar.DAY_OF_MONTH) - 1;

        // The day list is sized to birthdate's own month first, so the day index fits before it is
        // applied.
        setDays(birthdate.getActualMaximum(Calendar.DATE));

        mDaysView.setValue(date);
        mMonthsView.setValue(month);
        mYearsView.setValue(year);
    }

    private void setDays(int days)
    {
        String[] values = new String[days];
        for (int i = 0; i < days; i++)
        {
            // With days = 30, the labels are "1" to "30" for indexes 0 to 29.
            values[i] = String.valueOf(i + 1);
        }
        mDaysView.setMinValue(0);
        // The labels are cleared before the maximum changes, so the old, possibly shorter array is
        // never paired with the new range.
        mDaysView.setDisplayedValues(null);
        mDaysView.setMaxValue(values.length - 1);
        mDaysView.setDisplayedValues(values);
        mDaysView.setWrapSelectorWheel(false);
    }

    private void setMonths()
    {
        String[] values = getContext().getResources().getStringArray(R.array.months);
        mMonthsView.setMinValue(0);
        mMonthsView.setMaxValue(values.length - 1);
        mMonthsView.setDisplayedValues(values);
        mMonthsView.setWrapSelectorWheel(false);
    }

    private void setYears(Calendar maxDate)
    {
        int maxYear = maxDate.get(Calendar.YEAR);

        // With maxDate in 2024, this gives 125 entries, "1900" to "2024".
        int years = maxYear - MIN_YEAR_VALUE + 1;
        String[] values = new String[years];
        for (int i = 0; i < years; i++)
        {
            values[i] = String.valueOf(i + MIN_YEAR_VALUE);
        }
        // Cleared first for the same reason as in setDays: labels must never be shorter than the
        // range.
        mYearsView.setDisplayedValues(null);
        mYearsView.setMinValue(0);
        mYearsView.setMaxValue(values.length - 1);
        mYearsView.setDisplayedValues(values);
        mYearsView.setWrapSelectorWheel(false);
    }

    @OnClick(R.id.tv_apply_date_dialog_cancel) void onCancelClick()
    {
        dismiss();
    }

    @OnClick(R.id.tv_apply_date_dialog_save) void onSaveClick()
    {
        // The result keeps the reset time of day, and only year, month and day are overwritten.
        Calendar calendar = DateTool.resetHour(Calendar.getInstance());
        // Hidden pickers still contribute here. In YEARS mode, month and day come from the
        // birthdate positioning.
        calendar.set(mYearsView.getValue() + MIN_YEAR_VALUE, mMonthsView.getValue(), mDaysView.getValue() + 1);

        // The listener is optional; without one, save just closes the dialog.
        if (mOnSaveClickListener != null)
        {
            mOnSaveClickListener.onSaveDate(calendar);
        }

        dismiss();
    }

    public void setOnSaveClickListener(OnSaveClickListener onSaveClickListener)
    {
        mOnSaveClickListener = onSaveClickListener;
    }

    public interface OnSaveClickListener
    {
        void onSaveDate(Calendar selectedDate);
    }

    /**
     * ALL shows every picker, MONTHS hides the day picker, and YEARS shows only the year picker.
     */
    public enum EDialogType
    {
        ALL,
        MONTHS,
        YEARS
    }
}
