// Stands in for Analytics for Firebase's renamed config flags (app.measurement.service.ConfigFlags): the settings the upload and
// backfill tasks read, with this stand-in's defaults (no batching, no backfill).
package app.measurement.service;

public final class ConfigFlags {
    public static final ConfigKey<Boolean> dynamicBatchingKey = new ConfigKey<>("dynamic_batching", false);
    public static final ConfigKey<Boolean> batchLimitByTimeKey = new ConfigKey<>("batch_limit_by_time", false);
    public static final ConfigKey<Integer> maxEventsKey = new ConfigKey<>("max_batches", 10);
    public static final ConfigKey<Long> cutoffWindowKey = new ConfigKey<>("cutoff_window_millis", 60000L);
    public static final ConfigKey<Integer> legacyLimitKey = new ConfigKey<>("legacy_batch_limit", 10);
    public static final ConfigKey<Boolean> clearOnRunKey = new ConfigKey<>("clear_on_run", false);
    public static final ConfigKey<Boolean> backfillKey = new ConfigKey<>("backfill", false);
    public static final ConfigKey<Boolean> backfillWindowKey = new ConfigKey<>("backfill_window", false);

    private ConfigFlags() {
    }
}
