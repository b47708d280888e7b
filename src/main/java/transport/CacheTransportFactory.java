/*
 * Factory named "cache" whose transports carry no data. Client and default transports are new
 * UnsupportedIoTransport objects that reject every read and write. Server and listener requests
 * return one shared NonAcceptingServerTransport that refuses every accept. Factories are ordered
 * by the priority in their properties, and this one reports 1.
 */
package transport;

import server.PermissionChecker;

public final class CacheTransportFactory implements MediaItemClick {

    /**
     * Static, so all factories of this class share one instance; it is built on the first server
     * or listener request and reused after that.
     */
    public static NonAcceptingServerTransport nonAcceptingTransport;
    public TransportProperties properties;

    @Override
    public wire.Transport createClientTransport(final int type, final String resourceURI) {
        return new UnsupportedIoTransport(resourceURI);
    }

    @Override
    public PermissionChecker createServerTransport(final int type, final String uri) {
        if (nonAcceptingTransport == null) {
            nonAcceptingTransport = new NonAcceptingServerTransport();
        }
        return nonAcceptingTransport;
    }


    @Override
    public wire.Transport createDefaultTransport(final int type, final String uri) {
        return new UnsupportedIoTransport(uri);
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    @Override
    public void start() {
        /* Do nothing */
    }

    @Override
    public void stop() {
        /* Do nothing */
    }

    @Override
    public String getName() {
        return "cache";
    }

    @Override
    public int compareTo(final Object obj) {
        // Throws ClassCastException if obj is not a TransportFactory. Example: this factory's 1
        // against another factory with no priority set (10) gives -9, so this one sorts first.
        final TransportFactory other = (TransportFactory)obj;
        final TransportProperties ourprops = getProperties();
        final TransportProperties otherprops = other.getProperties();
        return ourprops.getPriority() - otherprops.getPriority();
    }

    @Override
    public PermissionChecker createListener(final int type, final String uri) {
        if (nonAcceptingTransport == null) {
            nonAcceptingTransport = new NonAcceptingServerTransport();
        }
        return nonAcceptingTransport;
    }

    @Override
    public TransportProperties getProperties() {
        if (properties == null) {
            properties = new TransportProperties();
            // Built on the first call and cached; 1 is below the 10 that TransportProperties
            // reports when no priority is set.
            properties.properties.put(TransportProperty.PRIORITY, new Integer(1));
        }
        return properties;
    }
}
