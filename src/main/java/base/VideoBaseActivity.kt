package base

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.media3.ui.DefaultTimeBar
import app.dialog.DialogHolder
import app.player.VideoPlayerBaseActivity
import app.ui.handlers.VideoPlayerClickLambda
import com.example.screenmirroring.ui.activities.VideoPlayerActivity
import kotlinx.coroutines.Job

/**
 * Base of the local video player (VideoPlayerActivity): [VideoPlayerBaseActivity] builds the screen
 * and the player; this class holds the controls it looks up and the player's handlers use, sends
 * back presses to the screen's [handleBackAction], and runs the mirror flow for [startMirrorCast].
 */
abstract class VideoBaseActivity : VideoPlayerBaseActivity() {

    /** The app's view models from the injected graph (the Hilt base's job), as handlers/BaseActivity gives them. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DialogHolder.wrapFactory(this, super.defaultViewModelProviderFactory)

    lateinit var skipPreviousButton: ImageView
    lateinit var skipNextButton: ImageView
    lateinit var playPause: ImageView
    lateinit var screenRotateBtn: ImageView
    lateinit var screenMirrorBtn: ImageView
    lateinit var skip5s: ImageView
    lateinit var rewind5s: ImageView
    lateinit var muteBtn: ImageView
    lateinit var currentTimeText: TextView
    lateinit var titleTv: TextView
    lateinit var exoProgressBar: DefaultTimeBar

    /** True when the player plays an album's videos rather than all videos ("showVideoAlbums"). */
    var wasPlaying = false

    /** The running progress updater, cancelled before a new one starts. */
    var playbackJob: Job? = null

    /** The elapsed-time label the progress updater writes. */
    val progressTv: TextView
        get() = currentTimeText

    /** The duration label the progress updater writes. */
    val durationTv: TextView
        get() = (this as VideoPlayerActivity).durationText

    /** What back does on this screen; it replaces the plain finish of the base. */
    abstract fun handleBackAction()

    override fun onVideoPlayerReady() {}

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Added after the base's own callback, so it is the one the dispatcher runs.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = handleBackAction()
        })
    }

    /** The mirror button's flow: the Miracast screen, or the premium screen / an ad first. */
    fun startMirrorCast() {
        VideoPlayerClickLambda(this as VideoPlayerActivity, 3).invoke(null)
    }
}
