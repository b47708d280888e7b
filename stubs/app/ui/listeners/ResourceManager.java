// Stands in for appcompat's ResourceManagerInternal (renamed app.ui.listeners.ResourceManager): drawables and tint colour
// filters, handed on to AppCompatDrawableManager.
package app.ui.listeners;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatDrawableManager;

public final class ResourceManager {
    public Drawable getDrawable(Context context, int id) {
        return AppCompatDrawableManager.get().getDrawable(context, id);
    }

    public static PorterDuffColorFilter getColorFilter(int color, PorterDuff.Mode mode) {
        return AppCompatDrawableManager.getPorterDuffColorFilter(color, mode);
    }
}
