package language

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.example.screenmirroring.R
import models.LanguageItem
import java.util.Locale

/**
 * The languages the app is translated into, each with its flag; the one in use is marked selected.
 */
class LanguageRepository(val context: Context) {

    fun getLanguageList(): List<LanguageItem> = currentLanguage()

    companion object {
        private val languages = listOf(
            Triple("English", R.drawable.flag_en, "en"),
            Triple("العربية", R.drawable.flag_ar, "ar"),
            Triple("Deutsch", R.drawable.flag_de, "de"),
            Triple("Español", R.drawable.flag_es, "es"),
            Triple("Français", R.drawable.flag_fr, "fr"),
            Triple("Bahasa Indonesia", R.drawable.flag_id, "id"),
            Triple("Italiano", R.drawable.flag_it, "it"),
            Triple("Português", R.drawable.flag_pt, "pt"),
            Triple("ไทย", R.drawable.flag_th, "th"),
            Triple("Türkçe", R.drawable.flag_tr, "tr"),
            Triple("Tiếng Việt", R.drawable.flag_vi, "vi")
        )

        /** The language list with the language now in use selected (English when it is none of them). */
        @JvmStatic
        fun currentLanguage(): List<LanguageItem> {
            val appLocale = AppCompatDelegate.getApplicationLocales()[0] ?: Locale.getDefault()
            // Java's Locale may report Indonesian under its old code "in".
            val language = if (appLocale.language == "in") "id" else appLocale.language
            val current = if (languages.any { it.third == language }) language else "en"
            return languages.map { (name, flag, code) -> LanguageItem(name, flag, code, code == current) }
        }
    }
}
