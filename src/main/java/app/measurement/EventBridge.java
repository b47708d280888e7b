/*
 * Implements MeasurementApi by forwarding every call to a single n0_2 delegate. Counts,
 * user-property queries and the current time come straight from delegate methods. Session and
 * event calls wrap their arguments in a task object passed to f, with a trailing int or boolean
 * picking the variant, e.g. u0_2 with 1 for clearSession and 0 for endSession. The string getters
 * pass a fresh Y_2 into a v0_2 task, then pass h1's result and String.class to v1.
 */
package app.measurement;

import app.measurement.service.MeasurementApi;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.Y_2;
import com.google.android.gms.internal.measurement.n0_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.gms.internal.measurement.u0_2;
import com.google.android.gms.internal.measurement.v0_2;
import com.google.android.gms.internal.measurement.y0_2;

import java.util.List;
import java.util.Map;

public final class EventBridge implements MeasurementApi {
    public final n0_2 delegate;

    public EventBridge(n0_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void clearSession(String name) {
        n0_2 api = this.delegate;
        // getClass() makes a null delegate fail here with NullPointerException before any task is
        // built.
        api.getClass();
        api.f(new u0_2(api, name, 1));
    }

    @Override
    public final int countUserProperties(String name) {
        return this.delegate.a(name);
    }

    @Override
    public final void endSession(String name) {
        n0_2 api = this.delegate;
        api.getClass();
        api.f(new u0_2(api, name, 0));
    }

    @Override
    public final List getConditionalUserProperties(String name, String prefix) {
        return this.delegate.d(name, prefix);
    }

    @Override
    public final String getAppInstanceId() {
        n0_2 api = this.delegate;
        api.getClass();
        Y_2 result = new Y_2();
        // Selector 4 picks this getter's query. Selectors 0, 1 and 2 are used by screen name, GMP
        // app id and screen class.
        api.f(new v0_2(api, result, 4));
        return (String) Y_2.v1(result.h1(500L), String.class);
    }

    @Override
    public final String getCurrentScreenClass() {
        n0_2 api = this.delegate;
        api.getClass();
        Y_2 result = new Y_2();
        api.f(new v0_2(api, result, 2));
        return (String) Y_2.v1(result.h1(500L), String.class);
    }

    @Override
    public final String getCurrentScreenName() {
        n0_2 api = this.delegate;
        api.getClass();
        Y_2 result = new Y_2();
        api.f(new v0_2(api, result, 0));
        // Passes 50 to h1, where the other string getters pass 500.
        return (String) Y_2.v1(result.h1(50L), String.class);
    }

    @Override
    public final long getCurrentTimeMillis() {
        return this.delegate.b();
    }

    @Override
    public final String getGmpAppId() {
        n0_2 api = this.delegate;
        api.getClass();
        Y_2 result = new Y_2();
        api.f(new v0_2(api, result, 1));
        return (String) Y_2.v1(result.h1(500L), String.class);
    }

    @Override
    public final Map getUserProperties(String name, String prefix, boolean includeInternal) {
        return this.delegate.e(name, prefix, includeInternal);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        n0_2 api = this.delegate;
        api.getClass();
        api.f(new r0_2(api, origin, name, bundle, 1));
    }

    @Override
    public final void logEventInternal(String origin, String name, Bundle bundle) {
        n0_2 api = this.delegate;
        api.getClass();
        // Unlike logEvent, which builds an r0_2 task with 1, this builds a y0_2 task with true.
        api.f(new y0_2(api, origin, name, bundle, true));
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        n0_2 api = this.delegate;
        api.getClass();
        api.f(new o0_2(api, bundle, 0));
    }
}
