// Stands in for appcompat's AppCompatResources colour lookup (renamed themes.ColorResources): hands on to it.
package themes;

import android.content.Context;
import android.content.res.ColorStateList;
import androidx.appcompat.content.res.AppCompatResources;

public final class ColorResources {
    private ColorResources() {}

    public static ColorStateList getColorStateList(Context context, int id) {
        return AppCompatResources.getColorStateList(context, id);
    }
}
