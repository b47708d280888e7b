// Stand-in for a renamed Google Mobile Ads SDK internal (T7_2): the configuration flags the app's code reads. Nothing is fetched, so each keeps
// its default: features off, no timeout.
package com.google.android.gms.internal.ads;

public final class T7_2 {
    /** Whether ad errors are reported as update kind 3 (else 1). */
    public static final L7_2 h5 = new L7_2("gads:error_update_kind", Boolean.FALSE);
    /** Background timeout of the activity tracker, in milliseconds. */
    public static final L7_2 Q0 = new L7_2("gads:activity_tracker_timeout", 0L);
    /** Whether signals are generated in a web view. */
    public static final L7_2 Z8 = new L7_2("gads:webview_signals", Boolean.FALSE);
    /** How many times web view signals are retried before they are initialized. */
    public static final L7_2 a9 = new L7_2("gads:webview_signals_retries", 0);
    /** Whether click signals are preferred over the signal collector. */
    public static final L7_2 tb = new L7_2("gads:click_signals", Boolean.FALSE);
    /** Whether consent is checked before sending signals. */
    public static final L7_2 G6 = new L7_2("gads:consent_signals", Boolean.FALSE);
    /** Whether the ad info request is extended. */
    public static final L7_2 Z1 = new L7_2("gads:ad_info_request", Boolean.FALSE);

    private T7_2() {}
}
