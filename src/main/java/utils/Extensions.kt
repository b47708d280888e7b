package utils

import android.content.Context
import android.view.View
import android.widget.Toast
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.AdSize

// The screens' extension helpers. Each one hands on to ViewUtils, so a click guard, a toast or an
// analytics event behaves the same whichever form a screen calls.

/** Shows the view (VISIBLE). */
fun View.show() = ViewUtils.show(this)

fun View.visible() = ViewUtils.show(this)

fun View.showView() = ViewUtils.show(this)

@JvmName("showOf")
fun show(view: View) = ViewUtils.show(view)

/** Removes the view from the layout (GONE). */
fun View.hide() = ViewUtils.hide(this)

fun View.gone() = ViewUtils.hide(this)

fun View.hideView() = ViewUtils.hide(this)

fun View.remove() = ViewUtils.hide(this)

/** Folds an ad placeholder away once the ad is there or not coming (GONE). */
fun View.collapse() = ViewUtils.hide(this)

@JvmName("hideOf")
fun hide(view: View) = ViewUtils.hide(view)

/** Hides the view but keeps its space (INVISIBLE). */
fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/** Stops a Lottie loading animation and hides it. */
fun LottieAnimationView.stopAnimation() {
    cancelAnimation()
    ViewUtils.hide(this)
}

/** Click handling that drops a second tap within [intervalMs]. */
fun View.setDebouncedClick(intervalMs: Long, action: (View) -> Any?) =
    ViewUtils.onThrottledClick(this, intervalMs, action)

fun View.setDebouncedClickListener(intervalMs: Long, action: (View) -> Any?) =
    ViewUtils.onThrottledClick(this, intervalMs, action)

fun View.setOnDebouncedClickListener(intervalMs: Long, action: (View) -> Any?) =
    ViewUtils.onThrottledClick(this, intervalMs, action)

fun View.onDebouncedClick(intervalMs: Long, action: (View) -> Any?) =
    ViewUtils.onThrottledClick(this, intervalMs, action)

fun View.onClick(intervalMs: Long, action: (View) -> Any?) =
    ViewUtils.onThrottledClick(this, intervalMs, action)

fun View.clickAlpha(intervalMs: Long, action: (View) -> Any?) =
    ViewUtils.onThrottledClick(this, intervalMs) { v ->
        v.alpha = 0.6f
        v.animate().alpha(1f).setDuration(150L).start()
        action(v)
    }

fun View.setOnSafeClickListener(intervalMs: Long, action: (View) -> Any?) =
    ViewUtils.onThrottledClick(this, intervalMs, action)

fun View.setOnSafeClickListener(action: (View) -> Any?) = ViewUtils.setOnSafeClickListener(this, action)

fun View.setSafeClickListener(action: (View) -> Any?) = ViewUtils.setOnSafeClickListener(this, action)

fun View.onSingleClick(action: (View) -> Any?) = ViewUtils.setOnSafeClickListener(this, action)

fun View.onClick(action: (View) -> Any?) = ViewUtils.setOnSafeClickListener(this, action)

fun View.setClickListener(action: (View) -> Any?) = ViewUtils.setOnSafeClickListener(this, action)

/** Toasts. */
fun Context.showToast(message: CharSequence, duration: Int = Toast.LENGTH_SHORT) =
    ViewUtils.showToast(this, message, duration)

@JvmName("showToastOf")
fun showToast(context: Context, message: CharSequence, duration: Int = Toast.LENGTH_SHORT) =
    ViewUtils.showToast(context, message, duration)

/** Analytics events, sent to the app's FirebaseAnalytics instance. */
fun Context.logEvent(event: String) = ViewUtils.logEvent(this, event)

fun Context.trackEvent(event: String) = ViewUtils.logEvent(this, event)

fun Context.logClickEvent(fireStoreEvent: String, buttonId: String, activity: String) =
    ViewUtils.logEvent(this, fireStoreEvent, buttonId, activity)

fun Context.logScreenEvent(fireStoreEvent: String, buttonId: String, activity: String) =
    ViewUtils.logEvent(this, fireStoreEvent, buttonId, activity)

fun Context.logEventWithParams(fireStoreEvent: String, buttonId: String, activity: String) =
    ViewUtils.logEvent(this, fireStoreEvent, buttonId, activity)

fun Context.trackEventWithParams(fireStoreEvent: String, buttonId: String, activity: String) =
    ViewUtils.logEvent(this, fireStoreEvent, buttonId, activity)

fun Context.fireBaseLog(fireStoreEvent: String, buttonId: String, activity: String) =
    ViewUtils.logEvent(this, fireStoreEvent, buttonId, activity)

/** Permissions. */
fun Context.hasPermission(): Boolean = ViewUtils.hasImageAccess(this)

fun Context.hasImagePermission(): Boolean = ViewUtils.hasImageAccess(this)

/** An anchored adaptive banner size for the full width of the screen. */
fun Context.getAdaptiveAdSize(): AdSize {
    val metrics = resources.displayMetrics
    val widthDp = (metrics.widthPixels / metrics.density).toInt()
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, widthDp)
}

fun getAdSize(context: Context): AdSize = context.getAdaptiveAdSize()

fun adaptiveAdSize(context: Context): AdSize = context.getAdaptiveAdSize()

fun adaptiveBannerSize(context: Context): AdSize = context.getAdaptiveAdSize()
