/*
 * Placeholder transport that reports itself open, treats close and flush as no-ops, and throws
 * TransportException on every read or write.
 */
package transport;

import java.util.Hashtable;

/**
 * Transport that always reports itself open but rejects every read and write.
 */
public final class UnsupportedIoTransport extends wire.Transport {

    /**
     * Holds the address passed to the constructor; no method here reads it.
     */
    public final String key;

    public static final Hashtable registry = new java.util.Hashtable();

    public UnsupportedIoTransport(final String remoteAdress) {
        this.key = remoteAdress;
    }

    @Override
    public boolean isOpen() {
        // Returns true even after close, so callers that check isOpen still attempt I/O and get
        // the exception.
        return true;
    }

    @Override
    public void close() {
        //do nothing
    }

    @Override
    public void flush() {
        //do nothing
    }

    @Override
    public int read(final byte[] buf, final int off, final int len) throws wire.TransportException {
        throw new wire.TransportException("Should not be read!!");
    }

    @Override
    public void write(final byte[] buf, final int off, final int len) throws wire.TransportException {
        throw new wire.TransportException("Should not be written to!!");
    }

}
