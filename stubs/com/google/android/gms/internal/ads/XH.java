// Stand-in for a renamed Google Mobile Ads SDK internal (XH): builder of a small message; d is the message under construction, e() makes it writable,
// c() returns it built.
package com.google.android.gms.internal.ads;

public class XH {
    public Object d;
    private boolean built;

    public XH(Object message) {
        this.d = message;
    }

    /** Makes d writable: after c() a copy is made before the next write. */
    public void e() {
        if (built && d instanceof Copyable) {
            d = ((Copyable) d).copy();
            built = false;
        }
    }

    public Object c() {
        built = true;
        return d;
    }

    /** A message that can be copied before it is changed again. */
    public interface Copyable {
        Object copy();
    }
}
