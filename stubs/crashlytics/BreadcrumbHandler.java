// Stands in for Crashlytics' renamed breadcrumb handler (crashlytics.BreadcrumbHandler): the core analytics events are written to as breadcrumbs.
package crashlytics;

public class BreadcrumbHandler {
    public final CrashlyticsCore core;

    public BreadcrumbHandler(CrashlyticsCore core) {
        this.core = core;
    }
}
