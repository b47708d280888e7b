// Stands in for Thrift's TTransportException (renamed wire.TransportException): a connection could not be read, written or accepted.
package wire;

public class TransportException extends errors.CodecException {
    public TransportException(String message) { super(message); }
    public TransportException(Throwable cause) { super(cause); }
    public TransportException(String message, Throwable cause) { super(message, cause); }
}
