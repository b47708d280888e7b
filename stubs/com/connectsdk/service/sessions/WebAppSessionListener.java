// Stand-in for ConnectSDK's com.connectsdk.service.sessions.WebAppSessionListener (ConnectSDK is not served).
package com.connectsdk.service.sessions;

public interface WebAppSessionListener {
    void onReceiveMessage(WebAppSession webAppSession, Object message);
    void onWebAppSessionDisconnect(WebAppSession webAppSession);
}
