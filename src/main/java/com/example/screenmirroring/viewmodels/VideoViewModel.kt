/*
 * Loads device videos on the IO dispatcher into LiveData fields. loadVideos runs VideoListLoader,
 * loadBuckets posts folder groups to albums, and loadVideosFromBucket runs BucketVideoLoader for
 * one bucket. Each public field is the same object as its mutable field, so either name can be
 * observed.
 */
package com.example.screenmirroring.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.loader.BucketVideoLoader
import app.media.loader.BucketsLoader
import app.media.loader.VideoListLoader
import repositories.MediaRepository

class VideoViewModel(val videoRepository: MediaRepository) : ViewModel() {
    val mutableVideos = MutableLiveData<Any?>()
    val videos: MutableLiveData<Any?> = mutableVideos

    val mutableAlbums = MutableLiveData<Any?>()
    val albums: MutableLiveData<Any?> = mutableAlbums

    val mutableFolders = MutableLiveData<Any?>()
    val folders: MutableLiveData<Any?> = mutableFolders

    fun loadVideos() {
        viewModelScope.launch(Dispatchers.IO) { VideoListLoader(this@VideoViewModel).load() }
    }

    /** Groups the videos into their folders (buckets) and posts them to albums. */
    fun loadBuckets() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this block runs off the main thread. Here the folder
            // groups go to albums, whereas ImageViewModel posts them to folders.
            mutableAlbums.postValue(
                BucketsLoader.load(videoRepository.context.contentResolver, BucketsLoader.videosCollection())
            )
        }
    }

    /** Posts the videos of one folder (bucket) to folders. */
    fun loadVideosFromBucket(bucketId: Long) {
        // Each call starts its own coroutine and does not cancel earlier loads.
        viewModelScope.launch(Dispatchers.IO) { BucketVideoLoader(this@VideoViewModel, bucketId).load() }
    }
}
