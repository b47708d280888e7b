/*
 * Runs one MeasurementService operation on an app's metadata, chosen by an int mode, on whatever
 * thread executes the task. Every mode first calls prepare() on the host's service and then
 * records, updates, resets, refreshes, removes or uploads for the app. Modes 3, 4 and 5 also check
 * that they are on the service's executor thread, that the service is ready and that the app id is
 * not empty before acting. Mode 4 drains queued upload batches in a loop whose limit and cutoff
 * come from config flags.
 */
package app.measurement.service;

import clock.Clock;
import util.Preconditions;

public final class ActionTask implements Runnable {
    /**
     * Selects the work in run(): 0 record, 1 update, 2 reset, 3 refresh, 4 batch upload, 5 record
     * then update; any other value, negatives included, removes the app.
     */
    public final int mode;
    public final ServiceHost host;
    public final AppMetadata metadata;

    public ActionTask(ServiceHost host, AppMetadata metadata, int mode) {
        this.mode = mode;
        this.host = host;
        this.metadata = metadata;
    }

    @Override
    public final void run() {
        AppMetadata metadata = this.metadata;
        ServiceHost service = this.host;

        switch (this.mode) {
            case 0:
                service.service.prepare();
                service.service.recordApp(metadata);
                return;
            case 1:
                service.service.prepare();
                service.service.updateApp(metadata);
                return;
            case 2:
                service.service.prepare();
                service.service.resetApp(metadata);
                return;
            case 3: {
                service.service.prepare();
                MeasurementService dispatcher = service.service;
                dispatcher.getExecutor().checkOnThread();
                dispatcher.checkReady();
                Preconditions.checkNotEmpty(metadata.appId);
                dispatcher.refreshApp(metadata);
                return;
            }
            case 4: {
                service.service.prepare();
                MeasurementService dispatcher = service.service;
                dispatcher.getExecutor().checkOnThread();
                dispatcher.checkReady();
                Preconditions.checkNotNull(metadata);
                String appId = metadata.appId;
                Preconditions.checkNotEmpty(appId);
                // With dynamic batching off, mode 4 does nothing after its checks: no batch is
                // uploaded and finishUploads is not called.
                if (dispatcher.getConfig().isEnabled(null, ConfigFlags.dynamicBatchingKey)) {
                    boolean useCutoff = dispatcher.getConfig().isEnabled(null, ConfigFlags.batchLimitByTimeKey);
                    int processed = 0;
                    if (useCutoff) {
                        ((Clock) dispatcher.getClock()).getClass();
                        long currentTimeMillis = System.currentTimeMillis();
                        int maxBatches = dispatcher.getConfig().getInt(null, ConfigFlags.maxEventsKey);
                        dispatcher.getConfig();
                        // Only batches newer than now minus the configured window qualify; a
                        // window of 60000 at now 1,000,000 gives a cutoff of 940,000. The flag
                        // value must be a Long or the cast throws.
                        long cutoffTime = currentTimeMillis - (Long) ConfigFlags.cutoffWindowKey.get(null);

                        // Stops at maxBatches or at the first false from uploadNextBatch,
                        // whichever comes first; with maxBatches 3, if the third call returns
                        // false, processed ends at 2.
                        while (processed < maxBatches && dispatcher.uploadNextBatch(null, cutoffTime)) {
                            processed++;
                        }
                    } else {
                        dispatcher.getConfig();
                        long legacyLimit = ((Integer) ConfigFlags.legacyLimitKey.get(null)).intValue();

                        // The legacy path limits by count only, scoping uploads to this app id
                        // with 0 as the cutoff, whereas the cutoff path passes a null app id.
                        while (processed < legacyLimit && dispatcher.uploadNextBatch(appId, 0L)) {
                            processed++;
                        }
                    }

                    // Runs after either loop, even when no batch was processed.
                    if (dispatcher.getConfig().isEnabled(null, ConfigFlags.clearOnRunKey)) {
                        dispatcher.finishUploads();
                    }
                }

                return;
            }
            case 5: {
                service.service.prepare();
                MeasurementService dispatcher = service.service;
                dispatcher.getExecutor().checkOnThread();
                dispatcher.checkReady();
                Preconditions.checkNotEmpty(metadata.appId);
                // Records and then updates, in that order, with prepare() called once for both.
                dispatcher.recordApp(metadata);
                dispatcher.updateApp(metadata);
                return;
            }
            default:
                service.service.prepare();
                service.service.removeApp(metadata);
        }
    }
}
