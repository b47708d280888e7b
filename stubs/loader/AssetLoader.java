// Stands in for Glide's renamed AssetUriLoader (loader.AssetLoader): file:///android_asset/ URIs, read through the factory's
// fetchers; hands on to Glide's AssetUriLoader.
package loader;

import android.content.res.AssetManager;
import android.net.Uri;
import com.bumptech.glide.load.model.AssetUriLoader;

public final class AssetLoader extends AssetUriLoader<Object> implements DataFetcher {
    public AssetLoader(AssetManager assetManager, DataSourceFactory factory) {
        super(assetManager, factory);
    }

    @Override
    public boolean handles(Uri uri) {
        return super.handles(uri);
    }
}
