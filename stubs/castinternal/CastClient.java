// Stands in for the Cast SDK's renamed device client (castinternal.CastClient): a Play services client whose service is the device controller.
package castinternal;

import apicall.BaseClient;

public class CastClient extends BaseClient {
    /** Connects the client to its device controller. */
    public void setService(DeviceControllerProxy controller) {
        this.service = controller;
    }
}
