// Stand-in for ConnectSDK's com.connectsdk.service.command.ServiceCommandError (ConnectSDK is not served): the error a TV command reports.
package com.connectsdk.service.command;

public class ServiceCommandError extends Error {
    private final int code;
    private final Object payload;

    public ServiceCommandError(int code, String message, Object payload) {
        super(message);
        this.code = code;
        this.payload = payload;
    }

    public int getCode() { return code; }
    public Object getPayload() { return payload; }

    @Override
    public String toString() {
        return "ServiceCommandError(" + code + ", " + getMessage() + ")";
    }
}
