// Stands in for the Cast SDK's renamed API client (castinternal.CastApiClient): doCall runs a remote call on the device client
// and gives the task it completes. Without a connected client (no Play services here) the task fails.
package castinternal;

import apicall.TaskCall;
import tasks.Task;
import tasks.TaskCompletionSource;

public class CastApiClient {
    public final CastClient client;

    public CastApiClient(CastClient client) {
        this.client = client;
    }

    /** Runs call (method 0 read, 1 write) and returns its task. */
    public Task doCall(int method, TaskCall call) {
        TaskCompletionSource source = new TaskCompletionSource();
        try {
            call.call.publishMessage(client, source);
        } catch (RuntimeException e) {
            source.trySetException(e);
        }
        return source.getTask();
    }
}
