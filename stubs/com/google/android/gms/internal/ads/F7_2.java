// Stand-in for a renamed Google Mobile Ads SDK internal (F7_2): a message carrying a q7_2 settings message.
package com.google.android.gms.internal.ads;

public class F7_2 implements XH.Copyable {
    private q7_2 settings;

    public q7_2 settings() { return settings; }

    public static void F(F7_2 message, q7_2 settings) {
        message.settings = settings;
    }

    @Override
    public Object copy() {
        F7_2 copy = new F7_2();
        copy.settings = settings;
        return copy;
    }
}
