// Stands in for Firebase's data-transport registrar: a transport factory per backend; events go to the log.
package com.google.firebase.datatransport;

import android.util.Log;

import app.cache.CacheRequest;

public final class TransportRegistrar {
    private TransportRegistrar() {}

    /** Sends events of one backend: here to the log. */
    public static final class TransportFactory {
        public final String backend;

        TransportFactory(String backend) {
            this.backend = backend;
        }

        public void send(String event) {
            Log.d("Transport", backend + ": " + event);
        }
    }

    public static TransportFactory a(CacheRequest container) {
        return new TransportFactory("default");
    }

    public static TransportFactory b(CacheRequest container) {
        return new TransportFactory("legacy");
    }

    public static TransportFactory c(CacheRequest container) {
        return new TransportFactory("cct");
    }
}
