// Stands in for the Play Billing library's renamed internal helper (com.google.android.gms.internal.play_billing.p_2): logging
// (e verbose, f warning, g error), the response code (a) and debug message (d) of a reply bundle, the extras of a purchases
// query (b), and the result an activity returned in its Intent (c).
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class p_2 {
    private p_2() {
    }

    /** A response code (a) with its debug message (b). */
    public static final class Outcome {
        public final int a;
        public final String b;

        public Outcome(int responseCode, String debugMessage) {
            this.a = responseCode;
            this.b = debugMessage;
        }
    }

    /** The RESPONSE_CODE of a reply: 0 (OK) when absent, 6 (ERROR) when the bundle is missing or the value is no number. */
    public static int a(String tag, Bundle bundle) {
        if (bundle == null) {
            f(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            e(tag, "getResponseCodeFromBundle() got null response code, assuming OK");
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        f(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    /** The extras of a purchases query: the library version and which pending purchases the app accepts. */
    public static Bundle b(String libraryVersion, boolean apiV9, boolean apiV19, boolean pendingPurchases,
            boolean pendingPurchasesForSubscriptions) {
        Bundle bundle = new Bundle();
        bundle.putString("playBillingLibraryVersion", libraryVersion);
        if (apiV9 && pendingPurchases) {
            bundle.putBoolean("enablePendingPurchases", true);
        }
        if (apiV19 && pendingPurchasesForSubscriptions) {
            bundle.putBoolean("enablePendingPurchaseForSubscriptions", true);
        }
        return bundle;
    }

    /** The response code and debug message an activity returned in its result Intent (6, ERROR, without one). */
    public static Outcome c(Intent intent, String tag) {
        if (intent == null) {
            f(tag, "Got null intent!");
            return new Outcome(6, "An internal error occurred.");
        }
        Bundle extras = intent.getExtras();
        return new Outcome(a(tag, extras), d(tag, extras));
    }

    /** The DEBUG_MESSAGE of a reply, or "" when there is none. */
    public static String d(String tag, Bundle bundle) {
        if (bundle == null) {
            f(tag, "Unexpected null bundle received!");
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        if (message == null) {
            e(tag, "getDebugMessageFromBundle() got null response code, assuming OK");
            return "";
        }
        if (message instanceof String) {
            return (String) message;
        }
        f(tag, "Unexpected type for debug message: " + message.getClass().getName());
        return "";
    }

    public static void e(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
