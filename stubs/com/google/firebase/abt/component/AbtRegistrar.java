// Stands in for Firebase A/B Testing's component registrar: builds the A/B testing component from the container.
package com.google.firebase.abt.component;

import app.cache.CacheRequest;

public final class AbtRegistrar {
    private AbtRegistrar() {}

    /** The A/B testing component of one container. */
    public static final class AbtComponent {
        public final CacheRequest container;

        AbtComponent(CacheRequest container) {
            this.container = container;
        }
    }

    public static AbtComponent a(CacheRequest container) {
        return new AbtComponent(container);
    }
}
