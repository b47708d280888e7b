// Stands in for Glide's renamed ModelLoader (loader.DataFetcher): builds fetchers for the URIs it handles.
package loader;

import android.net.Uri;
import com.bumptech.glide.load.model.ModelLoader;

public interface DataFetcher extends ModelLoader<Uri, Object> {
}
