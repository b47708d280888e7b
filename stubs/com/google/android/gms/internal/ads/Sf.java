// Stand-in for a renamed Google Mobile Ads SDK internal (Sf): the ad's web view. H() is the view itself, f0() its
// context, K0() marks whether it is shown as an overlay.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

public class Sf extends WebView {
    private boolean overlay;

    public Sf(Context context) {
        super(context);
    }

    public View H() {
        return this;
    }

    public Context f0() {
        return getContext();
    }

    public void K0(boolean overlay) {
        this.overlay = overlay;
    }

}
