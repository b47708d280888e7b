package com.example.screenmirroring.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.loader.AlbumSongsLoader
import app.media.loader.AlbumsLoader
import app.media.loader.ArtistSongsLoader
import app.media.loader.ArtistsLoader
import app.media.loader.SongsLoader
import repositories.AudioRepository

class AudioViewModel(val audiosRepository: AudioRepository) : ViewModel() {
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
        viewModelScope.launch(Dispatchers.IO) { SongsLoader(this@AudioViewModel).load() }
    }

    /** Groups the songs into albums and posts them to albums. */
    fun loadAlbums() {
        viewModelScope.launch(Dispatchers.IO) { AlbumsLoader(this@AudioViewModel).load() }
    }

    /** Groups the songs by artist and posts the artists to favorites. */
    fun loadArtists() {
        viewModelScope.launch(Dispatchers.IO) { ArtistsLoader(this@AudioViewModel).load() }
    }

    /** Posts the songs of one album to folders. */
    fun loadAlbumAudios(albumId: Long) {
        viewModelScope.launch(Dispatchers.IO) { AlbumSongsLoader(this@AudioViewModel, albumId).load() }
    }

    /** Reads the songs of one artist and posts them to searchResults (call it off the main thread). */
    fun getArtistAudios(artistId: Long) {
        ArtistSongsLoader(this, artistId).load()
    }

    /** Loads the songs of one artist on the IO dispatcher; they arrive in searchResults. */
    fun fetchArtistAudios(artistId: Long) {
        viewModelScope.launch(Dispatchers.IO) { getArtistAudios(artistId) }
    }
}
