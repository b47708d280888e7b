package com.example.screenmirroring.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.loader.SongsLoader
import repositories.AudioRepository

class AudioViewModel(val audiosRepo: AudioRepository) : ViewModel() {
    val mutableAudios = MutableLiveData<Any?>()
    val audios: MutableLiveData<Any?> = mutableAudios

    val mutableAlbums = MutableLiveData<Any?>()
    val albums: MutableLiveData<Any?> = mutableAlbums

    val mutableFolders = MutableLiveData<Any?>()
    val folders: MutableLiveData<Any?> = mutableFolders

    val mutableFavorites = MutableLiveData<Any?>()
    val favorites: MutableLiveData<Any?> = mutableFavorites

    val mutableSearchResults = MutableLiveData<Any?>()
    val searchResults: MutableLiveData<Any?> = mutableSearchResults

    /**
     * Runs on the IO dispatcher inside viewModelScope, so it is cancelled when the ViewModel is
     * cleared; each call starts a new load.
     */
    fun loadAudios() {
        viewModelScope.launch(Dispatchers.IO, block = SongsLoader(this, null))
    }
}
