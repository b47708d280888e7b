// Stand-in for a renamed Google Mobile Ads SDK internal (R5_2): told when the app moves between foreground (true) and background (false).
package com.google.android.gms.internal.ads;

public interface R5_2 {
    void a(boolean foreground);
}
