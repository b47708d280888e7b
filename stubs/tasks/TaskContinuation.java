// Stand-in for com.google.android.gms.tasks.Continuation under the renamed name the code uses.
package tasks;

public interface TaskContinuation {
    Object then(Task task) throws Exception;
}
