// Stand-in for Google Mobile Ads AdSize: a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public final class AdSize {
    public static final int FULL_WIDTH = -1;
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public int getWidthInPixels(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return width == FULL_WIDTH ? metrics.widthPixels : Math.round(width * metrics.density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    /** An anchored adaptive banner: the given width, and a height of about a sixth of it, kept within 50..90 dp (portrait) or 32..90 dp (landscape). */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeightDp = Math.round(metrics.heightPixels / metrics.density);
        boolean landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        int height = Math.round(width / 6.4f);
        int min = landscape ? 32 : 50;
        int max = Math.min(90, Math.max(min, Math.round(screenHeightDp * 0.15f)));
        return new AdSize(width, Math.max(min, Math.min(max, height)));
    }

    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
