// Stand-in for com.google.android.gms.common.api.ApiException under the renamed name the code uses.
package apierrors;

public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        super(status.statusCode + ": " + (status.message != null ? status.message : ""));
        this.status = status;
    }

    /** The failed call's status code and message. */
    public static final class Status {
        public final int statusCode;
        public final String message;

        public Status(int statusCode, String message) {
            this.statusCode = statusCode;
            this.message = message;
        }
    }
}
