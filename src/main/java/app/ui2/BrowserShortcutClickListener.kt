/*
 * Handles taps on the custom browser's shortcut tiles and its search button, with the index fixed
 * at construction choosing the action. Most indices build an intent for
 * MediaCastingBrowserActivity that carries a fixed site URL and a display title, then pass it to
 * the browser's openHowToUse. Index 4 builds a Google search URL from the search field instead.
 * Index 0 hands the browser and the shared interstitial ad to ActivityLauncher.launchWithAd. Each
 * tap builds its intent anew, so nothing carries over between taps.
 */
package app.ui2

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.ads3.AdsManager
import com.example.screenmirroring.R
import navigation.ActivityLauncher
import com.example.screenmirroring.tvcasting.browser.CustomBrowser
import com.example.screenmirroring.tvcasting.browser.MediaCastingBrowserActivity
import java.net.URLEncoder

class BrowserShortcutClickListener(private val browser: CustomBrowser, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Index 0 is the only branch that does not go through openHowToUse.
        when (this.index) {
            0 -> ActivityLauncher.launchWithAd(
                this.browser,
                AdsManager.interstitialAd
            )

            // The shortcut intents put their extras under the keys url and title, so any change to
            // these keys must match what the receiving activity reads.
            1 -> this.browser.openHowToUse(
                Intent(
                    this.browser,
                    MediaCastingBrowserActivity::class.java
                ).putExtra("url", "https://www.dailymotion.com").putExtra("title", "Dailymotion")
            )

            2 -> this.browser.openHowToUse(
                Intent(
                    this.browser,
                    MediaCastingBrowserActivity::class.java
                ).putExtra("url", "https://www.facebook.com").putExtra("title", "Facebook")
            )

            3 -> this.browser.openHowToUse(
                Intent(
                    this.browser,
                    MediaCastingBrowserActivity::class.java
                ).putExtra("url", "https://www.twitch.com").putExtra("title", "Twitch")
            )

            // The search text is trimmed, and the result must be longer than two characters. For
            // example, " ab " shows the url_too_short toast, while "abc" is searched.
            4 -> {
                val trim = this.browser.binding?.searchField?.text.toString().trim()
                if (trim.length > 2) {
                    // The field is cleared only when the search goes ahead, so a too-short entry
                    // stays in place to be edited.
                    this.browser.binding?.searchField?.setText("")
                    // URLEncoder applies form encoding, so "cat videos" becomes q=cat+videos, and
                    // characters such as & or # are escaped instead of breaking the query.
                    val parse =
                        "https://www.google.com/search?q=" + URLEncoder.encode(trim, "UTF-8")
                    // Unlike the fixed shortcuts, the search intent carries only a url extra and
                    // no title.
                    this.browser.openHowToUse(
                        Intent(
                            this.browser,
                            MediaCastingBrowserActivity::class.java
                        ).putExtra("url", Uri.parse(parse).toString())
                    )
                    // The early return means the toast below runs only when the length check
                    // fails.
                    return
                }
                Toast.makeText(this.browser, this.browser.getString(R.string.url_too_short), 0).show()
            }

            5 -> this.browser.openHowToUse(
                Intent(
                    this.browser,
                    MediaCastingBrowserActivity::class.java
                ).putExtra("url", "https://www.pexels.com").putExtra("title", "Pexels")
            )

            6 -> this.browser.openHowToUse(
                Intent(
                    this.browser,
                    MediaCastingBrowserActivity::class.java
                ).putExtra("url", "https://www.yahoo.com").putExtra("title", "Yahoo")
            )

            7 -> this.browser.openHowToUse(
                Intent(
                    this.browser,
                    MediaCastingBrowserActivity::class.java
                ).putExtra("url", "https://www.buzzvideos.com/").putExtra("title", "Buzz Video")
            )

            8 -> this.browser.openHowToUse(
                Intent(
                    this.browser,
                    MediaCastingBrowserActivity::class.java
                ).putExtra("url", "https://www.imdb.com").putExtra("title", "IMDB")
            )

            9 -> this.browser.openHowToUse(
                Intent(
                    this.browser,
                    MediaCastingBrowserActivity::class.java
                ).putExtra("url", "https://www.netflix.com").putExtra("title", "Netflix")
            )

            10 -> this.browser.openHowToUse(
                Intent(
                    this.browser,
                    MediaCastingBrowserActivity::class.java
                ).putExtra("url", "https://www.google.com").putExtra("title", "Google")
            )

            11 -> this.browser.openHowToUse(
                Intent(
                    this.browser,
                    MediaCastingBrowserActivity::class.java
                ).putExtra("url", "https://drive.google.com").putExtra("title", "Google Drive")
            )

            // Index 12 is the last explicit case. The else branch after it catches every other
            // value, including 13 and above and negative numbers, and opens the WhatsApp shortcut.
            12 -> this.browser.openHowToUse(
                Intent(
                    this.browser,
                    MediaCastingBrowserActivity::class.java
                ).putExtra("url", "https://vimeo.com").putExtra("title", "Vimeo")
            )

            else -> this.browser.openHowToUse(
                Intent(
                    this.browser,
                    MediaCastingBrowserActivity::class.java
                ).putExtra("url", "https://web.whatsapp.com").putExtra("title", "WhatsApp")
            )
        }
    }
}
