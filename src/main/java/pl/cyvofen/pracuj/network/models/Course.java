package pl.cyvofen.pracuj.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

@Deprecated
public class Course extends BaseExperience {
    public String name = "";
    public String organizer = "";

    /**
     * The date is exposed in JSON under the single key "date" and stored in the inherited dates
     * object.
     */
    @JsonProperty("date")
    public String getDate(){
        return dates.getFrom();
    }

    @JsonProperty("date")
    public void setDate(String value){
        dates.setFrom(value);
    }

    /**
     * A copy for an editor, so its unsaved values stay out of the profile's course.
     */
    public Course copy() {
        Course course = new Course();
        course.id = id;
        course.name = name;
        course.organizer = organizer;
        course.dates = new PDate(dates.getFrom(), dates.getTo());
        return course;
    }
}
