/*
 * Draws a StatusScreen into a new black 640×360 ARGB bitmap with its name in white. Each call
 * allocates a fresh bitmap.
 */
package app.http

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.screen.StatusScreen

/** Draws a status screen as a bitmap: the screen's name in white, centred on black. */
class StatusImageRenderer(private val width: Int = 640, private val height: Int = 360) {
    fun render(screen: StatusScreen): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.BLACK)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        // Text height is a twelfth of the bitmap height, so 30 px at the default 360.
        paint.textSize = height / 12f
        paint.textAlign = Paint.Align.CENTER
        val text = screen.name.replace('_', ' ')
        // Ascent is negative, so subtracting half of (descent + ascent) centres the glyphs
        // vertically. For example, ascent -28 and descent 8 give a baseline of 180 + 10 = 190.
        canvas.drawText(text, width / 2f, height / 2f - (paint.descent() + paint.ascent()) / 2f, paint)
        return bitmap
    }
}
