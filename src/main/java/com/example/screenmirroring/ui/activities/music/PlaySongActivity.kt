/*
 * Builds the screen in code: one vertical column of views filled from the intent's strings. Only
 * when "audio_uri" is present does it create an ExoPlayer, which starts playing as soon as it is
 * prepared. The play/pause label is kept in step in two ways: the player listener updates it when
 * playback really starts or stops, and togglePlayback sets it right after a tap. The player lives
 * from onCreate until onDestroy.
 */
package com.example.screenmirroring.ui.activities.music

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import base.BannerHost
import com.example.screenmirroring.R

/**
 * Plays one song on the phone, opened from an artist's song list (ArtistAudiosActivity) with the
 * extras "audio_uri", "audio_title", "audio_artist", "audio_album" and "audio_id". Shows the
 * song's title, artist and album with a play/pause button; playback stops when the screen closes.
 */
class PlaySongActivity : BannerHost() {

    /**
     * Null when the intent has no "audio_uri" and after onDestroy; togglePlayback then does
     * nothing.
     */
    var player: ExoPlayer? = null
    lateinit var titleText: TextView
    lateinit var artistText: TextView
    lateinit var albumText: TextView
    lateinit var playPauseButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent?.getStringExtra("audio_uri")
        // Missing extras become empty strings, so both the text views and the media metadata get
        // "" rather than null.
        val title = intent?.getStringExtra("audio_title") ?: ""
        val artist = intent?.getStringExtra("audio_artist") ?: ""
        val album = intent?.getStringExtra("audio_album") ?: ""

        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        titleText = TextView(this).apply { id = R.id.play_song_title; text = title; textSize = 20f }
        artistText = TextView(this).apply { id = R.id.play_song_artist; text = artist }
        albumText = TextView(this).apply { id = R.id.play_song_album; text = album }
        playPauseButton = Button(this).apply {
            id = R.id.play_song_play_pause
            // Starts as "pause" because playback begins by itself once prepared, since
            // playWhenReady is set below.
            text = getString(R.string.play_song_pause)
            setOnClickListener { togglePlayback() }
        }
        val wrap = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        root.addView(titleText, wrap)
        // Each view gets its own copy of the wrap params instead of sharing one LayoutParams
        // object.
        root.addView(artistText, LinearLayout.LayoutParams(wrap))
        root.addView(albumText, LinearLayout.LayoutParams(wrap))
        root.addView(playPauseButton, LinearLayout.LayoutParams(wrap))
        setContentView(root)

        if (uri != null) {
            val exoPlayer = ExoPlayer.Builder(this).build()
            exoPlayer.addListener(object : Player.Listener {
                // Keeps the label right for changes the button did not cause, such as the song
                // ending.
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    playPauseButton.text =
                        getString(if (isPlaying) R.string.play_song_pause else R.string.play_song_play)
                }
            })
            exoPlayer.setMediaItem(
                MediaItem.Builder()
                    .setUri(Uri.parse(uri))
                    .setMediaMetadata(
                        MediaMetadata.Builder().setTitle(title).setArtist(artist).setAlbumTitle(album).build()
                    )
                    .build()
            )
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
            player = exoPlayer
        }
    }

    /** Pauses a playing song, plays a paused one. */
    fun togglePlayback() {
        val p = player ?: return
        // Decides by playWhenReady, not isPlaying, so a song that is still buffering counts as
        // playing and a tap pauses it.
        if (p.playWhenReady) p.pause() else p.play()
        playPauseButton.text = getString(if (p.playWhenReady) R.string.play_song_pause else R.string.play_song_play)
    }

    override fun onDestroy() {
        // Releasing frees the player's resources; clearing the field makes later togglePlayback
        // calls return early.
        player?.release()
        player = null
        super.onDestroy()
    }
}
