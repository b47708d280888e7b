/*
 * Plays an IPTV stream, whose URL arrives as an intent extra, in an ExoPlayer, and can send the
 * same URL to a cast device through CastViewModel. onCreate reads the extras, builds the player,
 * wires the buttons and installs a handler in the shared CastCallbacks.onCastingStopped slot. The
 * lifecycle overrides save position and play-when-ready and restore them: onStop and onStart do
 * this above API 23, onPause and onResume at 23 and below. Several exits stop and release the
 * player and then finish. onDestroy clears the shared slot only while it still holds this
 * activity's handler.
 */
package com.example.screenmirroring.iptv.activities

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.Util

import app.databinding.NativeAdCache

import app.cast.CastViewModel
import app.cast.CastCallbacks

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout

import com.example.screenmirroring.R
import com.example.screenmirroring.iptv.mediacast.DiscoveryActivity

import base.BannerHost

import app.dialog2.OptionsFragment

import org.koin.android.ext.android.inject

class IptvChannelsPlayerActivity : BannerHost() {

    private var chanelWebsite: String? = null
    private var chanelName: String? = null
    /**
     * Tags the discovery launch so onActivityResult can tell its result apart from others.
     */
    private val REQUEST_CODE = 1001
    private var videoPath: String? = null
    private val iptvPlayerBinding by lazy {
        NativeAdCache.inflate(layoutInflater)
    }
    private var mPlayer: ExoPlayer? = null
    /**
     * Changed only by playPause; starts true because playStream sets playWhenReady, so playback
     * begins unasked.
     */
    private var isPlaying: Boolean = true
    /**
     * Cycled by resizeView through FILL, then FIT, then ZOOM, then back to FILL.
     */
    private var resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
    /**
     * Written when the screen stops or pauses, and read back when it starts or resumes; zero until
     * the first save.
     */
    private var playbackPosition: Long = 0
    private var playWhenReady = true
    private var ivCastingDiscoveryButton: ImageView? = null
    private var ivStopCastingButton: ImageView? = null
    private var fullScreenButton: ImageView? = null
    private var playPauseButton: ImageView? = null
    private val castViewModel: CastViewModel by inject()
    /**
     * Keeps the exact lambda put into CastCallbacks, so onDestroy can check by identity that the
     * slot still holds it.
     */
    private var castStoppedHandler: (() -> Unit)? = null


    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(iptvPlayerBinding.root)

        val intent = intent
        chanelWebsite = intent.getStringExtra("channel_website")
        chanelName = intent.getStringExtra("channel_name")
        videoPath = intent.getStringExtra("url")

        videoPath?.let {
            Log.e("CHANNEL_PATH", it)
        }

        // Both branches build the player only when the "url" extra is present. Without it no
        // player exists, and every later player call is skipped by the null checks.
        if (Util.SDK_INT >= 24) {
            if (mPlayer == null) {
                videoPath?.let {
                    initializePlayer(it)
                }
            }
        } else {
            videoPath?.let { initializePlayer(it) }
        }

        iptvPlayerBinding.root.setOnClickListener(this::onPlayerClick)

        // These ids are looked up inside the player view's controller layout; the results are
        // nullable, so each later use goes through ?.
        playPauseButton = iptvPlayerBinding.playerView.findViewById(R.id.exo_play_pause)
        fullScreenButton = iptvPlayerBinding.playerView.findViewById(R.id.exo_fullscreen)
        val ivGoBack = iptvPlayerBinding.ivGoBack
        ivCastingDiscoveryButton = iptvPlayerBinding.ivCastingDiscovery
        ivStopCastingButton = iptvPlayerBinding.ivStopCasting

        iptvPlayerBinding.channelName.text = chanelName
        // Selecting the TextView lets a marquee ellipsize scroll, if the layout sets one.
        iptvPlayerBinding.channelName.isSelected = true

        playPauseButton?.setOnClickListener(this::onPlayPauseClick)
        fullScreenButton?.setOnClickListener(this::onResizeClick)
        ivGoBack.setOnClickListener(this::onStopClick)
        ivCastingDiscoveryButton?.setOnClickListener(this::onCastClick)
        ivStopCastingButton?.setOnClickListener(this::onExitClick)

        // The loading view stays up until the player listener first reports that playback is
        // running.
        loadingDialog()

        // Tears down every cast object the view model holds, then stops and releases the local
        // player and closes the screen.
        CastCallbacks.onCastingStopped = {
            castViewModel.stopCasting()
            castViewModel.connectingDevice?.disconnect()
            castViewModel.getActiveSession()?.stop()
            castViewModel.launchSession?.service?.disconnect()
            castViewModel.connectingDevice = null
            castViewModel.reset()

            castViewModel.connectingDevice = null
            if (mPlayer != null) {
                mPlayer?.stop()
            }
            if (mPlayer != null) {
                mPlayer?.release()
            }
            finish()
        }
        castStoppedHandler = CastCallbacks.onCastingStopped
    }

    override fun onStart() {
        super.onStart()
        // Pairs with onStop. For example, a stop at 42000 ms while playing makes onStart seek to
        // 42000 and resume play.
        if (Util.SDK_INT > 23) {
            if (mPlayer != null) {
                mPlayer?.seekTo(playbackPosition) // seek to the specific position
            }
            if (mPlayer != null) {
                mPlayer?.playWhenReady = playWhenReady
            }
        }
    }

    private fun loadingDialog(){
        iptvPlayerBinding.loadingView.visibility = View.VISIBLE
    }

    private fun toggleControlsVisibility() {
        iptvPlayerBinding.playerView.run {
            // Flips useController, hiding or showing the controller first, so a tap on the root
            // swaps between a visible controller and none.
            useController = if (useController) {
                hideController()
                false
            } else {
                showController()
                true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Pairs with onPause for API 23 and below, where playback is restored on resume rather
        // than on start.
        if (Util.SDK_INT <= 23) {
            if (mPlayer != null) {
                mPlayer?.seekTo(playbackPosition) // seek to the specific position
            }
            if (mPlayer != null) {
                mPlayer?.playWhenReady = playWhenReady
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= 23) {
            // With no player, the saved position falls to 0 and the saved play-when-ready flag to
            // false.
            playbackPosition = mPlayer?.currentPosition ?: 0
            playWhenReady = mPlayer?.playWhenReady ?: false
            if (mPlayer != null) {
                mPlayer?.playWhenReady = false
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            playbackPosition = mPlayer?.currentPosition ?: 0
            playWhenReady = mPlayer?.playWhenReady ?: false
            if (mPlayer != null) {
                mPlayer?.playWhenReady = false
            }
        }
    }

    private fun initializePlayer(url: String) {
        // Creates a new player on each call and attaches it to the view before the media item is
        // set.
        mPlayer = ExoPlayer.Builder(this@IptvChannelsPlayerActivity).build()
        iptvPlayerBinding.playerView.player = mPlayer
        mPlayer?.apply {

            val botEventListener = object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    // Runs each time playback moves into playing, so resuming after a pause raises
                    // the shared counter again.
                    if (isPlaying) {
                        //channel is played successfully
                        ++ChannelsActivity.PLAYED_CHANNELS

                        iptvPlayerBinding.loadingView.visibility = View.GONE
                    }
                }

                override fun onPlaybackStateChanged(state: Int) {
                }
            }
            addListener(botEventListener)
        }
        playStream(url)
    }

    private fun playPause() {
        // Toggles the local player and the cast view model together, whether or not a device is
        // connected, and swaps the button icon.
        if (isPlaying) {
            if (mPlayer != null) {
                mPlayer?.pause()
            }
            playPauseButton?.setImageResource(R.drawable.ic_play)
            isPlaying = false
            castViewModel.pause()
        } else {
            if (mPlayer != null) {
                mPlayer?.play()
            }
            playPauseButton?.setImageResource(R.drawable.ic_pause)
            isPlaying = true
            castViewModel.play()
        }
    }

    private fun resizeView() {
        // For example, FILL becomes FIT, FIT becomes ZOOM, and ZOOM or any other value becomes
        // FILL.
        resizeMode =
            if (resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FIT) AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            else if (resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FILL) AspectRatioFrameLayout.RESIZE_MODE_FIT
            else AspectRatioFrameLayout.RESIZE_MODE_FILL
        iptvPlayerBinding.playerView.resizeMode = resizeMode
    }

    private fun playStream(streamingLink: String) {
        Log.e("Streaming:", streamingLink)

        // create a media item.
        val mediaItem = MediaItem.fromUri(Uri.parse(streamingLink))

        if (mPlayer != null) {
            mPlayer?.setMediaItem(mediaItem)
        }

        // Prepare the player.
        if (mPlayer != null) {
            mPlayer?.prepare()
        }
        if (mPlayer != null) {
            // Setting playWhenReady after prepare makes playback start as soon as enough data has
            // loaded.
            mPlayer?.playWhenReady = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check (===) keeps a handler installed later by another activity from being
        // cleared.
        if (CastCallbacks.onCastingStopped === castStoppedHandler) {
            CastCallbacks.onCastingStopped = null
        }
        if (mPlayer != null) {
            mPlayer?.release()
        }
    }

    private fun onPlayerClick(view: View) {
        toggleControlsVisibility()
    }

    private fun onPlayPauseClick(view: View) {
        playPause()
    }

    private fun onResizeClick(view: View) {
        resizeView()
    }

    private fun onStopClick(view: View) {
        // The back button pauses, stops and releases the player before finishing, so audio ends
        // with the screen.
        if (mPlayer != null) {
            mPlayer?.pause()
        }
        if (mPlayer != null) {
            mPlayer?.stop()
        }
        if (mPlayer != null) {
            mPlayer?.release()
        }
        finish()
    }

    private fun onCastClick(view: View) {
        // With a device already connected, the URL is cast at once and the cast and stop buttons
        // swap. Otherwise discovery is opened, and its result is handled in onActivityResult.
        if (castViewModel.connectingDevice != null) {
            try {
                castViewModel.playMedia(videoPath, castViewModel.connectingDevice!!)
                ivCastingDiscoveryButton?.visibility = View.GONE
                ivStopCastingButton?.visibility = View.VISIBLE
            } catch(e: Exception) {
                Log.e("IptvChannelsPlayer", "Casting failed", e)
                Toast.makeText(this@IptvChannelsPlayerActivity, getString(R.string.went_wrong), Toast.LENGTH_SHORT).show()
            }
        } else {
            val intent = Intent(this, DiscoveryActivity::class.java)
            startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // A RESULT_OK from discovery is taken to mean a device now sits in
                // connectingDevice, and the URL is cast to it.
                castViewModel.playMedia(videoPath, castViewModel.connectingDevice!!)
                ivCastingDiscoveryButton?.visibility = View.GONE
                ivStopCastingButton?.visibility = View.VISIBLE
            }
        }
    }

    private fun onExitClick(view: View) {
        if (castViewModel.connectingDevice != null) {
            // With a device connected, the stop-casting button opens an options dialog instead of
            // leaving the screen.
            val dialog = OptionsFragment(0)
            if (!dialog.isAdded) {
                dialog.show(supportFragmentManager, dialog.tag)
            }

        } else {
            // With no device, the button tells the user so, releases the player and closes the
            // screen.
            Toast.makeText(this@IptvChannelsPlayerActivity, "No Device Connected", Toast.LENGTH_SHORT).show()
            if (mPlayer != null) {
                mPlayer?.stop()
            }
            if (mPlayer != null) {
                mPlayer?.release()
            }
            finish()
        }
    }

    /** The player controls' actions, by the names their click listener calls them. */
    companion object {
        /**
         * Each entry is static and takes the activity as a parameter, so a caller without an
         * instance method reference can still reach the matching private handler.
         */
        @JvmStatic
        fun onPlayerClick(activity: IptvChannelsPlayerActivity, view: View) = activity.onPlayerClick(view)

        @JvmStatic
        fun onPlayPauseClick(activity: IptvChannelsPlayerActivity, view: View) = activity.onPlayPauseClick(view)

        @JvmStatic
        fun onResizeClick(activity: IptvChannelsPlayerActivity, view: View) = activity.onResizeClick(view)

        @JvmStatic
        fun onStopClick(activity: IptvChannelsPlayerActivity, view: View) = activity.onStopClick(view)

        @JvmStatic
        fun onCastClick(activity: IptvChannelsPlayerActivity, view: View) = activity.onCastClick(view)

        @JvmStatic
        fun onExitClick(activity: IptvChannelsPlayerActivity, view: View) = activity.onExitClick(view)
    }
}
