// Stands in for Whisperplay's TransportFactory (transport.TransportFactory): makes client and server transports of one kind, ordered by priority.
package transport;

import server.PermissionChecker;

public interface TransportFactory extends Comparable<Object> {
    wire.Transport createClientTransport(int type, String resourceURI) throws wire.TransportException;
    PermissionChecker createServerTransport(int type, String uri) throws wire.TransportException;
    wire.Transport createDefaultTransport(int type, String uri) throws wire.TransportException;
    PermissionChecker createListener(int type, String uri) throws wire.TransportException;
    boolean isPersistent();
    void start();
    void stop();
    String getName();
    TransportProperties getProperties();
}
