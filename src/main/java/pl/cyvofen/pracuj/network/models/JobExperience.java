package pl.cyvofen.pracuj.network.models;

@Deprecated
public class JobExperience extends BaseExperience{

    public String position = "";
    public String company  = "";
    public String responsibilities = "";
    public String location = "";

    /**
     * A copy for an editor, so its unsaved values stay out of the profile's job.
     */
    public JobExperience copy() {
        JobExperience job = new JobExperience();
        job.id = id;
        job.position = position;
        job.company = company;
        job.responsibilities = responsibilities;
        job.location = location;
        job.dates = new PDate(dates.getFrom(), dates.getTo());
        return job;
    }
}
