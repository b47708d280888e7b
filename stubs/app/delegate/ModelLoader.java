// Stands in for Glide's ModelLoader as the app.delegate code names it (renamed app.delegate.ModelLoader): a loader built by a
// factory; asGlideLoader gives the Glide loader doing the work.
package app.delegate;

public interface ModelLoader {
    com.bumptech.glide.load.model.ModelLoader<?, ?> asGlideLoader();
}
