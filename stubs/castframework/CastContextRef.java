// Stands in for the Cast framework's CastContext as the app's code refers to it (castframework.CastContextRef): the holder of the session manager.
package castframework;

public abstract class CastContextRef {
    public abstract SessionManager getSessionManager();
}
