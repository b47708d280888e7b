// Stands in for ConnectSDK LG webOS cast's UibcAppEventDispatcher (ConnectSDK is not served): key events the TV remote sends back (UIBC); c hands one to the app's window.
package com.connectsdk.service.webos.lgcast.screenmirroring.uibc;

import android.view.KeyEvent;

public class UibcAppEventDispatcher {
    /** Told each key event from the TV. */
    public interface KeySink {
        boolean dispatchKeyEvent(KeyEvent event);
    }

    private final KeySink sink;

    public UibcAppEventDispatcher(KeySink sink) {
        this.sink = sink;
    }

    public static void c(UibcAppEventDispatcher dispatcher, KeyEvent event) {
        if (dispatcher.sink != null) dispatcher.sink.dispatchKeyEvent(event);
    }
}
