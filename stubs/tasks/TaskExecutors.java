// Stand-in for com.google.android.gms.tasks.TaskExecutors under the renamed name the code uses.
package tasks;

import runtime.DirectExecutor;

public final class TaskExecutors {
    public static final DirectExecutor DIRECT = new DirectExecutor();

    private TaskExecutors() {
    }
}
