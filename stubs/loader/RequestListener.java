// Stands in for Glide's renamed UriLoader.LocalUriFetcherFactory (loader.RequestListener): the fetcher of a content URI.
package loader;

import android.net.Uri;
import com.bumptech.glide.load.data.e_2;
import com.bumptech.glide.load.model.UriLoader;

public interface RequestListener extends UriLoader.LocalUriFetcherFactory<Object> {
    e_2 createContentFetcher(Uri uri);

    @Override
    default com.bumptech.glide.load.data.DataFetcher<Object> build(Uri uri) {
        return createContentFetcher(uri);
    }
}
