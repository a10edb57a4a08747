/*
 * Parses server date strings and formats dates, with every SimpleDateFormat using a fixed Polish
 * locale. Readable forms index the months, birthday_months and days string arrays with Calendar
 * fields, so those arrays must start at January and at Sunday.
 */
package pl.cyvofen.pracuj.tools;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.network.models.PDate;

public class DateTool {

    public static final Locale LOCALE_PL = new Locale("pl", "PL");
    public static final String LAST_LOG_DATE_FORMAT = "yyyy-MM-dd";
    public static final String PUBLISH_EXPIRES_FORMAT = "HH:mm, dd.MM.yyyy";
    private static final String DATE_SEPARATOR = " - ";
    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    public static final String DATE_FORMAT_FROM_SERVER = "yyyy-MM-dd'T'HH:mm:ss";

    public static String getActualDate(String dateFormat) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat, LOCALE_PL);
        Date dateNow = new Date();
        return dateFormatter.format(dateNow);
    }

    public static Date convert(String dateFormat, String date) {
        Date result = null;
        try {
            // Returns null instead of throwing when the text does not match dateFormat.
            result = new SimpleDateFormat(dateFormat, LOCALE_PL).parse(date);
        } catch (ParseException e) {
        }
        return result;
    }

    public static Date convertDateStringToDateWithoutMilis(String date) {
        Date ret;
        try {
            // Reads down to whole seconds. parse starts at the beginning and ignores trailing
            // text, so a fraction or zone suffix after the seconds still parses; a mismatch gives
            // null.
            ret = new SimpleDateFormat(DATE_FORMAT_FROM_SERVER, LOCALE_PL).parse(date);
        } catch (ParseException e) {
            ret = null;
        }
        return ret;
    }

    /**
     * Mutates and returns the same Calendar, zeroing all fields below the day.
     */
    public static Calendar resetHour(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Yields midnight on 1 January fifteen years back: during year Y it returns 1 January of Y−15,
     * 00:00:00.000, in the default time zone.
     */
    public static Calendar getFirstPossibleDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -15);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, 0);
        return DateTool.resetHour(calendar);
    }

    public static String getDateFromT(String date) {
        if (date == null) {
            return "";
        }

        String tmp = date;
        // Keeps the text before the first 'T': "abcTdef" gives "abc". Text without a 'T' is
        // returned unchanged, and null gives an empty string.
        if (date.contains("T")) {
            tmp = date.split("T")[0];
        }
        return tmp;
    }

    public static String getDateForNote(Context context, String date) {
        if (context == null || TextUtils.isEmpty(date)) {
            return null;
        }
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(convertDateStringToDateWithoutMilis(date));

        String[] daysOfWeek = context.getResources().getStringArray(R.array.days);
        String[] daysOfMonth = context.getResources().getStringArray(R.array.months);
        
        StringBuilder dateForNote = new StringBuilder();
        // DAY_OF_WEEK runs from 1 for Sunday to 7, hence the minus one; MONTH is already 0-based.
        // The output reads "<weekday>, <day> <month> <year>".
        dateForNote.append(daysOfWeek[currentCalendar.get(Calendar.DAY_OF_WEEK) - 1])
            .append(", ")
            .append(currentCalendar.get(Calendar.DAY_OF_MONTH))
            .append(" ")
            .append(daysOfMonth[currentCalendar.get(Calendar.MONTH)])
            .append(" ")
            .append(currentCalendar.get(Calendar.YEAR));
        return dateForNote.toString();
    }

    public static String getReadableFromToPartDate(Context context, PDate date) {
        // Both ends print as "<month> <year>"; with an empty "to", the end reads as the present
        // label instead.
        PDate dateCustom = new PDate(date.getFrom(), date.getTo());
        StringBuilder result = new StringBuilder();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateCustom.getFromLong());
        result.append(getReadablePartDate(context, calendar));
        if (!TextUtils.isEmpty(dateCustom.getTo())) {
            result.append(DATE_SEPARATOR);
            calendar.setTimeInMillis(dateCustom.getToLong());
            result.append(getReadablePartDate(context, calendar));
        } else {
            result.append(DATE_SEPARATOR + context.getString(R.string.present));
        }


        return result.toString();
    }

    public static String getReadablePartDate(Context context, Calendar calendar) {
        String[] labels = context.getResources().getStringArray(R.array.months);
        return labels[calendar.get(Calendar.MONTH)] + " " + calendar.get(Calendar.YEAR);
    }

    public static String getReadableFullDate(Context context, Calendar cal, boolean isCorrectMonthEnabled) {
        String[] labels;
        // The flag only picks birthday_months over months; the output reads "<day> <month>
        // <year>".
        if (isCorrectMonthEnabled) {
            labels = context.getResources().getStringArray(R.array.birthday_months);
        } else {
            labels = context.getResources().getStringArray(R.array.months);
        }

        StringBuilder sb = new StringBuilder();
        sb.append(cal.get(Calendar.DAY_OF_MONTH)).append(" ");
        sb.append(labels[cal.get(Calendar.MONTH)]).append(" ");
        sb.append(cal.get(Calendar.YEAR));
        return sb.toString();
    }
}
