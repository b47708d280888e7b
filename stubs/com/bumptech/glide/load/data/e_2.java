// Stands in for Glide's renamed local data fetcher (com.bumptech.glide.load.data.e_2): a DataFetcher that hands on to one of
// Glide's own fetchers (stream, file descriptor or asset file descriptor).
package com.bumptech.glide.load.data;

import androidx.annotation.NonNull;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class e_2 implements DataFetcher<Object> {
    private final DataFetcher delegate;

    protected e_2(DataFetcher<?> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Object> callback) {
        delegate.loadData(priority, callback);
    }

    @Override
    public void cleanup() {
        delegate.cleanup();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @NonNull
    @Override
    public Class<Object> getDataClass() {
        return delegate.getDataClass();
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return delegate.getDataSource();
    }
}
