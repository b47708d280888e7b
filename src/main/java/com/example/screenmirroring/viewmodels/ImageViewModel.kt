package com.example.screenmirroring.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.loader.ImagesLoad
import repositories.ImageRepository

/**
 * Each LiveData starts with no value until loadImages fills it. loadImages runs on IO and stops
 * when the ViewModel is cleared.
 */
class ImageViewModel(
    val imageRepo: ImageRepository,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

    val mutableImages = MutableLiveData<Any?>()
    val images: MutableLiveData<Any?> = mutableImages

    val mutableAlbums = MutableLiveData<Any?>()
    val albums: MutableLiveData<Any?> = mutableAlbums

    val mutableFolders = MutableLiveData<Any?>()
    val folders: MutableLiveData<Any?> = mutableFolders

    fun loadImages() {
        viewModelScope.launch(Dispatchers.IO, block = ImagesLoad(this, null))
    }
}
