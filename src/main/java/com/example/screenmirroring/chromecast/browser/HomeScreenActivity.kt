package com.example.screenmirroring.chromecast.browser

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import base.Base
import com.example.screenmirroring.R

/**
 * The browser's home page (the hub's home button): the search entry and the sites the hub offers
 * as shortcuts; each opens in [BrowserActivity].
 */
class HomeScreenActivity : Base() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        list.addView(TextView(this).apply {
            id = R.id.browser_home_title
            text = getString(R.string.browser_home_title)
            textSize = 20f
        })
        list.addView(Button(this).apply {
            id = R.id.browser_home_search
            text = getString(R.string.browser_search)
            setOnClickListener {
                startActivity(Intent(this@HomeScreenActivity, BrowserSearchActivity::class.java))
            }
        })
        for ((title, url) in SITES) {
            list.addView(Button(this).apply {
                text = title
                setOnClickListener {
                    startActivity(
                        Intent(this@HomeScreenActivity, BrowserActivity::class.java)
                            .putExtra(BrowserActivity.EXTRA_URL, url)
                    )
                }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        setContentView(ScrollView(this).apply { addView(list) })
    }

    companion object {
        /** The hub's shortcut sites, in its order. */
        val SITES = listOf(
            "Whatsapp" to "https://web.whatsapp.com",
            "Youtube" to "https://www.youtube.com/",
            "Google" to "https://www.google.com/",
            "Telegram" to "https://web.telegram.org",
            "Instagram" to "https://www.instagram.com/",
            "Facebook" to "https://www.facebook.com/",
            "Gmail" to "https://mail.google.com"
        )
    }
}
