// Stand-in for the Play services Tasks API's direct executor under the renamed name the code uses: runs on the calling thread.
package runtime;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
