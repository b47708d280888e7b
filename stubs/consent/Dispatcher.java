// Stand-in for the UMP consent SDK's dispatcher (renamed consent.Dispatcher): the executor storage actions run on.
package consent;

import java.util.concurrent.Executor;

public class Dispatcher {
    public final Executor executor;

    public Dispatcher(Executor executor) {
        this.executor = executor;
    }
}
