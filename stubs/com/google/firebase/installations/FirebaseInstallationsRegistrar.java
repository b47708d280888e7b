// Stands in for Firebase Installations' registrar: an installation with an id made on this device.
package com.google.firebase.installations;

import java.util.UUID;

import app.cache.CacheRequest;

public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {}

    /** One installation of the app, known by its id. */
    public static final class Installation {
        public final String id = UUID.randomUUID().toString();
    }

    public static Installation a(CacheRequest container) {
        return new Installation();
    }
}
