package com.example.screenmirroring.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.loader.VideoListLoader
import repositories.MediaRepository

class VideoViewModel(val videoRepo: MediaRepository) : ViewModel() {
    val mutableVideos = MutableLiveData<Any?>()
    val videos: MutableLiveData<Any?> = mutableVideos

    val mutableAlbums = MutableLiveData<Any?>()
    val albums: MutableLiveData<Any?> = mutableAlbums

    val mutableFolders = MutableLiveData<Any?>()
    val folders: MutableLiveData<Any?> = mutableFolders

    /**
     * Runs on the IO dispatcher in viewModelScope and ends when the ViewModel is cleared. Repeated
     * calls start separate loads.
     */
    fun loadVideos() {
        viewModelScope.launch(Dispatchers.IO, block = VideoListLoader(this, null))
    }
}
