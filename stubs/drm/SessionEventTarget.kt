// Stands in for media3's renamed DrmSessionEventListener.EventDispatcher (drm.SessionEventTarget): the window and period events are sent for.
package drm

import media.PeriodId

class SessionEventTarget(@JvmField val windowIndex: Int, @JvmField val periodId: PeriodId?)
