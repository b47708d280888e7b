/*
 * Loads device images on the IO dispatcher into LiveData fields. loadImages and loadBucketImages
 * both launch ImagesLoad with this view model, passing null or a bucket id. loadAlbums posts
 * folder groups from BucketsLoader, read over ImagesLoad's image collection. Each public field is
 * the same object as its mutable field.
 */
package com.example.screenmirroring.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.loader.BucketsLoader
import app.media.loader.ImagesLoad
import repositories.ImageRepository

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
        // ImagesLoad itself is the coroutine block; null takes the place of the bucket id that
        // loadBucketImages passes.
        viewModelScope.launch(Dispatchers.IO, block = ImagesLoad(this, null))
    }

    /** Groups the images into their folders (buckets) and posts them to folders. */
    fun loadAlbums() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this block runs off the main thread.
            mutableFolders.postValue(
                BucketsLoader.load(imageRepo.context.contentResolver, ImagesLoad.imagesCollection())
            )
        }
    }

    /** Loads the images of one folder (bucket) into ImageRepository.albumImages and albums. */
    fun loadBucketImages(bucketId: Long) {
        // Each call starts its own coroutine and does not cancel earlier loads.
        viewModelScope.launch(Dispatchers.IO, block = ImagesLoad(this, bucketId))
    }

    /** The album screen's name for loadBucketImages. */
    fun lowImagesLoad(bucketId: Long) {
        loadBucketImages(bucketId)
    }
}
