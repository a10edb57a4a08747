/*
 * Holds one education entry of a profile on top of the id and date range from BaseExperience. copy
 * builds a new object with its own PDate, so edits to the copy's dates leave the source untouched.
 */
package pl.cyvofen.pracuj.network.models;

import com.fasterxml.jackson.annotation.JsonInclude;

@Deprecated
public class EducationExperience extends BaseExperience {
    /**
     * Left out of serialized JSON while it holds 0; educationLevelId instead uses -1 as its unset
     * value.
     */
    @JsonInclude( JsonInclude.Include.NON_DEFAULT )
    public int fieldOfStudyId = 0;
    public int educationLevelId = -1;
    public String school = "";
    public String specialization = "";

    /**
     * A copy for an editor, so its unsaved values stay out of the profile's education.
     */
    public EducationExperience copy() {
        EducationExperience education = new EducationExperience();
        education.id = id;
        education.fieldOfStudyId = fieldOfStudyId;
        education.educationLevelId = educationLevelId;
        education.school = school;
        education.specialization = specialization;
        education.dates = new PDate(dates.getFrom(), dates.getTo());
        return education;
    }
}
