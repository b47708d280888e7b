// Stands in for a renamed LG webOS cast window helper (com.connectsdk.service.webos.lgcast.screenmirroring.service.a_2): o / v stop the system forcing a contrast scrim behind the status / navigation bar.
package com.connectsdk.service.webos.lgcast.screenmirroring.service;

import android.os.Build;
import android.view.Window;

public final class a_2 {
    private a_2() {}

    public static void o(Window window) {
        if (Build.VERSION.SDK_INT >= 29) window.setStatusBarContrastEnforced(false);
    }

    public static void v(Window window) {
        if (Build.VERSION.SDK_INT >= 29) window.setNavigationBarContrastEnforced(false);
    }
}
