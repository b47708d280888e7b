// Stands in for a renamed unchecked exception (androidx.fragment.app.B_2): a runtime failure with a message and/or a cause.
package androidx.fragment.app;

public class B_2 extends RuntimeException {
    public B_2(String message) {
        super(message);
    }

    public B_2(Throwable cause) {
        super(cause);
    }

    public B_2(String message, Throwable cause) {
        super(message, cause);
    }
}
