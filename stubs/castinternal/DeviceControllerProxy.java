// Stands in for the Cast SDK's renamed device controller proxy (castinternal.DeviceControllerProxy): a binder proxy of the controller service.
package castinternal;

import android.os.IBinder;
import com.google.android.gms.internal.ads.C5_2;

public class DeviceControllerProxy extends C5_2 {
    public DeviceControllerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.cast.internal.ICastDeviceController");
    }
}
