// Stands in for Thrift's TTransport (renamed wire.Transport): a byte connection; readAll reads exactly len bytes into the start of buf.
package wire;

public abstract class Transport {
    public abstract boolean isOpen();

    public void open() throws TransportException {}

    public abstract void close();

    public void flush() throws TransportException {}

    public abstract int read(byte[] buf, int off, int len) throws TransportException;

    public abstract void write(byte[] buf, int off, int len) throws TransportException;

    public int readAll(byte[] buf, int len) throws TransportException {
        int got = 0;
        while (got < len) {
            int r = read(buf, got, len - got);
            if (r <= 0) throw new TransportException("Cannot read. Remote side has closed. Tried to read " + len + " bytes, but only got " + got + " bytes.");
            got += r;
        }
        return got;
    }
}
