// Stands in for Glide's renamed content URI fetcher (com.bumptech.glide.load.data.o_2): kind 0 opens a file descriptor, kind 1 a
// stream, kind 2 an asset file descriptor; hands on to Glide's local URI fetchers.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public final class o_2 extends e_2 {
    public o_2(ContentResolver contentResolver, Uri uri, int kind) {
        super(kind == 1 ? new StreamLocalUriFetcher(contentResolver, uri)
                : kind == 2 ? new AssetFileDescriptorLocalUriFetcher(contentResolver, uri)
                : new FileDescriptorLocalUriFetcher(contentResolver, uri));
    }
}
