// Stand-in for a renamed Google Mobile Ads SDK internal (E7_2): builder of an F7_2 message.
package com.google.android.gms.internal.ads;

public class E7_2 extends XH {
    public E7_2() {
        super(new F7_2());
    }
}
