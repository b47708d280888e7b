package models

import com.example.screenmirroring.R

/**
 * One app language: its name, flag picture, language code and whether it is the selected one.
 */
data class LanguageItem(
    val name: String,
    val flagResId: Int = R.drawable.flag_en,
    val code: String,
    val isSelected: Boolean = false
) {
    val title: String
        get() = name

    val badge: Int
        get() = flagResId

    val checked: Boolean
        get() = isSelected
}
