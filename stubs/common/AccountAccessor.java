// Stands in for Play services' IAccountAccessor (renamed common.AccountAccessor): the binder interface that gives the signed-in account.
package common;

import android.os.IInterface;

public interface AccountAccessor extends IInterface {
}
