// Stand-in for a renamed Google Mobile Ads SDK internal (tN): the answer to a signals request.
package com.google.android.gms.internal.ads;

public class tN {
}
