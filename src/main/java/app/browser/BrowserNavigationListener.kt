/*
 * Handles toolbar clicks in BrowserViewActivity, and value picks the action: 0 goes forward, 1
 * goes back, 2 goes back or leaves, 3 jumps to the first history entry, and any other value
 * reloads. Each action reads the WebView from the activity binding at click time. If the binding
 * is missing, actions 0 and 1 show their toast and action 2 takes its exit branch.
 */
package app.browser

import navigation.ActivityLauncher
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import com.example.screenmirroring.R
import com.example.screenmirroring.chromecast.browser.BrowserViewActivity
import app.ads3.AdsManager

class BrowserNavigationListener(private val activity: BrowserViewActivity, val value: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (value) {
            0 -> {
                if ((activity.binding?.webView as WebView?)?.canGoForward() == true) {
                    (activity.binding?.webView as WebView?)?.goForward()
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.no_more_forward_page),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            1 -> {
                if ((activity.binding?.webView as WebView?)?.canGoBack() == true) {
                    (activity.binding?.webView as WebView?)?.goBack()
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.no_more_back_page),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // With no page to go back to, the screen closes through
            // ActivityLauncher.showAdAndFinish with the shared interstitial, so it is left only
            // from its first page.
            2 -> {
                when {
                    (activity.binding?.webView as WebView?)?.canGoBack() ?: false -> {
                        (activity.binding?.webView as WebView?)?.goBack()
                    }

                    else -> {
                        ActivityLauncher.showAdAndFinish(activity, AdsManager.interstitialAd)
                    }
                }
            }

            3 -> {
                try {
                    // Stepping back by the current index lands on entry 0; with currentIndex 3 the
                    // call is goBackOrForward(-3). Any exception is swallowed, and the click then
                    // does nothing.
                    val history = (activity.binding?.webView as WebView?)?.copyBackForwardList()
                    if (history != null && history.size > 0) {
                        (activity.binding?.webView as WebView?)?.goBackOrForward(-history.currentIndex)
                    }
                } catch (error: Exception) {
                }
            }

            else -> {
                (activity.binding?.webView as WebView?)?.reload()
            }
        }
    }

}
