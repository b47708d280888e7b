// Stands in for Samsung SmartView SDK's StandbyDeviceListHandler (renamed l9.p_2): the remembered TVs (a), read from preferences (c); b reports them, e = started.
package l9;

import android.content.SharedPreferences;

import java.util.ArrayList;

public final class p_2 {
    public static p_2 f;

    public ArrayList<o_2> a;
    public r.n_2 b;
    public SharedPreferences c;
    public boolean e;

    public p_2() {}

    /** Reports the remembered TVs that are off as standby services. */
    public void show() {
        if (b == null || a == null) return;
        e = true;
        for (o_2 d : new ArrayList<>(a)) {
            if (!d.f) b.report(new n_2(d.a, d.e, d.e, null, "standby", d.d, true));
        }
    }
}
