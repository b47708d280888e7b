// Stands in for an AndroidX StrictMode compat helper (renamed strictcompat.StrictModeCompat): the VM checks that need API 26.
package strictcompat;

import android.os.StrictMode;

public final class StrictModeCompat {
    private StrictModeCompat() {}

    /** API 26+: also detects content URIs handed to other apps without a permission grant. */
    public static void applyVmChecks(StrictMode.VmPolicy.Builder builder) {
        builder.detectContentUriWithoutPermission();
    }
}
