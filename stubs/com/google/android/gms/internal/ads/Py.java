// Stand-in for a renamed Google Mobile Ads SDK internal (Py): a supplier of one value.
package com.google.android.gms.internal.ads;

public interface Py {
    Object g();
}
