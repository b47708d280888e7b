// Stands in for a renamed Firebase analytics-connector callback (filters.EventCallback): kind and the handler (a listeners.ListenerNode
// or crash.CrashListener) the events registered for are meant for.
package filters;

public class EventCallback {
    public final int kind;
    public final Object handler;

    public EventCallback(int kind, Object handler) {
        this.kind = kind;
        this.handler = handler;
    }
}
