// Stands in for Glide's ModelLoaderFactory as the app.delegate code names it (renamed app.delegate.ModelLoaderFactory).
package app.delegate;

public interface ModelLoaderFactory {
    ModelLoader createAdapter(LanguageEntryPoint factory);
}
