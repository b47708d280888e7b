// Stands in for the Cast SDK's renamed analytics event message (internal.cast.p0_2, protobuf-lite style): the session it
// belongs to (application, receiver ids, analytics session id, sequence number, device), an error or reason code, and the
// session state (p sets it).
package com.google.android.gms.internal.cast;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class p0_2 {
    public String applicationId;
    public String receiverMetricsId;
    public String receiverSessionId;
    public long analyticsSessionId;
    public int sequenceNumber;
    public int deviceCapabilities;
    public String deviceModelName;
    public boolean outputSwitcherEnabled;
    public int startType;
    public int code;
    public k0_2 state;

    public static void p(p0_2 event, k0_2 state) {
        event.state = state;
    }

    p0_2 copy() {
        p0_2 copy = new p0_2();
        copy.applicationId = applicationId;
        copy.receiverMetricsId = receiverMetricsId;
        copy.receiverSessionId = receiverSessionId;
        copy.analyticsSessionId = analyticsSessionId;
        copy.sequenceNumber = sequenceNumber;
        copy.deviceCapabilities = deviceCapabilities;
        copy.deviceModelName = deviceModelName;
        copy.outputSwitcherEnabled = outputSwitcherEnabled;
        copy.startType = startType;
        copy.code = code;
        copy.state = state == null ? null : state.copy();
        return copy;
    }

    /** The event's fields in order, as bytes. */
    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeUTF(applicationId == null ? "" : applicationId);
            out.writeUTF(receiverMetricsId == null ? "" : receiverMetricsId);
            out.writeUTF(receiverSessionId == null ? "" : receiverSessionId);
            out.writeLong(analyticsSessionId);
            out.writeInt(sequenceNumber);
            out.writeInt(deviceCapabilities);
            out.writeUTF(deviceModelName == null ? "" : deviceModelName);
            out.writeBoolean(outputSwitcherEnabled);
            out.writeInt(startType);
            out.writeInt(code);
            out.writeInt(state == null ? -1 : state.stateCode);
            out.writeBoolean(state != null && state.resumed);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
