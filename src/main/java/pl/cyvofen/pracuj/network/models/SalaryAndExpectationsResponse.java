/*
 * Holds a salary and a remote-work readiness flag through getters and setters, starting at zero
 * and false.
 */
package pl.cyvofen.pracuj.network.models;

@Deprecated
public class SalaryAndExpectationsResponse {
    private int salary;
    private boolean isReadyToRemoteWork;

    public int getSalary() {
        return salary;
    }

    public boolean isReadyToRemoteWork() {
        return isReadyToRemoteWork;
    }

    /**
     * Setter name uses the Is prefix so it pairs with the isReadyToRemoteWork getter.
     */
    public void setIsReadyToRemoteWork(boolean remoteWork) {
        isReadyToRemoteWork = remoteWork;
    }

    public void setSalary(int salary) {
        this.salary = salary;
    }
}
