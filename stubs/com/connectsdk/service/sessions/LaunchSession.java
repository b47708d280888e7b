// Stand-in for ConnectSDK's com.connectsdk.service.sessions.LaunchSession (ConnectSDK is not served): a media or app session opened on a TV.
package com.connectsdk.service.sessions;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.listeners.ResponseListener;

public class LaunchSession {
    private final String appId;
    private final DeviceService service;

    public LaunchSession(String appId, DeviceService service) {
        this.appId = appId;
        this.service = service;
    }

    public String getAppId() { return appId; }
    public DeviceService getService() { return service; }

    /** Closes what this session opened on the TV. */
    public void close(ResponseListener<Object> listener) {
        service.closeLaunchSession(this, listener);
    }
}
