package com.example.screenmirroring.tvcasting.ui

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import B0.ExoPlayerHandle
import B0.J_2
import app.cast.CastCallbacks
import app.cast.CastViewModel
import app.casting.callbacks.CastingActivityHandler
import app.casting.callbacks.CastingControlClickListener
import app.casting.callbacks.CastingSetupCoroutine
import app.casting.callbacks.MainThreadFactory
import app.casting.callbacks.PlaybackDiscontinuityListener
import app.casting.callbacks.PlayStateHandler
import app.casting.callbacks.ProgressLogger
import androidx.lifecycle.Observer
import app.casting.media.MediaItemClick
import app.databinding.ActivityCastingMediaPlayerBinding
import app.dialog2.ConfirmDialogFragment
import app.media.model.MediaItem
import app.ui.OptionsAdapter
import base.BannerHost
import com.bumptech.glide.Glide
import com.example.screenmirroring.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.NetworkUtils
import org.koin.android.ext.android.inject
import java.io.File
import java.io.FileOutputStream

/**
 * The cast remote (J17): shows the item being cast, the playlist it came from, and the controls
 * (CastingControlClickListener codes) that reach the TV through CastViewModel.
 */
class CastingMediaPlayerActivity : BannerHost(), MediaItemClick {

    companion object {
        /** The list the cast item belongs to; the gallery sets it before this screen or discovery opens. */
        @JvmStatic
        var mediaList: ArrayList<MediaItem>? = null

        /** Casts the item after the current one (the slideshow and "play next"); at the end nothing moves. */
        @JvmStatic
        fun playNextItem(activity: CastingMediaPlayerActivity) {
            val list = mediaList ?: return
            val device = activity.viewModel.connectingDevice ?: return
            if (activity.position >= list.size - 1) {
                activity.stopImageCycling()
                return
            }
            activity.position++
            val path = list[activity.position].path
            activity.viewModel.beamMedia(device, activity.toServerUrl(path), path)
            activity.binding?.previewImage?.let { Glide.with(activity).load(list[activity.position].thumbnail).into(it) }
            activity.selectionState?.let {
                it.selectedPosition = activity.position
                it.notifyDataSetChanged()
            }
        }
    }

    var binding: ActivityCastingMediaPlayerBinding? = null
    val viewModel: CastViewModel by inject()
    var player: ExoPlayerHandle? = null

    var position = 0
    var mediaType: String? = null
    /** 11 forward, 12 rewind: which button caused the coming position jump (PlaybackDiscontinuityListener). */
    var mode = 0
    var isReady = false
    var isLooping = false
    var isPlaying = true
    var autoPlay = false
    var showControls = true
    var delayMillis = 3000L

    var progressDialog: Dialog? = null
    var loadingDialog: Dialog? = null
    var imageRunnable: Runnable? = null
    var selectionState: OptionsAdapter? = null
    var adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>? = null

    val handler: Handler by lazy { MainThreadFactory.handlerProvider.invoke() as Handler }
    val helperLazy: Lazy<ConfirmDialogFragment> = lazy { MainThreadFactory.bridgeProvider.invoke() as ConfirmDialogFragment }

    /** The URL the TV fetches a local file from: this phone's media server, path below the storage root. */
    fun toServerUrl(path: String): String {
        val storagePath = Environment.getExternalStorageDirectory().path
        return "http://" + NetworkUtils.getIpAddress(this) + ":8080/" + File(path).path.replace(storagePath, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = ActivityCastingMediaPlayerBinding.inflate(layoutInflater)
        binding = b
        setContentView(b.root)
        position = intent?.getIntExtra("pos", 0) ?: 0
        mediaType = intent?.getStringExtra("type") ?: viewModel.getMimeType()

        player = ExoPlayerHandle(this).also { it.addListener(PlaybackDiscontinuityListener(this)) }
        imageRunnable = app.runnable.CountdownRunnable(26, this)

        b.backButton.setOnClickListener(CastingControlClickListener(this, 2))
        b.disconnectButton.setOnClickListener(CastingControlClickListener(this, 0))
        b.rotateButton.setOnClickListener(CastingControlClickListener(this, 3))
        b.muteButton.setOnClickListener(CastingControlClickListener(this, 6))
        b.autoPlayButton.setOnClickListener(CastingControlClickListener(this, 7))
        b.rewindButton.setOnClickListener(CastingControlClickListener(this, 9))
        b.forwardButton.setOnClickListener(CastingControlClickListener(this, 10))
        b.nextButton.setOnClickListener(CastingControlClickListener(this, 11))
        b.previousButton.setOnClickListener(CastingControlClickListener(this, 13))
        b.icon.setOnClickListener { v -> CastingControlClickListener(this, if (isPlaying) 5 else 15).onClick(v) }
        b.autoPlayButton.visibility = if (mediaType?.contains("photo") == true) View.VISIBLE else View.GONE
        b.rotateButton.visibility = b.autoPlayButton.visibility
        // Each control's word is in the same cell: the two photo-only cells go with their controls.
        (b.rotateButton.parent as View).visibility = b.rotateButton.visibility
        (b.autoPlayButton.parent as View).visibility = b.autoPlayButton.visibility

        // The buttons send play and pause to the TV themselves; the asked state and the TV's answer
        // (ControlResponseListener) come here and only change what the screen shows.
        CastCallbacks.onPlayStateChanged = { play ->
            isPlaying = play
            binding?.icon?.setImageResource(if (play) R.drawable.ic_pause_white else R.drawable.ic_play_white)
        }
        CastCallbacks.onTvPlayState = PlayStateHandler(this)
        viewModel.isPlaying.observe(this, Observer(ProgressLogger.booleanInstance))
        viewModel.position.observe(this, Observer(ProgressLogger.progressInstance))
        viewModel.volume.observe(this, Observer(ProgressLogger.floatInstance))
        viewModel.duration.observe(this, Observer(ProgressLogger.intInstance))
        CastCallbacks.onReadyChanged = { muted -> CastCallbacks.dispatcher?.invoke(muted) }
        CastCallbacks.onCastingStopped = { if (!isFinishing) CastingActivityHandler(this, 2).invoke(null) }

        mediaList?.getOrNull(position)?.let { item ->
            Glide.with(this).load(item.thumbnail).into(b.previewImage)
        }
        // Opened by a tap while a TV is connected (not from the picker): the item goes to that TV,
        // with its own type (castMedia beams straight to a device once one has connected).
        if (savedInstanceState == null && intent?.getBooleanExtra("discoveryActivity", true) == false) {
            val item = mediaList?.getOrNull(position)
            viewModel.connectingDevice?.let { if (item != null) viewModel.castMedia(item.path, toServerUrl(item.path), mediaType.toString(), it, casting.CastCallbacks.DEFAULT) }
        }
        if (mediaList != null) {
            lifecycleScope.launch(Dispatchers.Default) { CastingSetupCoroutine(this@CastingMediaPlayerActivity).invoke(this) }
        }
    }

    /** Shows the playlist built by CastingSetupCoroutine and loads the current item into the local player. */
    fun showMediaList() {
        val b = binding ?: return
        b.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        selectionState?.selectedPosition = position
        b.recyclerView.adapter = selectionState
        b.recyclerView.scrollToPosition(position)
        val item = mediaList?.getOrNull(position) ?: return
        if (mediaType?.contains("photo") != true) {
            player?.a(J_2.b(item.path))
            player?.R()
        }
    }

    /** Turns the photo being cast by 90 degrees and casts the turned copy. */
    fun rotateImage(path: String) {
        val source = BitmapFactory.decodeFile(path)
        if (source == null) {
            Toast.makeText(this, getString(R.string.cast_rotate), Toast.LENGTH_SHORT).show()
            return
        }
        val turned = Bitmap.createBitmap(source, 0, 0, source.width, source.height, Matrix().apply { postRotate(90f) }, true)
        val out = File(cacheDir, "rotated_" + File(path).name)
        FileOutputStream(out).use { turned.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        binding?.previewImage?.setImageBitmap(turned)
        viewModel.connectingDevice?.let { viewModel.beamMedia(it, toServerUrl(out.path), out.path) }
    }

    /** Stops the photo slideshow. */
    fun stopImageCycling() {
        imageRunnable?.let { handler.removeCallbacks(it) }
        autoPlay = false
    }

    override fun onDestroy() {
        stopImageCycling()
        player?.S()
        player = null
        if (CastCallbacks.onCastingStopped != null) CastCallbacks.onCastingStopped = null
        CastCallbacks.onTvPlayState = null
        super.onDestroy()
    }
}
