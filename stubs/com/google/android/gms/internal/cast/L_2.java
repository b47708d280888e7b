// Stands in for the Cast framework's renamed client analytics (internal.cast.L_2): a = where its tasks are posted, b = the session
// state, c = the cast settings; e, g, h = bucket size, event transport, upload mode; a(event, code) sends; j = analytics on (off here: there is no Cast backend to report to).
package com.google.android.gms.internal.cast;

import android.content.Context;

import session.ServiceConfig;
import transport.TransportHub;

public class L_2 {
    public static boolean j;

    public final Context context;
    public final Object apiClient;
    public final ServiceConfig a;
    public final s_2 b;
    public final Object c;

    public L_2(Context context, Object apiClient, ServiceConfig a, s_2 b, Object c) {
        this.context = context;
        this.apiClient = apiClient;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** The analytics logging bucket size (from the flags). */
    public long e;
    /** The transport events are sent on, once set up. */
    public TransportHub.Transport g;
    /** The upload mode: 1 normal, 2 immediate. */
    public int h = 1;

    /** Sends an analytics event with its event code on the transport (dropped before the transport is set up). */
    public void a(p0_2 event, int code) {
        if (g != null) {
            g.send(event, code);
        }
    }
}
