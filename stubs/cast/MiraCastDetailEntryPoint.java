// Stands in for the Cast SDK's renamed Cast API client (cast.MiraCastDetailEntryPoint): the same receiver state as a
// castinternal.CastDeviceClient, logged under its own tag.
package cast;

import castinternal.CastDeviceClient;
import castinternal.Logger2;

public class MiraCastDetailEntryPoint extends CastDeviceClient {
    public static final Logger2 log = new Logger2("CastClient");

    public MiraCastDetailEntryPoint(CastListener listener) {
        super(listener);
    }
}
