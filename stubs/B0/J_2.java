// Stands in for the renamed media3 MediaItem (B0.J_2): b(uri) builds an item from a path or URI.
package B0;

public final class J_2 {
    public final androidx.media3.common.MediaItem item;

    private J_2(androidx.media3.common.MediaItem item) {
        this.item = item;
    }

    /** MediaItem.fromUri. */
    public static J_2 b(String uri) {
        return new J_2(androidx.media3.common.MediaItem.fromUri(uri));
    }
}
