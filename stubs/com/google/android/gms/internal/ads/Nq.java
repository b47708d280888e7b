// Stand-in for a renamed Google Mobile Ads SDK internal (Nq): the source an ad came from; a is its name.
package com.google.android.gms.internal.ads;

public class Nq {
    public String a;

    public Nq(String name) {
        this.a = name;
    }
}
