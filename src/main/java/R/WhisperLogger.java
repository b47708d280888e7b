/*
 * Implements several unrelated callback interfaces whose behaviour all depends on the two public
 * fields flag and kind, which the constructors set. The log methods write to android.util.Log
 * under the tag WhisperLink, with debug output only while flag is true. block and open use flag as
 * a one-way gate guarded by the object monitor, so that same field also switches debug logging and
 * the original-node mapping in getNeighbors. g, k and o push flag, and in k also kind, into
 * objects the caller supplies.
 */
package R;

import app.collections.EmptyIterable;
import app.graph.NeighborSource;
import app.logging.LogSink;
import app.search.SearchSupport;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.cast.tv.internal.q_2;
import com.google.android.gms.cast.tv.internal.r_2;
import com.google.android.gms.internal.ads.C5_2;
import com.google.android.gms.internal.ads.Ck;
import com.google.android.gms.internal.ads.E7_2;
import com.google.android.gms.internal.ads.F7_2;
import com.google.android.gms.internal.ads.Gk;
import com.google.android.gms.internal.ads.KL;
import com.google.android.gms.internal.ads.TL;
import com.google.android.gms.internal.ads.VL;
import com.google.android.gms.internal.ads.XH;
import com.google.android.gms.internal.ads.cM;
import com.google.android.gms.internal.ads.dg;
import com.google.android.gms.internal.ads.q7_2;
import com.google.android.gms.internal.ads.vn;
import com.google.android.gms.internal.ads.y6_2;
import com.google.android.gms.internal.cast_tv.V_2;
import com.google.android.gms.internal.cast_tv.W_2;

import java.util.Collection;

public final class WhisperLogger implements y6_2, LogSink, r_2, Gk, vn, NeighborSource {

    public boolean flag;

    public int kind;

    public WhisperLogger(Context context) {
        this.kind = 0;
        // set for debuggable builds (ApplicationInfo.FLAG_DEBUGGABLE)
        this.flag = (context.getApplicationInfo().flags & 2) != 0;
    }

    /**
     * Returns an empty iterable rather than null when the node, its original or its related
     * collection is null.
     */
    @Override
    public Iterable getNeighbors(Object obj) {
        boolean useOriginal = this.flag;
        db.Node node = (db.Node) obj;
        int marker = SearchSupport.state;
        Collection collection = null;
        // With flag set, the lookup reads from the node's getOriginal() instead of the node
        // itself.
        if (useOriginal) {
            if (node != null) {
                node = node.getOriginal();
            } else {
                node = null;
            }
        }
        if (node != null) {
            collection = node.getRelated();
        }
        return collection == null ? EmptyIterable.INSTANCE : (Iterable) collection;
    }

    public synchronized void block() {
        boolean interrupted = false;
        // Loops rather than waiting once, so a wakeup that comes before open() has set flag just
        // waits again.
        while (!this.flag) {
            try {
                wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        // An interrupt during the wait is remembered instead of ending it, and the thread's
        // interrupt status is restored once the gate is open.
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Returns true only for the call that flips flag from false to true; notifyAll then releases
     * every thread blocked in block().
     */
    public synchronized boolean open() {
        if (this.flag) {
            return false;
        }
        this.flag = true;
        notifyAll();
        return true;
    }

    @Override
    public void info(String component, String message, Exception error) {
        Log.i("WhisperLink", component + " - " + message, error);
    }

    @Override
    public void warn(String component, String message, Exception error) {
        Log.w("WhisperLink", component + " - " + message, error);
    }

    @Override
    public void error(String component, String message, Throwable error) {
        Log.e("WhisperLink", component + " - " + message, error);
    }

    @Override
    public void debug(String component, String message, Throwable error) {
        if (this.flag) {
            Log.d("WhisperLink", component + " - " + message, error);
        }
    }

    @Override
    public void g(Object obj) {
        // Kinds 3 and 4 forward flag to a Ck. Every other kind, including the 0, 2, 5 and 6 set by
        // constructors, takes the default branch, which needs obj to be a cM or the cast throws.
        switch (this.kind) {
            case 3:
                ((Ck) obj).i(this.flag);
                return;
            case 4:
                ((Ck) obj).B(this.flag);
                return;
            default: {
                cM listener = (cM) (KL) obj;
                listener.h(listener.l(), 23, new VL(5, (TL) null));
                return;
            }
        }
    }

    @Override
    public void k(E7_2 message) {
        int marker = dg.T0;
        XH builder = q7_2.z();
        boolean current = ((q7_2) builder.d).A();
        boolean enabled = this.flag;
        // B is set only when the builder's current value differs from flag, while C is always
        // overwritten with kind before the built config is stored into message.
        if (current != enabled) {
            builder.e();
            q7_2.B((q7_2) builder.d, enabled);
        }
        int kind = this.kind;
        builder.e();
        q7_2.C((q7_2) builder.d, kind);
        q7_2 config = (q7_2) builder.c();
        message.e();
        F7_2.F((F7_2) message.d, config);
    }

    @Override
    public void o(q_2 session) throws RemoteException {
        W_2 binder = session.a;
        // flag travels as the int 1 or 0 in the parcel handed to r4 with 4, and a failed call
        // surfaces as RemoteException.
        int value = this.flag ? 1 : 0;
        C5_2 proxy = (V_2) binder;
        Parcel parcel = proxy.b5();
        ClassLoader loader = com.google.android.gms.internal.cast_tv.q_2.a;
        parcel.writeInt(value);
        proxy.r4(parcel, 4);
    }

    public WhisperLogger() {
        this.kind = 6;
    }

    public WhisperLogger(int kind) {
        this.kind = 5;
    }

    public WhisperLogger(boolean flag) {
        this.kind = 2;
        this.flag = flag;
    }

    public WhisperLogger(int first, int second) {
    }

    public WhisperLogger(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
