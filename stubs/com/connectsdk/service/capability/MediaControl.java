// Stand-in for ConnectSDK's com.connectsdk.service.capability.MediaControl (ConnectSDK is not served): play, pause, stop, seek and play state of the media on a TV.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface MediaControl {
    enum PlayStateStatus { Unknown, Idle, Playing, Paused, Buffering, Finished }

    interface PositionListener extends ResponseListener<Long> {}

    interface PlayStateListener extends ResponseListener<PlayStateStatus> {}

    MediaControl getMediaControl();
    void play(ResponseListener<Object> listener);
    void pause(ResponseListener<Object> listener);
    void stop(ResponseListener<Object> listener);
    void seek(long position, ResponseListener<Object> listener);
    void getPosition(PositionListener listener);
    void getPlayState(PlayStateListener listener);
    void subscribePlayState(PlayStateListener listener);
}
