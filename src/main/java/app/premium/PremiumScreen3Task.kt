/*
 * Runs one of two UI steps on PremiumScreen3Activity, chosen by kind: showing the back button,
 * where any exception is only printed, or loading the raw video_premium resource into the video
 * view and attaching a VideoPreparedListener to play it.
 */
package app.premium

import android.net.Uri
import utils.show
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen3Activity

// kind 0 reveals the back button, otherwise the looping premium video is started
class PremiumScreen3Task(private val activity: PremiumScreen3Activity, private val kind: Int) : Runnable {

    override fun run() {
        when (this.kind) {
            0 -> {
                try {
                    activity.binding.backBtn.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                val uri = Uri.parse("android.resource://${activity.packageName}/raw/video_premium")
                activity.binding.videoView.setVideoURI(uri)
                activity.binding.videoView.setOnPreparedListener(VideoPreparedListener(activity))
            }
        }
    }
}
