package logging;

/** The ad code's log as Java callers reach it; same log as app.ads.logging.AdLog. */
public final class AdLog {
    private AdLog() {
    }

    public static void error(String message, Throwable throwable) {
        app.ads.logging.AdLog.INSTANCE.error(message, throwable);
    }
}
