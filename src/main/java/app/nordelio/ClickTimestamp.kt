package app.nordelio

import android.os.SystemClock
import android.view.View
import app.media.model.MediaItem

/**
 * One click time shared by the screens' debounced buttons (a tap on any of them blocks the others
 * for a moment), and the videos of the album the player was opened from.
 */
object ClickTimestamp {
    @JvmStatic
    var lastClickTime = 0L

    /** The album's videos, played when the player is opened with "showVideoAlbums". */
    @JvmStatic
    var albumVideos: List<MediaItem> = emptyList()

    private const val INTERVAL_MS = 800L

    /** [action] runs on a click unless any debounced button ran one less than 800 ms ago. */
    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Unit) = view.setOnClickListener { v ->
        if (SystemClock.elapsedRealtime() - lastClickTime >= INTERVAL_MS) {
            lastClickTime = SystemClock.elapsedRealtime()
            action(v)
        }
    }

    @JvmStatic
    fun bindClick(view: View, action: (View) -> Unit) = setClickListener(view, action)

    @JvmStatic
    fun setOnScreenTapClickListener(view: View, action: (View) -> Unit) = setClickListener(view, action)
}
