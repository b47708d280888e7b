/*
 * Builds the FAQ list once, when the view model is constructed, and exposes it read-only. Each
 * entry pairs a question string, a number from 1 to 7 and a description string. All the strings
 * are read through the repository's context, so they follow that context's resources at creation
 * time and do not change if the language changes later.
 */
package com.example.screenmirroring.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.screenmirroring.R
import faq.FaqRepository
import models.FaqItem

class FaqViewModel(
    private val faqRepository: FaqRepository
) : ViewModel() {

    /**
     * Private so only this class writes it; screens observe it through faqs, typed as read-only
     * LiveData.
     */
    private val mutableFaqs = MutableLiveData<Any?>()

    /** The FAQ entries built below, for a screen to observe. */
    val faqs: LiveData<Any?> get() = mutableFaqs

    init {
        // setValue must be called on the main thread, so this view model has to be created there.
        // The full list is in place before any observer attaches, so observers get it immediately.
        mutableFaqs.setValue(
            listOf(
                FaqItem(
                    faqRepository.context.getString(R.string.string_how_do_i_cast_photos),
                    1,
                    faqRepository.context.getString(R.string.header_text_photos_description)
                ),
                FaqItem(
                    faqRepository.context.getString(R.string.string_how_do_i_cast_videos),
                    2,
                    faqRepository.context.getString(R.string.header_text_videos_description)
                ),
                FaqItem(
                    faqRepository.context.getString(R.string.string_how_do_i_cast_music),
                    3,
                    faqRepository.context.getString(R.string.header_text_audios_description)
                ),
                FaqItem(
                    faqRepository.context.getString(R.string.string_how_do_i_cast_apps),
                    4,
                    faqRepository.context.getString(R.string.header_text_apps_description)
                ),
                FaqItem(
                    faqRepository.context.getString(R.string.string_how_do_i_cast_games),
                    5,
                    faqRepository.context.getString(R.string.header_text_games_description)
                ),
                FaqItem(
                    faqRepository.context.getString(R.string.string_how_screen_mirroring),
                    6,
                    faqRepository.context.getString(R.string.header_text_screen_mirror_description)
                ),
                FaqItem(
                    faqRepository.context.getString(R.string.string_how_device_not_scanning),
                    7,
                    faqRepository.context.getString(R.string.header_text_not_scanning_description)
                )
            )
        )
    }
}
