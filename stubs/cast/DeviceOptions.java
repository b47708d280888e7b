// Stands in for the Cast SDK's renamed device options (cast.DeviceOptions): the receiver's reported options, compared by value.
package cast;

import java.util.Objects;

public class DeviceOptions {
    public final boolean multizoneSupported;
    public final boolean remoteControlSupported;

    public DeviceOptions(boolean multizoneSupported, boolean remoteControlSupported) {
        this.multizoneSupported = multizoneSupported;
        this.remoteControlSupported = remoteControlSupported;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DeviceOptions)) return false;
        DeviceOptions other = (DeviceOptions) o;
        return multizoneSupported == other.multizoneSupported && remoteControlSupported == other.remoteControlSupported;
    }

    @Override
    public int hashCode() {
        return Objects.hash(multizoneSupported, remoteControlSupported);
    }
}
