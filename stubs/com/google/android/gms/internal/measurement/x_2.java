// Stand-in for the renamed class internal.measurement.x_2; here the in-app review manager role
// (request a review flow, launch it) over the review service A7.d_2.
package com.google.android.gms.internal.measurement;

import android.app.Activity;

import A7.a_2;
import A7.d_2;
import Y6.h_2;

public class x_2 {
    public final Object e;

    public x_2(d_2 service) {
        this.e = service;
    }

    /** Requests a review flow. */
    public h_2<a_2> p() {
        return ((d_2) e).requestReviewFlow();
    }

    /** Launches the flow; completes once done (shows nothing here). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public h_2 k(Activity activity, a_2 info) {
        return ((d_2) e).launchReviewFlow(activity, info);
    }
}
