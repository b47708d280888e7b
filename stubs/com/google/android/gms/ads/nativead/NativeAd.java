// Stand-in for Google Mobile Ads NativeAd (obfuscated accessors as the app calls them: a() body, b() call to action,
// c() headline, d() icon, e() media content, f() price). The stand-in ad is blank: no text, no image, no video.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import dynamic.ObjectWrapper;
import dynamic.ViewWrapper;

public abstract class NativeAd {

    /** Called with each native ad an AdLoader loads. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /** An image of the ad: its drawable is b. */
    public static class Image {
        public final Drawable b;

        public Image(Drawable drawable) {
            this.b = drawable;
        }
    }

    /** The SDK side of the media content. */
    public interface MediaDelegate {
        boolean hasVideoContent() throws RemoteException;

        ViewWrapper mainImage() throws RemoteException;
    }

    /** The ad's media: delegate answers for its video and main image. */
    public static class MediaContent {
        public final MediaDelegate delegate;

        public MediaContent(MediaDelegate delegate) {
            this.delegate = delegate;
        }
    }

    /** Body text. */
    public abstract String a();

    /** Call-to-action text. */
    public abstract String b();

    /** Headline. */
    public abstract String c();

    /** Icon, or null. */
    public abstract Image d();

    /** Media content, or null. */
    public abstract MediaContent e();

    /** Price, or null. */
    public abstract String f();

    public abstract void destroy();

    /** The blank ad the stand-in loads: empty texts, no icon, media without video or image. */
    public static NativeAd blank() {
        return new NativeAd() {
            private final MediaContent media = new MediaContent(new MediaDelegate() {
                @Override public boolean hasVideoContent() { return false; }

                @Override public ViewWrapper mainImage() { return ObjectWrapper.wrap(null); }
            });

            @Override public String a() { return null; }

            @Override public String b() { return ""; }

            @Override public String c() { return ""; }

            @Override public Image d() { return null; }

            @Override public MediaContent e() { return media; }

            @Override public String f() { return null; }

            @Override public void destroy() {}
        };
    }
}
