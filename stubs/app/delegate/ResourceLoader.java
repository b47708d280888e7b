// Stands in for Glide's ResourceLoader as the app.delegate code names it (renamed app.delegate.ResourceLoader): resource ids turned
// into android.resource URIs for the URI loader; hands on to Glide's ResourceLoader.
package app.delegate;

import android.content.res.Resources;
import android.net.Uri;

public final class ResourceLoader implements ModelLoader {
    private final com.bumptech.glide.load.model.ResourceLoader<Object> loader;

    @SuppressWarnings("unchecked")
    public ResourceLoader(Resources resources, ModelLoader uriLoader) {
        this.loader = new com.bumptech.glide.load.model.ResourceLoader<>(resources,
                (com.bumptech.glide.load.model.ModelLoader<Uri, Object>) uriLoader.asGlideLoader());
    }

    @Override
    public com.bumptech.glide.load.model.ModelLoader<?, ?> asGlideLoader() {
        return loader;
    }
}
