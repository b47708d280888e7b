package app.runnable

import com.example.screenmirroring.tvcasting.ui.CastingMediaPlayerActivity

/**
 * Kind 26: one step of the cast remote's photo slideshow: while autoplay is on, the next photo is cast
 * and the step is posted again after the slideshow delay.
 */
class CountdownRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        val activity = target as CastingMediaPlayerActivity
        if (activity.isFinishing || !activity.autoPlay) return
        CastingMediaPlayerActivity.playNextItem(activity)
        activity.handler.postDelayed(this, activity.delayMillis)
    }
}
