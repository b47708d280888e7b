package locales

import androidx.core.os.LocaleListCompat

/**
 * Turns a saved language setting ("en", "pt-BR", or a comma-separated list) into a locale list.
 */
object LocaleTagParser {
    @JvmStatic
    fun parse(tags: String?): LocaleListCompat = LocaleListCompat.forLanguageTags(tags)

    @JvmStatic
    fun parseTag(tags: String?): LocaleListCompat = parse(tags)
}
