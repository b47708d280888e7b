// Stands in for the Cast framework's CastSession as the app's code refers to it (castframework.CastSession): a session with its media client.
package castframework;

import castmedia.ClientRef;

public abstract class CastSession {
    public abstract ClientRef getMediaClient();
}
