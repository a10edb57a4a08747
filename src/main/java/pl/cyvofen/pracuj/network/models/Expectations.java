/*
 * Holds a candidate's salary, readiness for remote work and wanted locations, with a copy
 * constructor for editing a separate instance.
 */
package pl.cyvofen.pracuj.network.models;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class Expectations{

    /**
     * Format for the display string: a salary of 5000 gives "5000 zł netto".
     */
    public static final String NETT = "%d zł netto";
    public int salary = 0;
    public boolean isReadyToRemoteWork;
    public List<Location> locations;

    @JsonIgnore
    public String getNettoSalary() {
        return (salary == 0 ? null : String.format(NETT, salary));
    }

    public Expectations(){
    }

    public Expectations(int _salary, boolean _isReadyToRemotePlace, List<Location> _locationList) {
        salary = _salary;
        isReadyToRemoteWork = _isReadyToRemotePlace;
        locations = _locationList;
    }

    //copy constructor
    public Expectations(Expectations expectations){
        salary = expectations.salary;
        isReadyToRemoteWork = expectations.isReadyToRemoteWork;

        // A new list, so adding or removing locations on the copy leaves the source list alone;
        // the Location objects themselves are shared, and a null source list becomes an empty one.
        locations = expectations.locations == null ? new ArrayList<>()  :  new ArrayList<>(expectations.locations);
    }

}
