/*
 * The five constructor slots are untyped and cast according to mode, so each caller must pass them
 * in the order its branch expects or a ClassCastException is thrown. Mode 0 releases an
 * AudioTrack, reports the outcome to an optional ObjectPool on its handler's thread, signals the
 * ReleaseSignal, and lowers a shared reference count on MirrorMainEntryPoint, shutting down its
 * executor when the count reaches zero. Any other mode updates the discovery screen and schedules
 * the next step on the main thread.
 */
package app.task

import android.app.Dialog
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import app.tasks.DispatchRunnable
import app.tasks.v
import com.airbnb.lottie.LottieAnimationView
import com.connectsdk.device.ConnectableDevice
import com.example.screenmirroring.R
import com.example.screenmirroring.tvcasting.ui.DevicesDiscoveryActivity
import media.TrackFormat
import pool.ObjectPool
import sync.ReleaseSignal

/* Runs one of two deferred tasks chosen by mode: releasing an AudioTrack, or showing that a discovered device is connected. */
internal class BackgroundRunnable(private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?, private val fifth: Any?, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val audioTrack: AudioTrack = first as AudioTrack
                val listener: ObjectPool? = second as ObjectPool?
                val handler: Handler = third as Handler
                val format: TrackFormat = fourth as TrackFormat
                val releaseSignal: ReleaseSignal = fifth as ReleaseSignal

                // Stays false if flush or release throws, which sends code 1 instead of 0 to the
                // callback.
                var completed: Boolean = false
                try {
                    audioTrack.flush()
                    audioTrack.release()
                    completed = true
                } finally {
                    // Posting is skipped when no listener was given or the handler's thread is no
                    // longer alive.
                    if (listener != null && handler.looper.thread.isAlive) {
                        handler.post(TrackReleaseCallback(listener, format, if (completed) 0 else 1))
                    }
                    releaseSignal.signal()
                    // The lock keeps the decrement and the shutdown together. For example, with
                    // refCount 1 this run takes it to 0, shuts the executor down and clears the
                    // reference.
                    synchronized(MirrorMainEntryPoint.lock) {
                        if (--MirrorMainEntryPoint.refCount == 0) {
                            MirrorMainEntryPoint.executor!!.shutdown()
                            MirrorMainEntryPoint.executor = null
                        }
                    }
                }
            }

            else -> {
                val lottie: LottieAnimationView = first as LottieAnimationView
                val label: TextView = second as TextView
                val activity: DevicesDiscoveryActivity = third as DevicesDiscoveryActivity
                val progressDialog: Dialog = fourth as Dialog
                val device: ConnectableDevice = fifth as ConnectableDevice

                lottie.setAnimation(R.raw.connected)
                lottie.playAnimation()
                // A repeat count of 0 plays the connected animation only once.
                lottie.v.e.setRepeatCount(0)

                label.text = activity.getString(R.string.connected_to_device)

                // DispatchRunnable with mode 21 runs on the main thread two seconds later, after
                // the connected state has been shown.
                Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(progressDialog, activity, device, 21), 2000)
            }
        }
    }
}
