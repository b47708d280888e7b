// Stands in for Crashlytics' renamed breadcrumb write task (crashlytics.BreadcrumbWriteTask): writes one breadcrumb into the core's log.
package crashlytics;

public final class BreadcrumbWriteTask implements Runnable {
    private final CrashlyticsCore core;
    private final long elapsedMillis;
    private final String message;
    public final int kind;

    public BreadcrumbWriteTask(CrashlyticsCore core, long elapsedMillis, String message, int kind) {
        this.core = core;
        this.elapsedMillis = elapsedMillis;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        core.writeBreadcrumb(elapsedMillis, message);
    }
}
