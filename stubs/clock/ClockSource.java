// Stand-in for com.google.android.gms.common.util.Clock (interface) under the renamed name the code uses.
package clock;

public interface ClockSource {
    long currentTimeMillis();

    long elapsedRealtime();

    long nanoTime();
}
