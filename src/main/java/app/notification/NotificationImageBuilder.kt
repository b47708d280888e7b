/*
 * Renders the picture attached to a notification. getNotificationBitmap maps each SettingFlow
 * value to a localized title and hands it to renderNotificationBitmap, together with a logo
 * decoded once in init from the "logo.png" asset. renderNotificationBitmap reads the preferences
 * at call time. If image rendering is enabled, it draws a 640x400 black card with a rounded blue
 * border, the icon and centred white text. Otherwise it returns a 1x1 bitmap filled with the
 * stored color.
 */
package app.notification

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import compat.ColorResolver
import app.common.logMessage
import app.common.readAssetBytes
import app.log.Logger
import app.prefs.PreferencesContract
import app.prefs.PreferencesRepository
import com.example.screenmirroring.R
import kotlinx.coroutines.flow.first

class NotificationImageBuilder(
    context: Context,
    private val settingsReadOnly: PreferencesContract
) {
    /**
     * Only the application context is stored, not the context passed to the constructor.
     */
    private val appContext: Context = context.applicationContext
    private val logoBitmap: Bitmap

    init {
        Logger.log(logMessage(this, "init"))
        val logoBytes =
            readAssetBytes(appContext, "logo.png")
        val bitmap = BitmapFactory.decodeByteArray(logoBytes, 0, logoBytes.size)
        // Scaled to 256x256 without filtering; drawn at x=192 on the 640-wide card, the logo is
        // centred, since 192+256+192=640.
        logoBitmap = bitmap.scale(256, 256, false)
    }

    suspend fun getNotificationBitmap(type: SettingFlow): Bitmap {
        Logger.log(logMessage(this, "getNotificationBitmap", "Type: $type"))
        val title = when (type) {
            SettingFlow.UPDATE -> appContext.getString(R.string.new_update_is_available)
            SettingFlow.PRIVACY -> appContext.getString(R.string.our_privacy_policy_updated)
            SettingFlow.TERMS -> appContext.getString(R.string.our_user_agreement_updated)
            SettingFlow.ADS -> appContext.getString(R.string.message_from_developer)
        }
        return renderNotificationBitmap(title, logoBitmap)
    }

    suspend fun renderNotificationBitmap(
        text: String,
        icon: Bitmap
    ): Bitmap {
        // The cast works only when the preferences object is a PreferencesRepository; first()
        // takes just the current value, so a later change affects the next call only.
        if ((settingsReadOnly as PreferencesRepository).notificationImageEnabled.first()) {
            val width = 640
            val height = 400
            val bitmap = createBitmap(width, height)
            val canvas = Canvas(bitmap)
            canvas.drawRGB(0, 0, 0)

            val left = 0f
            val top = 0f
            val right = width.toFloat()
            val bottom = height.toFloat()

            val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = ColorResolver.getColor(
                    appContext,
                    R.color.blue_600
                )
                style = Paint.Style.STROKE
                strokeWidth = 2f
                color = ColorResolver.getColor(
                    appContext,
                    R.color.blue_600
                )
            }

            canvas.drawRoundRect(
                left,
                top,
                right,
                bottom,
                20f,
                20f,
                borderPaint
            )

            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            canvas.drawBitmap(icon, 192f, 16f, null)
            paint.apply {
                textSize = 24f
                color = Color.WHITE
            }
            val bounds = Rect()
            paint.getTextBounds(text, 0, text.length, bounds)
            // For text 400 pixels wide, textX = (640-400)/2 = 120; the baseline sits at 400-76 =
            // 324, below the icon, which ends at 16+256 = 272.
            val textX = (width - bounds.width()) / 2f
            val textY = height - 76f
            canvas.drawText(text, textX, textY, paint)
            return bitmap
        } else {
            val bitmap = createBitmap(1, 1)
            val canvas = Canvas(bitmap)
            canvas.drawColor(
                (settingsReadOnly as PreferencesRepository).notificationImageColor.first()
            )
            return bitmap
        }
    }
}
