/*
 * Reacts to lifecycle events and dispatches on kind. When kind is 0, it toggles a started flag on
 * a CallbackEntry. Any other kind drives an AppOpenAdManager. On ON_START, a chain of early
 * returns decides between three outcomes: only reloading, redirecting from HomeActivity to the
 * premium screen, or showing a full-screen loading dialog and posting a ShowDialogTask 1200 ms
 * later. Shared companion state (isShowingAd, loadedAd, pendingFlag, dialog) is read and written
 * here, and pendingFlag keeps repeated starts from stacking dialogs. ON_RESUME only clears
 * CastUtils.settingsOpened.
 */
package app.ads

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.nordelio.CastUtils
import app.ads3.AppOpenAdManager
import app.ads3.AppOpenAdManager.Companion.dialog
import app.ads3.AppOpenAdManager.Companion.isShowingAd
import app.ads3.AppOpenAdManager.Companion.loadedAd
import app.ads3.AppOpenAdManager.Companion.pendingFlag
import app.ads3.PurchaseManager
import navigation.ActivityLauncher
import app.ui.DelayedRunnable
import app.util2.ShowDialogTask
import com.example.screenmirroring.R
import com.example.screenmirroring.ui.activities.HomeActivity
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen1Activity
import java.util.Date

/**
 * kind decides how target is cast, so a target of the wrong type for its kind throws
 * ClassCastException on the first event.
 */
class AppOpenLifecycleObserver(
    val kind: Int,
    val target: Any
) : LifecycleEventObserver {
    /**
     * Every event arrives here. Kind 0 acts on ON_START and ON_STOP, and the ad manager acts on
     * ON_START and ON_RESUME.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> with(target as CallbackEntry) {
                when (event) {
                    // started is true only between the owner's ON_START and ON_STOP.
                    Lifecycle.Event.ON_START -> started = true
                    Lifecycle.Event.ON_STOP -> started = false
                    else -> {}
                }
            }

            else -> with(target as AppOpenAdManager) {
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        // Any of these conditions skips showing. The ad is still loaded if needed,
                        // and settingsOpened is cleared so the next start is judged afresh.
                        if (!ActivityLauncher.launchEnabled || CastUtils.settingsOpened || CastUtils.fileLoaded || currentActivity is PremiumScreen1Activity || PurchaseManager.hasSubscription || PurchaseManager.hasLifetime
                        ){
                             Log.d("lifecycleTestingOpen", "onStart Else: ${CastUtils.settingsOpened}")
                            CastUtils.settingsOpened = false
                            loadAdIfNeeded()
                             return
                        }

                         Log.d("lifecycleTestingOpen", "onStart: ${CastUtils.settingsOpened}")

                        // From HomeActivity the premium screen is launched instead of an ad, with
                        // an extra marking that it came from a pause, and the rest of this branch
                        // is skipped.
                        if ( currentActivity is HomeActivity){
                            currentActivity?.startActivity(Intent(app, PremiumScreen1Activity::class.java).putExtra("cameFromOnPause", true))
                            return
                        }

                        // This task is posted on every start that reaches this point, including
                        // those that return below without showing.
                        Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable(4),1500)

                        if (isShowingAd) {
                            Log.d("openappad", "The app open ad is already showing.")
                            Log.d("AppOpenTesting", "The app open ad is already showing.")
                            return
                        }
                        // A loaded ad is only shown within four hours of loading
                        if (loadedAd == null || Date().time - loadTime >= 14400000L) {
                            Log.d("openappad", "Can not show ad.")
                            Log.d("AppOpenTesting", "Can not show ad.")
                            if (ActivityLauncher.launchEnabled) {
                                loadAdIfNeeded()
                            }
                            // A loading dialog left from an earlier attempt is dismissed and
                            // pendingFlag is reset, so a later start can build a fresh one. Any
                            // exception from dismiss is swallowed.
                            try { dialog?.dismiss() } catch (_: Exception) {}
                           pendingFlag = false
                            return
                        }
                        // While pendingFlag is set, further starts create no second dialog and
                        // post no second task.
                        if (!pendingFlag) {
                            pendingFlag = true
                            // With no current activity no dialog is built, yet pendingFlag stays
                            // set and the task is still posted.
                            currentActivity?.let { ctx ->
                                dialog = Dialog(ctx)
                                // A black background plus the MATCH_PARENT layout below makes the
                                // dialog cover the whole screen.
                                try { dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK)) } catch (_: Exception) {}
                                dialog?.apply {
                                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                                    setContentView(R.layout.dialog_loading_ad)
                                    try { window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT) } catch (_: Exception) {}
                                    val animationView = findViewById<AppCompatImageView>(R.id.img)
                                    val anim = AnimationUtils.loadAnimation(ctx, R.anim.rotate_infinite_animation)
                                    animationView.startAnimation(anim)
                                    // The dialog cannot be closed by back or outside touches, only
                                    // from code such as the dismiss above.
                                    setCancelable(false)
                                    setCanceledOnTouchOutside(false)
                                    show()
                                }
                            }
                            // The task receives this manager and runs 1200 ms after the dialog is
                            // shown.
                            Handler(Looper.getMainLooper()).postDelayed(
                                ShowDialogTask(24, this),
                                1200
                            )
                        }
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        Log.d("lifecycleTestingOpen", "onResume: ${CastUtils.settingsOpened}")

                        // settingsOpened is cleared on every resume, including when ON_START took
                        // the show path and left it set.
                        CastUtils.settingsOpened = false

                        Log.d("WHICH_ON_RESUME", "Lifecycle.Event.ON_RESUME ")
                    }
                    else -> Unit
                }
            }
        }
    }
}
