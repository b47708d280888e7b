// Stands in for Glide's UriLoader as the app.delegate code names it (renamed app.delegate.UriLoader): local URIs read through the
// factory's fetchers; hands on to Glide's UriLoader.
package app.delegate;

public final class UriLoader implements ModelLoader {
    private final com.bumptech.glide.load.model.UriLoader<Object> loader;

    public UriLoader(UriFetcherFactory factory) {
        this.loader = new com.bumptech.glide.load.model.UriLoader<>(factory);
    }

    @Override
    public com.bumptech.glide.load.model.ModelLoader<?, ?> asGlideLoader() {
        return loader;
    }
}
