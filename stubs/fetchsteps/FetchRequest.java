// Stand-in for Firebase Remote Config's renamed fetch step; the stand-in backend has no values to give.
package fetchsteps;

import app.config.FetchHandler;
import app.config.FetchResponse;

import java.util.Date;
import java.util.Map;

import tasks.Task;
import tasks.TaskContinuation;

/** After the cached config loads: fetches and keeps the result for activation. */
public final class FetchRequest implements TaskContinuation {
    private final FetchHandler handler;
    private final long minimumFetchInterval;
    private final Map<String, String> headers;

    public FetchRequest(FetchHandler handler, long minimumFetchInterval, Map<String, String> headers) {
        this.handler = handler;
        this.minimumFetchInterval = minimumFetchInterval;
        this.headers = headers;
    }

    @Override
    public Object then(Task cachedTask) throws Exception {
        FetchResponse response = handler.fetch(null, null, new Date(), headers);
        if (response.status == 0) {
            handler.configStore.set(response.container);
        }
        return response;
    }
}
