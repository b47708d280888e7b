// Stands in for ConnectSDK LG webOS cast's CameraService (ConnectSDK is not served): the foreground service of LG remote camera; a handles a command intent:
// the stop action ends the service.
package com.connectsdk.service.webos.lgcast.remotecamera.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class CameraService extends Service {
    public static final String ACTION_STOP = "com.connectsdk.service.webos.lgcast.remotecamera.STOP";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void a(CameraService service, String action, Intent intent) {
        Log.d("LGCast", "camera command " + action);
        if (ACTION_STOP.equals(action) || (action != null && action.endsWith("STOP"))) service.stopSelf();
    }
}
