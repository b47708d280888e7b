// Stands in for the Cast TV SDK's host service (cast.tv.internal.CastTvHostService): the TV-side service events are sent to; keeps
// the connected sender clients by id, a client torn down is forgotten.
package com.google.android.gms.cast.tv.internal;

import java.util.HashMap;
import java.util.Map;

public class CastTvHostService {
    public final Map<String, Object> clients = new HashMap<>();

    /** Tears down the client of that id (the name is the compiled lambda's, as the callers use it). */
    public synchronized void _lambda$tearDownClient$3$com_google_android_gms_cast_tv_internal_CastTvHostService(String clientId) {
        clients.remove(clientId);
    }
}
