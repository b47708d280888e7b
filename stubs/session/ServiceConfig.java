// Stands in for the Cast framework's renamed session-listener registry (session.ServiceConfig): post registers a listener of the
// Cast sessions (a castframework.SessionManagerListener such as app.delegate.DelegatingHandler, or a runtime.RunnableTask wrapping a
// tracker); the listeners stay registered until removed.
package session;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ServiceConfig {
    public final List<Object> listeners = new CopyOnWriteArrayList<>();

    public void post(Object listener) {
        if (listener == null) {
            throw new NullPointerException("listener");
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void remove(Object listener) {
        listeners.remove(listener);
    }
}
