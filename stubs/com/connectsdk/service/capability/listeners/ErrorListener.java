// Stand-in for ConnectSDK's com.connectsdk.service.capability.listeners.ErrorListener (ConnectSDK is not served).
package com.connectsdk.service.capability.listeners;

import com.connectsdk.service.command.ServiceCommandError;

public interface ErrorListener {
    void onError(ServiceCommandError error);
}
