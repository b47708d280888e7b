/*
 * Mutable holder of seven long counters and timestamps, all starting at 0, with no
 * synchronisation.
 */
package app.measurement.service;

public final class SessionCounters {
    public long sessionStart;
    public long sessionEnd;
    public long eventTotal;
    public long errorTotal;
    public long lastRecorded;
    public long bytesSent;
    public long bytesReceived;

    public SessionCounters() {
    }
}
