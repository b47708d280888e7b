/*
 * Checks that LanguageRepository lists the app's languages in a fixed order with only the language
 * in use checked, and that currentLanguage marks the locale that LocaleManager has just set.
 */
package language

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import appcompat.LocaleManager
import locales.LocaleTagParser

@RunWith(RobolectricTestRunner::class)
class LanguageRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun listsTheElevenAppLanguagesWithTheCurrentOneSelected() {
        val languages = LanguageRepository(context).getLanguageList()
        assertEquals(
            listOf("en", "ar", "de", "es", "fr", "id", "it", "pt", "th", "tr", "vi"),
            languages.map { it.code }
        )
        // Exactly one entry is checked, and it is "en", the language the app applies at start.
        assertEquals(listOf("en"), languages.filter { it.checked }.map { it.code })
        assertEquals("English", languages.first().title)
    }

    @Test
    fun selectsTheLanguageInUse() {
        // The language screen's call; the app applies its saved language ("en") at start.
        LocaleManager.setLocale(LocaleTagParser.parse("fr"))
        // After switching to "fr", exactly one entry, "fr", must be selected.
        assertEquals(listOf("fr"), LanguageRepository.currentLanguage().filter { it.isSelected }.map { it.code })
    }
}
