// Stands in for Whisperplay's DeviceCallback (renamed model.DeviceCallback): the device and the callback service a
// registered listener is reached at.
package model;

import java.util.Objects;

public class DeviceCallback {
    public final Device device;
    public final String callbackService;

    public DeviceCallback(Device device, String callbackService) {
        this.device = device;
        this.callbackService = callbackService;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DeviceCallback)) return false;
        DeviceCallback other = (DeviceCallback) o;
        return Objects.equals(callbackService, other.callbackService)
                && (device == null ? other.device == null : other.device != null && device.sameAs(other.device));
    }

    @Override
    public int hashCode() {
        return Objects.hash(callbackService, device == null ? null : device.uuid);
    }

    @Override
    public String toString() {
        return "DeviceCallback(" + (device == null ? null : device.uuid) + ", " + callbackService + ")";
    }
}
