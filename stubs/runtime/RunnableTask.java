// Stands in for a renamed runnable wrapper (runtime.RunnableTask): kind tells its users apart; running it runs the target.
package runtime;

public class RunnableTask implements Runnable {
    public final int kind;
    public final Runnable target;

    public RunnableTask(int kind, Runnable target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        target.run();
    }
}
