// Stands in for Glide's renamed MultiModelLoaderFactory (loader.LanguageEntryPoint): the registry a loader factory builds from.
package loader;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class LanguageEntryPoint {
    public final MultiModelLoaderFactory factory;

    public LanguageEntryPoint(MultiModelLoaderFactory factory) {
        this.factory = factory;
    }
}
