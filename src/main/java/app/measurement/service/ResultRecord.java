/*
 * Immutable holder pairing a start and end time and an active flag with one result object, all set
 * in the constructor.
 */
package app.measurement.service;

public final class ResultRecord {
    public final long startTime;
    public final long endTime;
    public final boolean active;
    public final com.google.android.gms.internal.measurement.r1_2 result;

    public ResultRecord(long startTime, long endTime, boolean active, com.google.android.gms.internal.measurement.r1_2 result) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.active = active;
        this.result = result;
    }
}
