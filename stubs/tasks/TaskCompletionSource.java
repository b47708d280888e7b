// Stand-in for com.google.android.gms.tasks.TaskCompletionSource under the renamed name the code uses.
package tasks;

/** Producer side of a task. */
public class TaskCompletionSource {
    private final TaskHandle task = new TaskHandle();

    public Task getTask() {
        return task;
    }

    public void setResult(Object result) {
        task.setResult(result);
    }

    public boolean trySetResult(Object result) {
        return task.trySetResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }

    public boolean trySetException(Exception e) {
        return task.trySetException(e);
    }
}
