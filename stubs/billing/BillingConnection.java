// Stands in for the renamed Play Billing client internals (billing.BillingConnection): a client connected to
// the in-app billing service.
package billing;

import android.content.Context;

import com.google.android.gms.internal.play_billing.h1_2;

public class BillingConnection {
    public final Context context;
    /** The connected billing service, or null while not connected. */
    public volatile h1_2 billingService;

    public BillingConnection(Context context) {
        this.context = context;
    }
}
