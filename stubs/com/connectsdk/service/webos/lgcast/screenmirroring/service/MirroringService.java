// Stands in for ConnectSDK LG webOS cast's MirroringService (ConnectSDK is not served): the foreground service of LG screen mirroring; b handles a command
// intent: the stop action ends the service.
package com.connectsdk.service.webos.lgcast.screenmirroring.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class MirroringService extends Service {
    public static final String ACTION_STOP = "com.connectsdk.service.webos.lgcast.screenmirroring.STOP";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void b(MirroringService service, String action, Intent intent) {
        Log.d("LGCast", "mirroring command " + action);
        if (ACTION_STOP.equals(action) || (action != null && action.endsWith("STOP"))) service.stopSelf();
    }
}
