package pl.cyvofen.pracuj.network.models;

@Deprecated
public class JobExperience extends BaseExperience{

    public String position = "";
    public String company  = "";
    public String responsibilities = "";
    public String location = "";
}
