// Stands in for media3's renamed timed-entry ordering (app.timeline.SegmentSorting): by start time, an unset start
// counting as zero.
package app.timeline

object SegmentSorting {
    private const val TIME_UNSET = -9223372036854775807L

    @JvmField
    val order: Comparator<Segment> = compareBy { if (it.start == TIME_UNSET) 0L else it.start }
}
