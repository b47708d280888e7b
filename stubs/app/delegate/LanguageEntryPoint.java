// Stands in for Glide's MultiModelLoaderFactory as the app.delegate code names it (renamed app.delegate.LanguageEntryPoint):
// the loader registry a factory builds from; hands on to Glide's registry.
package app.delegate;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class LanguageEntryPoint {
    private final MultiModelLoaderFactory registry;

    public LanguageEntryPoint(MultiModelLoaderFactory registry) {
        this.registry = registry;
    }

    /** The registry's loader of model to data. */
    public ModelLoader build(Class<?> modelClass, Class<?> dataClass) {
        com.bumptech.glide.load.model.ModelLoader<?, ?> loader = registry.build(modelClass, dataClass);
        return () -> loader;
    }
}
