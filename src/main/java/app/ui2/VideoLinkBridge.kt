package app.ui2

import android.webkit.JavascriptInterface
import androidx.core.content.res.ResourcesCompat
import com.example.screenmirroring.R
import com.example.screenmirroring.tvcasting.browser.MediaCastingBrowserActivity

class VideoLinkBridge(private val activity: MediaCastingBrowserActivity) {
    // Called from page JavaScript with a link found on the page; remembers it when it looks like a video stream.
    @JavascriptInterface
    fun processVideoLinks(videoLinks: String) {
        if ((videoLinks.contains("https://") || videoLinks.contains("http://")) &&
            (videoLinks.contains(".mp4") || videoLinks.contains(".m3u8"))
        ) {
            // Each matching call overwrites the stored link, so the latest one is what gets cast.
            this.activity.videoUrl = videoLinks
            this.activity.runOnUiThread {
                this.activity.binding.castIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        this.activity.resources,
                        R.drawable.ic_cast_video_found,
                        null
                    )
                )
            }
        }
    }
}
