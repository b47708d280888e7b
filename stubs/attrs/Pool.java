// Stands in for AudioAttributesCompat's renamed API-26 builder (attrs.Pool): the usage and content type being built, on the platform builder.
package attrs;

import android.media.AudioAttributes;

public final class Pool {
    private final AudioAttributes.Builder builder = new AudioAttributes.Builder();

    public Pool(int usage, int contentType) {
        builder.setUsage(usage).setContentType(contentType);
    }

    public AudioAttributes build() {
        return builder.build();
    }
}
