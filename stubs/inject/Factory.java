// Stands in for a renamed DI factory (inject.Factory, Dagger-style): createInstance() builds a new instance.
package inject;

public interface Factory {
    Object createInstance();
}
