// Stand-in for a renamed Google Mobile Ads SDK internal (KL): a listener handle.
package com.google.android.gms.internal.ads;

public interface KL {
}
