// Stand-in for a renamed Google Mobile Ads SDK internal (q7_2): a settings message with an on/off value and a kind.
package com.google.android.gms.internal.ads;

public class q7_2 implements XH.Copyable {
    private boolean enabled;
    private int kind;

    /** A builder of a new message. */
    public static XH z() {
        return new XH(new q7_2());
    }

    public boolean A() { return enabled; }

    public int kind() { return kind; }

    public static void B(q7_2 message, boolean enabled) {
        message.enabled = enabled;
    }

    public static void C(q7_2 message, int kind) {
        message.kind = kind;
    }

    @Override
    public Object copy() {
        q7_2 copy = new q7_2();
        copy.enabled = enabled;
        copy.kind = kind;
        return copy;
    }
}
