// Stands in for Play services' renamed IAccountAccessor proxy (common.AccountAccessorProxy): a remote account accessor reached
// through its binder under the interface descriptor.
package common;

import android.os.IBinder;

public class AccountAccessorProxy implements AccountAccessor {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public AccountAccessorProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
