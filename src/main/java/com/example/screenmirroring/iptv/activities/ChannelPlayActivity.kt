/*
 * Plays one media stream whose URL comes from the intent's "PATH" string extra, using an ExoPlayer
 * shown in the layout's player view. The activity registers itself as the player's listener.
 * Nearly all callbacks are empty. Position jumps record the current item index, and state changes
 * toggle a progress bar. From API 24 the player is created by the onStart path and released in
 * onStop; below that, creation and release use onResume and onPause. Each creation builds a new
 * player from the same extra, and release nulls mPlayer so the next start check can rebuild it.
 */
package com.example.screenmirroring.iptv.activities

import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize

import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup

import androidx.media3.common.util.Util

import databinding.ChannelPlayBinding

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.media3.exoplayer.ExoPlayer

import i.n_2

class ChannelPlayActivity : n_2(), Player.Listener {

    var binding: ChannelPlayBinding? = null
    private var videoUri: Uri? = null
    /**
     * Media item index from the latest position discontinuity; null until one is reported.
     */
    private var pos: Int? = null
    /**
     * Null before creation and after releasePlayer; every lifecycle method decides whether to
     * build or release by checking this.
     */
    private var mPlayer: ExoPlayer? = null

    /**
     * Empty deprecated overload; the three-argument version below is the one that records the
     * index.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) = Unit

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int
    ) {
        // For a single media item set by playStream, this is 0.
        pos = newPosition.mediaItemIndex
    }

    /**
     * This and the overrides that follow are empty; only onPositionDiscontinuity and
     * onPlayerStateChanged do anything.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) = Unit
    override fun onPlayerErrorChanged(error: PlaybackException?) = Unit
    override fun onIsLoadingChanged(isLoading: Boolean) = Unit
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) = Unit
    @Deprecated("Deprecated in Java")
    override fun onCues(cues: List<Cue>) = Unit
    override fun onCues(cueGroup: CueGroup) = Unit
    override fun onVolumeChanged(volume: Float) = Unit
    override fun onVideoSizeChanged(videoSize: VideoSize) = Unit
    override fun onMetadata(metadata: Metadata) = Unit
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) = Unit
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) = Unit
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) = Unit
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) = Unit
    override fun onRenderedFirstFrame() = Unit
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) = Unit
    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) = Unit
    override fun onSurfaceSizeChanged(width: Int, height: Int) = Unit
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) = Unit
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) = Unit
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) = Unit
    override fun onRepeatModeChanged(repeatMode: Int) = Unit
    override fun onTimelineChanged(timeline: Timeline, reason: Int) = Unit
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) = Unit
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) = Unit
    override fun onIsPlayingChanged(isPlaying: Boolean) = Unit
    override fun onPlayerError(error: PlaybackException) = Unit
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) = Unit
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) = Unit
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) = Unit
    override fun onAudioSessionIdChanged(audioSessionId: Int) = Unit
    override fun onEvents(player: Player, events: Player.Events) = Unit
    override fun onTracksChanged(tracks: Tracks) = Unit
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = Unit
    override fun onPlaybackStateChanged(state: Int) = Unit

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = ChannelPlayBinding.inflate(layoutInflater)
        binding = inflate
        setContentView(inflate.root)
        // With no "PATH" extra, no player is ever created, here or in onStart and onResume.
        val url = intent?.getStringExtra("PATH")
        // From API 24 the player lives until onStop, so only create one when none exists
        if (Util.SDK_INT < 24 || mPlayer == null) {
            // On a new instance mPlayer is always null here, so the player is built in onCreate on
            // every API level; the onStart or onResume check that follows then finds it set and
            // skips.
            url?.let { initializePlayer(it) }
        }
    }

    private fun initializePlayer(url: String) {
        // The listener and view are attached before playStream, so the first buffering state
        // already reaches onPlayerStateChanged and frames have a surface.
        mPlayer = ExoPlayer.Builder(this).build().also { exoPlayer ->
            exoPlayer.addListener(this)
            binding?.playerView?.player = exoPlayer
        }
        playStream(url)
    }

    /**
     * The steps run in order: set the item, prepare it, then request play. Playback begins as soon
     * as the player is ready, with no seek, so each new player starts from the media's default
     * position.
     */
    private fun playStream(url: String) {
        val mediaItem = MediaItem.fromUri(Uri.parse(url))
        mPlayer?.setMediaItem(mediaItem)
        mPlayer?.prepare()
        mPlayer?.playWhenReady = true
    }

    /**
     * Set to null after release so later mPlayer?. calls do nothing and the null checks in onStart
     * and onResume can build a new player.
     */
    private fun releasePlayer() {
        mPlayer?.release()
        mPlayer = null
    }

    /**
     * This older overload is the only state callback here that acts. Ready or ended hides the
     * progress bar, and buffering shows it. Idle matches no branch and leaves the bar as it was.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {

            ExoPlayer.STATE_READY, ExoPlayer.STATE_ENDED -> {
                binding?.progressBar?.visibility = View.INVISIBLE

                Log.e("TAG", "video end")
            }

            ExoPlayer.STATE_BUFFERING -> {
                binding?.progressBar?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * API 24+ pairs with onStop. After a stop has released the player, returning to the screen
     * rebuilds it here from the intent URL.
     */
    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT >= 24 && mPlayer == null) {
            intent?.getStringExtra("PATH")?.let { initializePlayer(it) }
        }
    }

    /**
     * Below API 24 this pairs with onPause, so the player only exists while the activity is
     * resumed.
     */
    override fun onResume() {
        super.onResume()
        if (Util.SDK_INT < 24 && mPlayer == null) {
            intent?.getStringExtra("PATH")?.let { initializePlayer(it) }
        }
    }

    /**
     * On API 24+ the player keeps running while paused but visible, and is freed once the activity
     * is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT >= 24) {
            releasePlayer()
        }
    }

    /**
     * Below API 24 the player is freed on every pause.
     */
    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT < 24) {
            releasePlayer()
        }
    }
}
