// Stand-in for a renamed Google Mobile Ads SDK internal (TL): an event payload.
package com.google.android.gms.internal.ads;

public class TL {
}
