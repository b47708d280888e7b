// Stands in for media3's renamed PlaylistTimeline (player.SinglePeriodTimeline): the children's timelines joined one after another.
package player

import androidx.media3.common.C
import media.Timeline

class SinglePeriodTimeline(@JvmField val timelines: Array<Timeline>) : Timeline() {

    override fun getWindowCount(): Int = timelines.sumOf { it.windowCount }

    override fun getPeriodCount(): Int = timelines.sumOf { it.periodCount }

    override fun getWindow(windowIndex: Int, window: Window, defaultPositionProjectionUs: Long): Window {
        var index = windowIndex
        var periodOffset = 0
        for (child in timelines) {
            if (index < child.windowCount) {
                child.getWindow(index, window, defaultPositionProjectionUs)
                window.firstPeriodIndex += periodOffset
                window.lastPeriodIndex += periodOffset
                return window
            }
            index -= child.windowCount
            periodOffset += child.periodCount
        }
        throw IndexOutOfBoundsException("window $windowIndex")
    }

    override fun getPeriod(periodIndex: Int, period: Period, setIds: Boolean): Period {
        var index = periodIndex
        var windowOffset = 0
        for (child in timelines) {
            if (index < child.periodCount) {
                child.getPeriod(index, period, setIds)
                period.windowIndex += windowOffset
                return period
            }
            index -= child.periodCount
            windowOffset += child.windowCount
        }
        throw IndexOutOfBoundsException("period $periodIndex")
    }

    /**
     * This lookup takes a bare child period uid, and getUidOfPeriod below returns the child's uid
     * unchanged, whereas media3's concatenated timeline wraps each uid in a pair with its child's
     * uid and gives INDEX_UNSET for an unwrapped one.
     */
    override fun getIndexOfPeriod(uid: Any): Int {
        var offset = 0
        for (child in timelines) {
            val index = child.getIndexOfPeriod(uid)
            if (index != C.INDEX_UNSET) return offset + index
            offset += child.periodCount
        }
        return C.INDEX_UNSET
    }

    override fun getUidOfPeriod(periodIndex: Int): Any {
        var index = periodIndex
        for (child in timelines) {
            if (index < child.periodCount) return child.getUidOfPeriod(index)
            index -= child.periodCount
        }
        throw IndexOutOfBoundsException("period $periodIndex")
    }
}
