package transport;

import server.PermissionChecker;

/**
 * Server transport that refuses to accept connections.
 */
public final class NonAcceptingServerTransport extends PermissionChecker {

    @Override
    public void close() {
        /* Do nothing */
    }

    @Override
    public void flush() {
        //do nothing
    }

    @Override
    public wire.Transport accept()
            throws wire.TransportException {
        // Every call throws. close and flush do nothing, so closing it more than once is harmless.
        throw new wire.TransportException("Can't accept connections with this transport.");
    }

}
