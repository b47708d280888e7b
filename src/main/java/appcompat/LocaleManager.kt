package appcompat

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

/**
 * Applies the app's saved language and dark-mode choice through AppCompatDelegate, which
 * recreates the started activities when either changes.
 */
object LocaleManager {
    @JvmStatic
    fun setLocale(locales: LocaleListCompat) {
        AppCompatDelegate.setApplicationLocales(locales)
    }

    @JvmStatic
    fun setLanguage(locales: LocaleListCompat) = setLocale(locales)

    @JvmStatic
    fun applyLocales(locales: LocaleListCompat) = setLocale(locales)

    /** [mode] is an AppCompatDelegate night mode: 1 light, 2 dark. */
    @JvmStatic
    fun setNightMode(mode: Int) {
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    @JvmStatic
    fun applyNightMode(mode: Int) = setNightMode(mode)
}
