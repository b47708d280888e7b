// Stands in for androidx.core's ColorUtils.compositeColors (renamed colors.ColorBlend): the foreground colour over the background.
package colors;

import androidx.core.graphics.ColorUtils;

public final class ColorBlend {
    private ColorBlend() {}

    public static int composite(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }
}
