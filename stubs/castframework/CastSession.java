// Stands in for the Cast framework's CastSession as the app's code refers to it (castframework.CastSession): a session with its media client and its options.
package castframework;

import castmedia.ClientRef;

public abstract class CastSession implements CastSessionHandle {
    /** The options the session was started with. */
    public SessionOptions options = new SessionOptions(null, false);

    public abstract ClientRef getMediaClient();
}
