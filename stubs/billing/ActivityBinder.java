// Stands in for the renamed Play Billing activity callback binder (billing.ActivityBinder): the billing service
// calls it back with a result bundle, which goes to the receiver while the activity is alive.
package billing;

import android.app.Activity;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ResultReceiver;

import com.google.android.gms.internal.play_billing.j1_2;

import java.lang.ref.WeakReference;

public class ActivityBinder extends Binder {
    private final WeakReference<Activity> activity;
    private final ResultReceiver receiver;

    public ActivityBinder(WeakReference<Activity> activity, ResultReceiver receiver) {
        this.activity = activity;
        this.receiver = receiver;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != FIRST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
        Bundle bundle = (Bundle) j1_2.a(data, Bundle.CREATOR);
        if (activity.get() != null && receiver != null) {
            receiver.send(bundle != null ? bundle.getInt("RESPONSE_CODE") : 0, bundle);
        }
        return true;
    }
}
