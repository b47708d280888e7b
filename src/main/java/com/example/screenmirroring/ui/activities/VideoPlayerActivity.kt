/*
 * Plays video through a PlayerView, with the player held in VideoPlayerViewModel. handleBackAction
 * releases and pauses the player and finishes, but only when CastUtils.adLoadPending and
 * popupShown are both false. In landscape it first goes through toggleOrientation, which flips
 * isLandscape, stores it in the view model's saved state and requests the matching orientation.
 * onResume and onActivityResult post a VideoPlayerRunnable with index 0 or 1 to the main looper
 * after 100 ms.
 */
package com.example.screenmirroring.ui.activities

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerView
import base.LazyInitializers
import base.VideoBaseActivity
import app.ui.handlers.VideoPlayerRunnable
import app.nordelio.CastUtils
import com.example.screenmirroring.viewmodels.VideoPlayerViewModel
import app.ads3.PurchaseManager
import app.dialog2.MessageDialogFragment
import lazyinit.LazyFactory
import listutil.EmptyListHolder
import player.PlayerImpl
import tasks.TaskHandle
import utils.fireBaseLog
import utils.logEvent

class VideoPlayerActivity : VideoBaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var playButton: ImageView
    lateinit var pauseButton: ImageView
    lateinit var nextButton: ImageView
    lateinit var previousButton: ImageView
    lateinit var rewindButton: ImageView
    lateinit var forwardButton: ImageView
    lateinit var lockButton: ImageView
    lateinit var titleText: TextView
    lateinit var positionText: TextView
    lateinit var durationText: TextView
    lateinit var timeBar: DefaultTimeBar

    @JvmField
    var isPaused = false

    @JvmField
    var isLandscape = false

    @JvmField
    var controlsLocked = false

    @JvmField
    var progressJob: TaskHandle? = null

    @JvmField
    var firstPlayerListener: MessageDialogFragment? = null

    @JvmField
    var secondPlayerListener: MessageDialogFragment? = null

    lateinit var playerView: PlayerView
    lateinit var backButton: ImageView
    lateinit var fullscreenButton: ImageView

    /**
     * viewModels() keeps the same VideoPlayerViewModel across configuration changes, such as the
     * rotation requested in toggleOrientation.
     */
    val viewModel: VideoPlayerViewModel by viewModels()

    /**
     * Starts as an empty list with currentIndex -1, meaning no item is selected yet.
     */
    @JvmField
    var playlist: List<*> = EmptyListHolder.EMPTY

    @JvmField
    var currentIndex = -1

    @JvmField
    val lazyDependency = LazyFactory.create(LazyInitializers.VIDEO_PLAYER)

    override fun handleBackAction() {
        logEvent("videoplayer_btn_back")
        fireBaseLog("videoplayer_btn_back", "backButton", "VideoPlayerActivity")

        // If either flag is true, the back action does nothing at all.
        if (CastUtils.adLoadPending == false && CastUtils.popupShown == false) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape, the orientation is toggled before the player is released and the
                // activity finishes.
                toggleOrientation()
                (viewModel.player as PlayerImpl?)?.nativeRelease()
                (viewModel.player as PlayerImpl?)?.playAndPause()
            } else {
                (viewModel.player as PlayerImpl?)?.nativeRelease()
                (viewModel.player as PlayerImpl?)?.playAndPause()
            }
            finish()
            CastUtils.adLoadPending = false
            CastUtils.popupShown = false
        }
    }

    override fun onPause() {
        super.onPause()
    }

    fun toggleOrientation() {
        isLandscape = !isLandscape
        // Stored under "LANDSCAPE_MODE_BOOLEAN" before the orientation request, so the saved value
        // matches the requested orientation.
        viewModel.savedState.putValue(isLandscape, "LANDSCAPE_MODE_BOOLEAN")
        requestedOrientation = if (isLandscape) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 110 with RESULT_OK is handled; runnable 1 is posted when the result
        // says it came from mirror and the user has neither a subscription nor a lifetime
        // purchase.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            data?.let {
                val mirror = it.getBooleanExtra("wasLaunchedFromMirror", false)
                if (mirror && !PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
                    Handler(Looper.getMainLooper()).postDelayed(VideoPlayerRunnable(this, 1), 100L)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Posted again on every resume with a 100 ms delay, so it runs after the resume has
        // completed.
        Handler(Looper.getMainLooper()).postDelayed(VideoPlayerRunnable(this, 0), 100L)
    }
}
