/*
 * User profile read from JSON, covering personal data, agreements, work and education history,
 * languages, skills, expectations, links, courses and organizations. The constructor fills every
 * field with an empty object or list so code can read or add to them at once.
 * findUserLinkPositionOnId searches the links list by id.
 */
package pl.cyvofen.pracuj.network.responses;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;

import pl.cyvofen.pracuj.network.models.Agreement;
import pl.cyvofen.pracuj.network.models.Course;
import pl.cyvofen.pracuj.network.models.EducationExperience;
import pl.cyvofen.pracuj.network.models.EmploymentSummary;
import pl.cyvofen.pracuj.network.models.Expectations;
import pl.cyvofen.pracuj.network.models.Hobby;
import pl.cyvofen.pracuj.network.models.JobExperience;
import pl.cyvofen.pracuj.network.models.Language;
import pl.cyvofen.pracuj.network.models.Organization;
import pl.cyvofen.pracuj.network.models.PersonalInformation;
import pl.cyvofen.pracuj.network.models.Skill;
import pl.cyvofen.pracuj.network.models.UserLink;

@Deprecated
public class ProfileResponse {
    public PersonalInformation personalInformation;
    public List<Agreement> agreements;
    public List<JobExperience> employmentHistory;
    public List<EducationExperience> educationHistory;
    public List<Language> languages;
    public List<Skill> skills;
    public EmploymentSummary employmentSummary;
    public Expectations expectations;
    public Hobby hobby;
    public List<UserLink> links;
    public List<Course> courses;
    public List<Organization> organizations;

    /**
     * Every field starts non-null, so callers can add items or read values without null checks
     * unless a field is later assigned null.
     */
    public ProfileResponse(){
        personalInformation = new PersonalInformation();
        agreements = new ArrayList<>();
        employmentHistory = new ArrayList<>();
        educationHistory = new ArrayList<>();
        languages = new ArrayList<>();
        skills = new ArrayList<>();
        employmentSummary = new EmploymentSummary();
        expectations = new Expectations();
        hobby = new Hobby();
        links = new ArrayList<>();
        courses = new ArrayList<>();
        organizations = new ArrayList<>();
    }

    /**
     * Gets position of Id of {@link UserLink} in UserLinks Arraylist.
     * @param id is Id of {@link UserLink}
     * @return returns Position or -1 when Id is not found
     */
    @JsonIgnore
    public int findUserLinkPositionOnId(int id){

        // Stays -1 when no link matches, which is the value returned for a missing id.
        int position = -1;
        // Linear scan that stops at the first match, so with duplicate ids only the first position
        // is returned; for example ids [5, 8, 8] and id 8 give 1, while id 3 gives -1.
        for (int i = 0; i < links.size(); ++i){
            UserLink userLink = links.get(i);
            if(userLink.id == id){
                position = i;
                break;
            }
        }
        return position;
    }
}
