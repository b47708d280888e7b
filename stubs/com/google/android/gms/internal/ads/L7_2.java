// Stand-in for a renamed Google Mobile Ads SDK internal (L7_2): a configuration flag: its key (a) and default value (b).
package com.google.android.gms.internal.ads;

public final class L7_2 {
    public final String a;
    public final Object b;

    public L7_2(String key, Object defaultValue) {
        this.a = key;
        this.b = defaultValue;
    }
}
