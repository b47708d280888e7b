// Stands in for Glide's renamed AssetUriLoader.AssetFetcherFactory (loader.DataSourceFactory): the fetcher of an asset path.
package loader;

import android.content.res.AssetManager;
import com.bumptech.glide.load.data.e_2;
import com.bumptech.glide.load.model.AssetUriLoader;

public interface DataSourceFactory extends AssetUriLoader.AssetFetcherFactory<Object> {
    e_2 createAssetFetcher(AssetManager assetManager, String assetPath);

    @Override
    default com.bumptech.glide.load.data.DataFetcher<Object> buildFetcher(AssetManager assetManager, String assetPath) {
        return createAssetFetcher(assetManager, assetPath);
    }
}
