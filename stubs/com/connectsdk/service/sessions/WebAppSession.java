// Stand-in for ConnectSDK's com.connectsdk.service.sessions.WebAppSession (ConnectSDK is not served): a web app running on a TV that takes messages.
package com.connectsdk.service.sessions;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.listeners.ResponseListener;

public class WebAppSession {
    public interface LaunchListener extends ResponseListener<WebAppSession> {}

    public interface MessageListener extends ResponseListener<Object> {
        void onMessage(Object message);
    }

    public final LaunchSession launchSession;
    private final DeviceService service;
    private WebAppSessionListener webAppSessionListener;
    private boolean connected;

    public WebAppSession(LaunchSession launchSession, DeviceService service) {
        this.launchSession = launchSession;
        this.service = service;
    }

    public WebAppSessionListener getWebAppSessionListener() { return webAppSessionListener; }

    public void setWebAppSessionListener(WebAppSessionListener listener) { this.webAppSessionListener = listener; }

    public void connect(ResponseListener<Object> listener) {
        connected = true;
        service.reply(listener, null);
    }

    /** The web app receives the message; a message that is a URL makes the TV open it (an HTTP GET). */
    public void sendMessage(String message, ResponseListener<Object> listener) {
        if (!connected) {
            service.fail(listener, "web app session not connected");
            return;
        }
        service.receiveMessage(this, message, listener);
    }

    public void close(ResponseListener<Object> listener) {
        connected = false;
        WebAppSessionListener l = webAppSessionListener;
        if (l != null) service.post(() -> l.onWebAppSessionDisconnect(this));
        launchSession.close(listener);
    }
}
