/*
 * Handles clicks on the casting player's controls by branching on the action code fixed at
 * construction, so one listener type serves every control. Each branch reads or changes state on
 * CastingMediaPlayerActivity (position, mode, isPlaying, isReady, isLooping, autoPlay) and its
 * viewModel, and some report play, ready or seek changes to any CastCallbacks listener that is
 * set. The list branches share the static mediaList with activity.position. They move the index,
 * send the new item to the device through beamMedia with a URL from toServerUrl, and load its
 * thumbnail into the preview with Glide.
 */
package app.casting.callbacks

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.ads3.SubscriptionChecker
import app.cast.CastCallbacks
import B0.J_2
import com.bumptech.glide.Glide
import com.example.screenmirroring.R
import p6.t_2
import q6.c_2
import com.example.screenmirroring.tvcasting.ui.CastingMediaPlayerActivity

/**
 * action picks the branch in onClick: codes 0 to 14 each have their own branch, and any other
 * value resumes playback.
 */
class CastingControlClickListener(private val activity: CastingMediaPlayerActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Read once up front. Branches 3, 11, 13 and 14 index into it, and 11, 13 and 14 force it
        // non-null with !!, which throws if it is null.
        val mediaList = CastingMediaPlayerActivity.mediaList
        when (action) {
            // Same as action 1, but first calls e0() and then S() on the local player when there
            // is one. stopCasting runs before startDiscovery, and finish comes last.
            0 -> {
                val player = activity.player
                if (player != null) {
                    player.e0()
                }
                val player2 = activity.player
                if (player2 != null) {
                    player2.S()
                }
                activity.viewModel.stopCasting()
                activity.viewModel.startDiscovery()
                activity.finish()
            }
            1 -> {
                activity.viewModel.stopCasting()
                activity.viewModel.startDiscovery()
                activity.finish()
            }
            2 -> {
                activity.finish()
            }
            // Returns without rotating if mediaList is null or its entry at position is null.
            3 -> {
                val item = if (SubscriptionChecker.isSubscribed() || SubscriptionChecker.isPremium()) {
                    (mediaList ?: return)[activity.position] ?: return
                } else {
                    (mediaList ?: return)[activity.position] ?: return
                }
                activity.rotateImage(item.path)
            }
            4 -> {
                val progressDialog = activity.progressDialog
                if (progressDialog != null) {
                    progressDialog.dismiss()
                }
            }
            5 -> {
                // The ?. skips the listener call when no onPlayStateChanged listener is
                // registered.
                activity.viewModel.pause()
                CastCallbacks.onPlayStateChanged?.invoke(false)
            }
            6 -> {
                // isReady is flipped first, so the branch below acts on the new value: starting
                // from false, d(true) is called and listeners receive true. The as c_2? cast
                // throws if w0() returns a non-null value of another type.
                activity.isReady = !activity.isReady
                val castingMediaViewModel = activity.viewModel
                if (activity.isReady) {
                    val castSession = castingMediaViewModel.castSession.w0() as c_2?
                    if (castSession != null) {
                        castSession.d(true)
                    }
                    CastCallbacks.onReadyChanged?.invoke(true)
                } else {
                    val castSession2 = castingMediaViewModel.castSession.w0() as c_2?
                    if (castSession2 != null) {
                        castSession2.d(false)
                    }
                    CastCallbacks.onReadyChanged?.invoke(false)
                }
            }
            7 -> {
                // isLooping is read here but only inverted at the end, so clicks alternate. Off to
                // on swaps in the on icon, posts imageRunnable after delayMillis and sets
                // autoPlay. On to off swaps in the off icon, calls stopImageCycling and clears
                // autoPlay.
                if (activity.isLooping) {
                    activity.binding?.autoPlayButton?.setImageDrawable(com.bumptech.glide.f_2.F(activity, R.drawable.ic_autoplay_off))
                    activity.stopImageCycling()
                    activity.autoPlay = false
                } else {
                    activity.binding?.autoPlayButton?.setImageDrawable(com.bumptech.glide.f_2.F(activity, R.drawable.ic_autoplay_on))
                    val runnable = activity.imageRunnable
                    if (runnable != null) {
                        // Only the first run is scheduled here. If imageRunnable is null, the icon
                        // still shows on and autoPlay still becomes true.
                        activity.handler.postDelayed(runnable, activity.delayMillis)
                    }
                    activity.autoPlay = true
                }
                activity.isLooping = !activity.isLooping
            }
            8 -> {
                Bundle().putString("playlist_cast_video", "playlist_cast_video")
                // Shows the same dialog that action 4 dismisses.
                val progressDialog2 = activity.progressDialog
                if (progressDialog2 != null) {
                    progressDialog2.show()
                }
            }
            9 -> {
                // mode 12 makes PlaybackDiscontinuityListener send the next discontinuity to
                // RewindPositionCallback.
                activity.isPlaying = false
                activity.mode = 12
                val player3 = activity.player
                if (player3 != null) {
                    // The second argument is B() minus 10000, so 45000 becomes 35000; it is passed
                    // exactly as computed.
                    player3.m(5, player3.B() - 10000)
                }
            }
            10 -> {
                activity.isPlaying = false
                // mode 11 makes PlaybackDiscontinuityListener send the next discontinuity to
                // ForwardPositionCallback.
                activity.mode = 11
                val player4 = activity.player
                if (player4 != null) {
                    player4.m(5, player4.B() + 10000)
                }
                val castingMediaViewModel2 = activity.viewModel
                CastCallbacks.onSeekStateChanged?.invoke(false)
                val remoteMediaClient = castingMediaViewModel2.getActiveSession()
                if (remoteMediaClient != null) {
                    // The remote target is a() plus 10000 from the active session client, so 20000
                    // gives 30000. It is wrapped in t_2 with 0, false and null and passed to p;
                    // with no active session only the local player moves.
                    val seekPosition = remoteMediaClient.a() + 10000
                    val seekOptions = t_2(seekPosition, 0, false, null)
                    remoteMediaClient.p(seekOptions)
                }
            }
            11 -> {
                val index = activity.position
                val message: String
                // Next needs a following item: with 5 items, position 3 moves to 4, while position
                // 4 shows the R.string.media_position_invalid message.
                if (index < mediaList!!.size - 1) {
                    // With no connectingDevice nothing moves and the R.string.no_device_connected message is shown.
                    if (activity.viewModel.connectingDevice != null) {
                        // On success the local player gets b() and m(5, 0L), and position
                        // advances. The new path then goes to the player through J_2.b and to the
                        // device through beamMedia, and the preview shows the new thumbnail.
                        val player5 = activity.player
                        if (player5 != null) {
                            player5.b()
                        }
                        if (player5 != null) {
                            player5.m(5, 0L)
                        }
                        activity.position++
                        val mediaItem: J_2 = J_2.b(mediaList[activity.position].path)
                        if (player5 != null) {
                            player5.a(mediaItem)
                        }
                        activity.viewModel.beamMedia(activity.viewModel.connectingDevice, activity.toServerUrl(mediaList[activity.position].path), mediaList[activity.position].path)
                        Glide.with(activity as Activity).load(mediaList[activity.position].thumbnailPath).into(activity.binding!!.previewImage)
                        // Returning here skips the Toast that the failure paths share.
                        return
                    }
                    message = activity.getString(R.string.no_device_connected)
                } else {
                    message = activity.getString(R.string.media_position_invalid)
                }
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, message, 0).show()
            }
            12 -> {
                // Hands off to the activity's static playNextItem instead of the inline steps used
                // by action 11.
                CastingMediaPlayerActivity.playNextItem(activity)
            }
            13 -> {
                val index = activity.position
                val message: String
                // Previous needs a lower index and a current index inside the list; either failing
                // shows the R.string.media_position_invalid message.
                if (index > 0) {
                    // With 5 items, position 3 moves back to 2, while position 5 or more takes the
                    // else branch.
                    if (index < mediaList!!.size) {
                        if (activity.viewModel.connectingDevice != null) {
                            val player6 = activity.player
                            if (player6 != null) {
                                player6.b()
                            }
                            if (player6 != null) {
                                player6.m(5, 0L)
                            }
                            // The decrement comes before indexing, so the path, URL and thumbnail
                            // below all come from the new, lower position.
                            activity.position--
                            val mediaItem2: J_2 = J_2.b(mediaList[activity.position].path)
                            if (player6 != null) {
                                player6.a(mediaItem2)
                            }
                            activity.viewModel.beamMedia(activity.viewModel.connectingDevice, activity.toServerUrl(mediaList[activity.position].path), mediaList[activity.position].path)
                            Glide.with(activity as Activity).load(mediaList[activity.position].thumbnailPath).into(activity.binding!!.previewImage)
                            return
                        }
                        message = activity.getString(R.string.no_device_connected)
                    } else {
                        message = activity.getString(R.string.media_position_invalid)
                    }
                } else {
                    message = activity.getString(R.string.media_position_invalid)
                }
                Toast.makeText(activity, message, 0).show()
            }
            14 -> {
                // n() is called on the remote client before any position check, so it also runs
                // when the step back is then rejected.
                val remoteMediaClient = activity.viewModel.getActiveSession()
                if (remoteMediaClient != null) {
                    remoteMediaClient.n()
                }
                val message: String
                // This variant leaves the local player alone; only the device, the list selection
                // and the scroll position change.
                if (activity.position > 0) {
                    if (activity.viewModel.connectingDevice != null) {
                        val mediaItemPresenter = activity.selectionState
                        if (mediaItemPresenter != null) {
                            // notifyItemChanged is called for the old index here and for the new
                            // index after selectedPosition is updated, so both rows are notified.
                            mediaItemPresenter.notifyItemChanged(activity.position)
                        }
                        activity.position--
                        activity.viewModel.beamMedia(activity.viewModel.connectingDevice, activity.toServerUrl(mediaList!![activity.position].path), mediaList[activity.position].path)
                        Glide.with(activity as Activity).load(mediaList[activity.position].thumbnailPath).into(activity.binding!!.previewImage)
                        val mediaItemPresenter2 = activity.selectionState
                        if (mediaItemPresenter2 != null) {
                            mediaItemPresenter2.selectedPosition = activity.position
                        }
                        activity.binding?.recyclerView?.smoothScrollToPosition(activity.position)
                        val mediaItemPresenter3 = activity.selectionState
                        if (mediaItemPresenter3 != null) {
                            mediaItemPresenter3.notifyItemChanged(activity.position)
                        }
                        return
                    }
                    message = activity.getString(R.string.no_device_connected)
                } else {
                    message = activity.getString(R.string.media_position_invalid)
                }
                Toast.makeText(activity, message, 0).show()
            }
            else -> {
                // Any code outside 0 to 14 resumes playback on the viewModel and reports true to
                // the play-state listener.
                activity.viewModel.play()
                CastCallbacks.onPlayStateChanged?.invoke(true)
            }
        }
    }
}
