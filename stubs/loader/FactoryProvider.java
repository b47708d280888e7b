// Stands in for Glide's renamed ModelLoaderFactory (loader.FactoryProvider): builds the URI loader from the loader registry.
package loader;

import android.net.Uri;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface FactoryProvider extends ModelLoaderFactory<Uri, Object> {
    DataFetcher createFactory(LanguageEntryPoint registry);

    @Override
    default ModelLoader<Uri, Object> build(MultiModelLoaderFactory multiFactory) {
        return createFactory(new LanguageEntryPoint(multiFactory));
    }

    @Override
    default void teardown() {
    }
}
