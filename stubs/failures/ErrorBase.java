// Stand-in for a renamed Play services base failure type (an exception with an optional message).
package failures;

public abstract class ErrorBase extends Exception {
    protected ErrorBase(String message) {
        super(message);
    }
}
