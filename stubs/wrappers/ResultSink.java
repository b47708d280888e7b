// Stand-in for a renamed Play services result holder: completes its task with a failure.
package wrappers;

import tasks.TaskCompletionSource;

public class ResultSink {
    public final TaskCompletionSource source;

    public ResultSink(TaskCompletionSource source) {
        this.source = source;
    }

    public void fail(Exception e) {
        source.trySetException(e);
    }
}
