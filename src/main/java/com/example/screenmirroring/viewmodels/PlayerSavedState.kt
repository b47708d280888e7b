package com.example.screenmirroring.viewmodels

import androidx.lifecycle.SavedStateHandle

/** The player screen's saved values (e.g. "LANDSCAPE_MODE_BOOLEAN"), kept in the view model's [SavedStateHandle]. */
class PlayerSavedState(private val handle: SavedStateHandle) {

    fun putValue(value: Any?, key: String) {
        handle[key] = value
    }

    fun <T> get(key: String): T? = handle[key]
}
