// Stands in for media3's renamed RendererCapabilities helpers (renderer.RendererSupport): create packs the support flags; hands on to media3.
package renderer;

import androidx.media3.exoplayer.RendererCapabilities;

public final class RendererSupport {
    private RendererSupport() {
    }

    public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAccelerationSupport) {
        return RendererCapabilities.create(formatSupport, adaptiveSupport, tunnelingSupport, hardwareAccelerationSupport);
    }
}
