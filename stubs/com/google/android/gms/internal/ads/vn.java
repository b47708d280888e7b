// Stand-in for a renamed Google Mobile Ads SDK internal (vn): marker of a settings listener.
package com.google.android.gms.internal.ads;

public interface vn {
}
