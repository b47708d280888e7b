// Stand-in for the UMP consent SDK's backend error (renamed consent.BackendException): an error code and message.
package consent;

public class BackendException extends Exception {
    public final int code;

    public BackendException(int code, String message) {
        super(message);
        this.code = code;
    }
}
