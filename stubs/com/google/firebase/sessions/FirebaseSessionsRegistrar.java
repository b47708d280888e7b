// Stands in for Firebase Sessions' registrar: the session components, each a plain holder of its container; no
// session data leaves the device.
package com.google.firebase.sessions;

import app.cache.CacheRequest;

public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {}

    /** One sessions component, named by its role. */
    public static final class SessionComponent {
        public final String role;
        public final CacheRequest container;

        SessionComponent(String role, CacheRequest container) {
            this.role = role;
            this.container = container;
        }
    }

    public static SessionComponent a(CacheRequest container) {
        return new SessionComponent("sessions", container);
    }

    public static SessionComponent b(CacheRequest container) {
        return new SessionComponent("settings", container);
    }

    public static SessionComponent c(CacheRequest container) {
        return new SessionComponent("lifecycle", container);
    }

    public static SessionComponent d(CacheRequest container) {
        return new SessionComponent("generator", container);
    }

    public static SessionComponent e(CacheRequest container) {
        return new SessionComponent("datastore", container);
    }

    public static SessionComponent f(CacheRequest container) {
        return new SessionComponent("firelog", container);
    }
}
