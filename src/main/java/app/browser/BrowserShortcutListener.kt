/*
 * Turns clicks on the browser home screen into navigation. A value of 0 closes
 * CustomBrowserActivity after an interstitial. Values 1 to 8 open a fixed site in
 * BrowserViewActivity with url and title extras. Any other value runs a Google search on the text
 * in urlEditText. Every page launch goes through activity.launchIfOnline instead of startActivity,
 * so shortcuts and searches pass the same gate.
 */
package app.browser

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.example.screenmirroring.R
import com.example.screenmirroring.chromecast.browser.BrowserViewActivity
import com.example.screenmirroring.chromecast.browser.CustomBrowserActivity
import java.net.URLEncoder
import navigation.ActivityLauncher
import app.ads3.AdsManager

/**
 * The value is fixed per listener, so each button needs its own instance carrying the index of its
 * action.
 */
class BrowserShortcutListener(private val activity: CustomBrowserActivity, private val value: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (value) {
            0 -> {
                ActivityLauncher.showAdAndFinish(activity, AdsManager.interstitialAd)
            }

            // Each shortcut below has this same shape and differs only in its url and title
            // extras.
            1 -> {
                val intent =
                    Intent(activity, BrowserViewActivity::class.java)
                        .putExtra("url", "https://www.youtube.com").putExtra("title", "YouTube")
                activity.launchIfOnline(intent)
            }

            2 -> {
                val intent = Intent(activity, BrowserViewActivity::class.java)
                    .putExtra("url", "https://www.netflix.com").putExtra("title", "Netflix")
                activity.launchIfOnline(intent)
            }

            3 -> {
                val intent = Intent(activity, BrowserViewActivity::class.java)
                    .putExtra("url", "https://www.google.com").putExtra("title", "Google")
                activity.launchIfOnline(intent)
            }

            4 -> {
                val intent = Intent(activity, BrowserViewActivity::class.java)
                    .putExtra("url", "https://drive.google.com")
                    .putExtra("title", "Google Drive")
                activity.launchIfOnline(intent)
            }

            5 -> {
                val intent = Intent(activity, BrowserViewActivity::class.java)
                    .putExtra("url", "https://vimeo.com").putExtra("title", "Vimeo")
                activity.launchIfOnline(intent)
            }

            6 -> {
                val intent = Intent(activity, BrowserViewActivity::class.java)
                    .putExtra("url", "https://web.whatsapp.com").putExtra("title", "WhatsApp")
                activity.launchIfOnline(intent)
            }

            7 -> {
                val intent = Intent(activity, BrowserViewActivity::class.java)
                    .putExtra("url", "https://www.dailymotion.com").putExtra("title", "Dailymotion")
                activity.launchIfOnline(intent)
            }

            8 -> {
                val intent = Intent(activity, BrowserViewActivity::class.java)
                    .putExtra("url", "https://www.facebook.com").putExtra("title", "Facebook")
                activity.launchIfOnline(intent)
            }

            else -> {
                // If the binding or the field is null, Kotlin's toString on null gives "null",
                // which is not empty and gets searched.
                val query = activity.binding?.urlEditText?.text.toString().trim()
                if (query.isNotEmpty()) {
                    // URLEncoder uses form encoding, so spaces become plus signs and reserved
                    // characters are percent-escaped: "cast to tv" yields q=cast+to+tv, and "a&b"
                    // yields q=a%26b.
                    val searchUrl = "https://www.google.com/search?q=${
                        URLEncoder.encode(query, "UTF-8")
                    }"
                    // The url extra is the built search address; unlike the shortcuts, the search
                    // intent sets no title extra.
                    val uri = Uri.parse(searchUrl)
                    val intent =
                        Intent(activity, BrowserViewActivity::class.java)
                            .putExtra("url", uri.toString())
                    activity.launchIfOnline(intent)
                } else {
                    // An empty or whitespace-only query only shows a hint toast and launches
                    // nothing.
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.enter_search_term),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

}
