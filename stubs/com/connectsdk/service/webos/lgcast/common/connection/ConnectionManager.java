// Stands in for ConnectSDK LG webOS cast's ConnectionManager (ConnectSDK is not served): the TV's messages and errors on the cast connection; k takes a message, i an error.
package com.connectsdk.service.webos.lgcast.common.connection;

import android.util.Log;

import org.json.JSONObject;

public class ConnectionManager {
    /** Told the TV's messages and errors. */
    public interface Listener {
        void onReceive(JSONObject message, JSONObject payload);
        void onError(ConnectionManagerError error, String message);
    }

    private Listener listener;
    private ConnectionManagerError lastError;

    public void setListener(Listener listener) { this.listener = listener; }

    public ConnectionManagerError getLastError() { return lastError; }

    public static void k(ConnectionManager manager, JSONObject message, JSONObject payload) {
        Log.d("LGCast", "message " + message);
        if (manager.listener != null) manager.listener.onReceive(message, payload);
    }

    public static void i(ConnectionManager manager, ConnectionManagerError error, String message) {
        Log.w("LGCast", "connection error " + error + ": " + message);
        manager.lastError = error;
        if (manager.listener != null) manager.listener.onError(error, message);
    }
}
