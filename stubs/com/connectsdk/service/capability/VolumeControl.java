// Stand-in for ConnectSDK's com.connectsdk.service.capability.VolumeControl (ConnectSDK is not served): mute of a TV.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface VolumeControl {
    VolumeControl getVolumeControl();
    void setMute(boolean isMute, ResponseListener<Object> listener);
}
