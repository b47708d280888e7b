// Stands in for appcompat's AppCompatDrawableManager (renamed app.ui.listeners.DrawableManager): the tint mode used when
// none is given.
package app.ui.listeners;

import android.graphics.PorterDuff;

public final class DrawableManager {
    public static final PorterDuff.Mode defaultTintMode = PorterDuff.Mode.SRC_IN;

    private DrawableManager() {}
}
