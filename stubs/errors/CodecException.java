// Stands in for Thrift's TException as the Whisperplay RPC stack names it (errors.CodecException): the root of the transport and protocol errors.
package errors;

public class CodecException extends Exception {
    public CodecException(String message) { super(message); }
    public CodecException(Throwable cause) { super(cause); }
    public CodecException(String message, Throwable cause) { super(message, cause); }
}
