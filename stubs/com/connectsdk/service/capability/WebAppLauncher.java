// Stand-in for ConnectSDK's com.connectsdk.service.capability.WebAppLauncher (ConnectSDK is not served): starts a web app on a TV.
package com.connectsdk.service.capability;

import com.connectsdk.service.sessions.WebAppSession;

public interface WebAppLauncher {
    WebAppLauncher getWebAppLauncher();
    void launchWebApp(String webAppId, WebAppSession.LaunchListener listener);
}
