// Stand-in for a renamed Google Mobile Ads SDK internal (Rh): a foreground/background listener that can be removed from the tracker.
package com.google.android.gms.internal.ads;

public interface Rh extends R5_2 {
}
