// Stand-in for Google Mobile Ads VideoOptions: how video ads start (kept, nothing is played).
package com.google.android.gms.ads;

public class VideoOptions {
    public boolean startMuted = true;
    public boolean customControlsRequested;
    public boolean clickToExpandRequested;
}
