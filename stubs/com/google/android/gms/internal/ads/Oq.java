// Stand-in for a renamed Google Mobile Ads SDK internal (Oq): an ad status update: its kind (1 failed, 3 failed with update) and the error.
package com.google.android.gms.internal.ads;

import adsclient.ErrorDetails;

public class Oq {
    public final int a;
    public final ErrorDetails b;

    public Oq(int kind, ErrorDetails error) {
        this.a = kind;
        this.b = error;
    }
}
