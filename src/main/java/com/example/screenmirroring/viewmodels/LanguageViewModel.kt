/*
 * Holds the current language in a LiveData, set once at construction from
 * LanguageRepository.currentLanguage().
 */
package com.example.screenmirroring.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import language.LanguageRepository

class LanguageViewModel(
    val repository: LanguageRepository
) : ViewModel() {
    val mutableLanguage = MutableLiveData<Any?>()

    init {
        mutableLanguage.setValue(LanguageRepository.currentLanguage())
    }
}
