// Stands in for media3's renamed timed entry (app.timeline.Segment): start and end times in microseconds
// (Long.MIN_VALUE + 1 when unset).
package app.timeline

class Segment(@JvmField val start: Long, @JvmField val end: Long)
