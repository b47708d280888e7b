// Stands in for Glide's renamed resource URI loader (loader.ResourceFetcher): android.resource:// URIs
// (package/id or package/type/name) read as a stream from the app's Resources.
package loader;

import android.content.res.Resources;
import android.net.Uri;
import androidx.annotation.NonNull;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.signature.ObjectKey;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Turns an android.resource URI into a resource id (one numeric segment, or type then name looked
 * up in the URI authority's package), then each Fetcher opens it with openRawResource and passes
 * on the stream; an id of 0 fails the load with an IOException, and cleanup closes the stream.
 */
public final class ResourceFetcher implements DataFetcher {
    private final Resources resources;
    private final ResourceSource source;

    public ResourceFetcher(Resources resources, ResourceSource source) {
        this.resources = resources;
        this.source = source;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return "android.resource".equals(uri.getScheme());
    }

    @Override
    public LoadData<Object> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
        return new LoadData<>(new ObjectKey(uri), new Fetcher(uri));
    }

    /** The resource id the URI names, or 0. */
    int resourceId(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() == 1) {
            try {
                return Integer.parseInt(segments.get(0));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        if (segments.size() == 2) {
            return resources.getIdentifier(segments.get(1), segments.get(0), uri.getAuthority());
        }
        return 0;
    }

    private final class Fetcher implements com.bumptech.glide.load.data.DataFetcher<Object> {
        private final Uri uri;
        private InputStream stream;

        Fetcher(Uri uri) {
            this.uri = uri;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Object> callback) {
            int id = resourceId(uri);
            if (id == 0) {
                callback.onLoadFailed(new IOException("No resource for " + uri));
                return;
            }
            try {
                stream = resources.openRawResource(id);
                callback.onDataReady(stream);
            } catch (Resources.NotFoundException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                    // nothing left to release
                }
            }
        }

        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        @SuppressWarnings({"rawtypes", "unchecked"})
        public Class<Object> getDataClass() {
            return (Class) InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
