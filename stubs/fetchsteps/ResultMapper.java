// Stand-in for a renamed Firebase Remote Config continuation; kind 22 drops the fetch response.
package fetchsteps;

import tasks.SuccessContinuation;
import tasks.Task;
import tasks.TaskHandle;

public final class ResultMapper implements SuccessContinuation {
    private final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Task handleAppSettings(Object unusedResponse) {
        TaskHandle task = new TaskHandle();
        task.setResult(null);
        return task;
    }
}
