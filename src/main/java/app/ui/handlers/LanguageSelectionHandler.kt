/*
 * Serves two roles chosen by mode. With mode 0 it receives the language list and submits it to the
 * adapter. With any other mode it receives a tapped LanguageItem and maps its code to a locale tag
 * and analytics names. It then logs the tap, stores the tag in selectedLanguageTag, and sets a
 * check icon on the item badge, whose click listener applies the language. Finally it rebuilds the
 * view model's language list so that only entries equal to the tapped item are marked.
 */
package app.ui.handlers

import androidx.core.content.ContextCompat
import com.example.screenmirroring.R
import app.databinding.CardListScreenBinding as ActivityLanguageBinding
import com.example.screenmirroring.ui.activities.LanguageActivity
import com.example.screenmirroring.viewmodels.LanguageViewModel
import kotlin.jvm.internal.Lambda
import models.LanguageItem
import utils.ViewUtils

/**
 * Lambda(1) declares arity one; the argument arrives untyped and is cast by mode.
 */
class LanguageSelectionHandler(val activity: LanguageActivity, val mode: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?) {
        val languageActivity = this.activity
        when (this.mode) {
            0 -> {
                // An unchecked cast: a non-List argument throws ClassCastException, and element
                // types are not checked here.
                val languages = obj as List<LanguageItem>
                languageActivity.languageAdapter.submitList(languages)
            }
            else -> {
                val language = obj as LanguageItem
                val tag: String
                val eventName: String
                val buttonName: String
                // Codes without a dedicated entry are treated as English
                when (language.code) {
                    "ar" -> {
                        tag = "ar"
                        eventName = "arabic_Language_clicked"
                        buttonName = "arabicButton"
                    }
                    "de" -> {
                        tag = "de"
                        eventName = "german_Language_clicked"
                        buttonName = "germanButton"
                    }
                    "es" -> {
                        tag = "es"
                        eventName = "spanish_Language_clicked"
                        buttonName = "spanishButton"
                    }
                    "fr" -> {
                        tag = "fr"
                        eventName = "french_Language_clicked"
                        buttonName = "frenchButton"
                    }
                    "id" -> {
                        tag = "id"
                        eventName = "indonesian_Language_clicked"
                        buttonName = "indonesianButton"
                    }
                    "it" -> {
                        tag = "it"
                        eventName = "italian_Language_clicked"
                        buttonName = "italianButton"
                    }
                    "pt" -> {
                        tag = "pt"
                        eventName = "portuguese_Language_clicked"
                        buttonName = "portugueseButton"
                    }
                    "th" -> {
                        tag = "th"
                        eventName = "thai_Language_clicked"
                        buttonName = "thaiButton"
                    }
                    "tr" -> {
                        tag = "tr"
                        eventName = "turkish_Language_clicked"
                        buttonName = "turkishButton"
                    }
                    "vi" -> {
                        tag = "vi"
                        eventName = "vietnamese_Language_clicked"
                        buttonName = "vietnameseButton"
                    }
                    else -> {
                        // For example, a code of "ja" gets tag "en" and event
                        // "english_Language_clicked".
                        tag = "en"
                        eventName = "english_Language_clicked"
                        buttonName = "englishButton"
                    }
                }
                ViewUtils.logEvent(languageActivity, eventName)
                ViewUtils.logClick(languageActivity, eventName, buttonName, "LanguageActivity")
                // LanguageClickListener reads this field when the badge is tapped and saves it
                // under "LANGUAGE".
                languageActivity.selectedLanguageTag = tag
                (languageActivity.binding as ActivityLanguageBinding).itemBinding.badge.setImageDrawable(ContextCompat.getDrawable(languageActivity, R.drawable.check_solid_icon))
                (languageActivity.binding as ActivityLanguageBinding).itemBinding.badge.setOnClickListener(LanguageClickListener(languageActivity, 1))
                val languageViewModel = languageActivity.viewModelHolder.value as LanguageViewModel
                val languageList = languageViewModel.mutableLanguage
                // A null list stays null: the safe call skips the map and null is written back.
                val value = languageList.value as List<LanguageItem>?
                val list = value?.map { item ->
                    LanguageItem(item.name, item.flagResId, item.code, item == language)
                }
                // A new list instance is assigned rather than the old one being changed in place.
                languageList.value = list
            }
        }
    }
}
