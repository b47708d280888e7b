// Stands in for media3's renamed API-34 surface helper (surface.SurfaceApiCompat): makes a platform SurfaceSyncGroup.
package surface

import android.window.SurfaceSyncGroup

object SurfaceApiCompat {
    @JvmStatic
    fun newSyncGroup(): SurfaceSyncGroup = SurfaceSyncGroup("exo-sync")
}
