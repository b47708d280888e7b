// Stands in for Crashlytics' renamed breadcrumb source (breadcrumbs.BreadcrumbSource): where the breadcrumb handler registers.
package breadcrumbs;

import crashlytics.BreadcrumbHandler;

public interface BreadcrumbSource {
    void registerAnalyticsReceiver(BreadcrumbHandler handler);
}
