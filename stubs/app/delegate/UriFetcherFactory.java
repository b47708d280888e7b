// Stands in for Glide's UriLoader.LocalUriFetcherFactory as the app.delegate code names it (renamed app.delegate.UriFetcherFactory).
package app.delegate;

public interface UriFetcherFactory extends loader.RequestListener {
}
