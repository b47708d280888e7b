// Stands in for Whisperplay's DeviceServices (renamed model.DeviceServices): a device and the services it offers.
package model;

import java.util.List;

public class DeviceServices {
    public Device device;
    public List<Description> services;

    public DeviceServices(Device device, List<Description> services) {
        this.device = device;
        this.services = services;
    }
}
