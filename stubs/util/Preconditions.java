// Stands in for Play services' Preconditions (renamed util.Preconditions): null and empty-string checks.
package util;

import android.text.TextUtils;

public final class Preconditions {
    private Preconditions() {}

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }

    public static String checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) throw new IllegalArgumentException("Given String is empty or null");
        return string;
    }
}
