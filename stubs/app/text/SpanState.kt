// Stands in for media3's renamed subtitle cue (app.text.SpanState): the text or bitmap of a cue with its
// placement, size and colours, and the bundle keys it is saved under.
package app.text

import android.graphics.Bitmap
import android.text.Layout

class SpanState(
    val text: CharSequence?,
    val alignment: Layout.Alignment?,
    val secondaryAlignment: Layout.Alignment?,
    val bitmap: Bitmap?,
    val lineHeight: Float,
    val lineType: Int,
    val lineAnchor: Int,
    val textSize: Float,
    val textSizeType: Int,
    val verticalOffsetType: Int,
    val verticalOffset: Float,
    val horizontalOffset: Float,
    val widthRatio: Float,
    val hasBackground: Boolean,
    val backgroundColor: Int,
    val windowColor: Int,
    val paddingRatio: Float,
) {
    /**
     * These keys are plain readable names, unlike media3's Cue, which saves each field under a
     * short key built from a number, so their bundles do not match.
     */
    companion object {
        const val TEXT = "text"
        const val SPANS = "spans"
        const val ALIGNMENT = "alignment"
        const val SECONDARY_ALIGNMENT = "secondaryAlignment"
        const val BITMAP = "bitmap"
        const val BITMAP_BYTES = "bitmapBytes"
        const val LINE_HEIGHT = "lineHeight"
        const val LINE_TYPE = "lineType"
        const val LINE_ANCHOR = "lineAnchor"
        const val TEXT_SIZE = "textSize"
        const val TEXT_SIZE_TYPE = "textSizeType"
        const val VERTICAL_OFFSET = "verticalOffset"
        const val VERTICAL_OFFSET_TYPE = "verticalOffsetType"
        const val HORIZONTAL_OFFSET = "horizontalOffset"
        const val WIDTH_RATIO = "widthRatio"
        const val HAS_BACKGROUND = "hasBackground"
        const val BACKGROUND_COLOR = "backgroundColor"
        const val WINDOW_COLOR = "windowColor"
        const val PADDING_RATIO = "paddingRatio"
    }
}
