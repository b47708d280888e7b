// Stand-in for a renamed Google Mobile Ads SDK internal (H3_2): the settings of an ad client: A() its request id, C() its name, F() whether it is
// enabled; B() marks the settings as read.
package com.google.android.gms.internal.ads;

public class H3_2 {
    private final String id;
    private final String name;
    private final boolean enabled;
    private boolean read;

    public H3_2(String name, boolean enabled) {
        this.id = O3_2.A();
        this.name = name;
        this.enabled = enabled;
    }

    public String A() { return id; }

    public void B() { read = true; }

    public String C() { return name; }

    public boolean F() { return enabled; }
}
