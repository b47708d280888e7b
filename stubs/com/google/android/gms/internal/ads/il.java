// Stand-in for a renamed Google Mobile Ads SDK internal (il): the outcome holder of a signals request.
package com.google.android.gms.internal.ads;

public class il extends WI {
}
