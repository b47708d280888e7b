// Stand-in for the Google Mobile Ads SDK's signal generator (renamed signals.SignalGenerator): whether its signal web
// view is initialized, how often that was retried, the sink of its events, and the retry itself.
package signals;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SignalGenerator {
    public final AtomicBoolean initialized = new AtomicBoolean();
    public final AtomicInteger retryCount = new AtomicInteger();
    public Object eventSink;
    /** Starts the web view initialization; run again on each retry. */
    public Runnable initializer;

    public void retryInitialization() {
        Runnable start = initializer;
        if (start != null) start.run();
    }
}
