// Stand-in for a renamed Google Mobile Ads SDK internal (F_2): a failed outcome: the error message, an error code and a sub-code.
package com.google.android.gms.internal.ads;

public class F_2 {
    public final String a;
    public final int b;
    public final int c;

    public F_2(String message, int code, int subCode) {
        this.a = message;
        this.b = code;
        this.c = subCode;
    }
}
