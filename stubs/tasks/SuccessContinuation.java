// Stand-in for com.google.android.gms.tasks.SuccessContinuation under the renamed name the code uses.
package tasks;

public interface SuccessContinuation {
    Task handleAppSettings(Object result) throws Exception;
}
