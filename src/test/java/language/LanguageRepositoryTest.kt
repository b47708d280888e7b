package language

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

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
        assertEquals(listOf("en"), languages.filter { it.checked }.map { it.code })
        assertEquals("English", languages.first().title)
    }

    @Test
    @Config(qualifiers = "fr")
    fun selectsTheLanguageInUse() {
        assertEquals(listOf("fr"), LanguageRepository.currentLanguage().filter { it.isSelected }.map { it.code })
    }
}
