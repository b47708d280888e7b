// Stands in for Whisperplay's TTransportExceptionWithStatusCode (renamed status.StatusCodeException): a transport error with an HTTP-like status code.
package status;

public class StatusCodeException extends wire.TransportException {
    public final int code;

    public StatusCodeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public StatusCodeException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }
}
