/*
 * Keeps app-wide state for the casting screens and offers helpers around it. The fields are flags
 * that live as long as the process and that screens read and write directly. Three of them
 * (castDialogPending, fileLoaded, settingsOpened) have no storage here and pass straight through
 * to fields in app.state, so writing one here writes the other. The network helpers query
 * ConnectivityManager, and openWifiDisplaySettings tries a chain of settings intents. The file
 * helpers read a playlist line by line and hand each line to a PlaylistLineHandler. showProDialog
 * inflates the dialog, stores a full-screen PopupWindow in popupWindow and then calls showPopup,
 * which shows whatever that field holds, so the field must be set first.
 */
package app.nordelio

import com.example.screenmirroring.iptv.apimpdels.PlaylistChannel
import utils.ViewUtils
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.display.DisplayManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.databinding.CastDialogBinding
import base.BannerHost
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

object CastUtils {
    /**
     * None of these flags is saved anywhere, so after a process restart each one starts again from
     * its initializer. Only sixthFlag starts as true.
     */
    var firstFlag = false
    var secondFlag = false
    var thirdFlag = false
    var fourthFlag = false
    var fifthFlag = false
    var sixthFlag = true
    var eighthFlag = false
    var ninthFlag = false
    var tenthFlag = false
    var eleventhFlag = false
    var thirteenthFlag = false
    /**
     * Holds the popup most recently created by showProDialog, and each call replaces it. showPopup
     * reads this field rather than taking the popup as a parameter.
     */
    var popupWindow: PopupWindow? = null
    var popupShown = false

    /** Dark theme on (the same value as app.state.castDialogPending). */
    var castDialogPending: Boolean
        get() = app.state.castDialogPending
        set(value) {
            // There is no backing field here: both the getter and the setter go straight to
            // app.state.
            app.state.castDialogPending = value
        }
    /**
     * isCastDialogPending, getCastDialogWasPend and isSettingsOpened are read-only aliases. All
     * three return castDialogPending and cannot change it.
     */
    val isCastDialogPending: Boolean
        get() = castDialogPending
    val getCastDialogWasPend: Boolean
        get() = castDialogPending
    /** The dark-mode switch takes the inverse of the theme now drawn. */
    val isSettingsOpened: Boolean
        get() = castDialogPending

    /** A permission or settings sheet is up; the screens do not stack a second one. */
    var wifiDisplayActive = false
    /**
     * Both aliases read this field, which isWifiDisplayActive(context) does not touch: that method
     * queries the system on each call and stores nothing.
     */
    val isDialogShowing: Boolean
        get() = wifiDisplayActive
    val permissionDialogShown: Boolean
        get() = wifiDisplayActive

    /** A rewarded ad is being loaded or shown (the same value as app.state.AppState.fileLoaded). */
    var fileLoaded: Boolean
        get() = app.state.AppState.fileLoaded
        set(value) {
            app.state.AppState.fileLoaded = value
        }
    /** A full-screen ad is on its way; back presses wait for it. */
    var adLoadPending = false
    /** The pro dialog is to come back once a premium screen closes. */
    var proDialogEnabled = false
    /** The user left for a settings page or an ad; the next app-open ad is skipped (app.state.AppState). */
    var settingsOpened: Boolean
        get() = app.state.AppState.settingsOpened
        set(value) {
            app.state.AppState.settingsOpened = value
        }
    /** The user left for another app (mail, store); the next app-open ad is skipped. */
    var isExternalActivityOpened = false
    var networkReady = false
    var fromBackPress = false
    var showFullScreenAdDuringReconnect = false
    var isCasting = false
    var isMirroring = false
    var isDarkMode = false
    var navigatedFromPremium = false
    var isPremiumScreenShowing = false

    /** Premium screen 1, 2, 3 is the one showing (purchase events are named after it). */
    var priceScaleFactor = false
    var premiumPurchased = false
    var adWatched = false
    var priceFormatEnabled = false

    /**
     * Without a different JVM name, this function would clash with the getter the compiler makes
     * for the priceScaleFactor property. Kotlin callers still write getPriceScaleFactor().
     */
    @JvmName("priceScaleFactorShown")
    fun getPriceScaleFactor(): Boolean = priceScaleFactor

    /**
     * Renamed on the JVM for the same reason, since the premiumPurchased property already has a
     * getter with this signature.
     */
    @JvmName("premiumPurchasedShown")
    fun getPremiumPurchased(): Boolean = premiumPurchased

    /**
     * Java callers see this as adWatchedShown(), while Kotlin callers use isAdWatched().
     */
    @JvmName("adWatchedShown")
    fun isAdWatched(): Boolean = adWatched

    fun isMirroringActive(): Boolean = isMirroring

    /** Whether a wireless (presentation) display is attached, as when Miracast is on. */
    fun isWifiDisplayActive(context: Context): Boolean {
        // If the display service is missing, the result is false. Otherwise any display that the
        // system lists in the presentation category makes the result true.
        val dm = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager? ?: return false
        return dm.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION).isNotEmpty()
    }

    fun logEvent(context: Context, event: String) = ViewUtils.logEvent(context, event)

    fun logScreenEvent(context: Context, event: String, buttonId: String, activity: String) =
        ViewUtils.logScreenEvent(context, event, buttonId, activity)

    fun hideView(view: View) = ViewUtils.hideView(view)

    /** Draws attention to a call-to-action button. */
    fun applyButtonStyle(view: View) = pulseView(view)

    /**
     * Same as applyButtonStyle: both go to pulseView, so each call starts another endless
     * animation on the view.
     */
    fun animateButton(view: View) = pulseView(view)

    /** The pro dialog's close button: fades the popup out. */
    fun onDialogClose(activity: FragmentActivity, binding: CastDialogBinding) =
        DialogCloseListener(activity, binding, 0).onClick(binding.icross)

    /** The pro dialog's Get premium button: opens premium screen 3. */
    fun onGetPremium(activity: FragmentActivity, binding: CastDialogBinding) =
        RewardedDialogActions(activity, binding, 0).invoke(binding.getPremiumButton)

    /** The pro dialog's Watch ad button: loads and shows a rewarded ad. */
    fun onWatchAd(activity: FragmentActivity, binding: CastDialogBinding) =
        RewardedDialogActions(activity, binding, 1).invoke(binding.watchAdProDialogBtn)
    /**
     * Looks only at the default network. With no active network, the capabilities are null and the
     * result is false.
     */
    fun isCellularTransportActive(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork)
        return caps?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
    }


    fun hasActiveNetwork(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network: Network? = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(network) ?: return false
        // Only Wi-Fi or cellular count, so a default network on any other transport gives false.
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }


    fun parsePriceLabel(adjusted: Int, label: String): Pair<String, String>? {
        // Group 1 is the first run of characters that are neither digits nor spaces, and group 2
        // is the number that follows it, with optional spaces in between. The symbol therefore has
        // to come before the amount.
        val matchResult = Regex("([^\\d\\s]+)\\s*([+-]?[0-9]*\\.?[0-9]+)").find(label)
        return if (matchResult != null && matchResult.groups.size >= 3) {
            try {
                val symbol = matchResult.groupValues[1]
                // The amount is taken from the whole label, not from group 2. For "€ 10.00" with
                // adjusted 4, this gives 10.00 / 4 = 2.5, formatted as "2.50". A label with two
                // dots, such as "Rs. 10.00", becomes ".10.00", which fails to parse, so the method
                // returns null.
                val raw = label.replace("[^0-9.]".toRegex(), "").toDouble()
                val value = raw / adjusted
                // Formats with the default locale, so some devices get "2,50" rather than "2.50".
                val formattedPrice = String.format(Locale.getDefault(), "%.2f", value)
                Pair(symbol, formattedPrice)
            } catch (e: NumberFormatException) {
                null
            }
        } else null
    }

    /**
     * Asks specifically about the Wi-Fi network, not the default one. If the service is null or
     * there is no Wi-Fi entry, the result is false.
     */
    fun isWifiConnected(activity: FragmentActivity): Boolean {
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val wifiInfo = cm?.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        return wifiInfo != null && wifiInfo.isConnected()
    }

    fun openWifiDisplaySettings(context: Activity) {
        ViewUtils.logEvent(context, "selvirel_start_btn")
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val isWifi =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val network = cm.activeNetwork
                network?.let { cm.getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) } == true
            } else {
                @Suppress("DEPRECATION") cm.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
            }
        var messageResId: Int
        // On Wi-Fi, three intents are tried in order, and the first one that starts returns at
        // once without a toast. The toast is shown only when all three fail.
        if (isWifi) {
            // Try the wireless display screen, then the Samsung picker, then the cast settings
            try {
                context.startActivity(Intent("android.settings.WIFI_DISPLAY_SETTINGS"))
                return
            } catch (e: ActivityNotFoundException) {
                try {
                    context.startActivity(Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"))
                    return
                } catch (e: Exception) {
                    try {
                        context.startActivity(Intent(Settings.ACTION_CAST_SETTINGS))
                        return
                    } catch (e: Exception) {
                        messageResId = R.string.msg_no_wireless_display
                    }
                }
            }
        } else {
            // This start is not inside a try, so a failure here is thrown to the caller before the
            // toast appears.
            context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            messageResId = R.string.msg_open_wifi_first
        }
        // Reached only when the Wi-Fi intents all failed or the device is off Wi-Fi.
        ViewUtils.showToast(context, context.getString(messageResId), 0)
    }


    fun findAttributeStrict(tag: String, attr: String): String {
        // attr goes into the pattern unescaped and is not anchored. So "name" also matches inside
        // "tvg-name=", and regex symbols in attr change the search. The value stops at the first
        // closing quote and may span line breaks. For `tvg-logo="x.png"` and attr "tvg-logo", the
        // result is "x.png"; with no match, the result is "".
        val regex = Regex("$attr=\"([^\"]*)\"")
        val match = regex.find(tag)
        return match?.groups?.get(1)?.value ?: ""
    }

    fun findAttribute(tag: String, attr: String): String {
        // Like findAttributeStrict, except that "." does not match line breaks, so a value that
        // spans a line break is not found and the result is "".
        val regex = Regex("$attr=\"(.*?)\"")
        val match = regex.find(tag)
        return match?.groups?.get(1)?.value ?: ""
    }

    /**
     * Loads the whole file into memory, decoded with the platform default charset. On an
     * IOException, including a missing file, the stack trace is printed and the lines read so far
     * are returned, which may be an empty list.
     */
    fun readLinesFromFile(filePath: String): ArrayList<String> {
        val lines = arrayListOf<String>()
        val pathnew = filePath
        try {
            val file = File(pathnew)
            BufferedInputStream(file.inputStream(), 8 * 1024).use { stream ->
                BufferedReader(
                    InputStreamReader(stream)
                ).use { bufferedReader ->
                    bufferedReader.forEachLine {
                        lines.add(it)
                    }
                }
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
        return lines
    }

    /** The channels of an M3U file: each #EXTINF line paired with the URL line after it. */
    fun readChannelsFromFile(filePath: String): ArrayList<PlaylistChannel> {
        val channels = arrayListOf<PlaylistChannel>()
        // A mutable holder that starts as null and is shared with the handler for every line, so
        // state carries over from one line to the next. The returned list is whatever the handler
        // has put into channels by the last line.
        val lastExtinf = kotlin.jvm.internal.Ref.ObjectRef<String?>()
        val handler = PlaylistLineHandler(lastExtinf, channels, 0)
        readLinesFromFile(filePath).forEach { handler(it) }
        return channels
    }


    fun showPopup(
        activity: FragmentActivity,
        tl: ConstraintLayout
    ) {
        // Centred with zero offset. If popupWindow is null, nothing is shown, but tl still fades
        // from transparent to opaque over 700 ms.
        popupWindow?.showAtLocation(
            View(activity),
            Gravity.CENTER,
            0,
            0
        )
        val progressAnimator =
            ObjectAnimator.ofFloat(tl, "alpha", 0f, 1f)
        progressAnimator.duration = 700
        progressAnimator.start()
    }

    /**
     * If inflation fails, the method returns at once and leaves popupWindow unchanged. After that,
     * any exception is caught silently, and the steps after the failing one never run.
     */
    fun showProDialog(activity: FragmentActivity) {
        val binding = try {
            CastDialogBinding.inflate(LayoutInflater.from(activity))
        } catch (e: Exception) {
            return
        }
        val tl = binding.root

        try {
            // 🎯 Setup Popup
            popupWindow = PopupWindow(tl, -1, -1).apply {
                isOutsideTouchable = true
            }

            popupWindow?.setBackgroundDrawable(
                ColorDrawable(Color.parseColor("#62040404"))
            )
            showPopup(activity, tl)
            // The margins are cleared only after the popup is shown, and popupShown is set only
            // once that step succeeds.
            val params = tl.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 0, 0)
            tl.layoutParams = params
            popupShown = true

            // The close button has a plain listener, while both action buttons go through
            // ViewUtils.setDebouncedClick with a 300 ms gap.
            binding.icross.setOnClickListener { onDialogClose(activity, binding) }

            binding.getPremiumButton.apply {
                ViewUtils.setDebouncedClick(this, 300L) {
                    onGetPremium(activity, binding)
                }
            }
            binding.watchAdProDialogBtn.apply {
                ViewUtils.setDebouncedClick(this, 300L) {
                    onWatchAd(activity, binding)
                }
            }
        } catch (e: Exception) {
        }

    }


    /**
     * This body passes a BannerHost to showPopup and onDialogClose, which take a FragmentActivity,
     * so BannerHost must be a FragmentActivity. A call with a BannerHost argument therefore
     * resolves to this more specific overload, whose steps match the one above.
     */
    fun showProDialog(activity: BannerHost) {
        val binding = try {
            CastDialogBinding.inflate(LayoutInflater.from(activity))
        } catch (e: Exception) {
            return
        }
        val tl = binding.root

        try {
            // 🎯 Setup Popup
            popupWindow = PopupWindow(tl, -1, -1).apply {
                isOutsideTouchable = true
            }

            popupWindow?.setBackgroundDrawable(
                ColorDrawable(Color.parseColor("#62040404"))
            )
            showPopup(activity, tl)
            val params = tl.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 0, 0)
            tl.layoutParams = params
            popupShown = true

            binding.icross.setOnClickListener { onDialogClose(activity, binding) }

            binding.getPremiumButton.apply {
                ViewUtils.setDebouncedClick(this, 300L) {
                    onGetPremium(activity, binding)
                }
            }
            binding.watchAdProDialogBtn.apply {
                ViewUtils.setDebouncedClick(this, 300L) {
                    onWatchAd(activity, binding)
                }
            }
        } catch (e: Exception) {
        }

    }

    fun pulseView(view: View) {
        try {
            // Each property gets a single target value, so the animation starts from the view's
            // current scale. At scale 1.0, the view shrinks to 0.9 over 700 ms, grows back, and
            // repeats.
            val scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.9f)
            val scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.9f)
            val animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY)
            animator.duration = 700
            animator.repeatMode = ObjectAnimator.REVERSE
            // The animator is not kept anywhere, so nothing in this object can stop it, and every
            // call adds another animator to the same view.
            animator.repeatCount = ObjectAnimator.INFINITE
            animator.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
