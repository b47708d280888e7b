// Stands in for media3's renamed SphericalGLSurfaceView renderer state (spherical.SceneRenderer): its current texture/surface and the listeners given new surfaces.
package spherical

import android.graphics.SurfaceTexture
import android.view.Surface
import player.PlayerListener
import java.util.concurrent.CopyOnWriteArrayList

class SceneRenderer {
    @JvmField var surfaceTexture: SurfaceTexture? = null
    @JvmField var surface: Surface? = null
    @JvmField val videoSurfaceListeners = CopyOnWriteArrayList<PlayerListener>()
}
