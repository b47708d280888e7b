// Stands in for Whisperplay's DeviceCallback service-update struct (renamed model.ServiceUpdate): a device, one of its
// services and the names tied to it; the fields say how each is written.
package model;

import java.util.List;
import protocoltypes.FieldHeader;

public class ServiceUpdate {
    public static final FieldHeader deviceField = new FieldHeader("device", (byte) 12, (short) 1);
    public static final FieldHeader descriptionField = new FieldHeader("description", (byte) 12, (short) 2);
    public static final FieldHeader namesField = new FieldHeader("names", (byte) 15, (short) 3);

    public Device device;
    public Description description;
    public List<String> names;

    public ServiceUpdate(Device device, Description description, List<String> names) {
        this.device = device;
        this.description = description;
        this.names = names;
    }
}
