// Stands in for media3's renamed DrmSessionEventListener (drm.SessionEventListener): told of DRM session errors.
package drm

import media.PeriodId

fun interface SessionEventListener {
    fun onSessionError(windowIndex: Int, periodId: PeriodId?, error: Exception?)
}
