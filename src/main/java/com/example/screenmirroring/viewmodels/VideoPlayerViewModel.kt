package com.example.screenmirroring.viewmodels

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.cancel

class VideoPlayerViewModel(
    val state: SavedStateHandle,
    val player: ExoPlayer?
) : ViewModel() {

    /**
     * Position and play state are read before release(); with no player both are null. The scope
     * is cancelled before the player is released.
     */
    public override fun onCleared() {
        super.onCleared()
        val position = player?.currentPosition
        state.c(position, "currentPosition")
        val isPlaying = player?.isPlaying
        state.c(isPlaying, "isPlaying")
        Log.d("videoPlayerViewModel", "player released, view model cleared")
        viewModelScope.cancel(null)
        player?.release()
    }
}
