/*
 * Pairs a name with the elapsedRealtime reading at construction, a since-boot clock unaffected by
 * wall-clock changes.
 */
package app.measurement.service;

import android.os.SystemClock;

import clock.Clock;

public final class ElapsedMark {
    public final String name;
    public final long startedAt;

    public ElapsedMark(MeasurementService manager, String name) {
        this.name = name;
        ((Clock)manager.getClock()).getClass();
        this.startedAt = SystemClock.elapsedRealtime();
    }
}
