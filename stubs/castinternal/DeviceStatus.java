// Stands in for the Cast SDK's renamed device status (castinternal.DeviceStatus): what the receiver reports of itself: running
// application, volume (0..1, NaN unknown), mute, volume step, active input and standby states, options.
package castinternal;

import cast.ApplicationMetadata;
import cast.DeviceOptions;

public class DeviceStatus {
    public ApplicationMetadata applicationMetadata;
    public double volume = Double.NaN;
    public boolean muted;
    public double volumeStep = Double.NaN;
    public int activeInputState = -1;
    public int standbyState = -1;
    public DeviceOptions deviceOptions;
}
