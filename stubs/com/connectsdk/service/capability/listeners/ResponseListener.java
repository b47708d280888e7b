// Stand-in for ConnectSDK's com.connectsdk.service.capability.listeners.ResponseListener (ConnectSDK is not served): the answer to a TV command.
package com.connectsdk.service.capability.listeners;

public interface ResponseListener<T> extends ErrorListener {
    void onSuccess(T object);
}
