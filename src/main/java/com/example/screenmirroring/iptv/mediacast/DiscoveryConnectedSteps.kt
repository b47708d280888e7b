package com.example.screenmirroring.iptv.mediacast

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView

/** The steps DiscoveryActivity's connection listener runs once the device is ready. */
object `DiscoveryActivity$connectSDkStateListener$1` {

    /** Plays the "connected" animation once, shows the connected text, and closes the screen 2 s later. */
    @JvmStatic
    fun showConnectedAnimation(lottie: LottieAnimationView?, statusText: TextView?, activity: DiscoveryActivity) {
        lottie?.setAnimation(R.raw.connected)
        lottie?.playAnimation()
        lottie?.repeatCount = 0
        statusText?.text = activity.getString(R.string.connected_to_device)
        Handler(Looper.getMainLooper()).postDelayed({ handleServiceStarted(activity) }, 2000L)
    }

    /** Ends the discovery screen with RESULT_OK. */
    @JvmStatic
    fun handleServiceStarted(activity: DiscoveryActivity) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
