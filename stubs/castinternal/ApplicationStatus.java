// Stands in for the Cast SDK's renamed application status (castinternal.ApplicationStatus): the receiver application's status text.
package castinternal;

public class ApplicationStatus {
    public final String statusText;

    public ApplicationStatus(String statusText) {
        this.statusText = statusText;
    }
}
