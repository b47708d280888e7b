// Stands in for media3's renamed SurfaceSyncGroupCompatV34 (surface.SurfaceSyncHelper): the sync group of the last surface change.
package surface

import android.window.SurfaceSyncGroup

class SurfaceSyncHelper {
    lateinit var syncGroup: SurfaceSyncGroup
}
