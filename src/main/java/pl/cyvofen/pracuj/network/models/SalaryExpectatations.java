package pl.cyvofen.pracuj.network.models;

/**
 * Body of the salary expectation update, e.g. {"salary":5000}. 0 means no salary given.
 */
@Deprecated
public class SalaryExpectatations {
    public int salary = 0;

    public SalaryExpectatations(int salary){
        this.salary = salary;
    }
}
