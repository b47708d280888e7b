// Stands in for media3's renamed timed-entry ordering (app.segments.SegmentDefaults): by start, then by end.
package app.segments

import app.timeline.Segment

object SegmentDefaults {
    @JvmField
    val marker: Comparator<Segment> = compareBy<Segment> { it.start }.thenBy { it.end }
}
