/*
 * Filters analytics events and forwards the ones that pass to a measurement client, and registers
 * at most one listener per non-empty origin. logEvent drops events from excluded origins or ones
 * EventFilter rejects. It tags the "clx" "_ae" pair with "_r" set to 1, then hands the event to
 * the n0_2 client inside the measurement handle. createListener builds a handler only for the
 * "fiam" and "clx" origins and records it in the shared listeners map under its origin.
 */
package app.analytics;

import android.os.Bundle;

import checks.Preconditions;

import com.google.android.gms.internal.measurement.n0_2;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.internal.measurement.y0_2;

import crash.CrashListener;

import filters.EventCallback;
import filters.EventFilter;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import listeners.ListenerNode;

import tracking.MeasurementHandle;

public final class AnalyticsEventBridge implements AnalyticsHolder {
    public static volatile AnalyticsEventBridge instance;
    /**
     * Maps an origin string to its handler, either a ListenerNode or a CrashListener;
     * createListener reads this map to refuse a second registration.
     */
    public final ConcurrentHashMap listeners;
    public final MeasurementHandle measurement;

    public AnalyticsEventBridge(MeasurementHandle measurementHandle) {
        Preconditions.checkNotNull(measurementHandle);
        this.measurement = measurementHandle;
        this.listeners = new ConcurrentHashMap();
    }

    public final void logEvent(String origin, String name, Bundle bundle) {
        // The three checks run in order, and any failure ends the call with nothing dispatched.
        if (!EventFilter.excludedOrigins.contains(origin)) {
            if (!EventFilter.isValidEvent(name, bundle)) {
                return;
            }
            if (!EventFilter.isAllowed(origin, name, bundle)) {
                return;
            }
            if ("clx".equals(origin) && "_ae".equals(name)) {
                // Writes into the caller's bundle, so the added key is visible to the caller after
                // the call.
                bundle.putLong("_r", 1L);
            }
            n0_2 eventDispatcher = (n0_2) this.measurement.client;
            // getClass() serves as a null check, throwing NullPointerException before dispatch if
            // the client is null.
            eventDispatcher.getClass();
            eventDispatcher.f(new y0_2(eventDispatcher, origin, name, bundle, true));
        }
    }

    public final x_2 createListener(x_2 listener, String origin) {
        if (EventFilter.excludedOrigins.contains(origin)) {
            return null;
        }
        Object handler;
        // An origin already mapped to a handler gets null back and keeps its first handler. An
        // empty origin skips this check but then matches neither branch below, so it also gets
        // null.
        if (!origin.isEmpty() && this.listeners.containsKey(origin) && this.listeners.get(origin) != null) {
            return null;
        }
        if ("fiam".equals(origin)) {
            ListenerNode listenerNode = new ListenerNode();
            handler = listenerNode;
            listenerNode.listener = listener;
            listenerNode.measurement = this.measurement;
            EventCallback eventCallback = new EventCallback(0, handler);
            listenerNode.callback = eventCallback;
            // The callback is registered with measurement as part of building the node, so
            // creating a "fiam" listener immediately subscribes it.
            this.measurement.registerListener(eventCallback);
            listenerNode.events = new HashSet<>();
        } else if ("clx".equals(origin)) {
            handler = new CrashListener(this.measurement, listener);
        } else {
            handler = null;
        }
        if (handler == null) {
            return null;
        }
        // The handler is stored only after it has been built, so a rejected or unknown origin
        // leaves the map unchanged.
        this.listeners.put(origin, handler);
        return new x_2(this, origin, 12);
    }
}
