// Stands in for Glide's renamed asset path fetcher (com.bumptech.glide.load.data.k_2): kind 0 reads the asset as a stream,
// any other kind as an asset file descriptor; hands on to Glide's fetchers.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public final class k_2 extends e_2 {
    public k_2(AssetManager assetManager, String assetPath, int kind) {
        super(kind == 0
                ? new StreamAssetPathFetcher(assetManager, assetPath)
                : new FileDescriptorAssetPathFetcher(assetManager, assetPath));
    }
}
