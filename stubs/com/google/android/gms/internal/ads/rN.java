// Stand-in for a renamed Google Mobile Ads SDK internal (rN): a request for signals.
package com.google.android.gms.internal.ads;

public class rN {
}
