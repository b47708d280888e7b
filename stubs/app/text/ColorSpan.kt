// Stands in for media3's renamed emphasis span (app.text.ColorSpan): mark shape, mark fill and position codes.
package app.text

class ColorSpan(@JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int) {
    companion object {
        const val KEY_FIRST = "first"
        const val KEY_SECOND = "second"
        const val KEY_THIRD = "third"
    }
}
