// Stands in for a renamed Cast TV binder interface (internal.cast_tv.W_2): the remote side a Cast TV session talks to.
package com.google.android.gms.internal.cast_tv;

import android.os.IInterface;

public interface W_2 extends IInterface {
}
