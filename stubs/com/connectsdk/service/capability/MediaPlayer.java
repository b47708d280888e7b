// Stand-in for ConnectSDK's com.connectsdk.service.capability.MediaPlayer (ConnectSDK is not served): sends a media URL to a TV.
package com.connectsdk.service.capability;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.sessions.LaunchSession;

public interface MediaPlayer {
    interface LaunchListener extends ResponseListener<MediaLaunchObject> {}

    class MediaLaunchObject {
        public LaunchSession launchSession;
        public MediaControl mediaControl;

        public MediaLaunchObject(LaunchSession launchSession, MediaControl mediaControl) {
            this.launchSession = launchSession;
            this.mediaControl = mediaControl;
        }
    }

    MediaPlayer getMediaPlayer();
    void displayImage(MediaInfo mediaInfo, LaunchListener listener);
    void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener);
    void closeMedia(LaunchSession launchSession, ResponseListener<Object> listener);
}
