package app.timing

/** A piece of a [Buffer]: the bytes data[pos until limit]. A buffer's segments form a ring through next and prev. */
class Segment(@JvmField val data: ByteArray, @JvmField var pos: Int, @JvmField var limit: Int) {
    @JvmField
    var next: Segment? = null

    @JvmField
    var prev: Segment? = null

    constructor() : this(ByteArray(SIZE), 0, 0)

    companion object {
        const val SIZE = 8192
    }
}
