/*
 * Dispatches one two-argument callback to several unrelated screen actions, choosing the action by
 * the integer code passed at construction. What context and list hold depends on the code. For
 * code 0 they are the feedback screen and its view binding, and for 1 the image album screen and
 * its media list. For 4 they are the media list and the video album screen, and for 2 and 3 the
 * audio list and an album or artist audio screen. Codes 1 to 4 copy the list into
 * CastingMediaPlayerActivity.mediaList before starting the next screen, so that screen can index
 * it by the passed position. Any other code returns a Boolean comparison, while codes 0 to 4
 * return Unit.
 */
package app.ui.handlers

import android.content.Intent
import app.model.AudioFile
import app.model.FeedBackItem
import app.model.MediaItem
import app.databinding.ActivityFeedBackBinding
import utils.ViewUtils
import com.example.screenmirroring.tvcasting.ui.CastingMediaPlayerActivity
import com.example.screenmirroring.tvcasting.ui.DevicesDiscoveryActivity
import com.example.screenmirroring.ui.activities.FeedBackActivity
import com.example.screenmirroring.ui.activities.images.AlbumImagesActivity
import com.example.screenmirroring.ui.activities.music.albums.AlbumAudiosActivity
import com.example.screenmirroring.ui.activities.music.artists.ArtistAudiosActivity
import com.example.screenmirroring.ui.activities.videos.AlbumVideosActivity
import db.ClassDescriptor
import db.DbEntryA

/**
 * Each branch casts context, list and both arguments with as, so a code paired with other argument
 * types fails with ClassCastException when invoked, not when constructed.
 */
class CastItemHandler(
    private val context: Any,
    private val code: Int,
    private val list: Any
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (this.code) {
            0 -> {
                val pos = first as Int
                val screenshot = second as FeedBackItem
                val cxtData = context as FeedBackActivity
                with(cxtData) {
                    ViewUtils.logEvent(this, "remove_screenshot_btn_feedback_screen")
                    ViewUtils.logEventWithDetails(
                        context = this,
                        fireStoreEvent = "remove_screenshot_btn_feedback_screen",
                        buttonId = "removeScreenShotBtn",
                        activity = "FeedBackActivity"
                    )
                    // The entry is removed before the adapter is notified, so the adapter sees the
                    // shortened list when it rebinds. Visibility is then rechecked against the new
                    // size. For example, removing one screenshot when the list held exactly
                    // MAX_SCREENSHOTS leaves it one below the limit, so the add button is shown
                    // again.
                    screenshotPaths.removeAt(pos)

                    adapter.notifyItemRemoved(pos)
                    val binding = list as ActivityFeedBackBinding
                    if(screenshotPaths.size >= MAX_SCREENSHOTS) {
                        ViewUtils.hideView(binding.addSsBtn)
                    } else {
                        ViewUtils.showView(binding.addSsBtn)
                    }
                }
            }
            1 -> {
                this.castPhotoOrVideo(
                    first as Int,
                    second as MediaItem
                )
            }
            2, 3 -> {
                this.castAudio(
                    first as String,
                    second as Int
                )
            }
            4 -> {
                this.castPhotoOrVideo(
                    first as Int,
                    second as MediaItem
                )
            }
            else -> {
                // The nullable casts accept null arguments; since context and list are non-null, a
                // null argument compares false through ==. The result is true only when first
                // equals context and second equals list.
                val firstEntry = first as DbEntryA?
                val secondEntry = second as DbEntryA?
                return firstEntry == (context as ClassDescriptor) && secondEntry == (list as ClassDescriptor)
            }
        }
        // Codes 0 to 4 all reach this return, so their callers receive Unit rather than a value.
        return Unit
    }


// Casts a photo (mode 1, AlbumImages) or a video (mode 4, AlbumVideos)
    private fun castPhotoOrVideo(position: Int, item: MediaItem) {
        when (code) {
            1 -> {
                // AlbumImages context
                val ctx = context as AlbumImagesActivity
                ViewUtils.logEvent(ctx, "photos_btn_itemalbumimage")
                ViewUtils.logEventWithDetails(
                    context = ctx,
                    fireStoreEvent = "photos_btn_itemalbumimage",
                    buttonId = "itemAlbumImageBtn",
                    activity = "AlbumImagesActivity"
                )
                // The list is copied into a new ArrayList before being published in the shared
                // static field, so later changes to the album's list do not alter what the player
                // indexes with pos.
                CastingMediaPlayerActivity.mediaList = ArrayList(list as List<MediaItem>)
                with(ctx) {
                    // With a connecting device already set, the player opens directly with
                    // discoveryActivity false. Otherwise the discovery screen opens with the same
                    // pos and type extras.
                    val intent = if (castViewModel.connectingDevice != null) {
                        Intent(ctx, CastingMediaPlayerActivity::class.java).apply {
                            putExtra("pos", position)
                            putExtra("type", "photo")
                            putExtra("discoveryActivity", false)
                        }
                    } else {
                        Intent(ctx, DevicesDiscoveryActivity::class.java).apply {
                            putExtra("pos", position)
                            putExtra("type", "photo")
                        }
                    }
                    startActivity(
                        intent, null
                    )
                }
            }
            else -> {
                // For code 4 the roles are swapped: context holds the video list and list holds
                // AlbumVideosActivity. Unlike the photo path, no analytics event is logged here.
                CastingMediaPlayerActivity.mediaList = ArrayList(context as List<MediaItem>)
                with(list as AlbumVideosActivity) {
                    val intent = if (castViewModel.connectingDevice != null) {
                        Intent(this, CastingMediaPlayerActivity::class.java).apply {
                            putExtra("pos", position)
                            putExtra("type", "video")
                            putExtra("discoveryActivity", false)
                        }
                    } else {
                        Intent(this, DevicesDiscoveryActivity::class.java).apply {
                            putExtra("pos", position)
                            putExtra("type", "video")
                        }
                    }
                    startActivity(
                        intent, null
                    )
                }
            }
        }

    }

    /**
     * Code 2 launches from the album audio screen and code 3 from the artist audio screen. Both
     * publish context as the audio list, pass type audio, and make the same connected-or-discovery
     * choice as castPhotoOrVideo.
     */
    private fun castAudio(uri: String, position: Int) {
        when(code){
            2 -> {
                CastingMediaPlayerActivity.mediaList = ArrayList(context as List<AudioFile>)
                with(list as AlbumAudiosActivity) {
                    val intent = if (castViewModel.connectingDevice != null) {
                        Intent(this, CastingMediaPlayerActivity::class.java).apply {
                            putExtra("pos", position)
                            putExtra("type", "audio")
                            putExtra("discoveryActivity", false)
                        }
                    } else {
                        Intent(this, DevicesDiscoveryActivity::class.java).apply {
                            putExtra("pos", position)
                            putExtra("type", "audio")
                        }
                    }
                    startActivity(
                        intent, null
                    )
                }
            }
            else -> {
                CastingMediaPlayerActivity.mediaList = ArrayList(context as List<AudioFile>)
                with(list as ArtistAudiosActivity) {
                    val intent = if (castViewModel.connectingDevice != null) {
                        Intent(this, CastingMediaPlayerActivity::class.java).apply {
                            putExtra("pos", position)
                            putExtra("type", "audio")
                            putExtra("discoveryActivity", false)
                        }
                    } else {
                            Intent(this, DevicesDiscoveryActivity::class.java).apply {
                                putExtra("pos", position)
                                putExtra("type", "audio")
                            }
                        }
                    startActivity(
                        intent, null
                    )
                }
            }
        }
    }
}
