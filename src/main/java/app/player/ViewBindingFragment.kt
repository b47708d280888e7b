/*
 * Base fragment that creates a view binding through the supplied function. Once the view exists,
 * it applies the stored dark or light theme to the host activity's window and then calls
 * onThemeApplied. sharedPreferences must be assigned before onViewCreated, which reads it. The
 * binding is held in viewBinding from onCreateView until B() runs. Outside that span, binding and
 * bindingInstance throw IllegalStateException. F() registers a back-press callback after
 * super.F(). onViewBound is declared, but nothing here calls it.
 */
package app.player

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.F_2
import androidx.fragment.app.P_2
import app.nordelio.CastUtils
import appcompat.LocaleManager
import compat.ColorResolver
import viewbinding.ViewBinding

abstract class ViewBindingFragment<T : ViewBinding>(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> T
) : F_2() {
    @JvmField val inflateBinding: (LayoutInflater, ViewGroup?, Boolean) -> T = inflater
    lateinit var sharedPreferences: SharedPreferences
    @JvmField
    var viewBinding: T? = null
    val binding: T
        get() = bindingInstance

    val bindingInstance: T
        get() = checkNotNull(viewBinding) { "View binding is not initialized" }

    abstract fun onViewBound()
    abstract fun onThemeApplied()

    final override fun B() {
        super.B()
        viewBinding = null
    }

    final override fun F() {
        super.F()
        N().onBackPressedDispatcher.addCallback(o(), P_2(7, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = inflateBinding.invoke(inflater, container, false)
        return bindingInstance.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This makes the same theme choice as the activity base class, but window changes go
        // through N() and f(). Writes through f() are skipped when it returns null, while N() is
        // used without a null check.
        if (sharedPreferences.getBoolean("dark_mode_on", false)) {
            CastUtils.castDialogPending = true
            LocaleManager.setNightMode(2)
            N().window?.statusBarColor =
                ColorResolver.resolveColor(
                    O(),
                    R.color.matplayerColor
                )
            N().window?.navigationBarColor =
                ColorResolver.resolveColor(
                    O(),
                    R.color.matplayerColor
                )
            f()?.window?.statusBarColor =
                ColorResolver.resolveColor(
                    O(),
                    R.color.matplayerColor
                )
            f()?.window?.decorView?.systemUiVisibility = 0
        } else {
            CastUtils.castDialogPending = false
            LocaleManager.setNightMode(1)
            N().window?.statusBarColor =
                ColorResolver.resolveColor(
                    O(),
                    R.color.white
                )
            N().window?.navigationBarColor =
                ColorResolver.resolveColor(
                    O(),
                    R.color.white
                )
            f()?.window?.statusBarColor =
                ColorResolver.resolveColor(
                    O(),
                    R.color.white
                )
            // Light status bar and light navigation bar flags
            N().window?.decorView?.systemUiVisibility = 8208
        }
        // This is called last, after night mode and colors are applied, so subclasses can rely on
        // the theme being in place.
        onThemeApplied()
    }
}
