// Stands in for Thrift's TException under the name the Whisperplay request handler throws (rpc.ProtocolException); the stack's
// errors.CodecException is one.
package rpc;

public class ProtocolException extends Exception {
    public ProtocolException(String message) { super(message); }
    public ProtocolException(Throwable cause) { super(cause); }
    public ProtocolException(String message, Throwable cause) { super(message, cause); }
}
