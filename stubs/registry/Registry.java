// Stands in for Whisperplay's discovery registry (renamed registry.Registry): the store of found devices, the listener
// told about them, and servicesFound to report a device's services.
package registry;

import model.DeviceServices;
import service.DiscoveryStore;
import service.Explorer;

public interface Registry {
    DiscoveryStore getStore();

    Registry getListener();

    void servicesFound(Explorer explorer, DeviceServices services);
}
