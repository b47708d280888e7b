// Stands in for the Cast SDK's renamed analytics event factory (internal.cast.Z_2): b starts an event of a session, a builds the
// event of a session ending with a code. Each event takes the session's next sequence number.
package com.google.android.gms.internal.cast;

public final class Z_2 {
    public o0_2 b(Y_2 session) {
        p0_2 event = new p0_2();
        if (session != null) {
            event.applicationId = session.b;
            event.receiverMetricsId = session.c;
            event.receiverSessionId = session.f;
            event.analyticsSessionId = session.d;
            event.sequenceNumber = session.e++;
            event.deviceCapabilities = session.g;
            event.deviceModelName = session.h;
            event.outputSwitcherEnabled = session.i;
            event.startType = session.j;
        }
        return new o0_2(event);
    }

    public p0_2 a(Y_2 session, int code) {
        o0_2 builder = b(session);
        builder.g();
        builder.d.code = code;
        return (p0_2) builder.e();
    }
}
