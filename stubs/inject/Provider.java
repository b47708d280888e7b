// Stands in for a renamed component provider (inject.Provider, javax.inject/Firebase-components style): get() gives the instance; createInstance() is the same under the name the DI graph calls.
package inject;

public interface Provider {
    Object get();

    default Object createInstance() {
        return get();
    }
}
