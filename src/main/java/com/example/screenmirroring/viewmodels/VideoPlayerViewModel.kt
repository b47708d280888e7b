/*
 * Drives an ExoPlayer that may be null. initializePlayer turns app media items into Media3 items,
 * then sets, prepares and starts them. onCleared stores the position and playing flag in the
 * SavedStateHandle, then releases the player.
 */
package com.example.screenmirroring.viewmodels

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.cancel

class VideoPlayerViewModel(
    val state: SavedStateHandle,
    val player: ExoPlayer?
) : ViewModel() {

    val savedState = PlayerSavedState(state)

    /** Plays [videos] (app.media.model.MediaItem) from [index]; -1 keeps the player's current item. */
    fun initializePlayer(videos: List<*>, index: Int) {
        // Elements of any other type are dropped; a null title falls back to displayName.
        val items = videos.filterIsInstance<app.media.model.MediaItem>().map {
            MediaItem.Builder().setUri(it.uri)
                .setMediaMetadata(MediaMetadata.Builder().setTitle(it.title ?: it.displayName).build()).build()
        }
        player?.setMediaItems(items, index, 0L)
        player?.prepare()
        player?.playWhenReady = true
    }

    public override fun onCleared() {
        super.onCleared()
        // Position and playing state are read before release below, while the player can still
        // report them.
        val position = player?.currentPosition
        state["currentPosition"] = position
        val isPlaying = player?.isPlaying
        state["isPlaying"] = isPlaying
        Log.d("videoPlayerViewModel", "player released, view model cleared")
        viewModelScope.cancel(null)
        player?.release()
    }
}
