// Stands in for media3's renamed PlaybackInfo (player.PlaybackInfo): the timeline, the playing period and its positions.
package player

import media.PeriodId
import media.Timeline

class PlaybackInfo(
    @JvmField val timeline: Timeline,
    @JvmField val periodId: PeriodId,
    @JvmField val positionUs: Long,
    @JvmField val discontinuityStartPositionUs: Long
)
