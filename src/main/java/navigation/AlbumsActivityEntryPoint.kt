package navigation

import android.app.Activity

/**
 * The way back to the albums list from one album's screen: the album screen is opened from that
 * list, so closing it shows the list again.
 */
object AlbumsActivityEntryPoint {
    fun open(activity: Activity) {
        activity.finish()
    }
}
