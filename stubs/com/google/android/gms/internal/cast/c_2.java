// Stands in for the Cast SDK's renamed cast settings (internal.cast.c_2): the receiver application id and the flags bundle the
// analytics read.
package com.google.android.gms.internal.cast;

import android.os.Bundle;

public class c_2 {
    public final String applicationId;
    public final Bundle flags;

    public c_2(String applicationId, Bundle flags) {
        this.applicationId = applicationId;
        this.flags = flags == null ? new Bundle() : flags;
    }
}
