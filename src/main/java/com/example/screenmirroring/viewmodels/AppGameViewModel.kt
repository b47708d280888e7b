package com.example.screenmirroring.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.loader.AppsLoader
import app.media.loader.GamesLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repositories.AppRepository

/**
 * featured and recent are the same objects as the mutable fields, not read-only copies.
 */
class AppGameViewModel(val gameAppRepository: AppRepository) : ViewModel() {
    val mutableFeatured = MutableLiveData<Any?>()
    val featured: MutableLiveData<Any?> = mutableFeatured

    val mutableRecent = MutableLiveData<Any?>()
    val recent: MutableLiveData<Any?> = mutableRecent

    /** Fills the repository's game list on the IO dispatcher, within viewModelScope. */
    fun loadGames() {
        viewModelScope.launch(Dispatchers.IO) { GamesLoader(this@AppGameViewModel).load() }
    }

    /** Fills the repository's app list on the IO dispatcher, within viewModelScope. */
    fun loadApps() {
        viewModelScope.launch(Dispatchers.IO) { AppsLoader(this@AppGameViewModel).load() }
    }
}
