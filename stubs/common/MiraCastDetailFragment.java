// Stands in for Play services' renamed ResolveAccountResponse (common.MiraCastDetailFragment): the result of resolving the account
// and the binder of its account accessor.
package common;

import android.os.IBinder;
import connection.ConnectionStatus;

public class MiraCastDetailFragment {
    public final ConnectionStatus connectionResult;
    public final IBinder accountAccessorBinder;

    public MiraCastDetailFragment(ConnectionStatus connectionResult, IBinder accountAccessorBinder) {
        this.connectionResult = connectionResult;
        this.accountAccessorBinder = accountAccessorBinder;
    }
}
