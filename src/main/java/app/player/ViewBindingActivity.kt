/*
 * Base activity that applies a stored language and a stored dark or light theme, inflates a view
 * binding as its content view, and then calls onThemeApplied. sharedPrefs must be assigned before
 * this onCreate reads it; otherwise the lateinit access throws. The binding stays in viewBinding
 * until onDestroy clears it. Outside that span, binding, bindingInstance and requireBinding throw
 * IllegalStateException. onContentReady is left for subclasses to call, since onCreate does not
 * call it.
 */
package app.player

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.P_2
import app.ads3.PurchaseManager
import app.nordelio.CastUtils
import base.BannerHost
import appcompat.LocaleManager
import com.example.screenmirroring.R
import compat.ColorResolver
import locales.LocaleTagParser
import viewbinding.ViewBinding

abstract class ViewBindingActivity<T : ViewBinding>(
    @JvmField val inflateBinding: (LayoutInflater) -> T
) : BannerHost() {
    @JvmField
    var viewBinding: T? = null
    val binding: T
        get() = bindingInstance
    lateinit var sharedPrefs: SharedPreferences
    lateinit var sharedPrefsEditor: SharedPreferences.Editor

    val bindingInstance: T
        get() = checkNotNull(viewBinding) { "View binding is not initialized" }

    /** The binding, as the screens and their handlers call it. */
    fun requireBinding(): T = bindingInstance

    abstract fun onThemeApplied()
    abstract fun onContentReady()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stored code defaults to en and is compared with the language of the first configured
        // locale. For example, a stored fr on an en device calls setLocale, while a matching code
        // skips it.
        val langCode = sharedPrefs.getString("LANGUAGE", "en")
        if (langCode != resources.configuration.locales[0].language) {
            LocaleManager.setLocale(LocaleTagParser.parseTag(langCode))
        }
        viewBinding = inflateBinding(layoutInflater)
        setContentView(bindingInstance.root)

        // The dark mode flag picks the window bar colors: matplayerColor with systemUiVisibility 0
        // when it is on, and white with the light-bar flags when it is off. castDialogPending
        // records the choice in shared CastUtils state.
        if (sharedPrefs.getBoolean("dark_mode_on", false)) {
            CastUtils.castDialogPending = true
            LocaleManager.setNightMode(2)
            window?.statusBarColor =
                ColorResolver.resolveColor(
                    this@ViewBindingActivity,
                    R.color.matplayerColor
                )
            window?.navigationBarColor =
                ColorResolver.resolveColor(
                    this@ViewBindingActivity,
                    R.color.matplayerColor
                )
            window?.statusBarColor =
                ColorResolver.resolveColor(
                    this@ViewBindingActivity,
                    R.color.matplayerColor
                )
            window?.decorView?.systemUiVisibility = 0
        } else {
            CastUtils.castDialogPending = false
            LocaleManager.setNightMode(1)
            window?.statusBarColor =
                ColorResolver.resolveColor(
                    this@ViewBindingActivity,
                    R.color.white
                )
            window?.navigationBarColor =
                ColorResolver.resolveColor(
                    this@ViewBindingActivity,
                    R.color.white
                )
            window?.statusBarColor =
                ColorResolver.resolveColor(
                    this@ViewBindingActivity,
                    R.color.white
                )
            // Light status bar and light navigation bar flags
            window?.decorView?.systemUiVisibility = 8208
        }

        // This runs only after the content view, night mode and window colors are set, so
        // subclasses see the final theme.
        onThemeApplied()
        onBackPressedDispatcher.addCallback(this, P_2(6, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            PurchaseManager.premiumStatus.removeObservers(this)
        } catch (e: Exception) {
        }
        // This is cleared after super.onDestroy. It is cleared even when removing the
        // premiumStatus observers throws, because that exception is caught.
        viewBinding = null
    }
}
