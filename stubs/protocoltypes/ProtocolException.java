// Stands in for Thrift's TProtocolException (renamed protocoltypes.ProtocolException): data that breaks the wire format.
package protocoltypes;

public class ProtocolException extends errors.CodecException {
    public ProtocolException(String message) { super(message); }
    public ProtocolException(Throwable cause) { super(cause); }
}
