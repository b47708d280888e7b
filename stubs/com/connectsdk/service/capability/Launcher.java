// Stand-in for ConnectSDK's com.connectsdk.service.capability.Launcher (ConnectSDK is not served): opens and closes apps (the browser) on a TV.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.sessions.LaunchSession;

public interface Launcher {
    interface AppLaunchListener extends ResponseListener<LaunchSession> {}

    Launcher getLauncher();
    void launchBrowser(String url, AppLaunchListener listener);
    void closeApp(LaunchSession launchSession, ResponseListener<Object> listener);
}
