// Stands in for Whisperplay's wrapping server transport (renamed transport.ActivityResultRegistry): a server transport on top of another (delegate).
package transport;

import server.PermissionChecker;

public abstract class ActivityResultRegistry extends PermissionChecker {
    public final PermissionChecker delegate;

    protected ActivityResultRegistry(PermissionChecker delegate) {
        this.delegate = delegate;
    }

    @Override
    public void listen() throws wire.TransportException {
        delegate.listen();
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public void flush() {
        delegate.flush();
    }
}
