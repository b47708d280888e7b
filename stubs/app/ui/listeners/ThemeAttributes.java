// Stands in for appcompat's ThemeUtils (renamed app.ui.listeners.ThemeAttributes): theme colour lookups handed on to it,
// and the state sets the tint tables use.
package app.ui.listeners;

import android.content.Context;
import android.content.res.ColorStateList;
import androidx.appcompat.widget.ThemeUtils;

public final class ThemeAttributes {
    public static final int[] disabledState = {-android.R.attr.state_enabled};
    public static final int[] focusedState = {android.R.attr.state_focused};
    public static final int[] pressedState = {android.R.attr.state_pressed};
    public static final int[] checkedState = {android.R.attr.state_checked};
    public static final int[] emptyState = new int[0];

    private ThemeAttributes() {}

    public static int getAttrColor(Context context, int attr) {
        return ThemeUtils.getThemeAttrColor(context, attr);
    }

    public static ColorStateList getAttrColorStateList(Context context, int attr) {
        return ThemeUtils.getThemeAttrColorStateList(context, attr);
    }

    public static int getDisabledAttrColor(Context context, int attr) {
        return ThemeUtils.getDisabledThemeAttrColor(context, attr);
    }
}
