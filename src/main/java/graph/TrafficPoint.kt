package graph

/** One sample of the traffic graph: its [time] and [value], and where the graph draws it ([x], [y]). */
class TrafficPoint(val time: Long, val value: Float) {
    var x: Float = 0f
    var y: Float = 0f
}
