// Stand-in for ConnectSDK's com.connectsdk.service.capability.KeyControl (ConnectSDK is not served): remote-control keys.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface KeyControl {
    KeyControl getKeyControl();
    void back(ResponseListener<Object> listener);
    void home(ResponseListener<Object> listener);
}
