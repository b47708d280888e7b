// Stands in for Glide's renamed file-descriptor URI fetcher (com.bumptech.glide.load.data.a_2): kind 0 opens the URI as a
// ParcelFileDescriptor, any other kind as an AssetFileDescriptor; hands on to Glide's local URI fetchers.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public final class a_2 extends e_2 {
    public a_2(ContentResolver contentResolver, Uri uri, int kind) {
        super(kind == 0 ? new FileDescriptorLocalUriFetcher(contentResolver, uri)
                : new AssetFileDescriptorLocalUriFetcher(contentResolver, uri));
    }
}
