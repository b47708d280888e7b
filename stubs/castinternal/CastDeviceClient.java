// Stands in for the Cast SDK's renamed device client state (castinternal.CastDeviceClient): what is known of the receiver (running
// application, status text, volume, mute, active input, standby, options), whether the first updates are still to come, and the
// listener told of changes.
package castinternal;

import cast.ApplicationMetadata;
import cast.CastListener;
import cast.DeviceOptions;

public class CastDeviceClient {
    public static final Logger2 log = new Logger2("CastClientImpl");

    public CastListener listener;
    public ApplicationMetadata applicationMetadata;
    public String applicationStatus;
    public double volume = Double.NaN;
    public boolean muted;
    public int activeInputState = -1;
    public int standbyState = -1;
    public DeviceOptions deviceOptions;
    public boolean firstDeviceStatusUpdate = true;
    public boolean firstApplicationStatusUpdate = true;

    public CastDeviceClient(CastListener listener) {
        this.listener = listener;
    }
}
