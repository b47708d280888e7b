// Stands in for the Cast framework's CastOptions as sessions and the context read them (castframework.SessionOptions): the
// receiver application id and whether the output switcher is on.
package castframework;

public class SessionOptions {
    public String applicationId;
    public boolean outputSwitcherEnabled;

    public SessionOptions(String applicationId, boolean outputSwitcherEnabled) {
        this.applicationId = applicationId;
        this.outputSwitcherEnabled = outputSwitcherEnabled;
    }
}
