// Stand-in for Google Mobile Ads NativeAdOptions: how native ads are requested (kept, nothing is fetched).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    public boolean returnUrls;
    public int mediaAspectRatio;
    public boolean requestMultipleImages;
    public int adChoicesPlacement;
    public VideoOptions videoOptions;
    public boolean customMuteThisAdRequested;
    public boolean customClickGestureEnabled;
    public int swipeGestureDirection;
    public int gestureMode;
}
