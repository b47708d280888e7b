// Stands in for Play services' Preconditions.checkNotEmpty (renamed checks.Checks).
package checks;

import android.text.TextUtils;

public final class Checks {
    private Checks() {}

    public static String checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) throw new IllegalArgumentException("Given String is empty or null");
        return string;
    }
}
