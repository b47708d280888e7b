// Stands in for ConnectSDK LG webOS cast's ConnectionManagerError (ConnectSDK is not served): why the cast connection to the TV failed.
package com.connectsdk.service.webos.lgcast.common.connection;

public enum ConnectionManagerError {
    CONNECTION_CLOSED,
    DEVICE_SHUTDOWN,
    RENDERER_TERMINATED,
    SCREEN_SAVER_STARTED,
    CONNECTION_FAILED
}
