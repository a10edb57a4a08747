package pl.cyvofen.pracuj.network.models;

import com.fasterxml.jackson.annotation.JsonInclude;

@Deprecated
public class EducationExperience extends BaseExperience {
    /**
     * A value of 0 is the type default, so it is left out of the serialized JSON.
     */
    @JsonInclude( JsonInclude.Include.NON_DEFAULT )
    public int fieldOfStudyId = 0;
    /**
     * Unlike fieldOfStudyId, this is always serialized, even at its -1 default.
     */
    public int educationLevelId = -1;
    public String school = "";
    public String specialization = "";
}
