// Stands in for the renamed Play Billing result receiver (billing.ReceiverHandle): receives the billing service's
// answer to an activity-bound request.
package billing;

import android.os.Handler;
import android.os.ResultReceiver;

public class ReceiverHandle extends ResultReceiver {
    public ReceiverHandle(Handler handler) {
        super(handler);
    }
}
