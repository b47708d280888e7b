// Stands in for the Cast framework's CastContext under the renamed name the code uses (castframework.ServiceSession): the app's
// context, API client, session manager, router state, cast settings and options; the first one created is the shared one.
package castframework;

import android.content.Context;
import castinternal.CastApiClient;
import castinternal.Logger;
import com.google.android.gms.internal.cast.c_2;
import com.google.android.gms.internal.cast.s_2;

public class ServiceSession {
    public static final Logger logger = new Logger("CastContext");
    private static ServiceSession sharedInstance;

    public final Context context;
    public final CastApiClient apiClient;
    public final ServiceConfig serviceConfig = new ServiceConfig();
    public final s_2 routerState;
    public final c_2 castConfig;
    public final SessionOptions options;

    public ServiceSession(Context context, CastApiClient apiClient, s_2 routerState, SessionOptions options) {
        this.context = context;
        this.apiClient = apiClient;
        this.routerState = routerState;
        this.options = options;
        this.castConfig = new c_2(options.applicationId, null);
        synchronized (ServiceSession.class) {
            if (sharedInstance == null) {
                sharedInstance = this;
            }
        }
    }

    /** The shared context, or null when none was created. */
    public static synchronized ServiceSession getSharedInstance() {
        return sharedInstance;
    }
}
