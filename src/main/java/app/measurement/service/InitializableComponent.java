/*
 * Base for components that are counted on their owning connection state when built and initialised
 * once. Only a false return from onInitialize marks the component initialised and bumps the
 * owner's count; a true return leaves it unmarked, so checkInitialized still throws and initialize
 * may run again.
 */
package app.measurement.service;

import component.ComponentBase;

public abstract class InitializableComponent extends ComponentBase {
    public boolean initialized;

    public InitializableComponent(ServiceConnectionState service) {
        super(service);
        ((ServiceConnectionState) super.owner).componentCount++;
    }

    public abstract boolean onInitialize();

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!this.onInitialize()) {
            ((ServiceConnectionState) super.owner).initializedCount.incrementAndGet();
            this.initialized = true;
        }
    }
}
