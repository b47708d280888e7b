// Stands in for media3's renamed MediaPeriodQueueTracker (playback.MediaPeriodTracker): the queued periods, the playing/reading/current ones and their timelines.
package playback

import androidx.media3.common.Player
import media.PeriodId
import media.Timeline

class MediaPeriodTracker {
    @JvmField var periodQueue: List<*> = emptyList<PeriodId>()
    @JvmField var headPeriod: PeriodId? = null
    @JvmField var readingPeriod: PeriodId? = null
    @JvmField var currentPeriod: PeriodId? = null
    @JvmField val period = androidx.media3.common.Timeline.Period()
    @JvmField val timelines: MutableMap<PeriodId, Timeline> = HashMap()

    /** Keeps, for each tracked period found in [timeline], that timeline. */
    fun updateTimelines(timeline: Timeline) {
        timelines.clear()
        val tracked = LinkedHashSet<PeriodId>()
        for (id in periodQueue) if (id is PeriodId) tracked.add(id)
        headPeriod?.let { tracked.add(it) }
        readingPeriod?.let { tracked.add(it) }
        currentPeriod?.let { tracked.add(it) }
        for (id in tracked) {
            if (timeline.getIndexOfPeriod(id.periodUid) != androidx.media3.common.C.INDEX_UNSET) timelines[id] = timeline
        }
    }

    companion object {
        /** The queued period (or else [headPeriod]) matching the player's current period and ad position, or null. */
        @JvmStatic
        fun findCurrentPeriod(player: Player, queue: List<*>, headPeriod: PeriodId?, period: androidx.media3.common.Timeline.Period): PeriodId? {
            val timeline = player.currentTimeline
            if (timeline.isEmpty) return null
            val uid = timeline.getUidOfPeriod(player.currentPeriodIndex)
            val adGroup = if (player.isPlayingAd) player.currentAdGroupIndex else -1
            val adIndex = if (player.isPlayingAd) player.currentAdIndexInAdGroup else -1
            fun matches(id: PeriodId) = id.periodUid == uid && id.adGroupIndex == adGroup && id.adIndexInAdGroup == adIndex
            for (id in queue) if (id is PeriodId && matches(id)) return id
            if (queue.isEmpty() && headPeriod != null && matches(headPeriod)) return headPeriod
            return null
        }
    }
}
