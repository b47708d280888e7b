// Stand-in for a renamed Google Mobile Ads SDK internal (BI): small string and value helpers.
package com.google.android.gms.internal.ads;

public final class BI {
    private BI() {}

    /** Appends value and the closing character to builder and returns the text. */
    public static String i(StringBuilder builder, int value, char close) {
        return builder.append(value).append(close).toString();
    }

    /** Takes a value whose result is not used any further. */
    public static void r(Object value) {
    }
}
