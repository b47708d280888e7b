package analytics;

/** Marks the holder of the analytics event bridge (the connector Crashlytics logs through). */
public interface AnalyticsHolder {
}
