/*
 * Reacts to an interstitial's full-screen events by updating ActivityLauncher's shared state and
 * then starting the given intent. which selects the behaviour: 0 and 1 act the same and finish the
 * current activity once the intent is started. 2 and all other values also set pendingCount to 1.
 * 2 never finishes the activity, and the fallback case finishes it only after dismissal. On
 * dismissal the HowToUseEntryPoint ad is cleared and a new load is requested before navigating.
 */
package app.ads3

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.google.android.gms.ads.AdError
import app.ads.errors.AdCallbackBase
import navigation.ActivityLauncher

class FullScreenCallback(val context: Activity, val which:Int, val intent: Intent): AdCallbackBase() {
    override fun onAdShown() {
        // In this class, showing counts one launch and clears isLaunching, and dismissal sets
        // isLaunching back to true, so the flag reads false from show until dismissal.
        if(which==0) {
            ActivityLauncher.dialog?.dismiss()
            ActivityLauncher.launchCount++
            ActivityLauncher.isLaunching = false
        }
        else if(which==1) {
            ActivityLauncher.dialog?.dismiss()
            ActivityLauncher.launchCount++
            ActivityLauncher.isLaunching = false
        }
        else if(which==2) {
            // Branches 2 and the fallback also set pendingCount to 1 when the ad shows; the mode 0
            // callback in AppOpenFullScreenCallback lowers it again when an app open ad shows.
            ActivityLauncher.isLaunching = false
            ActivityLauncher.launchCount++
            ActivityLauncher.pendingCount = 1
            ActivityLauncher.dialog?.dismiss()
        }
        else{
            ActivityLauncher.isLaunching = false
            ActivityLauncher.launchCount++
            ActivityLauncher.pendingCount = 1
            ActivityLauncher.dialog?.dismiss()
        }
    }

    override fun onAdDismissed() {
        if(which==0){
            // Here the shared ad is cleared and reloaded before startActivity, and finish comes
            // last, so context is still an unfinished activity when loadAd and startActivity
            // receive it.
            ActivityLauncher.isLaunching = true
            ActivityLauncher.dialog?.dismiss()
            HowToUseEntryPoint.interstitialAd = null
            HowToUseEntryPoint.loadAd(context)
            context.startActivity(intent)
            context.finish()
        }
        else if(which==1){
            ActivityLauncher.isLaunching = true
            ActivityLauncher.dialog?.dismiss()
            HowToUseEntryPoint.interstitialAd = null
            HowToUseEntryPoint.loadAd(context)
            context.startActivity(intent)
            context.finish()
        }
        else if(which==2){
            // Same steps as 0 and 1, but finish is never called, so the current activity stays on
            // the back stack under the new one.
            ActivityLauncher.isLaunching = true
            ActivityLauncher.dialog?.dismiss()
            ActivityLauncher.pendingCount = 1
            HowToUseEntryPoint.interstitialAd = null
            HowToUseEntryPoint.loadAd(context)
            context.startActivity(intent)
        }
        else{
            ActivityLauncher.isLaunching = true
            ActivityLauncher.dialog?.dismiss()
            ActivityLauncher.pendingCount = 1
            HowToUseEntryPoint.interstitialAd = null
            HowToUseEntryPoint.loadAd(context)
            context.startActivity(intent)
            context.finish()
        }
    }

    override fun onAdShowFailed(error: AdError) {
        // A failed show navigates right away and leaves launchCount, isLaunching and the preloaded
        // ad untouched.
        if(which==0){
            ActivityLauncher.dialog?.dismiss()
            context.startActivity(intent)
            context.finish()
        }
        else if(which==1){
            ActivityLauncher.dialog?.dismiss()
            context.startActivity(intent)
            context.finish()
        }
        else if(which==2){
            // Neither 2 nor the fallback finishes here, so the current activity stays open after a
            // failed show.
            ActivityLauncher.dialog?.dismiss()
            Log.d("ConstantAdsShowInterstitialAds", "adShowFailed" )
            context.startActivity(intent)
        }
        else{
            ActivityLauncher.dialog?.dismiss()
            Log.d("ConstantAdsShowInterstitialAds", "adShowFailed" )
            context.startActivity(intent)
        }
    }
}
