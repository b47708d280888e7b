/*
 * Runs, as a Callable, either a record query on the service's event store or a billing request
 * over a binder, chosen by mode. Modes 0 and 1 call queryRecords and modes 2 and 3 call
 * queryConditionalRecords with the three strings, after prepare() on the host's service. The
 * billing constructor fixes mode 4, which falls to the default branch and marshals a bundle, the
 * package name and an activity binder into one binder transaction.
 */
package app.measurement.service;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ResultReceiver;

import billing.ActivityBinder;
import billing.BillingConnection;
import billing.ReceiverHandle;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    /**
     * The string constructor must be given 0 to 3: any other mode reaches the default branch,
     * which casts first to BillingConnection and fails for a String.
     */
    public final int mode;
    /**
     * Untyped slots whose meaning depends on mode: three query strings and the ServiceHost for 0
     * to 3, or connection, bundle, activity and receiver for the billing path.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public CallableTask(BillingConnection billingClient, Bundle bundle, Activity activity, ReceiverHandle receiver) {
        mode = 4;
        first = billingClient;
        second = bundle;
        third = activity;
        fourth = receiver;
    }

    @Override
    public final Object call() throws RemoteException {
        switch (this.mode) {
            case 0: {
                ServiceHost serviceHost = (ServiceHost)this.fourth;
                serviceHost.service.prepare();
                EventStore store = serviceHost.service.eventStore;
                MeasurementService.checkComponent(store);
                // Returns whatever queryRecords returns; modes 0 and 1 do exactly the same work.
                return store.queryRecords((String)this.first, (String)this.second, (String)this.third);
            }
            case 1: {
                ServiceHost serviceHost = (ServiceHost)this.fourth;
                serviceHost.service.prepare();
                EventStore store = serviceHost.service.eventStore;
                MeasurementService.checkComponent(store);
                return store.queryRecords((String)this.first, (String)this.second, (String)this.third);
            }
            case 2: {
                ServiceHost serviceHost = (ServiceHost)this.fourth;
                serviceHost.service.prepare();
                EventStore store = serviceHost.service.eventStore;
                MeasurementService.checkComponent(store);
                return store.queryConditionalRecords((String)this.first, (String)this.second, (String)this.third);
            }
            case 3: {
                ServiceHost serviceHost = (ServiceHost)this.fourth;
                serviceHost.service.prepare();
                EventStore store = serviceHost.service.eventStore;
                MeasurementService.checkComponent(store);
                return store.queryConditionalRecords((String)this.first, (String)this.second, (String)this.third);
            }
            default: {
                BillingConnection client = (BillingConnection)this.first;
                Bundle bundle = (Bundle)this.second;
                Activity activity = (Activity)this.third;
                ResultReceiver receiver = (ResultReceiver)this.fourth;
                com.google.android.gms.internal.play_billing.h1_2 billingService = client.billingService;
                String packageName = client.context.getPackageName();
                // The activity is held through a WeakReference, so the binder alone does not keep
                // it from being collected.
                ActivityBinder binder = new ActivityBinder(new WeakReference<>(activity), receiver);
                com.google.android.gms.internal.play_billing.f1_2 proxy = (com.google.android.gms.internal.play_billing.f1_2)billingService;
                Parcel data = proxy.h1();
                data.writeInt(12);
                data.writeString(packageName);
                int staticValue = com.google.android.gms.internal.play_billing.j1_2.a;
                // The 1 before the bundle marks a present parcelable argument, as in AIDL-style
                // marshalling, and must precede the bundle bytes.
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
                data.writeStrongBinder(binder);
                Parcel reply = Parcel.obtain();

                try {
                    // Synchronous transaction (flags 0); readException rethrows any exception the
                    // remote side wrote into the reply.
                    proxy.a.transact(1201, data, reply, 0);
                    reply.readException();
                } finally {
                    data.recycle();
                    reply.recycle();
                }

                return null;
            }
        }
    }

    public CallableTask(ServiceHost service, String first, String second, String third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = service;
    }
}
