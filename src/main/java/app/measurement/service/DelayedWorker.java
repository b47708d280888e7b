/*
 * Runs a subclass's run() on the main looper after a delay, with at most one pending post per
 * worker. schedule() cancels first, records the wall-clock time and posts the worker's TaskRunner;
 * cancel() clears that time and removes the post. All workers share one lazily created main-looper
 * handler.
 */
package app.measurement.service;

import android.os.Handler;

import clock.Clock;
import handler.MainHandler;
import app.ads.errors.TaskRunner;
import util.Preconditions;

public abstract class DelayedWorker {
    public static volatile MainHandler sharedHandler;
    public final ServiceContext services;
    public final TaskRunner runnable;
    /**
     * Set before posting, so it is non-zero even when the post fails; 0 after cancel().
     */
    public volatile long lastScheduledAt;

    public DelayedWorker(ServiceContext context) {
        Preconditions.checkNotNull(context);
        this.services = context;
        this.runnable = new TaskRunner(this, context, 13, 0);
    }

    public abstract void run();

    public final void cancel() {
        this.lastScheduledAt = 0L;
        this.getHandler().removeCallbacks(this.runnable);
    }

    public final void schedule(long delayMillis) {
        this.cancel();
        // A negative delay only cancels; 0 posts for the next loop pass.
        if (delayMillis >= 0L) {
            ((Clock) this.services.getClock()).getClass();
            this.lastScheduledAt = System.currentTimeMillis();
            if (!this.getHandler().postDelayed(this.runnable, delayMillis)) {
                this.services.getLogger().error.log(delayMillis, "Failed to schedule delayed post. time");
            }
        }
    }

    public final Handler getHandler() {
        if (sharedHandler != null) {
            return sharedHandler;
        } else {
            synchronized (DelayedWorker.class) {
                if (sharedHandler == null) {
                    sharedHandler = new MainHandler(this.services.getContext().getMainLooper(), 2);
                }

                MainHandler handler = sharedHandler;
                return handler;
            }
        }
    }
}
