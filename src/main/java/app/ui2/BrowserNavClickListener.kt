/*
 * Handles taps on the browser screen's toolbar buttons, with the index given at construction
 * choosing the action: closing the screen, reloading the page, stepping through the WebView's
 * history, or starting a cast. Casting relies on state the activity holds: whether a device is
 * connecting or connected, and the video URL last found on the page.
 */
package app.ui2

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.example.screenmirroring.R
import com.example.screenmirroring.iptv.mediacast.DiscoveryActivity
import com.example.screenmirroring.tvcasting.browser.MediaCastingBrowserActivity

class BrowserNavClickListener(
    private val activity: MediaCastingBrowserActivity,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Indices 0 and 1 both finish the activity. Index 2 reloads by running setupWebView again
        // with the stored pageUrl.
        when (this.index) {
            0 -> {
                this.activity.finish()
            }

            1 -> {
                this.activity.finish()
            }

            2 -> {
                this.activity.setupWebView(activity.pageUrl)
            }

            3 -> {
                // canGoBack is checked first, so an empty back history shows a short toast instead
                // of silently doing nothing. Index 4 does the same for forward.
                if (this.activity.binding.webView.canGoBack()) {
                    this.activity.binding.webView.goBack()
                } else {
                    Toast.makeText(
                        this.activity,
                        activity.getString(R.string.browser_no_back_page),
                        0
                    ).show()
                }
            }

            4 -> {
                if (this.activity.binding.webView.canGoForward()) {
                    this.activity.binding.webView.goForward()
                } else {
                    Toast.makeText(
                        this.activity,
                        activity.getString(R.string.browser_no_forward_page),
                        0
                    ).show()
                }
            }

            else -> {
                if (activity.castController.connectingDevice != null) {
                    val videoUrl = this.activity.videoUrl
                    if (videoUrl != null) {
                        if (videoUrl.contains(".mp4") || videoUrl.contains(".m3u8")) {
                            this.activity.castVideo(videoUrl)
                        } else {
                            Toast.makeText(
                                this.activity,
                                activity.getString(R.string.browser_video_not_supported),
                                0
                            ).show()
                        }
                    }
                } else {
                    // With no device, discovery opens flagged as a cast started from the browser.
                    // Whatever handles the result in the activity must match request code 1352.
                    val intent: Intent =
                        Intent(this.activity, DiscoveryActivity::class.java)
                    intent.putExtra("isCastingFromBrowser", true)
                    this.activity.startActivityForResult(intent, 1352)
                }
            }
        }
    }
}
