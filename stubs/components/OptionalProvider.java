// Stands in for Firebase components' renamed OptionalProvider (components.OptionalProvider): a provider filled in later, with one handler waiting for it.
package components;

import inject.Provider;

public class OptionalProvider implements Provider {

    /** Told once the real provider arrives. */
    public interface DeferredHandler {
        void handle(Provider provider);
    }

    public static final Provider NOT_PROVIDED = () -> null;

    public DeferredHandler handler;
    public volatile Provider delegate;

    public OptionalProvider(DeferredHandler handler, Provider delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }

    public static OptionalProvider empty() {
        return new OptionalProvider(provider -> { }, NOT_PROVIDED);
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
