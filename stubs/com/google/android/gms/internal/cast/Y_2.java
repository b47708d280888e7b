// Stands in for the Cast SDK's renamed ApplicationAnalyticsSession (internal.cast.Y_2): application id (b), receiver metrics id (c),
// analytics session id (d, taken from the counter l), event sequence number (e), receiver session id (f), device capabilities (g),
// device model (h), output switcher on (i), start type (j).
package com.google.android.gms.internal.cast;

import castinternal.Logger;

public final class Y_2 {
    public static final Logger k = new Logger("ApplicationAnalyticsSession");
    public static long l;

    public String b;
    public String c;
    public long d;
    public int e = 1;
    public String f;
    public int g;
    public String h;
    public boolean i;
    public int j;

    public Y_2(c_2 castConfig) {
        this.d = l;
        if (castConfig != null) {
            this.b = castConfig.applicationId;
        }
    }
}
