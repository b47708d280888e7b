/*
 * Hosts the whiteboard screen in an InjectedActivity bound to WhiteBoardMainBinding. When content
 * is ready, it logs an event and launches through ActivityLauncher with the interstitial ad, but
 * only while neither casting nor mirroring is active. After the theme is applied, it sets the
 * toolbar title, observes premium status with this activity as lifecycle owner, and wires the
 * toolbar's mirror button and icon. A result with request code 110 and RESULT_OK posts a delayed
 * dispatch only when the returned data says it was launched from mirror and the user has neither a
 * subscription nor a lifetime purchase.
 */
package com.example.screenmirroring.ui.activities.whiteboard

import utils.ViewUtils
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.ui.handlers.DispatchRunnable
import app.ui.handlers.InjectedActivity
import app.ads3.AdsManager
import app.ads3.PurchaseManager
import callbacks.ActivityResultCallback
import callbacks.FaqEntryPoint
import app.nordelio.CastUtils
import app.nordelio.ClickTimestamp
import com.example.screenmirroring.R
import databinding.WhiteBoardMainBinding
import navigation.ActivityLauncher
import app.ui.ActionClickListener
import app.lifecycle.LiveDataFunctionWrapper

class WhiteBoardMainActivity : InjectedActivity<WhiteBoardMainBinding>(25, WhiteBoardMainBinding::inflate) {

    val lazyDelegate = lazy(ActivityResultCallback.INSTANCE)

    override fun onContentReady() {
        ViewUtils.logEvent(this, "whiteboard_btn_back")

        // Both flags must be false; if either casting or mirroring is on, the ad launch is
        // skipped.
        if (!CastUtils.isCasting && !CastUtils.isMirroring) {
            ActivityLauncher.launchWithAd(this, AdsManager.interstitialAd)
        }
    }

    override fun onThemeApplied() {
        val titleStr = getString(R.string.string_whiteboard)
        val binding = requireBinding() as WhiteBoardMainBinding
        binding.toolbar.title.setText(titleStr)

        try {
            PurchaseManager.premiumStatus.observe(this, LiveDataFunctionWrapper(11, FaqEntryPoint(this, 1)))
        } catch (e: Exception) {
        }

        val toolbar = (requireBinding() as WhiteBoardMainBinding).toolbar
        ClickTimestamp.setClickListener(toolbar.screenMirrorButton, FaqEntryPoint(this, 0))
        toolbar.icon.setOnClickListener(ActionClickListener(26, this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 110 && resultCode == RESULT_OK) {
            // A null data gives a null wasLaunched, and a missing extra gives false, so the ==
            // true check below treats both like false.
            val wasLaunched = data?.getBooleanExtra("wasLaunchedFromMirror", false)
            if (wasLaunched == true) {
                val sub = PurchaseManager.hasSubscription
                val lifetime = PurchaseManager.hasLifetime
                if (!sub && !lifetime) {
                    // The runnable runs on the main looper 100 ms after this result is handled,
                    // not straight away.
                    Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(15, this), 100)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
