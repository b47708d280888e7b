// Stand-in for Google Mobile Ads AdView (banner): nothing is fetched; a load puts a blank placeholder of the ad size
// into the view and reports it loaded to the listener, on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public AdSize getAdSize() { return adSize; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public AdListener getAdListener() { return adListener; }

    /**
     * Nothing is requested, unlike the SDK; a gray placeholder is shown and reported as loaded.
     */
    public void loadAd(AdRequest adRequest) {
        destroyed = false;
        mainHandler.post(() -> {
            if (destroyed) return;
            removeAllViews();
            View placeholder = new View(getContext());
            placeholder.setBackgroundColor(Color.LTGRAY);
            // A missing ad size falls back to BANNER here, whereas the SDK's AdView will not load
            // without one.
            AdSize size = adSize != null ? adSize : AdSize.BANNER;
            int width = size.getWidth() == AdSize.FULL_WIDTH ? LayoutParams.MATCH_PARENT : size.getWidthInPixels(getContext());
            addView(placeholder, new LayoutParams(width, size.getHeightInPixels(getContext())));
            AdListener listener = adListener;
            if (listener != null) {
                listener.onAdLoaded();
                listener.onAdImpression();
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
