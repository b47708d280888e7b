// Stands in for androidx.core's Insets.Api29Impl (renamed R.PlatformInsetsFactory): the platform Insets of four edges.
package R;

import android.graphics.Insets;

import androidx.annotation.RequiresApi;

public final class PlatformInsetsFactory {
    private PlatformInsetsFactory() {}

    @RequiresApi(29)
    public static Insets create(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
