// Stand-in for Firebase's direct executor under the renamed name the code uses: runs on the calling thread.
package executors;

import java.util.concurrent.Executor;

public final class ImmediateExecutor implements Executor {
    public static final ImmediateExecutor INSTANCE = new ImmediateExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
