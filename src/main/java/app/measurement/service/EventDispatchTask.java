/*
 * Saves, deletes or backfills default event parameters for an app in the service's event store,
 * chosen by mode. The string held as eventName is used as the app id, including as the app_id
 * bound in the raw_events queries. Mode 0 deletes on an empty bundle and otherwise saves and
 * always backfills. The other mode also reads two config flags and backfills only when the app's
 * '_f' event is under 15 seconds old and it has no raw events with other names.
 */
package app.measurement.service;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

import clock.Clock;

public final class EventDispatchTask implements Runnable {
    public final int mode;
    public final ServiceHost host;
    public final Bundle params;
    public final String eventName;

    public EventDispatchTask(ServiceHost host, Bundle params, String eventName, int mode) {
        this.mode = mode;
        this.host = host;
        this.params = params;
        this.eventName = eventName;
    }

    @Override
    public final void run() {
        String eventName = this.eventName;
        Bundle params = this.params;
        ServiceHost service = this.host;

        switch (this.mode) {
            case 0:
                service.getClass();
                if (params.isEmpty()) {
                    MeasurementService measurementService = service.service;
                    EventStore store = measurementService.eventStore;
                    MeasurementService.checkComponent(store);
                    store.deleteParams(eventName);
                } else {
                    MeasurementService measurementService = service.service;
                    EventStore store = measurementService.eventStore;
                    MeasurementService.checkComponent(store);
                    store.saveParams(eventName, params);
                    EventStore backfillStore = measurementService.eventStore;
                    MeasurementService.checkComponent(backfillStore);
                    backfillStore.backfillParams(eventName, params);
                }

                return;
            default:
                MeasurementService measurementService = service.service;
                boolean backfillEnabled = measurementService.getConfig().isEnabled((String)null, ConfigFlags.backfillKey);
                boolean backfillWindowEnabled = measurementService.getConfig().isEnabled((String)null, ConfigFlags.backfillWindowKey);
                // Deletion needs an empty bundle and both flags on; an empty bundle with either
                // flag off is saved instead.
                if (params.isEmpty() && backfillEnabled && backfillWindowEnabled) {
                    EventStore store = measurementService.eventStore;
                    MeasurementService.checkComponent(store);
                    store.deleteParams(eventName);
                } else {
                    EventStore store = measurementService.eventStore;
                    MeasurementService.checkComponent(store);
                    store.saveParams(eventName, params);
                    if (backfillWindowEnabled) {
                        EventStore eventStore = measurementService.eventStore;
                        MeasurementService.checkComponent(eventStore);
                        boolean isEarlyEvent = false;
                        boolean hasEvents = false;
                        Cursor cursor = null;

                        try {
                            // If no '_f' row exists, run() returns here; the finally block still
                            // closes the cursor, and no backfill happens.
                            cursor = eventStore.getDatabase().rawQuery("select timestamp from raw_events where app_id=? and name = '_f' limit 1;", new String[]{eventName});
                            if (!cursor.moveToFirst()) {
                                return;
                            }

                            long firstEventTime = cursor.getLong(0);
                            ((Clock) eventStore.getClock()).getClass();
                            // Early means within 15000 ms after that timestamp: with '_f' at
                            // 1,000,000 and now 1,010,000, 1,010,000 < 1,015,000 holds; at now
                            // 1,020,000 it does not.
                            isEarlyEvent = System.currentTimeMillis() < firstEventTime + 15000L;
                            // With '!' as escape the pattern matches names starting with a literal
                            // underscore, so the count covers only names not starting with '_'.
                            hasEvents = eventStore.queryLong("select count(*) from raw_events where app_id=? and name not like '!_%' escape '!' limit 1;", new String[]{eventName}, 0L) > 0L;
                        } catch (SQLiteException exception) {
                            eventStore.getLogger().error.log(exception, "Error checking backfill conditions");
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }

                        }

                        if (isEarlyEvent && !hasEvents) {
                            EventStore backfillStore = measurementService.eventStore;
                            MeasurementService.checkComponent(backfillStore);
                            backfillStore.backfillParams(eventName, params);
                        }

                    }
                }

        }
    }
}
