package app.analytics;

/** The analytics event bridge's type as the bridge declares it; same as analytics.AnalyticsHolder. */
public interface AnalyticsHolder extends analytics.AnalyticsHolder {
}
