// Stands in for the Cast framework's SessionManager: the Cast session in progress, if any.
package castframework;

public class SessionManager {
    private volatile CastSession current;

    public CastSession currentCastSession() {
        return current;
    }

    public void setCurrentCastSession(CastSession session) {
        current = session;
    }
}
