/*
 * Builds a full-screen video player screen: it inflates a view binding, casts itself to
 * VideoPlayerActivity and fills that subclass's view and state fields. onCreate runs a fixed
 * sequence: window flags, content view, view lookups, intent extras, and player creation on a
 * first launch only. It then attaches the player, registers listeners, starts a progress
 * coroutine, sets icons and click handlers, and observes premium status. The player listener is
 * kept in playerListener so that onDestroy can detach the same instance. Both lifecycle methods
 * are final, and the cast means any subclass other than VideoPlayerActivity fails at startup with
 * ClassCastException.
 */
package app.player

import app.ads3.PurchaseManager

import app.discovery.LiveDataObserver

import databinding.VideoPlayerBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import app.ui.handlers.TimeBarScrubListener
import app.ui.handlers.VideoPlayerBindingInflater
import app.ui.handlers.VideoPlayerClickLambda
import app.ui.handlers.VideoPlayerClickListener
import app.ui.handlers.VideoPlayerListener
import app.ui.handlers.VideoProgressUpdater

import com.example.screenmirroring.R
import com.example.screenmirroring.ui.activities.VideoPlayerActivity

import repository.MediaRepository

import kotlinx.coroutines.launch

import app.nordelio.ClickTimestamp
import app.nordelio.DebouncedClickListener2

abstract class VideoPlayerBaseActivity : AppCompatActivity() {

    /**
     * Nullable so onDestroy can release the view tree; it is set in onCreate before any view
     * lookup.
     */
    var binding: ViewBinding? = null
    val bindingInflater: (LayoutInflater) -> ViewBinding = VideoPlayerBindingInflater
    /**
     * Held only so onDestroy can remove exactly this listener from the player.
     */
    private var playerListener: VideoPlayerListener? = null

    abstract fun onVideoPlayerReady()
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Full screen without title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The no-title request must come before setContentView, which is why window setup precedes
        // attaching the binding.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding = bindingInflater.invoke(layoutInflater)
        checkNotNull(binding) { "View binding is not initialized" }
        // The findViewById calls below search this attached root, so this must run first.
        setContentView(binding!!.root)

        // Views and player of the video player screen
        val activity = this as VideoPlayerActivity

        // Controls
        activity.backButton = activity.findViewById(R.id.rotateButton)
        activity.skipPreviousButton = activity.findViewById(R.id.backButton)
        activity.skipNextButton = activity.findViewById(R.id.playButton)
        activity.playPause = activity.findViewById(R.id.pauseButton)
        activity.currentTimeText = activity.findViewById(R.id.currentTimeText)
        activity.durationText = activity.findViewById(R.id.titleText)
        activity.titleTv = activity.findViewById(R.id.durationText)
        activity.screenRotateBtn = activity.findViewById(R.id.rewindButton)
        activity.screenMirrorBtn = activity.findViewById(R.id.forwardButton)
        activity.exoProgressBar = activity.findViewById(R.id.seekBar)
        val progressBar = activity.findViewById<ProgressBar>(R.id.progressBar)
        activity.skip5s = activity.findViewById(R.id.fullscreenButton)
        activity.rewind5s = activity.findViewById(R.id.lockButton)
        activity.muteBtn = activity.findViewById(R.id.closeButton)
        // Taken from the typed binding rather than findViewById; a binding of another type throws
        // ClassCastException here.
        activity.playerView = (checkNotNull(activity.binding) { "View binding is not initialized" } as VideoPlayerBinding).playerView

        // Initialize fullscreen state
        activity.isLandscape = activity.viewModel.savedState.get<Boolean>("LANDSCAPE_MODE_BOOLEAN") ?: false

        // Get initial values from intent
        activity.intent?.let {
            // Defaults to -1 when the extra is absent and is passed unchanged to initializePlayer.
            activity.currentIndex = it.getIntExtra("position", -1)
            // This flag selects the playlist source below: true uses ClickTimestamp.albumVideos
            // and false uses MediaRepository.mediaList.
            activity.wasPlaying = it.getBooleanExtra("showVideoAlbums", false)
        }

        // Initialize player only if it's a new instance
        if (savedInstanceState == null) {
            // Skipped when the activity is recreated with saved state, so no new player is built
            // in that case.
            if (activity.wasPlaying) {
                activity.viewModel.initializePlayer(
                    ClickTimestamp.albumVideos,
                    activity.currentIndex
                )
            } else {
                // playlist is assigned only on this branch and keeps its prior value when the
                // album source is used.
                activity.playlist = MediaRepository.mediaList
                activity.viewModel.initializePlayer(
                    activity.playlist,
                    activity.currentIndex
                ) // Initialize player
            }
        }

        try {
            // Any exception is swallowed and the title stays unchanged; a null anywhere in the
            // chain sets the text to null.
            activity.titleTv.text = activity.viewModel.player?.currentMediaItem?.mediaMetadata?.title
        }catch (e:Exception){

        }
        // Attach player to player view
        activity.playerView.player = activity.viewModel.player
        activity.playerView.keepScreenOn = true // Keep screen on

        // SeekBar listeners
        activity.exoProgressBar.addListener(TimeBarScrubListener(activity))

        // Player listeners
        val listener = VideoPlayerListener(activity)
        playerListener = listener
        activity.viewModel.player?.addListener(listener)

        // Start updating progress
        activity.playbackJob?.cancel(null)
        // The previous line cancels any earlier job so only one updater runs. lifecycleScope ends
        // this job when the activity is destroyed.
        activity.playbackJob = activity.lifecycleScope.launch { VideoProgressUpdater(activity).update() }

        // Update play/pause icons
        activity.playPause.setImageDrawable(
            ContextCompat.getDrawable(
                activity,
                if (activity.viewModel.player?.isPlaying == true) R.drawable.ic_pause
                else R.drawable.ic_play
            )
        )

        // The muted icon shows only when volume is exactly 0f. With no player, null == 0f is false
        // and the normal icon shows. The play/pause icon above works the same way, because a null
        // isPlaying is not true.
        activity.muteBtn.setImageDrawable(
            ContextCompat.getDrawable(
                activity,
                if (activity.viewModel.player?.volume == 0f) R.drawable.ic_volume_mute
                else R.drawable.ic_volume
            )
        )


        // Set up control buttons
        ClickTimestamp.setOnScreenTapClickListener(activity.skipNextButton, VideoPlayerClickLambda(activity, 0))
        // Both handler classes reuse indexes 0 through 4, so a handler is identified by its class
        // and its index together.
        ClickTimestamp.setOnScreenTapClickListener(activity.skipPreviousButton, VideoPlayerClickLambda(activity, 1))
        activity.playPause.setOnClickListener(VideoPlayerClickListener(activity, 0))
        activity.backButton.setOnClickListener(VideoPlayerClickListener(activity, 1))
        // Only this button goes through DebouncedClickListener2, with a 1000L argument.
        activity.screenRotateBtn.setOnClickListener(DebouncedClickListener2(1000L, VideoPlayerClickLambda(activity, 2)))
        activity.skip5s.setOnClickListener(VideoPlayerClickListener(activity, 2))
        activity.rewind5s.setOnClickListener(VideoPlayerClickListener(activity, 3))
        activity.muteBtn.setOnClickListener(VideoPlayerClickListener(activity, 4))
        ClickTimestamp.setOnScreenTapClickListener(activity.screenMirrorBtn, VideoPlayerClickLambda(activity, 3))

        try {
            // Observes with the activity as lifecycle owner. Exceptions are swallowed so a failure
            // here does not abort the rest of setup.
            PurchaseManager.premiumStatus.observe(activity, LiveDataObserver(17, VideoPlayerClickLambda(activity, 4)))
        } catch (e: Exception) {
        }

        // Handle back button press
        val callback = object : OnBackPressedCallback(true) {
            // Enabled from construction and tied to this activity's lifecycle by addCallback
            // below.
            override fun handleOnBackPressed() {
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
    }

    final override fun onDestroy() {
        // If onCreate never registered a listener, playerListener is null and nothing is removed.
        playerListener?.let { (this as VideoPlayerActivity).viewModel.player?.removeListener(it) }
        playerListener = null
        super.onDestroy()
        try {
            // Clears the observers registered in onCreate with this activity as owner.
            PurchaseManager.premiumStatus.removeObservers(this)
        }catch (e: Exception){}
        // The binding is released last, after super.onDestroy has run.
        binding = null
    }
}
