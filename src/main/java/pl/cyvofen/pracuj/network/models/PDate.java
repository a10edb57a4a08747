package pl.cyvofen.pracuj.network.models;

import android.annotation.SuppressLint;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date range read from and written to JSON.
 * Gets and sets the dates as String or converts them from and to milliseconds.
 */
@Deprecated
public class PDate {
    /**
     * One formatter per instance, because SimpleDateFormat is not thread-safe. An instance must
     * not be used from several threads at once.
     */
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat sdfParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private String mFrom = "";
    private String mTo = "";

    public PDate(){
    }

    public PDate(String from, String to){
        mFrom = from;
        mTo = to;
    }

    private String parseDateToString(long millis){

        // Zero means unset and becomes the empty string. This mirrors parseStringToDate, which
        // returns 0 for empty input.
        if(millis == 0){
            return "";
        }

        Date resultDate = new Date(millis);

        return sdfParser.format(resultDate);
    }

    private Long parseStringToDate(String date){

        Long res = 0L;

        if(date == null || date.isEmpty()){
            return res;
        }

        try{
            // The pattern has no zone, so text is read in the device default time zone. Trailing
            // text after the seconds is not rejected.
            res = sdfParser.parse(date).getTime();
        }
        catch (ParseException e){
            // Unparseable text is reported as 0, the same as a null or empty date.
            res = 0L;
        }

        return res;
    }

    /**
     * Gets the "from" date as {@link String}.
     * @return returns the "from" date
     */
    @JsonProperty("from")
    public String getFrom() {
        return mFrom;
    }

    /**
     * Gets the "from" date in milliseconds.
     * @return returns the "from" date, or 0 when it is empty or cannot be parsed
     */
    @JsonIgnore
    public Long getFromLong(){
        return parseStringToDate(mFrom);
    }

    /**
     * Gets the "to" date as {@link String}.
     * @return returns the "to" date
     */
    @JsonProperty("to")
    public String getTo() {
        return mTo;
    }

    /**
     * Gets the "to" date in milliseconds.
     * @return returns the "to" date, or 0 when it is empty or cannot be parsed
     */
    @JsonIgnore
    public Long getToLong(){
        return parseStringToDate(mTo);
    }

    /**
     * Sets the "from" date as {@link String}.
     * @param from is the "from" date
     */
    @JsonProperty("from")
    public void setFrom(String from) {
        this.mFrom = from;
    }

    /**
     * Sets the "from" date from milliseconds.
     * @param from is the "from" date in milliseconds
     */
    public void setFromLong(long from){
        this.mFrom = parseDateToString(from);
    }

    /**
     * Sets the "to" date as {@link String}.
     * @param to is the "to" date
     */
    @JsonProperty("to")
    public void setTo(String to) {
        this.mTo = to;
    }

    /**
     * Sets the "to" date from milliseconds.
     * @param to is the "to" date in milliseconds
     */
    public void setToLong(long to){
        this.mTo = parseDateToString(to);
    }
}
