// Stands in for Thrift's TException as the Whisperplay RPC stack names it (errors.CodecException): the root of the transport and protocol errors. It is an rpc.ProtocolException (the same TException under the request handler's name).
package errors;

public class CodecException extends rpc.ProtocolException {
    public CodecException(String message) { super(message); }
    public CodecException(Throwable cause) { super(cause); }
    public CodecException(String message, Throwable cause) { super(message, cause); }
}
