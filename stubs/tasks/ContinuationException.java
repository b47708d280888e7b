// Stand-in for com.google.android.gms.tasks.RuntimeExecutionException under the renamed name the code uses: wraps a continuation's failure.
package tasks;

public class ContinuationException extends RuntimeException {
    public ContinuationException(Throwable cause) {
        super(cause);
    }
}
