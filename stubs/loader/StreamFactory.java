// Stands in for Glide's renamed UriLoader (loader.StreamFactory): file, content and android.resource URIs, read through the
// factory's fetchers; hands on to Glide's UriLoader.
package loader;

import android.net.Uri;
import com.bumptech.glide.load.model.UriLoader;

public final class StreamFactory extends UriLoader<Object> implements DataFetcher {
    public StreamFactory(RequestListener factory) {
        super(factory);
    }

    @Override
    public boolean handles(Uri uri) {
        return super.handles(uri);
    }
}
