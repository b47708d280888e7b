package utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.firebase.FirebaseAnalyticsHolder
import com.airbnb.lottie.LottieAnimationView
import com.example.screenmirroring.R
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The screens' shared helpers: visibility, click guards that drop repeated taps, toasts,
 * permission and network checks, navigation, and analytics events sent to the app's
 * FirebaseAnalytics instance.
 */
object ViewUtils {
    private const val TAG = "ViewUtils"

    /** Taps closer together than this are dropped by the safe click listeners without an interval. */
    private const val DEFAULT_CLICK_INTERVAL = 1000L

    // Visibility

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun showView(view: View) = show(view)

    /** Removes the view from the layout (GONE). */
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun hideView(view: View) = hide(view)

    /** Readies a view an animation is about to move: shown, fully opaque. */
    @JvmStatic
    fun prepareView(view: View) {
        view.alpha = 1f
        view.visibility = View.VISIBLE
    }

    /** Shows and starts a Lottie progress animation; any other view is only shown. */
    @JvmStatic
    fun playAnimation(view: View) {
        show(view)
        if (view is LottieAnimationView) view.playAnimation()
    }

    // Clicks

    /**
     * Runs [action] on a click unless the previous accepted click on this view was less than
     * [intervalMs] ago.
     */
    @JvmStatic
    fun onThrottledClick(view: View, intervalMs: Long, action: (View) -> Any?) {
        var lastClick = 0L
        view.setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            if (lastClick == 0L || now - lastClick >= intervalMs) {
                lastClick = now
                action(v)
            }
        }
    }

    @JvmStatic
    fun setDebouncedClick(view: View, intervalMs: Long, action: (View) -> Any?) =
        onThrottledClick(view, intervalMs, action)

    @JvmStatic
    fun setOnDebouncedClickListener(view: View, intervalMs: Long, action: (View) -> Any?) =
        onThrottledClick(view, intervalMs, action)

    @JvmStatic
    fun setOnSafeClickListener(view: View, action: (View) -> Any?) =
        onThrottledClick(view, DEFAULT_CLICK_INTERVAL, action)

    @JvmStatic
    fun setSafeClick(view: View, action: (View) -> Any?) = setOnSafeClickListener(view, action)

    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Any?) = setOnSafeClickListener(view, action)

    @JvmStatic
    fun setClickAction(view: View, action: (View) -> Any?) = setOnSafeClickListener(view, action)

    @JvmStatic
    fun setOnClickWithLog(view: View, action: (View) -> Any?) = setOnSafeClickListener(view) { v ->
        Log.d(TAG, "click ${idName(v)}")
        action(v)
    }

    private fun idName(view: View): String =
        if (view.id == View.NO_ID) "no-id"
        else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString())

    // Messages

    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, message: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(context, message, duration).show()
    }

    @JvmStatic
    fun showToastWithDuration(context: Context, message: CharSequence, duration: Int) =
        showToast(context, message, duration)

    @JvmStatic
    fun shortMessage(context: Context, message: CharSequence, duration: Int) =
        showToast(context, message, duration)

    @JvmStatic
    fun showMessage(context: Context, message: CharSequence) = showToast(context, message)

    @JvmStatic
    fun showErrorToast(context: Context, message: CharSequence) =
        showToast(context, message, Toast.LENGTH_LONG)

    // Checks

    private fun granted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Reading audio: READ_MEDIA_AUDIO from Android 13, READ_EXTERNAL_STORAGE before. */
    @JvmStatic
    fun hasAudioAccess(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= 33) granted(context, Manifest.permission.READ_MEDIA_AUDIO)
        else granted(context, Manifest.permission.READ_EXTERNAL_STORAGE)

    @JvmStatic
    fun hasImageAccess(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= 33) granted(context, Manifest.permission.READ_MEDIA_IMAGES)
        else granted(context, Manifest.permission.READ_EXTERNAL_STORAGE)

    @JvmStatic
    fun hasVideoAccess(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= 33) granted(context, Manifest.permission.READ_MEDIA_VIDEO)
        else granted(context, Manifest.permission.READ_EXTERNAL_STORAGE)

    @JvmStatic
    fun hasPermission(context: Context): Boolean = hasAudioAccess(context)

    /** Photos and videos both readable. */
    @JvmStatic
    fun hasStoragePermission(context: Context): Boolean =
        hasImageAccess(context) && hasVideoAccess(context)

    @JvmStatic
    fun hasNotificationPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < 33 || granted(context, Manifest.permission.POST_NOTIFICATIONS)

    /** True when the active network has Wi-Fi, cellular or Ethernet transport. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isActivityClosing(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed

    // Navigation

    @JvmStatic
    fun launch(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun launchActivity(context: Context, intent: Intent) = launch(context, intent)

    @JvmStatic
    fun openActivity(context: Context, intent: Intent) = launch(context, intent)

    /** Starts [intent] with a fade between the screens. */
    @JvmStatic
    fun startActivityWithAnimation(context: Context, intent: Intent) {
        launch(context, intent)
        if (context is Activity) {
            @Suppress("DEPRECATION")
            context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    /** Opens [url] in a browser; a device without one gets a toast instead of a crash. */
    @JvmStatic
    fun openWebPage(context: Context, url: String) {
        try {
            launch(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            Log.e(TAG, "No app to open $url", e)
            showToast(context, url)
        }
    }

    @JvmStatic
    fun openPrivacyPolicyUrl(context: Context) =
        openWebPage(context, context.getString(R.string.privacy_policy_url))

    @JvmStatic
    fun openTermsAndConditionsUrl(context: Context) =
        openWebPage(context, context.getString(R.string.terms_url))

    // Analytics

    private fun analytics(context: Context): FirebaseAnalytics {
        FirebaseAnalyticsHolder.analytics?.let { return it }
        synchronized(FirebaseAnalyticsHolder.lock) {
            return FirebaseAnalyticsHolder.analytics
                ?: FirebaseAnalytics.getInstance(context.applicationContext ?: context)
                    .also { FirebaseAnalyticsHolder.analytics = it }
        }
    }

    /** Logs [event] with no parameters. */
    @JvmStatic
    fun logEvent(context: Context, event: String) {
        analytics(context).logEvent(event, Bundle())
    }

    /** Logs [fireStoreEvent] with the button pressed and the screen it was on. */
    @JvmStatic
    fun logEvent(context: Context, fireStoreEvent: String, buttonId: String, activity: String) {
        val params = Bundle()
        params.putString("button_id", buttonId)
        params.putString("screen_name", activity)
        analytics(context).logEvent(fireStoreEvent, params)
    }

    @JvmStatic
    fun logEventWithDetails(context: Context, fireStoreEvent: String, buttonId: String, activity: String) =
        logEvent(context, fireStoreEvent, buttonId, activity)

    @JvmStatic
    fun logEventWithParams(context: Context, fireStoreEvent: String, buttonId: String, activity: String) =
        logEvent(context, fireStoreEvent, buttonId, activity)

    @JvmStatic
    fun logEventWithExtras(context: Context, fireStoreEvent: String, buttonId: String, activity: String) =
        logEvent(context, fireStoreEvent, buttonId, activity)

    @JvmStatic
    fun logClick(context: Context, event: String) = logEvent(context, event)

    @JvmStatic
    fun logClick(context: Context, fireStoreEvent: String, buttonId: String, activity: String) =
        logEvent(context, fireStoreEvent, buttonId, activity)

    @JvmStatic
    fun logClickEvent(context: Context, event: String) = logEvent(context, event)

    @JvmStatic
    fun logClickEvent(context: Context, fireStoreEvent: String, buttonId: String, activity: String) =
        logEvent(context, fireStoreEvent, buttonId, activity)

    @JvmStatic
    fun logButtonClick(context: Context, fireStoreEvent: String, buttonId: String, activity: String) =
        logEvent(context, fireStoreEvent, buttonId, activity)

    @JvmStatic
    fun logButtonEvent(context: Context, fireStoreEvent: String, buttonId: String, activity: String) =
        logEvent(context, fireStoreEvent, buttonId, activity)

    @JvmStatic
    fun logScreenEvent(context: Context, fireStoreEvent: String, buttonId: String, activity: String) =
        logEvent(context, fireStoreEvent, buttonId, activity)

    @JvmStatic
    fun broadcastEvent(context: Context, fireStoreEvent: String, buttonId: String, activity: String) =
        logEvent(context, fireStoreEvent, buttonId, activity)

    @JvmStatic
    fun trackEvent(context: Context, event: String) = logEvent(context, event)

    @JvmStatic
    fun trackClick(context: Context, fireStoreEvent: String, buttonId: String, activity: String) =
        logEvent(context, fireStoreEvent, buttonId, activity)

    @JvmStatic
    fun trackScreenEvent(context: Context, fireStoreEvent: String, buttonId: String, activity: String) =
        logEvent(context, fireStoreEvent, buttonId, activity)
}
