// Stands in for Thrift's TServerTransport (renamed server.PermissionChecker): accepts incoming connections.
package server;

public abstract class PermissionChecker {
    public void listen() throws wire.TransportException {}

    public abstract wire.Transport accept() throws wire.TransportException;

    /** Accepts the next connection (accept of the concrete transport). */
    public final wire.Transport acceptConnection() throws wire.TransportException {
        return accept();
    }

    public abstract void close();

    public void flush() {}

    public void interrupt() {
        close();
    }
}
